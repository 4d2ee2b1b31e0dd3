/*
 * Shows an itinerary as a vertical stack with one SectorDetailLayout per sector, and a layover
 * widget between consecutive sectors when the earlier sector has nights in destination. Each
 * assignment to visual first copies the expanded state of segments from the previous visual by
 * sector and segment position. It then discards every child view and rebuilds them all. Callbacks
 * set on this layout are looked up when a sector child fires them, so they can be set before or
 * after the visual. Sticky headers and segment views are collected from whichever children provide
 * them, fresh on every read.
 */
package com.draviria.android.feature.travelitinerary.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.transition.TransitionSet
import com.draviria.android.feature.travelitinerary.ui.ISegmentProvider
import com.draviria.android.feature.travelitinerary.ui.IStickyHeaderProvider
import com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailItinerarySectorLayoverBinding
import com.draviria.android.feature.travelitinerary.ui.visual.ItineraryVisual
import com.draviria.android.feature.travelitinerary.ui.visual.SectorVisual
import com.draviria.android.shared.ui.view.extension.inflater
import com.draviria.android.shared.utils.StringValue

class ItineraryDetailLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IStickyHeaderProvider, ISegmentProvider {

    init {
        orientation = VERTICAL
    }

    var visual: ItineraryVisual = ItineraryVisual()
        set(value) {
            // Expanded flags are matched by position, not identity. If old sector 0 had segment 1
            // expanded, new sector 0 segment 1 starts expanded. New sectors or segments that have
            // no old counterpart keep their own flag. The new visual's segment objects are changed
            // in place.
            field = getItineraryWithExpandedSegments(field, value)
            contentChanged = true
            resetLayout()
        }

    var onFullViewAnimationListener: ((transition: TransitionSet, width: Int, height: Int, isOpen: Boolean) -> Unit)? =
        null
    var onTicketsNumbersClick: ((segmentIndex: Int, sectorIndex: Int) -> Unit)? = null

    /**
     * The order follows the child order, then each child's own order, and children that do not
     * implement the interface are skipped.
     */
    override val segments: List<View>
        get() = children.mapNotNull { it as? ISegmentProvider }.map { it.segments }.flatten()
            .toList()

    override val headers: List<View>
        get() = children.mapNotNull { it as? IStickyHeaderProvider }.map { it.headers }.flatten()
            .toList()

    /**
     * Set on each visual assignment and cleared once resetLayout has rebuilt the children.
     */
    private var contentChanged = false

    private fun getItineraryWithExpandedSegments(
        oldItinerary: ItineraryVisual,
        newItinerary: ItineraryVisual
    ): ItineraryVisual {
        newItinerary.sectors.withIndex().forEach { (sectorIndex, newSectorVisual) ->
            val oldSectorVisual = oldItinerary.sectors.getOrNull(sectorIndex)
            if (oldSectorVisual != null) {
                newSectorVisual.segments.withIndex().forEach { (segmentIndex, newSegmentVisual) ->
                    val oldSegmentVisual = oldSectorVisual.segments.getOrNull(segmentIndex)
                    if (oldSegmentVisual != null) {
                        newSegmentVisual.isExpanded = oldSegmentVisual.isExpanded
                    }
                }
            }
        }
        return newItinerary
    }

    private fun resetLayout() {
        // Old sector views are dropped, so any state they held beyond the copied expanded flags is
        // lost.
        removeAllViewsInLayout()
        populateChildrenLayout()
        contentChanged = false
    }

    private fun populateChildrenLayout() {
        visual.sectors.withIndex().forEach { (index, sector) ->
            addView(createSectorDetailLayout(sector, isThcBadgeVisible(index)))
            // No layover follows the last sector; with three sectors, layovers can appear only
            // after sectors 0 and 1.
            if (index < visual.sectors.lastIndex) {
                sector.nightsInDestination?.let { nightsInDestination ->
                    addView(createLayoverWidget(nightsInDestination))
                }
            }
        }
    }

    /**
     * The badge is shown only on the first sector, and only when isThc is set.
     */
    private fun isThcBadgeVisible(index: Int) = visual.isThc && index == 0

    private fun createSectorDetailLayout(
        sectorVisual: SectorVisual,
        isThcVisible: Boolean
    ): SectorDetailLayout {
        return SectorDetailLayout(context).apply {
            setContent(sectorVisual, isThcVisible)
            // The wrapper reads the outer listener when it is called, so replacing the listener
            // later still reaches existing children.
            onFullViewAnimationListener = { transition, width, height, isOpen ->
                this@ItineraryDetailLayout.onFullViewAnimationListener?.invoke(
                    transition,
                    width,
                    height,
                    isOpen
                )
            }
            onTicketsNumbersClick = { segmentIndex, sectorIndex ->
                this@ItineraryDetailLayout.onTicketsNumbersClick?.invoke(segmentIndex, sectorIndex)
            }
        }
    }

    private fun createLayoverWidget(text: StringValue): View {
        return WidgetTravelDetailItinerarySectorLayoverBinding.inflate(inflater, this, false).apply {
            setLayoverText(text)
            // The binding is flushed now so the layover text is in place before the view is
            // attached.
            executePendingBindings()
        }.root
    }
}
