/*
 * Enlarges the touch target of one chosen child beyond its bounds. extendClickableArea only
 * records the child and margin. Each layout pass then measures the child's offset inside this
 * layout, grows it by the margin on every side and installs a TouchDelegate for that rectangle.
 * Events inside the rectangle are intercepted, so this layout's own touch handling passes them
 * through the delegate to the child.
 */
package com.draviria.android.feature.search.calendar.impl.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View
import android.widget.FrameLayout

internal class TouchDelegateFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Null until extendClickableArea runs; while null, no delegate or intercept area is built.
     */
    private var extendedChild: View? = null
    private var extension: Int = 0
    private var isStatusBarCompensated: Boolean = false
    /**
     * Rebuilt on each layout; while null, interception falls back to the default behavior.
     */
    private var interceptArea: Rect? = null

    @SuppressLint("DrawAllocation")
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        extendedChild?.let {
            val rect = createExtendedArea(it, extension, isStatusBarCompensated)
            interceptArea = rect
            // Replaced on every layout so the delegate follows the child's current position.
            touchDelegate = TouchDelegate(rect, it)
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        val area = interceptArea
        return if (area != null) {
            // Event coordinates are local to this layout, which matches the rectangle built from
            // window-location differences.
            area.contains(event.x.toInt(), event.y.toInt())
        } else {
            super.onInterceptTouchEvent(event)
        }
    }

    /**
     * Example: child at (100, 300) relative to this layout, 50x40, extension 20 gives Rect(80, 280,
     * 170, 360).
     */
    private fun createExtendedArea(child: View, extension: Int, isStatusBarCompensated: Boolean): Rect {
        val statusBarHeight = if (isStatusBarCompensated) getStatusBarHeight() else 0
        val location = IntArray(2).apply { child.getLocationInWindow(this) }
        val origin = IntArray(2).apply { getLocationInWindow(this) }
        val top = location[1] - origin[1]
        val left = location[0] - origin[0]
        val bottom = top + child.height + extension
        val right = left + child.width + extension
        return Rect((left - extension), (top - extension), (right), (bottom))
    }

    private fun getStatusBarHeight(): Int {
        // Looks up the platform dimension by name; a missing id yields 0.
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) {
            resources.getDimensionPixelSize(id)
        } else {
            0
        }
    }

    /**
     * Only stores the settings; they take effect on the next onLayout pass.
     */
    fun extendClickableArea(extendedChild: View, extension: Int, isStatusBarCompensated: Boolean) {
        this.extendedChild = extendedChild
        this.extension = extension
        this.isStatusBarCompensated = isStatusBarCompensated
    }

    companion object
}
