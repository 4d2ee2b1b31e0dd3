/*
 * Holds the fare-lock review form, prefilled from the logged-in account's email and user's first
 * and last name, and exposes per-field validation errors. The parent FareLockScreenViewModel
 * drives validation: when its validateStep channel delivers a ReviewInformationStep, validate
 * checks the form and, if it is clean, saves name and surname through the use case, then reports
 * the outcome back to the parent. Editing a field can only clear that field's error, so new errors
 * appear only during a parent-triggered validation.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui.steps.reviewinformation

import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.model.FareLockDetails
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase.UpdateUserDetailsUseCase
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.FareLockScreenViewModel
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.navigation.IFareLockStep
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.steps.reviewinformation.model.ReviewInformationScreenFormData
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.steps.reviewinformation.model.ReviewInformationScreenFormValidator
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.steps.reviewinformation.model.ReviewInformationScreenFormValidator.FieldError
import com.draviria.android.shared.ui.compose.ComposeViewModel
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toPersistentMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

internal class InformationScreenViewModel(
    private val fareLockScreenViewModel: FareLockScreenViewModel,
    loginEngine: ILoginEngine,
    private val updateUserDetailsUseCase: UpdateUserDetailsUseCase,
    private val reviewInformationScreenFormValidator: ReviewInformationScreenFormValidator,
) : ComposeViewModel() {
    enum class Field {
        Name,
        Surname,
    }

    /**
     * Assigned in init, because the first value depends on loginEngine, which is a constructor
     * parameter and not a property.
     */
    private val _formData: MutableStateFlow<ReviewInformationScreenFormData>
    val formData: StateFlow<ReviewInformationScreenFormData>

    val fareLockDetails: StateFlow<FareLockDetails?> = fareLockScreenViewModel.fareLockDetails

    private val _errors = MutableStateFlow<ImmutableMap<Field, FieldError>>(persistentMapOf())
    val errors: StateFlow<ImmutableMap<Field, FieldError>> = _errors.asStateFlow()

    init {
        // A missing account or user leaves the matching field as an empty string rather than null.
        val email = loginEngine.account.value?.email ?: ""
        val firstName = loginEngine.user?.firstName ?: ""
        val lastName = loginEngine.user?.lastName ?: ""
        _formData = MutableStateFlow(ReviewInformationScreenFormData(firstName, lastName, email))
        formData = _formData.asStateFlow()

        // The parent sends step events on a channel shared by every step, so only
        // ReviewInformationStep events start validation here; collection stops when viewModelScope
        // is cancelled.
        fareLockScreenViewModel.validateStep
            .receiveAsFlow()
            .filterIsInstance<IFareLockStep.ReviewInformationStep>()
            .onEach { validate() }
            .launchIn(viewModelScope)
    }

    fun onFormChanged(field: Field, value: String) {
        _formData.value = when (field) {
            Field.Name -> formData.value.copy(name = value)
            Field.Surname -> formData.value.copy(surname = value)
        }
        // The whole form is re-validated, but only the edited field's entry is removed, and only
        // when that field is now valid. For example, with errors for Name and Surname, fixing Name
        // leaves just the Surname error, and a still-invalid Surname keeps its error unchanged.
        val errors: ImmutableMap<Field, FieldError> = reviewInformationScreenFormValidator.validateForm(formData.value)
        if (!errors.containsKey(field)) _errors.value = (_errors.value - field).toPersistentMap()
    }

    /**
     * The use case runs only when no field has an error, and both a validation error and a false
     * result from the use case report failure to the parent.
     */
    private suspend fun validate() {
        _errors.value = reviewInformationScreenFormValidator.validateForm(formData.value)
        if (_errors.value.isNotEmpty()) {
            fareLockScreenViewModel.validationFailed()
            return
        }

        val success = updateUserDetailsUseCase(formData.value.name, formData.value.surname)
        if (success) {
            fareLockScreenViewModel.validationSucceeded()
        } else {
            fareLockScreenViewModel.validationFailed()
        }
    }
}
