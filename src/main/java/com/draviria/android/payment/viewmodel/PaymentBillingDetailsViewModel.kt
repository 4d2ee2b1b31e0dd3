/*
 * Drives the billing-details section of a payment screen by turning the engine's selected billing
 * details and a local validation flag into a visual state and a CPF visibility flag, both exposed
 * as LiveData. Click callbacks handed to the visual factory either toggle billing details in the
 * engine or emit a navigation action. Validation stays off until validate() is called and is reset
 * when the section is switched off.
 */
package com.draviria.android.payment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.model.EmptyArguments
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.billingdetails.model.logic.BillingDetails
import com.draviria.android.billingdetails.viewmodel.BillingDetailsEditViewModel
import com.draviria.android.billingdetails.viewmodel.BillingDetailsPickerViewModel
import com.draviria.android.login.engine.LoginEngine
import com.draviria.android.payment.engine.PaymentBillingDetailsEngine
import com.draviria.android.payment.model.view.BillingDetailsVisual
import com.draviria.android.payment.model.view.BillingDetailsVisualFactory
import com.draviria.android.payment.model.view.CpfIdField
import com.evtevia.skypicker.logging.event.model.enums.Source
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class PaymentBillingDetailsViewModel(
    state: SavedStateHandle,
    val cpfIdField: CpfIdField,
    private val paymentBillingDetailsEngine: PaymentBillingDetailsEngine,
    private val loginEngine: LoginEngine,
    private val billingDetailsVisualFactory: BillingDetailsVisualFactory
) : BaseViewModel<EmptyArguments>(state) {

    /**
     * Read from the engine's current state on every access, so navigation uses the latest
     * selection; null when nothing is selected.
     */
    private val billingDetails: BillingDetails?
        get() = paymentBillingDetailsEngine.selectedBillingDetails.value.billingDetails

    /**
     * Lazy because the flag and both callbacks used here are declared below and would still be
     * null if this ran during construction; the visual is rebuilt whenever either the selection or
     * the validation flag changes.
     */
    val visual: LiveData<BillingDetailsVisual> by lazy {
        paymentBillingDetailsEngine.selectedBillingDetails
            .combine(shouldValidateBillingDetails) { details, shouldValidate ->
                billingDetailsVisualFactory.from(
                    details,
                    shouldValidate,
                    onToggleClick,
                    onAddBillingDetailsClick
                )
            }
            .asLiveData()
    }

    val isCpfVisible: LiveData<Boolean> by lazy {
        paymentBillingDetailsEngine.selectedBillingDetails
            .map { it.isCpfEnabled }
            .asLiveData()
    }

    /**
     * Starts false so errors stay hidden until validate(); as a StateFlow it only emits on an
     * actual change, so a second validate() call does not rebuild the visual.
     */
    private val shouldValidateBillingDetails = MutableStateFlow(false)

    // Logged-in users pick from saved billing details, others go straight to the add form.
    private val onAddBillingDetailsClick: () -> Unit = {
        val action = if (loginEngine.isLoggedIn) {
            NavigationAction.ShowPickBillingDetails(
                BillingDetailsPickerViewModel.Arguments(billingDetails?.id ?: "")
            )
        } else {
            // Guests get the add form prefilled with the current selection, which may be null.
            NavigationAction.ShowAddBillingDetails(
                BillingDetailsEditViewModel.Arguments(
                    Source.BOOKING_PAGE,
                    billingDetails,
                    BillingDetailsEditViewModel.FormType.ADD
                )
            )
        }

        sendNavigationAction(action)
    }

    /**
     * Only switching off resets validation, so earlier errors disappear with the section;
     * switching on leaves the flag as it was.
     */
    private val onToggleClick: (Boolean) -> Unit = { isChecked ->
        paymentBillingDetailsEngine.onEnableBillingDetails(isChecked)
        if (isChecked.not()) {
            shouldValidateBillingDetails.value = false
        }
    }

    override fun createDefaultArguments(): EmptyArguments = EmptyArguments()

    /**
     * Shows errors in both places: the billing visual through the combined flow, and the CPF field
     * directly.
     */
    fun validate() {
        shouldValidateBillingDetails.value = true
        cpfIdField.showErrors()
    }

    sealed class NavigationAction : BaseNavigationAction() {
        data class ShowPickBillingDetails(val arguments: BillingDetailsPickerViewModel.Arguments) : NavigationAction()
        data class ShowAddBillingDetails(val arguments: BillingDetailsEditViewModel.Arguments) : NavigationAction()
    }
}
