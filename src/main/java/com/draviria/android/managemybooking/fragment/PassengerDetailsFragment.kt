/*
 * Shows a booking's passengers in a list and turns the view model's navigation actions into
 * screens, web pages, pickers and alert dialogs. The fragment's arguments become the view model's
 * saved state, and the adapter's row callbacks and the more-info tap go straight to view model
 * methods. The view model answers by emitting passenger data, which the observer passes to the
 * adapter, or a NavigationAction, which onNavigationAction dispatches. Picker screens get their
 * own argument objects before they are handed to the picker helper.
 */
package com.draviria.android.managemybooking.fragment

import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.draviria.android.architecture.extension.activityInject
import com.draviria.android.shared.utils.extension.exhaustive
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.jetpack.nested.INestingView
import com.draviria.android.core.helper.Dialogs
import com.draviria.android.core.helper.NavigationHelper
import com.draviria.android.core.helper.PickerHelper
import com.draviria.android.managemybooking.adapter.passengers.PassengerDetailsAdapter
import com.draviria.android.managemybooking.fragment.picker.PassengerEditTypePickerFragment
import com.draviria.android.managemybooking.viewmodel.SelfTransferViewModel
import com.draviria.android.managemybooking.viewmodel.passengers.PassengerDetailsViewModel
import com.draviria.android.managemybooking.viewmodel.passengers.PassengerDetailsViewModel.NavigationAction
import com.draviria.android.managemybooking.viewmodel.picker.PassengerEditTypePickerViewModel
import com.draviria.android.webview.viewmodel.WebViewPage
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentPassengerDetailsBinding
import com.evtevia.skypicker.extension.clickWithDebounce
import com.evtevia.skypicker.extension.putArguments
import com.evtevia.skypicker.fragment.base.ITagged
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class PassengerDetailsFragment: MmbDetailChildFragment<FragmentPassengerDetailsBinding>(R.layout.fragment_passenger_details), INestingView {

    // View model is created with the fragment arguments as saved state and the nested view models as parameters
    override val viewModel: PassengerDetailsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // A null arguments bundle falls back to an empty Bundle, so the view model still receives
        // a state object.
        val fragmentArguments = arguments
        getStateViewModel<PassengerDetailsViewModel>(state = { fragmentArguments ?: Bundle() }) {
            parametersOf(collectNestedViewModels())
        }
    }

    private val dialogs by activityInject<Dialogs>()
    private val navigationHelper by activityInject<NavigationHelper>()
    private val pickerHelper by activityInject<PickerHelper>()

    /**
     * Each callback is a bound reference to the view model, so the first use of the adapter also
     * creates the view model.
     */
    private val passengerDetailsAdapter: PassengerDetailsAdapter by lazy {
        PassengerDetailsAdapter(
                viewModel::onEditInfoClicked,
                viewModel::onManageButtonClicked,
                viewModel::onSelfTransferClicked
        )
    }

    companion object {

        private val tag = ITagged.Tag.PASSENGER_DETAILS

        fun newInstance(arguments: PassengerDetailsViewModel.Arguments):PassengerDetailsFragment {
            return PassengerDetailsFragment().apply {
                putArguments(arguments)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup runs on every view creation, because the binding, list and observer are tied to
        // the current view.
        setupViews()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        toolbarHelper.setTitle(R.string.mobile_mmb_title_passengers)
    }

    private fun setupViews() {
        Timber.d("setupViews()")
        // The adapter and layout manager are attached before observing, so the first emitted
        // passenger list goes to a ready list.
        setupPassengersRecyclerView()
        addListeners()
        setupObservers()
    }

    private fun setupObservers() {
        // The viewLifecycleOwner ends the observation when the view is destroyed, which avoids
        // updating a stale binding.
        viewModel.passengerDetails.observe(viewLifecycleOwner) { passengerDetailsContainer ->
            passengerDetailsAdapter.setPassengerDetails(passengerDetailsContainer)
        }
    }

    private fun setupPassengersRecyclerView() {
        with(binding) {
            passengersRecyclerView.adapter = passengerDetailsAdapter
            passengersRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        }
    }

    private fun addListeners() {
        // The 1000L debounce window stops repeated taps from calling the view model several times.
        binding.moreInfoContainer.clickWithDebounce(1000L) {
            viewModel.onHandBagsOnlyInfoMoreInfoClicked()
        }
    }

    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        // The cast throws if a different action type arrives. When NavigationAction is sealed,
        // using `when` as an expression with .exhaustive makes a missing branch a compile error.
        when (val action = baseAction as NavigationAction) {
            is NavigationAction.ShowEditTypePicker -> showEditTypePicker(action.bookingId, action.authToken, action.passengerId)
            is NavigationAction.ShowSelfTransferPicker -> showSelfTransfer(action.arguments)
            is NavigationAction.WebPageAction -> navigationHelper.showWebView(action.title, action.text)
            is NavigationAction.HandBagsOnlyWebPageAction -> navigationHelper.showWebView(WebViewPage.HAND_BAGS_ONLY)
            is NavigationAction.BagChangesDisabledAlert -> dialogs.showBagsChangesDisabledAlert()
            is NavigationAction.ServiceChangesTooLateAlert -> dialogs.showServiceChangesTooLateAlert(action.hoursBeforeBaggageChangesDisabled)
        }.exhaustive
    }

    private fun showSelfTransfer(arguments: SelfTransferViewModel.Arguments) {
        // The arguments from the navigation action are passed through unchanged to the
        // self-transfer screen.
        val selfTransferFragment = SelfTransferFragment.newInstance(arguments)
        pickerHelper.showPicker(selfTransferFragment)
    }

    private fun showEditTypePicker(bookingId: Int, authToken: String, passengerId: Int) {
        val passengerEditTypePickerFragment = PassengerEditTypePickerFragment.newInstance()
        // The arguments are attached before showPicker, so the picker's view model can read the
        // booking, token and passenger IDs when it starts.
        passengerEditTypePickerFragment.putArguments(
                PassengerEditTypePickerViewModel.Arguments(
                        bookingId = bookingId,
                        authToken = authToken,
                        passengerId = passengerId
                )
        )
        pickerHelper.showPicker(passengerEditTypePickerFragment)
    }

    /**
     * The getter reads the binding on each call, so it only works while the view exists.
     */
    override val nestedViews: List<ViewGroup>
        get() = listOf(binding.passengerDetailVisaRequirements)
}
