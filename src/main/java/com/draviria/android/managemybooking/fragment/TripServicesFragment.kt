/*
 * Shows the trip services screen of booking management: service buttons and a list of already
 * ordered services grouped by name. Button clicks go to TripServicesViewModel, which answers with
 * navigation actions handled in onNavigationAction. These actions open web views, insurance,
 * hotels, a map or a destination picker through activity-scoped helpers. Each screen started for a
 * result reports back to the view model through its own launcher. orderedServices rebuilds the
 * adapter, and isDeleteAffilsButtonVisible invalidates the options menu, so onPrepareOptionsMenu
 * reads that flag again.
 */
package com.draviria.android.managemybooking.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.core.helper.DeviceHelper
import com.draviria.android.core.helper.Dialogs
import com.draviria.android.core.helper.NavigationHelper
import com.draviria.android.core.helper.PickerHelper
import com.draviria.android.managemybooking.adapter.services.TripServicesAdapter
import com.draviria.android.managemybooking.fragment.picker.DestinationPickerFragment
import com.draviria.android.managemybooking.model.ui.DestinationVisual
import com.draviria.android.managemybooking.viewmodel.TripServicesViewModel
import com.draviria.android.managemybooking.viewmodel.picker.DestinationPickerViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentTripServicesBinding
import com.evtevia.skypicker.extension.clickWithDebounce
import com.evtevia.skypicker.extension.putArguments
import com.evtevia.skypicker.fragment.base.ITagged.Tag
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import kotlin.properties.ReadOnlyProperty
import timber.log.Timber

/**
 * Trip services screen fragment
 */
class TripServicesFragment : MmbDetailChildFragment<FragmentTripServicesBinding>(R.layout.fragment_trip_services) {

    companion object {

        private val tag = Tag.TRIP_SERVICES

        /**
         * The arguments go into the fragment's arguments via putArguments. The viewModel property
         * later hands that arguments bundle to the view model as its state.
         */
        fun newInstance(arguments: TripServicesViewModel.Arguments): TripServicesFragment {
            return TripServicesFragment().apply { putArguments(arguments) }
        }
    }

    //region Properties

