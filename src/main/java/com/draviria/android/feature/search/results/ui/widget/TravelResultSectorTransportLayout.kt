/*
 * Shows one travel sector's duration, carrier icons, transport icons and stop count as children of
 * a chip group, in that order. setup binds all four parts on each call; each view is inflated the
 * first time it is needed and then kept, so a repeat call reuses it. The icon lists only grow:
 * surplus views are set to GONE rather than removed. The insert-index getters put any new view
 * after the existing ones in its section, so the call order in setup keeps the sections in
 * sequence.
 */
package com.draviria.android.feature.search.results.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.chip.ChipGroup
import com.draviria.android.feature.search.results.ui.R
import com.draviria.android.feature.search.results.ui.visual.model.SectorVisual
import com.draviria.android.shared.ui.view.widget.AsyncImageView
import com.draviria.android.shared.uiview.R.dimen

class TravelResultSectorTransportLayout(
    context: Context,
    attrs: AttributeSet?
) : ChipGroup(context, attrs) {

    private val inflater by lazy { LayoutInflater.from(context) }
    private var durationView: TextView? = null
    /**
     * Carrier views in child order; it grows to the largest icon count seen so far and is never
     * trimmed.
     */
    private val carrierIconViews = mutableListOf<AsyncImageView>()
    private val transportIconViews = mutableListOf<ImageView>()
    private var stopsView: TextView? = null

    fun setup(
        duration: String,
        carrierIcons: List<SectorVisual.CarrierIcon>,
        transportIcons: List<Int>,
        stopsCount: String,
    ) {

        setChipSpacingHorizontalResource(dimen.margin_mini)
        bindDurationView(duration)
        bindCarrierIcons(carrierIcons)
        bindTransportViews(transportIcons)
        bindStopsCountView(stopsCount)
    }

    private fun bindDurationView(duration: String) {
        if (durationView == null) {
            durationView = inflateDurationView()
            addView(durationView, durationNewIndex)
        }

        durationView?.text = duration
    }

    private val durationNewIndex: Int
        get() = 0

    private fun bindCarrierIcons(carrierIcons: List<SectorVisual.CarrierIcon>) {
        // This is zero or negative when enough views already exist, and then nothing is inflated.
        val newViewsCount = carrierIcons.size - carrierIconViews.size
        if (newViewsCount > 0) {
            repeat(newViewsCount) {
                val view = inflateCarrierIconView()
                addView(view, carrierIconNewIndex)
                carrierIconViews += view
            }
        }

        // Hiding every view first means a call with fewer icons than the previous one leaves the
        // extras GONE; the loop then shows one view per icon.
        carrierIconViews.forEach { it.visibility = View.GONE }
        carrierIcons.forEachIndexed { index, data ->
            val carrierView = carrierIconViews[index]
            carrierView.visibility = View.VISIBLE
            carrierView.setBackgroundResource(data.background)

            // The drawable resource and the URL are each applied only when present.
            data.icon?.let(carrierView::setImageResource)
            data.url?.let { carrierView.imageUrl = it }
        }
    }

    /**
     * The duration sits at index 0, so a new carrier view goes just after the carriers already
     * added. Example: with none yet, the first two go to 1 and then 2.
     */
    private val carrierIconNewIndex: Int
        get() = carrierIconViews.size + 1

    private fun bindTransportViews(transportIcons: List<Int>) {
        val newViewsCount = transportIcons.size - transportIconViews.size
        if (newViewsCount > 0) {
            repeat(newViewsCount) {
                val view = inflateTransportIconView()
                addView(view, transportIconNewIndex)
                transportIconViews += view
            }
        }

        transportIconViews.forEach { it.visibility = View.GONE }
        transportIcons.forEachIndexed { index, data ->
            val transportView = transportIconViews[index]
            transportView.visibility = View.VISIBLE
            transportView.setImageResource(data)
        }
    }

    /**
     * Example: with 2 carrier views and 1 transport view this is (2 + 1) + 1 = 4, right after the
     * last transport view.
     */
    private val transportIconNewIndex: Int
        get() = carrierIconNewIndex + transportIconViews.size

    private fun bindStopsCountView(stopsCount: String) {
        if (stopsView == null) {
            stopsView = inflateStopsCountView()
            addView(stopsView, stopsNewIndex)
        }

        // An empty string hides the stop count, but the view stays in the group.
        if (stopsCount.isEmpty()) {
            stopsView?.visibility = View.GONE
        } else {
            stopsView?.apply {
                visibility = View.VISIBLE
                text = stopsCount
            }
        }
    }

    /**
     * This is read only on the first setup, so the stops view lands after all transport views;
     * carrier or transport views added later are inserted before it.
     */
    private val stopsNewIndex: Int
        get() = transportIconNewIndex

    /**
     * Each inflate gets the group as parent for layout params but does not attach the view;
     * addView then places it at the chosen index.
     */
    private fun inflateDurationView(): TextView {
        return inflater.inflate(R.layout.widget_travel_result_duration, this, false) as TextView
    }

    private fun inflateCarrierIconView(): AsyncImageView {
        return inflater.inflate(
            R.layout.widget_travel_result_carrier_icon,
            this,
            false
        ) as AsyncImageView
    }

    private fun inflateTransportIconView(): ImageView {
        return inflater.inflate(
            R.layout.widget_travel_result_transport_icon,
            this,
            false
        ) as ImageView
    }

    private fun inflateStopsCountView(): TextView {
        return inflater.inflate(
            R.layout.widget_travel_result_segment_stops_count,
            this,
            false
        ) as TextView
    }
}
