/*
 * Hosts the travel search form as a scrolling list built by TravelAdapter. Every click callback
 * from the adapter, and the search and close buttons, is forwarded to TravelFormViewModel. The
 * view model answers through one event LiveData, which the fragment maps to pickers, dialogs,
 * navigation, the banner or closing its parent picker. Views are built in onViewCreated before the
 * observer is attached, the view model's setup and banner loading rerun on every resume, and
 * travel params are saved with instance state. Layout switches to a tablet width when the screen
 * is at least as wide as the tablet container dimension.
 */
package com.draviria.android.search.travelform.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.view.BaseFragment
import com.draviria.android.core.helper.DeviceHelper
import com.draviria.android.core.helper.Dialogs
import com.draviria.android.core.helper.NavigationHelper
import com.draviria.android.core.helper.PickerHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.TabNavigation
import com.draviria.android.feature.search.calendar.api.CalendarPickerArguments
import com.draviria.android.search.calendar.openCalendarPicker
import com.draviria.android.search.picker.viewmodel.PassengersBagsPickerViewModel
import com.draviria.android.search.picker.viewmodel.TravelTypePickerViewModel
import com.draviria.android.search.placepicker.fragment.PlacePickerFragment
import com.draviria.android.search.placepicker.viewmodel.PlacePickerViewModel
import com.draviria.android.search.searchfragment.viewmodel.IBannerVisual
import com.draviria.android.search.travelform.adapter.TravelAdapter
import com.draviria.android.search.travelform.viewmodel.INomadTrip
import com.draviria.android.search.travelform.viewmodel.MulticitySegmentVisual
import com.draviria.android.search.travelform.viewmodel.NomadDepartureVisual
import com.draviria.android.search.travelform.viewmodel.NomadFinalDestinationVisual
import com.draviria.android.search.travelform.viewmodel.NomadStopoverVisual
import com.draviria.android.search.travelform.viewmodel.OneWayTravelVisual
import com.draviria.android.search.travelform.viewmodel.ReturnTravelVisual
import com.draviria.android.search.travelform.viewmodel.TravelFormViewModel
import com.draviria.android.search.travelresults.viewmodel.TravelResultsViewModel
import com.draviria.android.webview.viewmodel.WebViewPage
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentTravelFormBinding
import com.evtevia.skypicker.extension.clickWithDebounce
import com.evtevia.skypicker.extension.putArguments
import com.evtevia.skypicker.logging.event.model.enums.Source
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import timber.log.Timber

class TravelFormFragment : BaseFragment<FragmentTravelFormBinding>(R.layout.fragment_travel_form) {

    companion object {

        /**
         * putArguments stores the arguments on the fragment, and the view model reads them back
         * from that arguments bundle when it is created.
         */
        fun newInstance(arguments: TravelFormViewModel.Arguments): TravelFormFragment {
            return TravelFormFragment().putArguments(arguments)
        }
    }