    override val viewModel: TripServicesViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // LazyThreadSafetyMode.NONE skips locking, so the first access must come from one thread,
        // as lifecycle callbacks do. A fragment built without arguments gets an empty Bundle
        // instead of null.
        getStateViewModel<TripServicesViewModel>(state = { arguments ?: Bundle() })
    }
    /**
     * Resolved through Koin on first use and then kept for the fragment's lifetime, unlike the
     * activity-scoped helpers below.
     */
    private val deviceHelper: DeviceHelper by inject()

    // Activity scoped helpers are resolved again on every access
    private val navigationHelper: NavigationHelper by ReadOnlyProperty<Any, NavigationHelper> { _, _ ->
        getActivityScope().get(NavigationHelper::class, null, null)
    }
    private val dialogs: Dialogs by ReadOnlyProperty<Any, Dialogs> { _, _ ->
        getActivityScope().get(Dialogs::class, null, null)
    }
    private val pickerHelper: PickerHelper by ReadOnlyProperty<Any, PickerHelper> { _, _ ->
        getActivityScope().get(PickerHelper::class, null, null)
    }
    /**
     * Created once per fragment instance, so it outlives view recreation.
     * setupOrderedServicesRecyclerView attaches this same adapter to each new RecyclerView.
     */
    private val tripServicesAdapter: TripServicesAdapter by lazy { TripServicesAdapter() }
    /**
     * Looked up on every access by the picker's simple class name in the parent manager, so the
     * currently shown picker, if any, is returned.
     */
    private val destinationPickerFragment: DialogFragment?
        get() = parentFragmentManager.findFragmentByTag(DestinationPickerFragment::class.simpleName) as DialogFragment?
    private val carRentalWebViewResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        viewModel.onCarRentalWebViewResult(result.resultCode)
    }
    /**
     * Launchers are registered as property initializers, so registration happens while the
     * fragment is constructed, before it is created, as the Activity Result API requires.
     */
    private val hotelsWebViewResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        viewModel.onHotelsWebViewResult(result.resultCode)
    }
    private val collinsonsWebViewResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        viewModel.onCollinsonsWebViewResult(result.resultCode)
    }
    private val parkCloudWebViewResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        viewModel.onParkCloudWebViewResult(result.resultCode)
    }
    /**
     * Unlike the other launchers, this one also passes the returned Intent, which may be null, so
     * the view model can read data from the map screen.
     */
    private val affilsMapResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        viewModel.onAffilsMapResult(result.resultCode, result.data)
    }
    private val ridewaysWebViewResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        viewModel.onRidewaysWebViewResult(result.resultCode)
    }

    //endregion

    //region Lifecycle methods

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Timber.d("onCreateView()")
        // setupViews and setupObservers read binding, so they must run after the superclass call,
        // and binding.root is what gets returned.
        super.onCreateView(inflater, container, savedInstanceState)
        setupViews()
        // Observers are tied to viewLifecycleOwner, so they are dropped when the view is destroyed
        // and registered again for each new view.
        setupObservers()
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Closing the picker here means a destination picker never stays open after the screen
        // pauses. It also resets shownDestinationsAffilType in the view model.
        hideDestinations()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_trip_services, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The title is set only on non-tablet devices; on tablets the toolbar title is left as it
        // is.
        if (!deviceHelper.isTablet()) {
            toolbarHelper.setTitle(viewModel.title)
        }
        // Before the LiveData has a value the item stays hidden. The safe call skips the step if
        // the inflated menu has no such item.
        menu.findItem(R.id.action_delete_affils)?.isVisible = viewModel.isDeleteAffilsButtonVisible.value ?: false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_delete_affils -> {
            viewModel.onDeleteAffilsButtonClick()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    //endregion

    //region Initialization methods

    private fun setupObservers() {
        viewModel.orderedServices.observe(viewLifecycleOwner) { orderedServices ->
            setTripServices(orderedServices)
        }
        viewModel.isDeleteAffilsButtonVisible.observe(viewLifecycleOwner) {
            // Any emitted value, true or false, triggers a redraw, which calls
            // onPrepareOptionsMenu again to read the new visibility.
            activity?.invalidateOptionsMenu()
        }
    }

    //endregion

    //region Navigation action handler

    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        // The cast throws if the view model emits an action that is not a
        // TripServicesViewModel.NavigationAction, so only that hierarchy may reach this fragment.
        when (val action = baseAction as TripServicesViewModel.NavigationAction) {
            is TripServicesViewModel.NavigationAction.WebPageAction -> {
                navigationHelper.showWebView(action.title, action.url)
            }
            is TripServicesViewModel.NavigationAction.ShowDestinationsAction -> {
                showDestinations(action.destinations)
            }
            TripServicesViewModel.NavigationAction.HideDestinationsAction -> {
                hideDestinations()
            }
            is TripServicesViewModel.NavigationAction.InsuranceAction -> {
                navigationHelper.showInsurance(action.bookingId, action.source)
            }
            is TripServicesViewModel.NavigationAction.ParkCloudWebViewAction -> {
                // Each launching action passes its own launcher, so a result returns to the
                // matching on…Result call in the view model.
                with(action) { navigationHelper.showParkCloudWebView(parkCloudWebViewResult, source, dropOffRoute, pickUpRoute, timestamp, bookingId) }
            }
            is TripServicesViewModel.NavigationAction.ShowHotelsAction -> {
                navigationHelper.showHotels(action.roomsSearchParams, hotelsWebViewResult)
            }
            TripServicesViewModel.NavigationAction.ShowTooLateForInsuranceAlertAction -> {
                dialogs.showTooLateForInsuranceAlert()
            }
            is TripServicesViewModel.NavigationAction.CarRentalWebViewWithBooking -> {
                action.run {
                    navigationHelper.showCarRentalWebViewWithBooking(
                        carRentalWebViewResult, source, driverPassenger, timestamp, adplat, carBookingParam, bookingId, relevantId
                    )
                }
            }
            is TripServicesViewModel.NavigationAction.CollinsonsWebViewAction -> {
                action.run {
                    navigationHelper.showCollinsonsWebView(collinsonsWebViewResult, source, relevantId, isDepartureRelated, iataCode, timestamp)
                }
            }
            is TripServicesViewModel.NavigationAction.AffilsMapAction -> {
                action.run {
                    // pickerTime and both addresses are passed through unchanged. The map's result
                    // comes back in affilsMapResult along with its data Intent.
                    navigationHelper.showAffilsMap(affilsMapResult, affilsMapMode, pickerTime, relevantId, pickUpAddress, dropOffAddress)
                }
            }
            is TripServicesViewModel.NavigationAction.RidewaysWebViewAction -> {
                action.run { navigationHelper.showRidewaysWebView(ridewaysWebViewResult, transferAffilType, affilStep, source,
                    relevantId, pickUpAddress, pickUpTime, dropOffAddress, timestamp) }
            }
        }
    }

    //endregion

    //region Layout methods

    private fun setupViews() {
        Timber.d("setupViews()")
        setupOrderedServicesRecyclerView()
        addListeners()
    }

    private fun setupOrderedServicesRecyclerView() {
        binding.mmbOrderedTripServicesRecyclerView.apply {
            adapter = tripServicesAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    private fun addListeners() {
        // Every button uses the same 1000 ms debounce. The buy and edit insurance buttons both
        // call onInsuranceButtonClick.
        binding.mmbInsuranceBuyButton.clickWithDebounce(1000L) { viewModel.onInsuranceButtonClick() }
        binding.mmbInsuranceEditButton.clickWithDebounce(1000L) { viewModel.onInsuranceButtonClick() }
        binding.mmbParkingButton.clickWithDebounce(1000L) { viewModel.onParkingButtonClick() }
        binding.mmbCarRentalButton.clickWithDebounce(1000L) { viewModel.onCarRentalButtonClick() }
        binding.mmbLoungeButton.clickWithDebounce(1000L) { viewModel.onLoungeButtonClick() }
        binding.mmbHotelButton.clickWithDebounce(1000L) { viewModel.onHotelButtonClick() }
        binding.mmbTransportButton.clickWithDebounce(1000L) { viewModel.onTransportButtonClick() }
    }

    private fun showDestinations(destinations: List<DestinationVisual>) {
        // A new picker instance is shown each time ShowDestinationsAction arrives.
        // hideDestinations closes whichever picker is found in parentFragmentManager.
        pickerHelper.showPicker(
            DestinationPickerFragment.newInstance(destinations, DestinationPickerViewModel.ObservingScreen.MMB_TRIP_SERVICES),
            false
        )
    }

    private fun hideDestinations() {
        with(destinationPickerFragment) {
            // With no picker found, the method returns early, so shownDestinationsAffilType is
            // cleared only when a picker was actually closed.
            pickerHelper.onClose(this ?: return)
            viewModel.shownDestinationsAffilType = null
        }
    }

    private fun setTripServices(tripServices: List<TripServicesViewModel.NamedTripServices>) {
        // The adapter is fully rebuilt on each emission rather than diffed, so stale groups never
        // remain.
        tripServicesAdapter.clear()
        tripServices.forEach { namedServices ->
            val name = namedServices.name
            val services = namedServices.services
            // Groups without services are skipped. For example, [("Parking", [p1]), ("Hotels",
            // [])] produces a single Parking group.
            if (services.isNotEmpty()) {
                tripServicesAdapter.addGroup(name, services)
            }
        }
        // A single full refresh runs after all groups are added, instead of one notification per
        // group.
        tripServicesAdapter.notifyDataSetChanged()
    }

    //endregion
}
