/*
 * Decides whether the user must see an ad consent sheet and completes the consent request with a
 * numeric status. loadAndShow derives the status from the consent settings, a stored TCF
 * preference, the region and the debug geography; any non-zero status completes at once. Status 0
 * builds a bottom sheet dialog, binds its text, buttons and benefit rows, shows it and keeps it in
 * `dialog` until a button press completes with 1 or 2. Every completion path calls dismissDialog
 * first, so at most one dialog is held and it is cleared before the status is reported.
 */
package com.velvovik.internal.consent

import android.app.Activity
import android.app.Dialog
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.velvovik.internal.services.SdkServices
import com.velvovik.sdk.android.ConsentViewIds
import com.velvovik.sdk.android.ConsentLayouts
import com.velvovik.sdk.android.ConsentDrawables
import com.velvovik.sdk.android.StyleIds
import java.lang.ref.WeakReference

internal class ConsentDialogFlow : ConsentPlatform(), View.OnClickListener {

    @JvmField
    var dialog: Dialog? = null

    /**
     * isLoaded is set before loadAndShow, so it is already true when loadAndShow completes
     * synchronously.
     */
    override fun startRequest() {
        isLoaded = true
        loadAndShow()
    }

    override fun loadAndShow() {
        // A dialog from an earlier call is dismissed before a new status is computed, so the
        // `dialog` field never points at two sheets.
        dismissDialog()

        val status: Int
        val setting = SdkServices.consentSettings
        // Branch order sets the priority: gdprState 1 wins over everything, and allowDismiss
        // forces the dialog (0) without reading any stored preferences.
        if (setting.gdprState == 1) {
            status = 5
        } else if (allowDismiss) {
            status = 0
        } else {
            // The weakly cached preferences are reused while still reachable; otherwise the
            // default preferences of the application context are loaded and cached again.
            val prefs = (ConsentPreferences.preferencesRef?.get() as SharedPreferences?)
                ?: PreferenceManager.getDefaultSharedPreferences(
                    SdkServices.contextService.getContext().applicationContext
                ).also {
                    ConsentPreferences.preferencesRef = WeakReference(it)
                }

            if (prefs.contains("IABTCF_PurposeConsents")) {
                // Available TCF Consents string.
                status = 3
            } else if (!testMode && setting.ccpaRegion != null) {
                if (!setting.hasRegionData() && setting.ccpaRegion != "ccpa") {
                    status = 4
                } else {
                    status = setting.defaultAction
                }
            } else {
                // In test mode or without a region, only debugGeography 1 reaches defaultAction;
                // any other value, such as 0 or 2, gives 4.
                Log.println(Log.WARN, "AdsSdk", "Consent Flow: Debugging geography $debugGeography")
                if (debugGeography != 1) {
                    status = 4
                } else {
                    status = setting.defaultAction
                }
            }
        }
        // Status 0 means the consent dialog has to be shown
        if (status != 0) {
            dismissDialog()
            // super is called so the status passes through unchanged; this class's own override
            // would replace it with 12.
            super.completeWithStatus(status)
            return
        }

        try {
            // With no Activity the method returns without showing a dialog and without completing.
            val activity = resolveActivity() ?: return

            // If the helper sheet cannot be built for any reason, a ConsentDialog is configured
            // here instead. It is not cancelable, so only the buttons can close it.
            val dialog = try {
                ConsentDialogs.createBottomSheetDialog(activity)
            } catch (e: Throwable) {
                ConsentDialog(activity).apply {
                    setCancelable(false)
                    edgeToEdge = true
                    setContentView(ConsentLayouts.consentDialog)

                    if (behavior == null) {
                        // The behavior is created first because the next line dereferences it with
                        // !!.
                        ensureBehavior()
                    }
                    val sheet = behavior!!
                    sheet.fitToContents = false
                    sheet.setState(3)
                }
            }
            // Views are bound before show, and the field is set only after show succeeds. Any
            // failure in creation, binding or showing is logged and completes with 10.
            bindDialog(dialog, activity)
            dialog.show()
            this.dialog = dialog
        } catch (e: Throwable) {
            Log.e("AdsSdk", "Create GDPR dialog failed: " + e.javaClass.name, e)
            dismissDialog()
            super.completeWithStatus(10)
        }
    }

