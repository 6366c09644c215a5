/*
 * Builds the consent bottom-sheet dialog and creates the Google UMP consent platform.
 * createBottomSheetDialog constructs a BottomSheetDialog for the activity and sets it up through
 * reflective calls: it cannot be cancelled, it dismisses with animation, it shows the consent
 * layout, and its behavior is made non-draggable and fully expanded. Any reflection failure is
 * passed to the caller through the exceptions declared in @Throws.
 */
package com.velvovik.internal.consent

import android.app.Activity
import android.app.Dialog
import android.content.Context
import androidx.annotation.DoNotInline
import com.velvovik.sdk.android.LayoutIds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.lang.reflect.InvocationTargetException

abstract class ConsentDialogs {

    companion object {

        @JvmStatic
        @Throws(
            IllegalAccessException::class,
            InstantiationException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
        )
        fun createBottomSheetDialog(activity: Activity): Dialog {
            // Loads the BottomSheetDialog class before using reflection
            BottomSheetDialog.r
            val obj = BottomSheetDialog::class.java.getConstructor(Context::class.java)
                .newInstance(activity)
            // Boolean::class.java and Int::class.java resolve to the primitive boolean and int
            // classes. These match the signatures of setCancelable(boolean) and
            // setContentView(int); the boxed types would make getMethod fail.
            val booleanType = Boolean::class.java
            val intType = Int::class.java

            val mtdSetCancelable = BottomSheetDialog::class.java.getMethod("setCancelable", booleanType)
            mtdSetCancelable.invoke(obj, false)

            val mtdDismissWithAnimation = BottomSheetDialog::class.java.getMethod(
                "setDismissWithAnimation",
                booleanType
            )
            mtdDismissWithAnimation.invoke(obj, true)

            val mtdSetContentView = BottomSheetDialog::class.java.getMethod("setContentView", intType)
            mtdSetContentView.invoke(obj, LayoutIds.consentDialog)

            val mtdGetBehavior = BottomSheetDialog::class.java.getMethod("getBehavior")
            val behavior = mtdGetBehavior.invoke(obj)

            // The setters are looked up on the runtime class of the returned behavior rather than
            // on BottomSheetBehavior, so a subclass returned by getBehavior still resolves them.
            val clsBehavior = behavior.javaClass
            clsBehavior.getMethod("setDraggable", booleanType)
                .invoke(behavior, false)
            clsBehavior.getMethod("setState", intType)
                .invoke(behavior, BottomSheetBehavior.STATE_EXPANDED)

            return obj as Dialog
        }


        /**
         * UMP types are referenced only through this separate, non-inlined call, and
         * ConsentManager makes the call only after checking that UserMessagingPlatform can be
         * found.
         */
        @JvmStatic
        @DoNotInline
        fun createPlatform(context: Context): ConsentPlatform {
            return UmpConsentPlatform(context)
        }
    }
}
