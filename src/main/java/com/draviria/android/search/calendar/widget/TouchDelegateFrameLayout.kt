/*
 * Widens the touch target of one chosen child by a margin on every side. extendClickableArea only
 * stores the child and margin; the next layout pass builds the enlarged rectangle and installs a
 * TouchDelegate for it. From then on any touch inside that rectangle is intercepted, so this
 * layout's own touch handling passes it through the delegate to the child.
 */
package com.draviria.android.search.calendar.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View
import android.widget.FrameLayout

class TouchDelegateFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var interceptArea: Rect? = null
    private var extendedChild: View? = null
    private var extension: Int = 0
    private var isStatusBarCompensated: Boolean = false

    @SuppressLint("DrawAllocation")
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        extendedChild?.also { child ->
            createExtendedArea(child, extension, isStatusBarCompensated).also { extendedArea ->
                this.interceptArea = extendedArea
                this.touchDelegate = TouchDelegate(extendedArea, child)
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Before the first layout with a child, the default applies; after it, touches outside the
        // rectangle are never intercepted.
        return interceptArea?.contains(ev.x.toInt(), ev.y.toInt()) ?: super.onInterceptTouchEvent(ev)
    }

    fun extendClickableArea(extendedChild: View, extension: Int, isStatusBarCompensated: Boolean) {
        this.extendedChild = extendedChild
        this.extension = extension
        this.isStatusBarCompensated = isStatusBarCompensated
    }

    /**
     * Example: a 100x50 child at window position (40, 300) with value 20 and no compensation gives
     * Rect(20, 280, 160, 370).
     */
    private fun createExtendedArea(child: View, value: Int, statusBarCompensation: Boolean): Rect {
        val statusBarHeight = if (statusBarCompensation) getStatusBarHeight() else 0
        val childLocation = IntArray(2)
        child.getLocationInWindow(childLocation)
        val top = childLocation[1] - statusBarHeight
        val left = childLocation[0]
        val bottom = top + child.height + value
        val right = left + child.width + value
        return Rect(left - value, top - value, right, bottom)
    }

    private fun getStatusBarHeight(): Int {
        // Returns 0 when the platform has no status_bar_height dimension.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }
}