    /**
     * Built on first access from the main thread only, so no lock is used; when the fragment has
     * no arguments an empty Bundle is passed so the state handle still receives a bundle.
     */
    public override val viewModel: TravelFormViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getStateViewModel<TravelFormViewModel>(null, { arguments ?: Bundle() })
    }

    private val deviceHelper: DeviceHelper by inject()
    /**
     * The helpers declared with activityInject are looked up again in the activity scope on each
     * read and never cached, unlike deviceHelper and resourcesHelper, which Koin's inject resolves
     * once and keeps.
     */
    private val dialogs: Dialogs by activityInject<Dialogs>()
    private val navigationHelper: NavigationHelper by activityInject<NavigationHelper>()
    private val pickerHelper: PickerHelper by activityInject<PickerHelper>()
    private val resourcesHelper: ResourcesHelper by inject()
    private val tabNavigation: TabNavigation by activityInject<TabNavigation>()

    /**
     * Assigned in setupViews, so reading it before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var travelAdapter: TravelAdapter

    /**
     * Set by the adapter once the nomad trip carousel reports its end, and then sent along with
     * each selected nomad trip; the shown code never resets it, and it is a fragment field, so it
     * outlives view recreation but is not written to saved state.
     */
    private var hasNomadTripsBeenScrolledToEnd = false

    /**
     * Optional hook for a host: while non-null it receives every scroll change of the nested
     * scroll view. The installed listener reads this property on each event, so it may be set
     * after the views exist.
     */
    var nestedScrollChangeListener: ((v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) -> Unit)? =
        null

    private fun setupObservers() {
        // Bound to viewLifecycleOwner so the observer is removed with the view and never touches a
        // destroyed binding; each event type maps to exactly one action below.
        viewModel.event.observe(viewLifecycleOwner, Observer<TravelFormViewModel.TravelFormEvent> {
            when (it) {
                is TravelFormViewModel.TravelFormEvent.ClosePicker -> {
                    // Only closes when this fragment sits inside a TravelFormPickerFragment;
                    // otherwise the event is ignored.
                    closePicker()
                }
                is TravelFormViewModel.TravelFormEvent.ShowAlertDialog -> {
                    showAlertDialog(it.stringId)
                }
                is TravelFormViewModel.TravelFormEvent.ShowBanner -> showBanner(it.banner)
                is TravelFormViewModel.TravelFormEvent.ShowCalendarPicker -> {
                    showCalendarPicker(it.arguments)
                }
                is TravelFormViewModel.TravelFormEvent.ShowManageMyBooking -> {
                    showManageMyBooking()
                }
                is TravelFormViewModel.TravelFormEvent.ShowPassengersBagsPicker -> {
                    showPassengersBagsPicker(it.arguments)
                }
                is TravelFormViewModel.TravelFormEvent.ShowPlacePicker -> {
                    showPlacePicker(it.arguments)
                }
                is TravelFormViewModel.TravelFormEvent.ShowTravelResults -> {
                    showTravelResults(it.arguments)
                }
                is TravelFormViewModel.TravelFormEvent.ShowTravelTypePicker -> {
                    showTravelTypePicker(it.arguments)
                }
                is TravelFormViewModel.TravelFormEvent.ShowWebView -> {
                    showWebView(it.url)
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.d("onCreate()")

        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views come first because LiveData replays its current value on observe, and handlers
        // such as showBanner need binding and the adapter ready.
        setupViews()
        setupObservers()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including a return from a picker or from results, so the form is
        // set up again each time the screen comes back.
        viewModel.setup()
        viewModel.initBanner()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Called after super so the view model can persist the current form whenever the system
        // saves state.
        viewModel.saveTravelParams()
    }

    private fun setupViews() {
        Timber.d("setupViews()")

        val containerWidthTablet = resourcesHelper.getDimensionPixelSize(R.dimen.search_form_container_width_tablet)
        // For example, with a 600 px tablet container, an 800 px screen counts as a tablet and a
        // 540 px screen does not.
        val isTablet = deviceHelper.getScreenWidth() >= containerWidthTablet
        if (isTablet) {
            with(binding) {
                // One params object is shared by both containers, giving them the fixed tablet
                // width and content height.
                val layoutParams = LinearLayout.LayoutParams(containerWidthTablet, LinearLayout.LayoutParams.WRAP_CONTENT)
                flightTypePassengersClassPaddedContainer.layoutParams = layoutParams
                searchButtonContainer.layoutParams = layoutParams
            }
        }

        // The adapter gets one listener per travel type plus the nomad carousel's side paddings;
        // each listener only forwards to the view model.
        travelAdapter = TravelAdapter(
            object : TravelAdapter.OneWayTravelListener {
                override fun onFromContainerClicked(oneWayTravelVisual: OneWayTravelVisual) {
                    viewModel.onOneWayTravelFromContainerClicked(oneWayTravelVisual)
                }

                override fun onToContainerClicked(oneWayTravelVisual: OneWayTravelVisual) {
                    viewModel.onOneWayTravelToContainerClicked(oneWayTravelVisual)
                }

                override fun onDepartureContainerClicked(oneWayTravelVisual: OneWayTravelVisual) {
                    // Tapping the one-way departure date opens the one-way date flow, without the
                    // clicked visual.
                    viewModel.onOneWayClicked()
                }

                override fun onDestinationsSwapClicked(oneWayTravelVisual: OneWayTravelVisual) {
                    viewModel.onOneWayTravelDestinationsSwapClicked(oneWayTravelVisual)
                }
            },
            object : TravelAdapter.ReturnTravelListener {
                override fun onFromContainerClicked(returnTravelVisual: ReturnTravelVisual) {
                    viewModel.onReturnTravelFromContainerClicked(returnTravelVisual)
                }

                override fun onToContainerClicked(returnTravelVisual: ReturnTravelVisual) {
                    viewModel.onReturnTravelToContainerClicked(returnTravelVisual)
                }

                override fun onDepartureContainerClicked(returnTravelVisual: ReturnTravelVisual) {
                    // Both the departure and the return date containers start the same return date
                    // flow.
                    viewModel.onReturnClicked()
                }

                override fun onDestinationsSwapClicked(returnTravelVisual: ReturnTravelVisual) {
                    viewModel.onReturnTravelDestinationsSwapClicked(returnTravelVisual)
                }

                override fun onReturnContainerClicked(returnTravelVisual: ReturnTravelVisual) {
                    viewModel.onReturnClicked()
                }
            },
            object : TravelAdapter.MulticityTravelListener {
                override fun onFromContainerClicked(
                    index: Int,
                    multicitySegmentVisual: MulticitySegmentVisual
                ) {
                    // RecyclerView.NO_POSITION (-1) is passed when the clicked row no longer has
                    // an adapter position, for example while it is being removed; such clicks are
                    // dropped.
                    if (index != RecyclerView.NO_POSITION) {
                        viewModel.onMulticityTravelFromContainerClicked(index, multicitySegmentVisual)
                    }
                }

                override fun onToContainerClicked(
                    index: Int,
                    multicitySegmentVisual: MulticitySegmentVisual
                ) {
                    if (index != RecyclerView.NO_POSITION) {
                        viewModel.onMulticityTravelToContainerClicked(index, multicitySegmentVisual)
                    }
                }

                override fun onDepartureContainerClicked(
                    index: Int,
                    multicitySegmentVisual: MulticitySegmentVisual
                ) {
                    if (index != RecyclerView.NO_POSITION) {
                        viewModel.onMultiCityClicked(index)
                    }
                }

                override fun onAddSegmentClicked(index: Int) {
                    viewModel.onMulticityTravelAddSegmentClicked(index)
                }

                override fun onDeleteSegmentClicked(index: Int, multicitySegmentVisual: MulticitySegmentVisual) {
                    if (index != RecyclerView.NO_POSITION) {
                        viewModel.onMulticityTravelDeleteSegmentClicked(index, multicitySegmentVisual)
                    }
                }
            },
            object : TravelAdapter.NomadTravelListener {
                override fun onDepartureFromClicked(nomadDepartureVisual: NomadDepartureVisual) {
                    viewModel.onDepartureFromClicked(nomadDepartureVisual)
                }

                override fun onDepartureOnClicked(nomadDepartureVisual: NomadDepartureVisual) {
                    viewModel.onNomadDepartureClicked()
                }

                override fun onStopoversClearAllClicked() {
                    viewModel.onStopoversClearAllClicked()
                }

                override fun onStopoverRemoveClicked(nomadStopoverVisual: NomadStopoverVisual) {
                    viewModel.onStopoverRemoveClicked(nomadStopoverVisual)
                }

                override fun onStopoverAtClicked(nomadStopoverVisual: NomadStopoverVisual) {
                    viewModel.onStopoverAtClicked(nomadStopoverVisual)
                }

                override fun onStopoverStayForClicked(nomadStopoverVisual: NomadStopoverVisual) {
                    viewModel.onNomadStopoverClicked(nomadStopoverVisual)
                }

                override fun onStopoverAddClicked() {
                    viewModel.onStopoverAddClicked()
                }

                override fun onFinalDestinationToClicked(nomadFinalDestinationVisual: NomadFinalDestinationVisual) {
                    viewModel.onFinalDestinationToClicked(nomadFinalDestinationVisual)
                }

                override fun onFinalDestinationOnClicked(nomadFinalDestinationVisual: NomadFinalDestinationVisual) {
                    viewModel.onNomadFinalDestinationClicked()
                }

                override fun onNomadInfoClick() {
                    viewModel.onNomadInfoClick()
                }

                override fun onNomadTripClick(nomadTrip: INomadTrip) {
                    // The scrolled-to-end flag goes with the selection, so the view model knows
                    // whether the carousel was scrolled all the way at that moment.
                    viewModel.onNomadTripSelected(nomadTrip, hasNomadTripsBeenScrolledToEnd)
                }

                override fun onNomadTripReachedEnd() {
                    hasNomadTripsBeenScrolledToEnd = true
                }
            },
            if (isTablet) getCarouselLeftPaddingTablet() else getCarouselLeftPaddingPhone(),
            if (isTablet) getCarouselRightPaddingTablet() else getCarouselRightPaddingPhone()
        )

        with(binding) {
            // Binding fields are nullable when a view exists only in some layout variants, so the
            // scroll listener and list setup are skipped where the view is absent.
            nestedScrollView?.setOnScrollChangeListener(
                NestedScrollView.OnScrollChangeListener { v, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
                    nestedScrollChangeListener?.invoke(v, scrollX, scrollY, oldScrollX, oldScrollY)
                }
            )

            travelRecyclerView?.layoutManager = LinearLayoutManager(activity)
            travelRecyclerView?.adapter = travelAdapter

            // Both buttons use a 1000 ms debounce, so repeated taps within that window do not
            // start several searches or closes.
            searchButton.clickWithDebounce(1000L) {
                viewModel.onSearchClicked()
            }
            closeButton.clickWithDebounce(1000L) {
                viewModel.onCloseClicked()
            }
        }
    }

    /**
     * On phones the left and right carousel paddings are the same offset dimension.
     */
    private fun getCarouselLeftPaddingPhone() =
        resourcesHelper.getDimensionPixelSize(R.dimen.nomad_first_card_offset_phone)

    /**
     * On tablets the offset is added to the side gap that centres the form, so the first card
     * lines up with the form's content edge.
     */
    private fun getCarouselLeftPaddingTablet() =
        getCarouselPaddingTablet() + resourcesHelper.getDimensionPixelSize(R.dimen.nomad_first_card_offset_tablet)

    private fun getCarouselRightPaddingPhone() =
        resourcesHelper.getDimensionPixelSize(R.dimen.nomad_first_card_offset_phone)

    private fun getCarouselRightPaddingTablet() =
        getCarouselPaddingTablet() + resourcesHelper.getDimensionPixelSize(R.dimen.nomad_first_card_offset_tablet)

    /**
     * Returns the empty space on one side of the centred tablet content: with margin_medium 16 px,
     * container 600 px and screen 800 px, the content is 600 − 32 = 568 and the result is (800 −
     * 568) / 2 = 116. Integer division drops a pixel when the difference is odd.
     */
    private fun getCarouselPaddingTablet(): Int {
        val margins = resourcesHelper.getDimensionPixelSize(R.dimen.margin_medium) * 2
        val contentWidth = resourcesHelper.getDimensionPixelSize(R.dimen.search_form_container_width_tablet) - margins
        return (deviceHelper.getScreenWidth() - contentWidth) / 2
    }

    private fun closePicker() {
        val fragment = parentFragment
        if (fragment is TravelFormPickerFragment) {
            fragment.close()
        }
    }

    private fun showBanner(banner: IBannerVisual?) {
        // A null banner is passed through to the container; taps on a shown banner go back to the
        // view model with the clicked banner.
        binding.bottomBannerContainer.setBanner(banner, { clickedBanner: IBannerVisual ->
            viewModel.onBannerClicked(clickedBanner)
        })
    }

    private fun showAlertDialog(stringId: Int) {
        // The string resource id comes from the view model event and is shown in the activity's
        // general info dialog.
        dialogs.showGeneralInfoDialog(stringId)
    }

    private fun showPassengersBagsPicker(arguments: PassengersBagsPickerViewModel.Arguments) {
        pickerHelper.showPicker(PassengersBagsPickerFragment.newInstance(arguments))
    }

    private fun showTravelTypePicker(arguments: TravelTypePickerViewModel.Arguments) {
        pickerHelper.showPicker(TravelTypePickerFragment.newInstance(arguments))
    }

    private fun showPlacePicker(arguments: PlacePickerViewModel.Arguments) {
        // Unlike the other pickers, the place picker is shown with the second showPicker argument
        // set to true.
        pickerHelper.showPicker(PlacePickerFragment.newInstance(arguments), true)
    }

    private fun showCalendarPicker(arguments: CalendarPickerArguments) {
        // Calls the calendar extension function with this fragment as receiver, passing the
        // event's arguments unchanged.
        openCalendarPicker(arguments)
    }

    private fun showTravelResults(arguments: TravelResultsViewModel.Arguments) {
        navigationHelper.showTravelResults(arguments)
    }

    private fun showWebView(url: WebViewPage) {
        navigationHelper.showWebView(url)
    }

    private fun showManageMyBooking() {
        // Opens the manage-my-booking tab with this source, with the booking-open and
        // itinerary-change-success flags both false.
        tabNavigation.showManageMyBooking(Source.MANAGE_MY_BOOKING, openBooking = false, itineraryChangeSuccess = false)
    }

    /**
     * Resolves the dependency from the activity scope on every access.
     */
    private inline fun <reified T : Any> activityInject(): ReadOnlyProperty<Any, T> =
        object : ReadOnlyProperty<Any, T> {
            // The function is inline with a reified T, so T::class is known inside this anonymous
            // delegate; thisRef and property are ignored, and null qualifier and parameters are
            // passed to the scope lookup.
            override fun getValue(thisRef: Any, property: KProperty<*>): T =
                getActivityScope().get(T::class, null, null)
        }
}
