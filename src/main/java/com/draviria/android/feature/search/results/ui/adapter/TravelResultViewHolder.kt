/*
 * Binds one itinerary result card in a RecyclerView. bind writes the itinerary, price, seats-left
 * label and per-sector swipe settings into the card, sets the click handler, and then reports the
 * holder to the unseen-items highlighter. The highlighter calls back highlight and
 * removeHighlight. removeHighlight fades the card from the highlight colour to its resting colour
 * and keeps the animator in colorAnimation, so that bind and recycle can cut the fade short.
 */
package com.draviria.android.feature.search.results.ui.adapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.feature.search.results.ui.databinding.ItemTravelResultItineraryBinding
import com.draviria.android.feature.search.results.ui.visual.model.ItineraryVisual
import com.draviria.android.feature.search.results.ui.visual.model.ResultVisual
import com.draviria.android.feature.search.results.ui.widget.TravelItineraryLayout
import com.draviria.android.feature.search.results.ui.widget.TravelResultSectorLayout
import com.draviria.android.feature.travelitinerary.domain.TravelItinerary
import com.draviria.android.orbit.R
import com.draviria.android.shared.base.helper.ResourcesHelper
import com.draviria.android.shared.utils.extension.resolveToString
import java.lang.ref.WeakReference

internal class TravelResultViewHolder(
    private val binding: ItemTravelResultItineraryBinding,
    private val resources: ResourcesHelper,
    private val newItemHighlighter: UnseenItemsHighlighter<ResultVisual, TravelResultViewHolder>,
    private val onClick: (TravelItinerary) -> Unit,
    private val onSwipe: (String, Int) -> Unit,
    private val getSectorCount: () -> Int,
    private val onCheaperThanAirlineClick: () -> Unit,
    private val onCheaperThanAirlineDisplay: () -> Unit,
    private val onScarcityClick: () -> Unit
) : RecyclerView.ViewHolder(binding.root), UnseenItemsHighlighter.Highlightable {

    /**
     * Set by removeHighlight. stopAnimation clears it only while the fade is still running, so a
     * finished animator can stay referenced here.
     */
    private var colorAnimation: ValueAnimator? = null

    init {
        binding.root.setHorizontalMarginsInRecycler()
    }

    fun bind(visual: ItineraryVisual) {
        stopAnimation()
        binding.result.apply {
            // getSectorCount() is called twice, and sectorCount is reassigned only when the card's
            // current value differs.
            if (sectorCount != getSectorCount()) {
                sectorCount = getSectorCount()
            }
            setItinerary(
                visual.travelItinerary,
                onCheaperThanAirlineClick,
                onCheaperThanAirlineDisplay,
                visual.pricePassengerLabel,
                visual.priceSectionVariant
            )
            val seatsLeftLabel = visual.seatsLeftLabel
            // A null label hides the seats-left container. Otherwise the label is resolved against
            // the card's context and the scarcity disclaimer click is wired.
            if (seatsLeftLabel == null) {
                setSeatsLeftContainerVisible(false)
            } else {
                setSeatsLeftContainerVisible(true)
                setSeatsLeftLabel(seatsLeftLabel.resolveToString(context))
                setScarcityLegalDisclaimerClickListener(onScarcityClick)
            }
        }

        bindSectors(binding.result, visual)

        binding.apply {
            root.setOnClickListener { onClick(visual.travelItinerary) }
            // Applies the pending data-binding changes now instead of on the next frame.
            executePendingBindings()
        }

        // The holder is passed as a WeakReference, so the highlighter does not hold a strong
        // reference to it.
        newItemHighlighter.onScroll(visual, WeakReference(this))
    }

    fun recycle() {
        binding.result.setOnClickListener(null)
        stopAnimation()
    }

    override fun highlight() {
        binding.result.setCardBackgroundColor(resources.getColor(R.color.orbit_product_light))
    }

    override fun removeHighlight() {
        val fromColor = resources.getColor(R.color.orbit_product_light)
        // The fade ends on light cloud for a selected card and on white for any other, matching
        // the colour the card shows at rest.
        val toColor = resources.getColor(if (binding.result.isSelected) R.color.orbit_cloud_light else R.color.orbit_white)
        val colorDiff = ValueAnimator.ofObject(ArgbEvaluator(), fromColor, toColor)
        colorDiff.addUpdateListener {
            val colorValue = it.animatedValue as Int
            binding.result.setCardBackgroundColor(colorValue)
        }
        colorDiff.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // When the fade ends, the fixed colour is replaced by the selectable colour state
                // list, so the background follows the selected state again.
                binding.result.setCardBackgroundColor(
                    resources.getColorStateList(com.draviria.android.feature.search.results.ui.R.color.background_selectable_result)
                )
                // These are the listeners of whichever animator colorAnimation holds at that
                // moment, which is normally the one that just ended.
                colorAnimation?.apply {
                    removeAllListeners()
                    removeAllUpdateListeners()
                }
            }
        })
        colorDiff.start()
        colorAnimation = colorDiff
    }

    private fun bindSectors(resultItineraryContainer: TravelItineraryLayout, itinerary: ItineraryVisual) {

        // Sectors beyond the number of sector or stay views are skipped. For example, three
        // sectors with two sector views bind only indices 0 and 1. Each swipe reports the sector
        // id with its index.
        itinerary.sectors.forEachIndexed { index, sectorVisual ->
            if (index < resultItineraryContainer.sectorViews.size) {
                resultItineraryContainer.sectorViews[index].apply {
                    swipeDirections = itinerary.swipeDirection
                    swipeActionIconRes = sectorVisual.swipeActionIcon
                    onSwipedListener = { onSwipe(sectorVisual.id, index) }
                    (swipeableChild as? TravelResultSectorLayout)?.bindViews(sectorVisual)
                    clearPreviousAnimationProgress()
                }
            }
            if (index < resultItineraryContainer.stayViews.size) {
                resultItineraryContainer.stayViews[index].stayText.apply {
                    // A null stay sets the text to GONE, so it takes no space. Otherwise the text
                    // is shown with the stay.
                    if (sectorVisual.stay == null) {
                        visibility = View.GONE
                    } else {
                        visibility = View.VISIBLE
                        setText(sectorVisual.stay)
                    }
                }
            }
        }
    }

    private fun stopAnimation() {
        colorAnimation?.let {
            // end() jumps to the final colour and runs onAnimationEnd, so the selectable
            // background is set before the reference is dropped.
            if (it.isRunning) {
                colorAnimation?.end()
                colorAnimation = null
            }
        }
    }
}
