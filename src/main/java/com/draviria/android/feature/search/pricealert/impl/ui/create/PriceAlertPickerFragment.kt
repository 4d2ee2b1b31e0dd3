/*
 * Hosts the Compose screen for creating a price alert and carries out the navigation actions its
 * view model emits. Those actions open the notification-permission request or the login flow, show
 * an error snackbar, or publish the created alert's id as a fragment result. The outcomes of both
 * launched flows are passed back to the view model. newInstance packs the travel parameters, price
 * and search fingerprint as arguments for the view model.
 */
package com.draviria.android.feature.search.pricealert.impl.ui.create

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.launch
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.google.android.material.snackbar.Snackbar
import com.draviria.android.feature.currency.api.Money
import com.draviria.android.feature.login.api.ui.ILoginNavContracts
import com.draviria.android.feature.search.base.R
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.base.helper.NetworkHelper
import com.draviria.android.shared.permission.contract.NotificationPermissionContract
import com.draviria.android.shared.ui.compose.AppTheme
import com.draviria.android.shared.ui.view.base.picker.ComposePickerBaseFragment
import com.draviria.android.shared.ui.view.extension.putArguments
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.stateViewModel

internal class PriceAlertPickerFragment : ComposePickerBaseFragment() {

    private val networkHelper: NetworkHelper by inject()
    private val loginNavContracts: ILoginNavContracts by inject()
    private val pickerViewModel: PriceAlertPickerViewModel by stateViewModel()

    /**
     * Set only in onAttach, so launching it before the fragment is attached throws.
     */
    private lateinit var notificationPermissionLauncher: ActivityResultLauncher<Unit>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The contract asks the activity, which the fragment has only once attached.
        notificationPermissionLauncher = registerForActivityResult(NotificationPermissionContract(requireActivity() as AppCompatActivity)) {
            // The view model is told when the request ends, whatever the user chose.
            pickerViewModel.onNotificationPermissionResult()
        }
    }
    /**
     * Registered when the fragment is constructed, so it exists before any navigation action can
     * launch it.
     */
    private val loginLauncher = registerForActivityResult(loginNavContracts.createStartLoginResultContract()) {
        // Only a successful login goes on: the view model records it first, then decides whether
        // the notification dialog is needed. A cancelled login does nothing.
        if (it) {
            pickerViewModel.onUserLoggedIn()
            pickerViewModel.showNotificationDialogIfNecessary()
        }
    }

    override val viewModel: PriceAlertPickerViewModel
        get() = pickerViewModel
    override val drawBackground: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The screen gets close so it can dismiss the picker itself.
        binding.root.setContent {
            AppTheme {
                PriceAlertPickerScreen(pickerViewModel, ::close)
            }
        }
    }

    /**
     * Any action type not matched here goes to the base fragment.
     */
    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        when (baseAction) {
            is PriceAlertPickerViewModel.NavigationAction.AskForNotificationPermission -> notificationPermissionLauncher.launch()
            is PriceAlertPickerViewModel.NavigationAction.ShowLogin -> loginLauncher.launch(Source.PRICE_ALERTS_SEARCH)
            is PriceAlertPickerViewModel.NavigationAction.ShowError -> showError(baseAction.error)
            is PriceAlertPickerViewModel.NavigationAction.ShowSuccess -> {
                // The result goes to the activity's fragment manager under a fixed key. A listener
                // must register there with the same key and read the id under
                // key_created_price_alert_id.
                requireActivity().supportFragmentManager.setFragmentResult(
                    "price_alert_fragment_create_key",
                    bundleOf("key_created_price_alert_id" to pickerViewModel.getCreatedPriceAlertId())
                )
            }
            else -> super.onNavigationAction(baseAction)
        }
    }

    /**
     * The raw error text is never shown and only picks the message. "error_duplicate" always gives
     * the already-has-alert message, even when offline. Any other error gives the server-problem
     * text if the internet is available and the offline text if not.
     */
    private fun showError(error: String) {
        val errorMessage = when {
            error == "error_duplicate" ->
                R.string.watchdog_error_alreadyHasWatchdog
            networkHelper.isInternetAvailable() ->
                com.draviria.android.shared.base.R.string.mobile_server_communication_problem
            else ->
                com.draviria.android.shared.base.R.string.ios_offline_alert_text
        }
        Snackbar.make(requireView(), errorMessage, Snackbar.LENGTH_LONG).show()
    }

    companion object {

        fun newInstance(
            travelParams: TravelParams,
            price: Money,
            searchFingerprint: String
        ): PriceAlertPickerFragment {
            return PriceAlertPickerFragment().putArguments(
                PriceAlertPickerViewModel.Arguments(
                    travelParams = travelParams,
                    price = price,
                    searchFingerprint = searchFingerprint
                )
            )
        }
    }
}
