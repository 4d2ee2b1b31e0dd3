/*
 * Reports how far a NestedScrollView can still scroll, so a sliding-up panel can tell whether to
 * scroll the content or move the panel.
 */
package com.draviria.android.search.picker.fragment

import android.view.View
import androidx.core.widget.NestedScrollView
import com.sothree.slidinguppanel.ScrollableViewHelper

class NestedScrollableViewHelper(private val nestedScrollView: NestedScrollView) : ScrollableViewHelper() {
    override fun getScrollableViewScrollPosition(scrollableView: View?, isSlidingUp: Boolean): Int {
        var scrollPosition = 0
        if (nestedScrollView is NestedScrollView) {
            // Sliding up uses the distance from the top; otherwise it uses the distance left to
            // the bottom, e.g. child bottom 1000, height 400 and scrollY 200 give 400.
            scrollPosition = if (isSlidingUp) {
                nestedScrollView.getScrollY()
            } else {
                nestedScrollView.getChildAt(0).bottom - (nestedScrollView.getHeight()
                        + nestedScrollView.getScrollY())
            }
        }
        return scrollPosition
    }
}
