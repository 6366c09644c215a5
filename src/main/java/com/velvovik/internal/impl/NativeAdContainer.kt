package com.velvovik.internal.impl

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.velvovik.internal.detachFromParent
import com.velvovik.sdk.base.CallScheduler
import com.velvovik.sdk.nativead.NativeAd2
import java.lang.ref.WeakReference

/**
 * Frame layout whose own content is an inner content frame. Children added by callers go into that
 * frame, while the frame, or a wrapper holding it, stays the single direct child. attachContainer
 * moves the frame into a given group that then becomes the direct child. detachContent pulls the
 * frame back out, and removeAllViews empties it and reinstates it as the direct child if it was
 * wrapped.
 */
abstract class NativeAdContainer : FrameLayout {
    private val contentFrame: FrameLayout

    private var pendingAd: WeakReference<NativeAd2>? = null
    internal fun getPendingAd() = pendingAd

    internal fun setPendingAd(value: WeakReference<NativeAd2>?) {
        pendingAd = value
    }

    final override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // Only the first child or the content frame itself goes in directly; everything else lands
        // in the content frame with its index and params.
        if (super.getChildCount() == 0 || contentFrame == child)
            super.addView(child, index, params)
        else contentFrame.addView(child, index, params)
    }

    final override fun removeView(child: View) {
        if (child != contentFrame) {
            contentFrame.removeView(child)
            return
        }
        val parentView = child.parent as? ViewGroup ?: return
        // If the frame sits inside a wrapper, the frame is taken out of the wrapper and the
        // wrapper is removed from this view.
        if (parentView == this) super.removeView(child)
        else {
            parentView.removeView(child)
            super.removeView(parentView)
        }
    }

    fun attachContainer(container: ViewGroup) {
        // The container is detached from its old parent first, because a view can have only one
        // parent.
        container.detachFromParent()
        container.addView(
            detachContent(), -1,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        super.addView(container, -1, generateDefaultLayoutParams())
    }

    fun detachContent(): ViewGroup {
        setOnClickListener(null)
        super.removeAllViews()
        contentFrame.detachFromParent()
        return contentFrame
    }

    final override fun removeAllViews() {
        setOnClickListener(null)
        contentFrame.removeAllViews()
        // Only when the frame is wrapped or detached is the direct child cleared and the frame
        // added back.
        if (indexOfChild(contentFrame) < 0) {
            super.removeAllViews()
            contentFrame.detachFromParent()
            addView(contentFrame, -1, generateDefaultLayoutParams())
        }
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        // WRAP_CONTENT is logged with a stack trace, but the params are still applied.
        if (params != null && (params.height == ViewGroup.LayoutParams.WRAP_CONTENT || params.width == ViewGroup.LayoutParams.WRAP_CONTENT)) {
            val error = Error()
            Log.e(
                "CAS.AI",
                "Native View does not support LayoutParams.WRAP_CONTENT size.: " + error.javaClass.name,
                error
            )
        }
        super.setLayoutParams(params)
    }

    private fun selectAfterAttach(view: NativeAdContainer) {
        view.isSelected = true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val view = this
        // Two seconds after each attach the view is marked selected.
        CallScheduler.postDelayed(2000, Runnable { selectAfterAttach(view) })
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) : super(
        context, null, 0
    ) {
        // Attributes and styles go to the content frame, while the outer view is built without
        // them.
        contentFrame = FrameLayout(context, attrs, defStyle, defStyleRes)
        super.addView(contentFrame)
    }

}
