/*
 * Shows one itinerary card in the travel results list and binds each of its sectors and stays from
 * an ItineraryVisual. Card taps go through ClickableViewHolder, with this holder as the card's
 * listener, and a swipe on a sector reports its sector id and index to onSwipe. Bound items are
 * handed to NewItemsHighlighter, which calls highlight and removeHighlight. removeHighlight starts
 * a color fade held in colorAnimation, and bind and recycle end that fade first so a reused card
 * never keeps fading for an old item.
 */
package com.draviria.android.search.travelresults.viewholder

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.search.travelresults.viewmodel.IResultVisual
import com.draviria.android.search.travelresults.viewmodel.ItineraryVisual
import com.draviria.android.search.travelresults.viewmodel.TravelResultsViewModel
import com.draviria.android.search.travelresults.widget.TravelItineraryLayout
import com.draviria.android.search.travelresults.widget.TravelResultSectorLayout
import com.draviria.android.search.viewholder.ClickableViewHolder
import com.skypicker.main.R
import com.evtevia.skypicker.adapter.NewItemsHighlighter
import com.evtevia.skypicker.databinding.ItemTravelResultItineraryBinding
import com.evtevia.skypicker.databinding.WidgetTravelResultStayBinding
import com.evtevia.skypicker.widget.SwipeLayout
import java.lang.ref.WeakReference

class TravelResultViewHolder(
    private val binding: ItemTravelResultItineraryBinding,
    private val resources: ResourcesHelper,
    private val newItemHighlighter: NewItemsHighlighter<IResultVisual, TravelResultViewHolder>,
    onClick: (TravelResultsViewModel.ResultClickEvent) -> Unit,
    private val onSwipe: (String /*sectorId*/, Int /*position*/) -> Unit,
    private val getSectorCount: () -> Int
) : ClickableViewHolder<ItineraryVisual>(binding.root, onClick), NewItemsHighlighter.Highlightable {

    /**
     * The last fade started by removeHighlight, kept so that bind and recycle can end it.
     */
    private var colorAnimation: ValueAnimator? = null

    /**
     * results is handed to setResults even for an empty visual. Any running fade is ended before
     * the empty check, so an empty item returns with no fade left on the reused card.
     */
    fun bind(visual: ItineraryVisual, results: List<IResultVisual>) {
        setResults(results)
        stopAnimation()
        if (visual.isEmpty()) {
            return
        }

        // The sector count is synced before bindSectors, which fills only the sector and stay
        // views the layout has. For example, a visual with 3 sectors on a layout with 2 sector
        // views binds only the first two.
        if (binding.result.sectorCount != getSectorCount()) {
            binding.result.sectorCount = getSectorCount()
        }
        binding.result.price = visual.price
        binding.result.originalPrice = visual.originalPrice
        binding.result.loyaltyPoints = visual.loyaltyPoints
        binding.result.noBaggage = visual.isNoBaggageItinerary
        binding.result.debugKayakHighlight = false
        binding.result.isSelected = visual.isSelected
        binding.result.setOnClickListener(this)
        bindSectors(binding.result, visual)
        // Registered last, once the card shows this item's data. The weak reference does not keep
        // the holder alive on the highlighter's behalf.
        newItemHighlighter.onBindItem(getIndex(), WeakReference(this))
    }

    /**
     * Detaches the card's click listener and ends any running fade, so neither outlives the
     * current item.
     */
    fun recycle() {
        binding.result.setOnClickListener(null)
        stopAnimation()
    }

    override fun highlight() {
        binding.result.setCardBackgroundColor(resources.getColor(R.color.orbit_product_light))
    }

    override fun removeHighlight() {
        val colorFrom = resources.getColor(R.color.orbit_product_light)
        // Fades from the highlight color to the card's resting color, which is cloud light when
        // selected and white otherwise.
        val colorTo = resources.getColor(if (binding.result.isSelected) R.color.orbit_cloud_light else R.color.orbit_white)
        val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo)
        colorAnimation.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {

            override fun onAnimationUpdate(animator: ValueAnimator) {
                binding.result.setCardBackgroundColor(animator.animatedValue as Int)
            }
        })
        colorAnimation.addListener(object : AnimatorListenerAdapter() {

            override fun onAnimationEnd(animator: Animator) {
                // At the end the card gets the selectable color state list, so its background
                // follows selection state again instead of the fixed fade color. Both sets of
                // listeners are then dropped.
                binding.result.setCardBackgroundColor(resources.getColorStateList((R.color.background_selectable_result)))
                this@TravelResultViewHolder.colorAnimation?.removeAllListeners()
                this@TravelResultViewHolder.colorAnimation?.removeAllUpdateListeners()
            }
        })
        colorAnimation.start()
        this.colorAnimation = colorAnimation
    }

    private fun bindSectors(itineraryLayout: TravelItineraryLayout, visual: ItineraryVisual) {
        visual.sectors.forEachIndexed { index, sector ->
            if (index < itineraryLayout.sectorViews.size) {
                // Directions, icon and swipe listener are set again on every bind because the
                // sector view is reused across items.
                val sectorView = itineraryLayout.sectorViews[index] as SwipeLayout
                sectorView.swipeDirections = visual.swipeDirection
                sectorView.swipeActionIconRes = sector.swipeActionIcon
                sectorView.setOnSwipedListener {
                    onSwipe(sector.id, index)
                }
                (sectorView.swipeableChild as? TravelResultSectorLayout)?.bindViews(sector)
                // Drops swipe animation progress left over from the item this view showed before.
                sectorView.clearPreviousAnimationProgress()
            }
            if (index < itineraryLayout.stayViews.size) {
                (itineraryLayout.stayViews[index] as WidgetTravelResultStayBinding).stayText.setText(sector.stay)
            }
        }
    }

    /**
     * end jumps the fade to its final color and runs onAnimationEnd, which restores the state list
     * before the reference is cleared. A fade that has already finished keeps its reference.
     */
    private fun stopAnimation() {
        if (colorAnimation?.isRunning == true) {
            colorAnimation?.end()
            colorAnimation = null
        }
    }
}
