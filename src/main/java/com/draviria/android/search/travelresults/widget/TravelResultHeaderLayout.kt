/*
 * Builds the search-results header: a row of city names, icons and arrows, a row of dates and
 * conjunctions, and fixed passenger, bag and cabin-class fields. It sends price-alert,
 * modify-journey and date clicks to the nested view model. Each set…Header method appends freshly
 * inflated children to the binding's cities and dates containers in a fixed order and never
 * removes anything, so clearHeader must run before a header is rebuilt or the old views stay in
 * place. Ids for the dynamic views come from ViewIdFactory or from fixed resource ids. Every step
 * goes through the nullable binding and adds nothing while it is absent.
 */
package com.draviria.android.search.travelresults.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.transition.Fade
import androidx.transition.TransitionManager

import com.draviria.android.architecture.IDisposableStorage
import com.draviria.android.architecture.extension.getActivity
import com.draviria.android.architecture.viewmodel.nested.IBaseNestedView
import com.draviria.android.search.travelresults.ITravelResultHeaderView
import com.draviria.android.search.travelresults.viewmodel.HeaderCityVisual
import com.draviria.android.search.travelresults.viewmodel.HeaderDateVisual
import com.draviria.android.search.travelresults.viewmodel.HeaderMultiplaceVisual
import com.draviria.android.search.travelresults.viewmodel.HeaderPassengersBagsVisual
import com.draviria.android.search.travelresults.viewmodel.TravelResultHeaderViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.LayoutTravelResultsHeaderBinding
import com.evtevia.skypicker.extension.clickWithDebounce
import com.evtevia.skypicker.extension.setVisible
import com.evtevia.skypicker.viewmodel.base.nested.NestedView
import com.evtevia.skypicker.widget.search.result.ViewIdFactory

import org.koin.android.ext.android.inject

/**
 * The binding and viewModel used throughout come from the delegated NestedView, which is built
 * with layout_travel_results_header and this view's context.
 */
class TravelResultHeaderLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr), ITravelResultHeaderView,
    IBaseNestedView<LayoutTravelResultsHeaderBinding, TravelResultHeaderViewModel> by NestedView<LayoutTravelResultsHeaderBinding, TravelResultHeaderViewModel>(
        R.layout.layout_travel_results_header,
        context
    ),
    IDisposableStorage {

    /**
     * Created on first use from the view's context and shared by every inflate helper below.
     */
    private val layoutInflater: LayoutInflater by lazy { LayoutInflater.from(context) }
    /**
     * getActivity() runs while the view is being constructed, and a null result throws at that
     * point; the factory itself is resolved through Koin only when first used.
     */
    private val viewIdFactory: ViewIdFactory by getActivity()!!.inject()
    /**
     * Returned by the getRootView override, so callers get this layout itself rather than
     * View.getRootView's top of the view hierarchy.
     */
    private val rootView = this

    init {
        // Lets child views draw outside this layout's bounds.
        clipChildren = false
    }

    /**
     * Clicks closer together than 1000 ms are collapsed into one; if the binding is not yet
     * available, no listener is attached.
     */
    override fun setupPriceAlertListener() {
        binding?.priceAlert?.clickWithDebounce(1000L) { viewModel?.onPriceAlertClick() }
    }

    override fun setupModifyJourneyListener() {
        binding?.modifyJourney?.clickWithDebounce(1000L) { viewModel?.onModifyJourneyClick() }
    }

    override fun setPriceAlertVisibility(isVisible: Boolean) {
        // Fades the price-alert visibility change within the header root instead of showing or
        // hiding it abruptly.
        TransitionManager.beginDelayedTransition(binding?.root as ViewGroup, Fade(Fade.IN))
        binding?.priceAlert?.setVisible(isVisible)
    }

    override fun setPriceAlertReady(isPriceAlertCreated: Boolean) {
        // Picks the filled notification icon once an alert exists and the plain one otherwise.
        if (isPriceAlertCreated) {
            binding?.priceAlert?.setDrawableCenter(
                ResourcesCompat.getDrawable(resources, R.drawable.orbit_icon_notification_on_medium_product_normal, null)
            )
        } else {
            binding?.priceAlert?.setDrawableCenter(
                ResourcesCompat.getDrawable(resources, R.drawable.orbit_icon_notification_medium_product_normal, null)
            )
        }
    }

    override fun setModifyButtonVisibility(isModifyButtonVisible: Boolean) {
        binding?.modifyJourney?.setVisible(isModifyButtonVisible)
    }

    /**
     * Empties both dynamic containers and hides the modify button; the cabin, passenger and bag
     * fields keep their last values.
     */
    override fun clearHeader() {
        this.clearCities()
        this.clearDates()
        this.setModifyButtonVisibility(false)
    }

    override fun setOneWayHeader(
        fromMultiPlace: HeaderMultiplaceVisual,
        toMultiPlace: HeaderMultiplaceVisual,
        passengersBagsVisual: HeaderPassengersBagsVisual,
        dateVisual: HeaderDateVisual
    ) {
        // Origin and destination use id groups 0 and 1, each at group index 0, because a one-way
        // header has a single place per side.
        this.inflateCities(fromMultiPlace, 0, 0)
        this.inflateSimpleArrow()
        this.inflateCities(toMultiPlace, 1, 0)
        this.setPassengersAndBags(passengersBagsVisual)
        // The single date takes the fixed id date_value_0 instead of a factory id, and its
        // listener is added only when inflation returned a TextView.
        this.inflateDate(dateVisual.text, R.id.date_value_0, passengersBagsVisual.isHeaderFieldsNewFormat)?.also {
            setHeaderDateListener(it, dateVisual, passengersBagsVisual.isHeaderDateListenerEnabled)
        }
        this.setModifyButtonVisibility(passengersBagsVisual.isModifyButtonVisible)
    }

    override fun setReturnHeader(
        fromMultiPlace: HeaderMultiplaceVisual,
        toMultiPlace: HeaderMultiplaceVisual,
        passengersBagsVisual: HeaderPassengersBagsVisual,
        datesVisual: List<HeaderDateVisual>
    ) {
        // Same layout as one-way, except for the return arrow and the list of dates, whose ids
        // come from the factory.
        this.inflateCities(fromMultiPlace, 0, 0)
        this.inflateReturnArrow()
        this.inflateCities(toMultiPlace, 1, 0)
        this.setPassengersAndBags(passengersBagsVisual)
        this.inflateDates(datesVisual, passengersBagsVisual)
        this.setModifyButtonVisibility(passengersBagsVisual.isModifyButtonVisible)
    }

    override fun setMulticityHeader(
        multiPlaces: List<HeaderMultiplaceVisual>,
        passengersBagsVisual: HeaderPassengersBagsVisual,
        datesVisual: List<HeaderDateVisual>
    ) {
        // Every leg uses group 0 with its own group index, and an arrow goes only between legs, so
        // 3 places give 2 arrows; unlike one-way and return, passengers, bags and the modify
        // button are left untouched.
        multiPlaces.forEachIndexed { index: Int, multiplaceVisual: HeaderMultiplaceVisual ->
            this.inflateCities(multiplaceVisual, 0, index)
            if (index < multiPlaces.lastIndex) {
                this.inflateMulticityArrow()
            }
        }
        this.inflateDates(datesVisual, passengersBagsVisual)
    }

    override fun setNomadHeader(
        nomadPlaces: List<HeaderMultiplaceVisual>,
        passengersBagsVisual: HeaderPassengersBagsVisual,
        datesVisual: List<HeaderDateVisual>
    ) {
        // Same scheme as multicity, but with the nomad arrow between consecutive places.
        nomadPlaces.forEachIndexed { index: Int, nomadVisual: HeaderMultiplaceVisual ->
            this.inflateCities(nomadVisual, 0, index)
            if (index < nomadPlaces.lastIndex) {
                this.inflateNomadArrow()
            }
        }
        this.inflateDates(datesVisual, passengersBagsVisual)
    }

    override fun getRootView(): TravelResultHeaderLayout {
        return rootView
    }

    /**
     * Adds a click listener only when [isHeaderDateListenerEnabled] is set
     */
    private fun setHeaderDateListener(
        view: TextView,
        headerDateVisual: HeaderDateVisual,
        isHeaderDateListenerEnabled: Boolean
    ) {
        // When disabled, the date view is added with no click handling at all.
        if (isHeaderDateListenerEnabled) {
            view.clickWithDebounce(1000L) {
                viewModel?.onHeaderDateClick(headerDateVisual)
            }
        }
    }

    private fun inflateDates(dateVisuals: List<HeaderDateVisual>, passengersBagsVisual: HeaderPassengersBagsVisual) {
        // Each date's id comes from its index, and a conjunction follows every date except the
        // last, taken from the preceding date; for 2 dates the order is date 0, conjunction 0,
        // date 1.
        dateVisuals.forEachIndexed { index: Int, headerDateVisual: HeaderDateVisual ->
            val headerView = inflateDate(headerDateVisual.text, viewIdFactory.getDateId(index), passengersBagsVisual.isHeaderFieldsNewFormat)
            headerView?.also {
                setHeaderDateListener(it, headerDateVisual, passengersBagsVisual.isHeaderDateListenerEnabled)
            }
            if (index < dateVisuals.lastIndex) {
                this.inflateConjunction(
                    headerDateVisual.conjunction, viewIdFactory.getConjunctionId(index), passengersBagsVisual.isHeaderFieldsNewFormat
                )
            }
        }
    }

    private fun inflateCities(multiplace: HeaderMultiplaceVisual, cityIdGroup: Int, cityIdGroupIndex: Int) {
        multiplace.cities.forEachIndexed { index: Int, city: HeaderCityVisual ->
            val cityId = viewIdFactory.getPlaceId(cityIdGroup, cityIdGroupIndex, index)
            this.inflateCity(city, cityId)
        }
    }

    private fun inflateCity(city: HeaderCityVisual, cityId: Int) {
        // A city's icons are added before its name, in list order.
        city.icons.forEach { iconRes ->
            this.inflateIcon(iconRes)
        }
        this.inflateCity(city.name, cityId)
    }

    private fun clearCities() {
        binding?.cities?.removeAllViews()
    }

    private fun inflateIcon(iconRes: Int) {
        binding?.cities?.also {
            // Inflated with attachToRoot false so the parent's layout params apply, then added
            // explicitly after the image is set.
            layoutInflater.inflate(R.layout.item_travel_result_header_icon, binding!!.cities, false)
                .apply { (this as? ImageView)?.setImageResource(iconRes) }
                .also { view: View -> it.addView(view as? ImageView) }
        }
    }

    private fun inflateCity(city: String, cityId: Int) {
        binding?.cities?.also {
            // The name and id are set only when the inflated root is a TextView.
            layoutInflater.inflate(R.layout.item_travel_result_header_city, binding!!.cities, false)
                .apply {
                    (this as? TextView)?.let {
                        it.text = city
                        it.id = cityId
                    }
                }
                .also { view: View -> it.addView(view as? TextView) }
        }
    }

    /**
     * All four arrow helpers share one layout and differ only in the glyph string and the fixed id
     * they assign.
     */
    private fun inflateSimpleArrow() = binding?.cities?.let {

        layoutInflater.inflate(R.layout.item_travel_result_header_arrow, binding!!.cities, false)
            .apply {
                (this as? TextView)?.let {
                    it.text = it.resources.getString(R.string.ic_flight_direct)
                    it.id = R.id.place_simple_arrow
                }
            }
            .let { view: View -> it.addView(view as? TextView) }
    }

    /**
     * Uses the return glyph and the place_return_arrow id.
     */
    private fun inflateReturnArrow() = binding?.cities?.let {

        layoutInflater.inflate(R.layout.item_travel_result_header_arrow, binding!!.cities, false)
            .apply {
                (this as? TextView)?.let {
                    it.text = it.resources.getString(R.string.ic_flight_return)
                    it.id = R.id.place_return_arrow
                }
            }
            .let { view: View -> it.addView(view as? TextView) }
    }

    /**
     * Uses the multicity glyph and id; it is called once per gap between legs, so every multicity
     * arrow shares the same id.
     */
    private fun inflateMulticityArrow() = binding?.cities?.let {

        layoutInflater.inflate(R.layout.item_travel_result_header_arrow, binding!!.cities, false)
            .apply {
                (this as? TextView)?.let {
                    it.text = it.resources.getString(R.string.ic_flight_multicity)
                    it.id = R.id.place_multicity_arrow
                }
            }
            .let { view: View -> it.addView(view as? TextView) }
    }

    /**
     * Uses the nomad glyph and id; like the multicity arrow, each nomad arrow gets the same id.
     */
    private fun inflateNomadArrow() = binding?.cities?.let {

        layoutInflater.inflate(R.layout.item_travel_result_header_arrow, binding!!.cities, false)
            .apply {
                (this as? TextView)?.let {
                    it.text = it.resources.getString(R.string.ic_flight_nomad)
                    it.id = R.id.place_nomad_arrow
                }
            }
            .let { view: View -> it.addView(view as? TextView) }
    }

    private fun inflateConjunction(conjunction: String, conjunctionId: Int, isHeaderConjunctionNewFormat: Boolean) {
        // A blank conjunction adds no view at all, so its factory id stays unused.
        if (!conjunction.isBlank()) {
            binding?.also { it: LayoutTravelResultsHeaderBinding ->
                layoutInflater.inflate(getConjunctionLayout(isHeaderConjunctionNewFormat), it.dates, false)
                    .apply {
                        (this as? TextView)?.also { view: TextView ->
                            view.text = conjunction
                            view.id = conjunctionId
                            // The view is added only when the inflated root is a TextView.
                            it.dates.addView(view)
                        }
                    }
            }
        }
    }

    /**
     * Returns null when there is no binding, otherwise Unit.
     */
    private fun clearDates(): Unit? = binding?.dates?.removeAllViews()

    /**
     * Returns the added TextView, or null when there is no binding or the layout root is not a
     * TextView; callers attach the date listener only in the non-null case.
     */
    private fun inflateDate(date: String, dateId: Int, isHeaderDateFieldNewFormat: Boolean): TextView? =
        binding?.let { it: LayoutTravelResultsHeaderBinding ->
            (layoutInflater.inflate(getDateLayout(isHeaderDateFieldNewFormat), it.dates, false) as? TextView)
                ?.also { view: TextView ->
                    view.text = date
                    view.id = dateId
                    it.dates.addView(view)
                }
        }

    private fun setPassengersAndBags(visual: HeaderPassengersBagsVisual): LayoutTravelResultsHeaderBinding? =
        binding?.also {
            // Visibility is set first, and the texts are written even when their views are hidden.
            setPassengersBagsGroupVisibility(visual.isCabinClassVisible, visual.isPassengersBagsGroupVisible)
            it.cabinClass.text = visual.cabinClass
            it.passengersCount.text = visual.passengerCount
            it.bagsCount.text = visual.bagsCount
        }

    private fun setPassengersBagsGroupVisibility(
        isCabinClassVisible: Boolean, isPassengersBagsGroupVisible: Boolean
    ): LayoutTravelResultsHeaderBinding? =
        binding?.also {
            it.cabinClass.setVisible(isCabinClassVisible)
            // The passenger and bag icons and counts share one flag, while cabin class has its
            // own.
            it.passengersIcon.setVisible(isPassengersBagsGroupVisible)
            it.passengersCount.setVisible(isPassengersBagsGroupVisible)
            it.bagsIcon.setVisible(isPassengersBagsGroupVisible)
            it.bagsCount.setVisible(isPassengersBagsGroupVisible)
        }

    /**
     * Chooses the v2 conjunction layout when the new format is on; callers pass the same
     * isHeaderFieldsNewFormat flag used for dates.
     */
    @LayoutRes
    private fun getConjunctionLayout(isHeaderConjunctionNewFormat: Boolean): Int =
        if (isHeaderConjunctionNewFormat) {
            R.layout.item_travel_result_header_date_conjunction_v2
        } else {
            R.layout.item_travel_result_header_date_conjunction
        }

    /**
     * Chooses the v2 date layout when the new format is on, so dates and conjunctions switch
     * together.
     */
    @LayoutRes
    private fun getDateLayout(isHeaderDateFieldNewFormat: Boolean): Int =
        if (isHeaderDateFieldNewFormat) {
            R.layout.item_travel_result_header_date_v2
        } else {
            R.layout.item_travel_result_header_date
        }
}
