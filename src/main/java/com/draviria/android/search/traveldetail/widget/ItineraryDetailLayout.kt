/*
 * Builds a vertical list with one SectorDetailLayout per sector of an ItineraryDetailVisual. A
 * layover widget goes between consecutive sectors when nights in destination are known. Assigning
 * the visual rebuilds the children at once unless inflateImmediately is false; in that case the
 * owner must call resetLayoutIfNeeded later. Each sector view's callbacks are forwarded to this
 * layout's listeners with the sector's index and visual added. Sticky headers are gathered from
 * any children that are themselves header providers.
 */
package com.draviria.android.search.traveldetail.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.draviria.android.search.traveldetail.IStickyHeaderProvider
import com.draviria.android.search.traveldetail.viewmodel.ItineraryDetailVisual
import com.draviria.android.search.traveldetail.viewmodel.SectorDetailVisual
import com.draviria.android.search.traveldetail.viewmodel.SectorStartDetailVisual
import com.draviria.android.search.travelresults.widget.RestrictionsWidget
import com.evtevia.skypicker.databinding.WidgetTravelDetailItinerarySectorLayoverBinding
import com.evtevia.skypicker.extension.inflater

class ItineraryDetailLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    IStickyHeaderProvider {

    var itineraryDetailVisual: ItineraryDetailVisual = ItineraryDetailVisual()
        set(value) {
            field = value
            // Recorded even when the rebuild is deferred, so resetLayoutIfNeeded knows the
            // children are stale.
            contentChanged = true
            if (inflateImmediately) {
                resetLayout()
            }
        }
    /**
     * The setter reads this flag at assignment time, so it must be false before the visual is set
     * for the rebuild to be deferred.
     */
    var inflateImmediately: Boolean = true
    private var contentChanged: Boolean = false
    var onFullViewAnimationListener: ((transitionSet: TransitionSet, detail: Int, content: Int, isFullView: Boolean) -> Unit)? =
        null
    var onAlternativeSectorItemClickedListener: ((callingDetailPosition: Int, callingDetail: SectorDetailVisual, clickedPosition: Int, alternative: SectorStartDetailVisual.AlternativeSector) -> Unit)? =
        null
    var onExcludeRestrictedCountriesClicked: (List<String>) -> Unit = {}

    init {
        orientation = VERTICAL
    }

    override fun getHeaders(): List<View> {
        // Headers come out in child order, each child's own list kept intact and then flattened.
        val headers = mutableListOf<View>().let { children ->
            for (position in 0..childCount) {
                getChildAt(position)?.let { children.add(it) }
            }
            children
        }.filterIsInstance<IStickyHeaderProvider>()
            .map { headerProvider -> headerProvider.getHeaders() }
            .flatten()

        return headers
    }

    fun resetLayoutIfNeeded() {
        if (contentChanged) {
            resetLayout()
        }
    }

    private fun resetLayout() {
        // Removes children without requesting a layout pass; the addView calls that follow request
        // one.
        removeAllViewsInLayout()
        populateChildrenLayout()
        // Cleared after rebuilding so resetLayoutIfNeeded does nothing until the visual is
        // assigned again.
        contentChanged = false
    }

    private fun populateChildrenLayout() {
        itineraryDetailVisual.sectors.forEachIndexed { position, sector ->
            val stopoverRestrictions = sector.restrictions?.stopovers?.takeIf { it.isVisible }
                ?.let { stopovers ->
                    RestrictionsWidget(context).apply {
                        restrictions = stopovers
                        onExcludeButtonClicked = this@ItineraryDetailLayout.onExcludeRestrictedCountriesClicked
                    }
                }
            addView(
                SectorDetailLayout(context).apply {
                    setContent(sector, stopoverRestrictions)
                    // If an outer listener is set, it receives the transition and handles it; only
                    // when none is set does this layout start a delayed transition on itself.
                    onFullViewAnimationListener = { transitionSet, start, end, isFullScreen ->
                        this@ItineraryDetailLayout.onFullViewAnimationListener
                            ?.invoke(transitionSet, start, end, isFullScreen)
                            ?: TransitionManager.beginDelayedTransition(
                                this@ItineraryDetailLayout,
                                transitionSet
                            )
                    }
                    // Captures this iteration's position and sector, so the outer listener knows
                    // which sector the clicked alternative belongs to.
                    onAlternativeSectorItemClickedListener =
                        { clickedPosition, alternative ->
                            this@ItineraryDetailLayout.onAlternativeSectorItemClickedListener?.invoke(
                                position,
                                sector,
                                clickedPosition,
                                alternative
                            )
                        }
                }
            )
            // Layovers appear only between sectors; with three sectors, only indices 0 and 1 can
            // add one.
            if (position < itineraryDetailVisual.sectors.lastIndex) {
                sector.nightsInDestination?.let { addView(createLayoverWidget(it)) }
            }
        }
    }

    private fun createLayoverWidget(nightsCount: String): View {
        val layoutBinding = WidgetTravelDetailItinerarySectorLayoverBinding
            .inflate(inflater, this, false)
        with(layoutBinding) {
            layoverText = nightsCount
            // Applies the bound text right away, before the view is added and measured.
            executePendingBindings()
            return root
        }
    }
}
