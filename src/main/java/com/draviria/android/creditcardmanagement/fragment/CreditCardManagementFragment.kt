/*
 * Shows the payment-methods screen as a list of cards backed by CreditCardManagementViewModel. The
 * view model drives the screen in two ways: the adapter receives it directly, and it emits
 * navigation actions that this fragment turns into error dialogs or picker sheets. After the
 * superclass builds the view, the recycler view is set up from device traits. Dual-column devices
 * get a staggered grid, with a divider in landscape. Other devices get a plain vertical list.
 */
package com.draviria.android.creditcardmanagement.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.draviria.android.architecture.extension.activityInject
import com.draviria.android.shared.utils.extension.exhaustive
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.view.toolbar.ToolbarFragment
import com.draviria.android.core.helper.DeviceHelper
import com.draviria.android.core.helper.Dialogs
import com.draviria.android.core.helper.PickerHelper
import com.draviria.android.creditcardmanagement.adapter.PaymentMethodsAdapter
import com.draviria.android.creditcardmanagement.fragment.picker.AddCardPickerFragment
import com.draviria.android.creditcardmanagement.fragment.picker.CardMenuPickerFragment
import com.draviria.android.creditcardmanagement.viewmodel.CreditCardManagementViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.adapter.decorator.HorizontalDividerItemDecoration
import com.evtevia.skypicker.databinding.FragmentCreditCardManagementBinding
import com.evtevia.skypicker.extension.putArguments
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import timber.log.Timber

class CreditCardManagementFragment : ToolbarFragment<FragmentCreditCardManagementBinding>(R.layout.fragment_credit_card_management) {
    /**
     * Koin's stateViewModel, so the view model can keep state through process recreation.
     */
    override val viewModel: CreditCardManagementViewModel by stateViewModel()
    private val deviceHelper: DeviceHelper by inject()
    private val dialogs: Dialogs by activityInject()
    private val pickerHelper: PickerHelper by activityInject()

    companion object {
        fun newInstance(arguments: CreditCardManagementViewModel.Arguments) = CreditCardManagementFragment().putArguments(arguments)
    }

    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        // Only CreditCardManagementViewModel actions are expected here; any other
        // BaseNavigationAction makes this cast throw ClassCastException.
        val action = baseAction as CreditCardManagementViewModel.NavigationAction
        // The when is used as an expression through exhaustive, so each action subtype must have a
        // branch here.
        when (action) {
            is CreditCardManagementViewModel.NavigationAction.ShowDeleteCardErrorAlertAction -> dialogs.showDeleteCardErrorAlert()
            is CreditCardManagementViewModel.NavigationAction.ShowSetCardDefaultErrorAlertAction -> dialogs.showSetCardDefaultErrorAlert()
            is CreditCardManagementViewModel.NavigationAction.ShowAddCardPickerAction -> pickerHelper.showPicker(AddCardPickerFragment.newInstance())
            is CreditCardManagementViewModel.NavigationAction.ShowCardMenuPickerAction -> pickerHelper.showPicker(CardMenuPickerFragment.newInstance(action.arguments))
        }.exhaustive
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = super.onCreateView(inflater, container, savedInstanceState)

        // setupRecyclerView reads binding, so this step must run after the superclass call has
        // built the view.
        setupViews()

        return v
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // The title is set again each time the menu is prepared, not once at creation.
        toolbarHelper.setTitle(R.string.mobile_profile_payment_header_payment)
    }

    private fun setupViews() {
        Timber.d("setupViews()")

        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        binding.paymentMethodsRecyclerView.apply {
            // Computed once, so the layout manager and the divider rule both use the same answer.
            val isDualColumnDevice = isDualColumnDevice()

            adapter = PaymentMethodsAdapter(viewModel)
            layoutManager = createLayoutManager(isDualColumnDevice)
            // Fixed size tells RecyclerView that adapter changes don't resize the list view
            // itself.
            setHasFixedSize(true)

            // Only the two-span case gets a divider: dual-column and landscape together give two
            // columns, and the 2 passed here matches that span count.
            if (isDualColumnDevice && deviceHelper.isLandscape())
                addItemDecoration(HorizontalDividerItemDecoration(resources.getDimension(R.dimen.margin_medium).toInt(), 2))
        }
    }

    private fun createLayoutManager(isDualColumnDevice: Boolean): RecyclerView.LayoutManager =
        if (isDualColumnDevice)
            /**
             * For example, a dual-pane tablet in portrait gets one staggered column, and in
             * landscape it gets two.
             */
            StaggeredGridLayoutManager(if (deviceHelper.isLandscape()) 2 else 1, StaggeredGridLayoutManager.VERTICAL)
        else
            LinearLayoutManager(activity)

    /**
     * Either trait is enough: a device that is dual-pane, or one with two columns in portrait,
     * counts as dual-column.
     */
    private fun isDualColumnDevice() = deviceHelper.isDualPane() || deviceHelper.hasTwoColumnsInPortrait()
}
