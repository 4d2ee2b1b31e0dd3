/*
 * Card view for one itinerary row. It inflates its fixed frame in init, then looks up four child
 * views. Setting sectorCount rebuilds the itinerary container from scratch with a swipeable sector
 * row per sector and a stay row between neighbours, and publishes both lists for callers to fill.
 * setItinerary supplies the Compose price section, and the seats-left setters toggle, label and
 * wire the seats-left container.
 */
package com.draviria.android.feature.search.results.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import com.draviria.android.feature.search.results.ui.R
import com.draviria.android.feature.search.results.ui.databinding.WidgetTravelResultStayBinding
import com.draviria.android.feature.search.results.ui.screens.itinerary.ItineraryWidget
import com.draviria.android.feature.search.results.ui.viewmodel.ClassicResultsViewModel
import com.draviria.android.feature.search.results.ui.visual.model.PricePassengerLabel
import com.draviria.android.feature.travelitinerary.domain.TravelItinerary
import com.draviria.android.shared.ui.compose.AppTheme

/**
 * The card of one itinerary in the results list: a swipeable row per sector with the stay between
 * two sectors, then the badges and price (Compose) and the seats-left line.
 */
internal class TravelItineraryLayout(context: Context, attrs: AttributeSet?) : CardView(context, attrs) {

    private val inflater = LayoutInflater.from(context)

    /**
     * init must stay above the findViewById properties, because Kotlin runs initializers in
     * declaration order. After them, the lookups would run before the views exist.
     */
    init {
        inflater.inflate(R.layout.widget_travel_result_itinerary, this, true)
    }

    /**
     * The properties are non-null, so an id absent from the inflated layout fails here, at
     * construction.
     */
    private val itineraryContainer: LinearLayout = findViewById(R.id.itinerary_container)
    private val priceSection: ComposeView = findViewById(R.id.price_section)
    private val seatsLeftContainer: View = findViewById(R.id.seats_left_container)
    private val seatsLeftLabel: TextView = findViewById(R.id.seats_left_label)

    /**
     * Setting it rebuilds the sector and stay rows: n sectors give n - 1 stays between them.
     */
    var sectorCount: Int = 0
        set(value) {
            // The field is stored before initSectors runs, because initSectors reads sectorCount
            // as its loop bound.
            field = value
            // Runs on every assignment, even of the same value, and discards and recreates every
            // row.
            initSectors()
        }

    /**
     * Replaced as a whole by initSectors. A caller holding the old list keeps views that are no
     * longer in the container.
     */
    var sectorViews: List<SwipeLayout> = emptyList()
        private set

    var stayViews: List<WidgetTravelResultStayBinding> = emptyList()
        private set

    fun setItinerary(
        itinerary: TravelItinerary,
        onCheaperThanAirlineClick: () -> Unit,
        onCheaperThanAirlineDisplay: () -> Unit,
        pricePassengerLabel: PricePassengerLabel?,
        priceSectionVariant: ClassicResultsViewModel.PriceSectionVariant,
    ) {
        // setContent replaces any earlier content, so a reused card shows only the latest
        // itinerary.
        priceSection.setContent {
            AppTheme {
                ItineraryWidget(itinerary, onCheaperThanAirlineClick, onCheaperThanAirlineDisplay, pricePassengerLabel, priceSectionVariant)
            }
        }
    }

    fun setSeatsLeftContainerVisible(visible: Boolean) {
        // GONE takes the container out of layout, rather than leaving blank space.
        seatsLeftContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setSeatsLeftLabel(label: String) {
        seatsLeftLabel.text = label
    }

    fun setScarcityLegalDisclaimerClickListener(listener: () -> Unit) {
        // Replaces any earlier listener. The whole container is clickable, not only the label.
        seatsLeftContainer.setOnClickListener { listener() }
    }

    private fun initSectors() {
        // Old rows are cleared first so repeated calls do not stack them.
        itineraryContainer.removeAllViews()
        val newSectorViews = mutableListOf<SwipeLayout>()
        val newStayViews = mutableListOf<WidgetTravelResultStayBinding>()
        for (i in 0 until sectorCount) {
            val sectorView = SwipeLayout(context).apply {
                layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                swipeableChild = TravelResultSectorLayout(context)
            }
            itineraryContainer.addView(sectorView)
            newSectorViews.add(sectorView)
            // A stay follows every sector but the last. With 3 sectors, i = 0 and 1 add stays,
            // giving 2.
            if (i + 1 < sectorCount) {
                // Inflated with the container as parent for its layout params, then added
                // explicitly so the binding is kept.
                val stayView = WidgetTravelResultStayBinding.inflate(inflater, itineraryContainer, false)
                itineraryContainer.addView(stayView.root)
                newStayViews.add(stayView)
            }
        }
        // Both lists are published only after every row has been added.
        sectorViews = newSectorViews
        stayViews = newStayViews
    }
}