    companion object {
        @JvmStatic
        fun createInfoRow(activity: Activity, message: String, icon: Int): TextView {
            return TextView(activity).apply {
                text = message
                setTextColor(0xFF000000.toInt())
                val dm = activity.resources.displayMetrics
                // Converts 5 dp to pixels, rounding to nearest; at density 2.0 this gives 10.5,
                // which becomes 10 px.
                compoundDrawablePadding = (dm.density * 5f + 0.5f).toInt()
                setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
            }
        }
    }

    /**
     * The accept button is looked up without a null check, so a layout without it throws, and
     * loadAndShow's catch turns that into status 10. The message, decline and list views are
     * skipped when absent.
     */
    fun bindDialog(dialog: Dialog, activity: Activity) {
        dialog.findViewById<TextView>(ConsentViewIds.messageText)?.apply {
            var source = sourceName
            // A null or empty sourceName falls back to the built-in policy link.
            if (source == null || source.isEmpty()) {
                source = "https://privacy.example/policy/"
            }
            val message = "${activity.packageManager.getApplicationLabel(activity.applicationInfo)}" +
                    " personalizes your advertising experience by showing you ads" +
                    " that our partners believe are more relevant and useful to you." +
                    " Refer to our <a href=\"" + source + "\">Privacy Policy</a> for details."
            // The app label and policy anchor are parsed as HTML, and LinkMovementMethod makes the
            // link tappable.
            text = Html.fromHtml(message, 32)
            movementMethod = LinkMovementMethod.getInstance()
        }

        dialog.findViewById<Button>(ConsentViewIds.acceptButton).apply {
            setOnClickListener(this@ConsentDialogFlow)
            backgroundTintList = null
        }

        dialog.findViewById<TextView?>(ConsentViewIds.declineButton)?.apply {
            setOnClickListener(this@ConsentDialogFlow)
            // In the "ccpa" region the decline label is replaced with a resource text.
            if (SdkServices.consentSettings.ccpaRegion == "ccpa") {
                text = resources.getText(StyleIds.ccpaDeclineText)
            }
        }

        dialog.findViewById<LinearLayout?>(ConsentViewIds.benefitsList)?.apply {
            addView(
                createInfoRow(
                    activity,
                    "You would like a personalized ad experience",
                    ConsentDrawables.personalizedIcon
                )
            )
            addView(
                createInfoRow(
                    activity,
                    "You help to keep our content free for everyone",
                    ConsentDrawables.freeContentIcon
                )
            )
            // The third row differs by region: "sale or sharing" in "ccpa", "store or access"
            // elsewhere.
            if (SdkServices.consentSettings.ccpaRegion == "ccpa") {
                addView(
                    createInfoRow(
                        activity,
                        "You authorize the sale or sharing of device information",
                        ConsentDrawables.deviceInfoIcon
                    )
                )
            } else {
                addView(
                    createInfoRow(
                        activity,
                        "You authorize the store or access to device information",
                        ConsentDrawables.deviceInfoIcon
                    )
                )
            }
        }
    }

    /**
     * IllegalArgumentException from dismiss is dropped silently and other errors are only logged.
     * The field is cleared in every case, so a failed dismiss is never retried.
     */
    fun dismissDialog() {
        try {
            dialog?.dismiss()
        } catch (e: IllegalArgumentException) {
            // Ignored
        } catch (e: Throwable) {
            Log.println(Log.WARN, "AdsSdk", "Consent Flow: Dismiss dialog failed: $e")
        }
        dialog = null
    }

    /**
     * Only the accept (1) and decline (2) buttons complete; clicks from other views are ignored.
     */
    override fun onClick(v: View?) {
        val state: Int
        val viewId = v?.id
        if (viewId == ConsentViewIds.acceptButton) {
            state = 1
        } else if (viewId == ConsentViewIds.declineButton) {
            state = 2
        } else {
            return
        }
        // Disabling the pressed button stops a second tap from completing again.
        v!!.isEnabled = false
        dismissDialog()
        super.completeWithStatus(state)
    }

    /**
     * Whatever status is passed in, this override dismisses the dialog and reports 12.
     */
    override fun completeWithStatus(status: Int) {
        dismissDialog()
        super.completeWithStatus(12)
    }
}
