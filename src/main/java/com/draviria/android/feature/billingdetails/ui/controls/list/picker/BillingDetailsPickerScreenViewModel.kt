/*
 * Lets the user pick one saved billing details entry on the booking page, shows the first
 * validation error for that entry, and reports the confirmed choice. The selected id lives in a
 * state flow that errorValidationResult maps into an error. Each change of selection looks up the
 * entry in the engine's current list and validates it. Confirming tracks the choice and emits the
 * id through the shared emitter.
 */
package com.draviria.android.feature.billingdetails.ui.controls.list.picker

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.draviria.android.billingdetails.validation.Field
import com.draviria.android.billingdetails.validation.ValidationResult
import com.draviria.android.billingdetails.validation.domain.validator.BillingDetailsValidatorFactory
import com.draviria.android.billingdetails.validation.domain.validator.IBillingDetailsValidator
import com.draviria.android.feature.billingdetails.api.BillingDetails
import com.draviria.android.feature.billingdetails.api.IBillingDetailsEngine
import com.draviria.android.feature.billingdetails.ui.connector.SelectBillingDetailsEmitter
import com.draviria.android.feature.billingdetails.ui.connector.SelectBillingDetailsObserver
import com.draviria.android.feature.billingdetails.ui.controls.list.BaseBillingDetailsListScreenViewModel
import com.draviria.android.feature.billingdetails.ui.tracking.BillingDetailsEventTracker
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.base.helper.NetworkHelper
import com.draviria.android.shared.ui.view.base.viewmodel.ISavedStateHolder
import com.draviria.android.shared.ui.view.extension.savedMutableStateFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.mapLatest

internal class BillingDetailsPickerScreenViewModel(
    override val state: SavedStateHandle,
    private val tracker: BillingDetailsEventTracker,
    private val billingDetailsEngine: IBillingDetailsEngine,
    private val selectBillingDetailsEmitter: SelectBillingDetailsEmitter,
    private val billingDetailsValidatorFactory: BillingDetailsValidatorFactory,
    private val currencyHelper: ICurrencyHelper,
    appScope: CoroutineScope,
    networkHelper: NetworkHelper,
    preselectedBillingDetailsId: SelectedBillingDetailId
) : BaseBillingDetailsListScreenViewModel(
    appScope = appScope,
    billingDetailsEngine = billingDetailsEngine,
    networkHelper = networkHelper,
    source = Source.BOOKING_PAGE,
    tracker
),
    ISavedStateHolder {

    /**
     * Starts from the preselected id, which may be null, and is kept through savedMutableStateFlow
     * in viewModelScope; every write here reruns the validation flow.
     */
    private val selectedBillingDetailsId: MutableStateFlow<String?> by savedMutableStateFlow(
        initialValue = preselectedBillingDetailsId.id,
        scope = viewModelScope
    )

    /**
     * Created on first validation, not when the view model is built.
     */
    private val billingDetailsValidator: IBillingDetailsValidator by lazy {
        billingDetailsValidatorFactory.create(Source.BOOKING_PAGE)
    }

    /**
     * mapLatest drops a validation still running for an older id once a new id arrives. The flow
     * emits null when no entry is selected, the entry is missing, or every field is valid.
     */
    val errorValidationResult: Flow<ErrorValidationResult?> =
        selectedBillingDetailsId.mapLatest { getValidationResultForId(it) }

    private fun getValidationResultForId(selectedBillingDetailId: String?): ErrorValidationResult? {
        if (selectedBillingDetailId == null) return null
        // An id that is not in the engine's current list gives null, so no error is shown for it.
        val billingDetails = findBillingDetailsById(selectedBillingDetailId) ?: return null
        // CPF is only validated when paying in Brazilian reals
        val shouldValidateCPF = currencyHelper.selectedCurrencyCode == "BRL"
        val validationResults = billingDetailsValidator.validate(billingDetails, shouldValidateCPF)
        return getValidationResult(validationResults)
    }

    private fun findBillingDetailsById(id: String): BillingDetails? {
        return billingDetailsEngine.billingDetails.value.find { it.id == id }
    }

    /**
     * Reports only the first non-Valid entry, in the map's own iteration order; if two fields
     * fail, only the earlier one is returned.
     */
    private fun getValidationResult(validationResults: Map<Field, ValidationResult>): ErrorValidationResult? {
        val errorValidationResult = validationResults.entries
            .firstOrNull { it.value != ValidationResult.Valid }

        return if (errorValidationResult != null) {
            ErrorValidationResult(errorValidationResult.key, errorValidationResult.value)
        } else {
            null
        }
    }

    /**
     * Passing null clears the selection, so the error flow emits null.
     */
    fun onBillingDetailClick(id: String?) {
        selectedBillingDetailsId.value = id
    }

    /**
     * Tracks the choice, then emits it; this path does not check the validation result first.
     */
    fun onConfirmClick(id: String) {
        tracker.trackSelected(id, billingDetailsEngine.billingDetails.value, Source.BOOKING_PAGE)
        selectBillingDetailsEmitter.emitResult(
            SelectBillingDetailsObserver.SelectedBillingDetails(id)
        )
    }

    /**
     * Pairs the failing field with its non-Valid result.
     */
    data class ErrorValidationResult(val field: Field, val result: ValidationResult)
}
