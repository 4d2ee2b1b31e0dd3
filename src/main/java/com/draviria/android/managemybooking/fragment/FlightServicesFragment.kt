/*
 * Shows the services ordered for a booking and offers buttons for changing them. The view model is
 * created lazily, and its saved state is seeded from the fragment arguments set by newInstance.
 * onCreateView connects the list and click listeners to the view model. onViewCreated then feeds
 * the view model's ordered services into the adapter. Navigation actions emitted by the view model
 * are routed either to the activity's navigation helper (web pages) or to its dialogs (alerts).
 */
package com.draviria.android.managemybooking.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.core.helper.DeviceHelper
import com.draviria.android.managemybooking.adapter.services.FlightServicesAdapter
import com.draviria.android.managemybooking.viewmodel.FlightServicesViewModel
import com.draviria.android.managemybooking.viewmodel.FlightServicesViewModel.NavigationAction
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentFlightServicesBinding
import com.evtevia.skypicker.extension.clickWithDebounce
import com.evtevia.skypicker.extension.putArguments
import com.evtevia.skypicker.fragment.base.ITagged
import timber.log.Timber

class FlightServicesFragment : MmbDetailChildFragment<FragmentFlightServicesBinding>(
    R.layout.fragment_flight_services
) {
    companion object {
        private val tag = ITagged.Tag.FLIGHT_SERVICES

        /**
         * The arguments stored here are read back as the view model's initial saved state.
         */
        fun newInstance(arguments: FlightServicesViewModel.Arguments) = FlightServicesFragment().apply {
            putArguments(arguments)
        }
    }

    /**
     * NONE skips synchronization, which is acceptable only because fragment callbacks read this on
     * a single thread.
     */
    override val viewModel: FlightServicesViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        StateViewModelInit(this)
    )

    private val deviceHelper: DeviceHelper by lazy(
        LazyThreadSafetyMode.NONE,
        DeviceHelperInject(this, null, null)
    )

    private val dialogs by DialogsActivityInject(this)

    private val navigationHelper by NavigationHelperActivityInject(this)

    /**
     * Built on first use, which also forces the view model into existence. It is given whatever
     * isStatusDisplayed holds at that moment.
     */
    private val flightServicesAdapter by lazy {
        FlightServicesAdapter(viewModel.isStatusDisplayed)
    }

    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        // An action of any other type makes this cast throw.
        val action = baseAction as NavigationAction
        when (action) {
            is NavigationAction.WebPageAction ->
                navigationHelper.showWebView(
                    action.title,
                    action.url
                )
            is NavigationAction.ShowServiceChangesTooLateAlertAction ->
                dialogs.showServiceChangesTooLateAlert(action.hoursBeforeChangesAreDisabled)
            // Matched by equality rather than type, so this action is a single object with no
            // data.
            NavigationAction.ShowBagsChangesDisabledAlertAction ->
                dialogs.showBagsChangesDisabledAlert()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Timber.d("onCreateView()")

        // setupViews reads binding, so it must run after the superclass call.
        super.onCreateView(inflater, container, savedInstanceState)

        setupViews()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner ties the subscription to the view, so updates stop
        // once the view is destroyed.
        setupObservers()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // On tablets the title is left as is.
        if (!deviceHelper.isTablet) {
            toolbarHelper.setTitle(R.string.mobile_mmb_flight_services)
        }
    }

    private fun setupViews() {
        Timber.d("setupViews()")

        setupOrderedServicesRecyclerView()

        addListeners()
    }

    private fun setupObservers() {
        with(viewModel) {
            orderedServices.observe(viewLifecycleOwner, Observer { flightServicesAdapter.setServices(it) })
        }
    }

    private fun setupOrderedServicesRecyclerView() {
        with(binding.mmbOrderedFlightServicesRecyclerView) {
            adapter = flightServicesAdapter
            // Lays the ordered services out as a vertical list.
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    private fun addListeners() {
        with(viewModel) {
            // Every button shares a 1000 ms debounce window, so a rapid second tap does not
            // trigger a second view model call.
            with(binding.learnMoreTextView) { clickWithDebounce(1000L) { onFlightServicesFeeLearnMoreClick() } }
            with(binding.mmbCheckedBaggageButton) { clickWithDebounce(1000L) { onCheckedBaggageClick() } }
            with(binding.mmbSeatSelectionButton) { clickWithDebounce(1000L) { onSeatSelectionClick() } }
            with(binding.mmbSpecialAssistanceButton) { clickWithDebounce(1000L) { onSpecialAssistanceClick() } }
            with(binding.mmbSportsEquipmentButton) { clickWithDebounce(1000L) { onSportsEquipmentClick() } }
            with(binding.mmbMusicalEquipmentButton) { clickWithDebounce(1000L) { onMusicalEquipmentClick() } }
            with(binding.mmbTravellingWithPetsButton) { clickWithDebounce(1000L) { onTravellingWithPetsClick() } }
            with(binding.mmbMealsOnBoardButton) { clickWithDebounce(1000L) { onMealsOnBoardClick() } }
        }
    }
}
