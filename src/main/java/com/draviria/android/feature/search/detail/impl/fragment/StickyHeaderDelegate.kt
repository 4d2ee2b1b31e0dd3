/*
 * Drives a pinned section header above a scrolling itinerary from where the widget's section
 * headers currently sit. Each onScroll call measures every header relative to the scroll view in
 * window coordinates. The pinned header shows the title of the last header that has reached the
 * top. When the next header comes within the pinned header's height, the pinned header is shifted
 * up so the new section pushes it away. While it is being pushed, the separator shows and the
 * gradient becomes solid white.
 */
package com.draviria.android.feature.search.detail.impl.fragment

import android.graphics.Color
import android.graphics.Point
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.draviria.android.feature.search.detail.impl.R
import com.draviria.android.feature.search.detail.impl.databinding.FragmentTravelResultDetailBinding
import com.draviria.android.shared.utils.StringValue
import com.draviria.android.shared.utils.extension.resolveToString

class StickyHeaderDelegate(private val binding: FragmentTravelResultDetailBinding) {

    /**
     * This is read on every access, so it follows the current layout; while it is zero no push
     * offset can arise.
     */
    private val height get() = binding.stickyHeader.height.toFloat()

    private val headers: List<View> get() = binding.itineraryScrollableWidget.headers

    fun onScroll() {
        val translationY = this.translationY
        // A negative offset means the next header is pushing, and that also selects the opaque
        // styling below.
        val visible = translationY < 0

        with(binding) {
            stickyHeaderText.text = text?.resolveToString(root.context)
            stickyHeader.translationY = translationY
            stickyHeaderSeparator.isVisible = visible

            if (visible) {
                stickyHeaderGradient.setBackgroundColor(Color.WHITE)
            } else {
                stickyHeaderGradient.background =
                    ContextCompat.getDrawable(root.context, R.drawable.background_header_gradient)
            }
        }
    }

    private val translationY: Float
        get() {
            // Only a header still below the scroll view's top edge can push the pinned header.
            val nextHeader = headers.firstOrNull { it.relativeLocationTo(binding.scrollView).y > 0 }
            val translationY = nextHeader?.relativeLocationTo(binding.scrollView)?.y

            // Example: with height 60 and the next header at y 20 the result is -40, which slides
            // the pinned header up by 40 px; at y 80, or when no such header exists, it stays at
            // 0.
            return if (translationY != null && translationY < height) translationY - height else 0f
        }

    private val text: StringValue?
        get() {
            // This picks the last header at or above the top. With headers at -300, -10 and 150
            // the index is 1; when none has reached the top, -1 is clamped to 0 so the first title
            // shows.
            val index = headers
                .map { it.relativeLocationTo(binding.scrollView).y }
                .indexOfLast { it <= 0 }
                .coerceAtLeast(0)

            return binding.itineraryScrollableWidget.getTitle(index)
        }

    /**
     * Both views are measured in window coordinates, so their difference holds however many
     * parents lie between them.
     */
    private fun View.relativeLocationTo(anotherLayout: View): Point {
        val location = IntArray(2)
        getLocationInWindow(location)
        val anotherLocationInWindow = IntArray(2)
        anotherLayout.getLocationInWindow(anotherLocationInWindow)
        return Point(
            location[0] - anotherLocationInWindow[0],
            location[1] - anotherLocationInWindow[1]
        )
    }
}
