/*
 * Card showing one travel result: a price area above a vertical stack of swipeable sector rows
 * separated by stay rows. Setting sectorCount rebuilds that stack and exposes the new rows through
 * sectorViews and stayViews for callers to fill. The card intercepts every touch and remembers
 * which sector row a gesture began on, then forwards the gesture to that row. While that row
 * consumes the gesture, the card gets only a cancelled copy, so a swipe does not also press the
 * card.
 */
package com.draviria.android.search.travelresults.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import com.draviria.android.architecture.extension.getActivity
import com.draviria.android.core.helper.ResourcesHelper
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.WidgetTravelResultItineraryBinding
import com.evtevia.skypicker.databinding.WidgetTravelResultStayBinding
import com.evtevia.skypicker.extension.setVisible
import com.evtevia.skypicker.widget.SwipeLayout
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.getKoin

class TravelItineraryLayout(context: Context, attrs: AttributeSet?) : CardView(context, attrs) {
    private val inflater by lazy { LayoutInflater.from(context) }
    /**
     * Construction throws if getActivity returns null, because the activity is needed to reach
     * Koin for resourcesHelper.
     */
    private val activity = getActivity()!!
    /**
     * Resolved on first use, which is the first setSelected call. NONE mode skips locking, so it
     * must be used from one thread.
     */
    private val resourcesHelper by lazy(LazyThreadSafetyMode.NONE) {
        activity.getKoin().get<ResourcesHelper>()
    }
    private val binding = WidgetTravelResultItineraryBinding.inflate(inflater, this, true)

    var sectorCount: Int = 1
        set(value) {
            field = value
            initSectors()
        }

    var sectorViews: List<SwipeLayout> = emptyList()
        private set

    var stayViews: List<WidgetTravelResultStayBinding> = emptyList()
        private set

    var price: String = ""
        set(value) {
            field = value
            binding.price.text = value
        }

    var originalPrice: String = ""
        set(value) {
            field = value
            binding.originalPrice.text = value
            binding.originalPrice.setVisible(value.isNotEmpty())
            // The strike-through flag is OR-ed in on every assignment, so it stays set however
            // often the price changes. An empty value hides the view.
            binding.originalPrice.paintFlags =
                binding.originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

    var loyaltyPoints: String = ""
        set(value) {
            field = value
            binding.loyaltyPoints.setVisible(value.isNotEmpty())
            binding.loyaltyPoints.text = value
        }

    var debugKayakHighlight = false
        set(value) {
            field = value
            // Re-assigning the current selection calls setSelected, which recolours the price for
            // the new flag value.
            isSelected = isSelected
        }

    private var currentlySwipedLayout: SwipeLayout? = null

    fun setNoBaggage(value: Boolean) {
        binding.noBaggageIcon.setVisible(value)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        val colorRes = if (debugKayakHighlight) R.color.blue_normal else R.color.product_normal
        binding.price.setTextColor(resourcesHelper.getColor(colorRes))
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val x = event.x
                val y = event.y
                // Bounds checks are strict and the loop never breaks, so if several rows contain
                // the point the last one wins. A point outside every row leaves the previous
                // target unchanged.
                for (swipeLayout in sectorViews) {
                    if (x > swipeLayout.left && x < swipeLayout.right && y > swipeLayout.top && y < swipeLayout.bottom) {
                        currentlySwipedLayout = swipeLayout
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                // The final event is forwarded here and the target is cleared, so the shared block
                // below falls through to the card's own handling of the same event.
                currentlySwipedLayout?.onTouchEvent(event)
                currentlySwipedLayout = null
            }
            MotionEvent.ACTION_CANCEL -> {
                currentlySwipedLayout?.onTouchEvent(event)
                currentlySwipedLayout = null
            }
        }
        val currentSwipeLayout = currentlySwipedLayout
        // For DOWN and MOVE the target row receives the event. If it returns true, the card's own
        // handler sees only a cancel.
        return if (currentSwipeLayout != null && currentSwipeLayout.onTouchEvent(event)) {
            // If swipe layout is still swiping, prevent the touch event to be send to parent vertical scroll view
            parent.requestDisallowInterceptTouchEvent(true)
            // handle a cancelled copy of the event in this view instead of the original
            val cancelEvent = MotionEvent.obtain(event).apply { this.action = MotionEvent.ACTION_CANCEL }
            super.onTouchEvent(cancelEvent)
        } else {
            super.onTouchEvent(event)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Claiming every event routes all touches to onTouchEvent above, so the sector rows only
        // get events forwarded from there.
        return true
    }

    /**
     * Called only from the sectorCount setter, so the container holds no rows until sectorCount is
     * assigned. It adds a stay row between each pair of sectors. For 3 the order is sector, stay,
     * sector, stay, sector, giving 3 sectorViews and 2 stayViews. For 0 both lists are empty.
     */
    private fun initSectors() {
        binding.itineraryContainer.removeAllViews()
        val newSectorViews = mutableListOf<SwipeLayout>()
        val newStayViews = mutableListOf<WidgetTravelResultStayBinding>()
        for (i in 0 until sectorCount) {
            val sectorView = generateSectorView()
            binding.itineraryContainer.addView(sectorView)
            newSectorViews.add(sectorView)
            if (i + 1 < sectorCount) {
                val stayView = generateStayView()
                binding.itineraryContainer.addView(stayView.root)
                newStayViews.add(stayView)
            }
        }
        sectorViews = newSectorViews
        stayViews = newStayViews
    }

    private fun generateStayView(): WidgetTravelResultStayBinding {
        // Inflated with the container as parent for its layout params but not attached, because
        // initSectors adds the root itself.
        return WidgetTravelResultStayBinding.inflate(inflater, binding.itineraryContainer, false)
    }

    private fun generateSectorView(): SwipeLayout {
        val swipeLayout = SwipeLayout(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            setSwipeActionIconRes(R.drawable.orbit_icon_lock_open_medium_white)
        }
        val sectorView = TravelResultSectorLayout(swipeLayout.context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
        }
        swipeLayout.setSwipeableChild(sectorView)
        return swipeLayout
    }
}
