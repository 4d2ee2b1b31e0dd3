/*
 * Hosts the screen for adding or editing billing details. The internal entry composable gets a
 * BillingDetailsFormViewModel from Koin and passes its state flows to a stateless overload, with
 * the view model itself as the callbacks. Navigation works in two directions. The view model emits
 * NavigationAction values, which NavigationActionHandler turns into navController calls. Results
 * coming back from the nationality picker and from the discard and delete confirmation
 * destinations go to NavigationResultHandler, which passes them to the view model or to
 * onNavigateUp. A fixed list of US states and a callbacks object that only copies edits into a
 * MutableStateFlow let the form run without the view model.
 */
package com.draviria.android.feature.billingdetails.ui.controls.form

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.draviria.android.billingdetails.validation.Field
import com.draviria.android.billingdetails.validation.ValidationResult
import com.draviria.android.feature.billingdetails.api.BillingDetails
import com.draviria.android.feature.billingdetails.ui.R
import com.draviria.android.feature.billingdetails.ui.controls.AutoHideActionScaffold
import com.draviria.android.feature.billingdetails.ui.controls.navhost.Destinations
import com.draviria.android.feature.billingdetails.ui.domain.BillingDetailsFormData
import com.draviria.android.feature.billingdetails.ui.domain.BillingDetailsType
import com.draviria.android.feature.nationalitypicker.NationalityPickerNavContracts
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.base.domain.model.CountryState
import com.draviria.android.shared.ui.compose.navigation.NavigationEffect
import com.draviria.navigationcompose.typed.ResultEffect
import com.draviria.navigationcompose.typed.navigate
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.icons.TopAppBarIcons
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.IconButton
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.controls.TopAppBarLarge
import kiwi.orbit.compose.ui.controls.TopAppBarScrollBehavior
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
internal fun BillingDetailsFormScreen(
    navController: NavController,
    routePattern: String,
    source: Source,
    onNavigateUp: () -> Unit,
    modifier: Modifier = Modifier,
    details: BillingDetails? = null,
) {
    // Koin passes details and source to the view model's constructor when it creates the instance.
    // Details is null when a new entry is being added.
    val viewModel = koinViewModel<BillingDetailsFormViewModel> { parametersOf(details, source) }
    // showType is true only when the view model has no selected details, which means a new entry;
    // it picks the title and is passed on to the form. showCpfField is passed as a function
    // reference, so the form asks the view model each time it is called instead of reading a fixed
    // value.
    BillingDetailsFormScreen(
        details = viewModel.selectedBillingDetails,
        errorsFlow = viewModel.errors,
        formDataFlow = viewModel.formData,
        isModifiedFlow = viewModel.isModified,
        statesFlow = viewModel.states,
        callbacks = viewModel,
        modifier = modifier,
        showType = viewModel.selectedBillingDetails == null,
        showCpfField = viewModel::showCpfField,
    )

    NavigationActionHandler(viewModel, navController, onNavigateUp)
    NavigationResultHandler(viewModel, routePattern, navController, onNavigateUp)
}

@Composable
private fun NavigationResultHandler(
    viewModel: BillingDetailsFormViewModel,
    routePattern: String,
    navController: NavController,
    onNavigateUp: () -> Unit,
) {
    // Receives the nationality picker's result for this route and passes its country code to the
    // view model.
    ResultEffect<NationalityPickerNavContracts.NationalityPickerDestination.Result>(navController, routePattern) { result ->
        viewModel.onNationalityChange(result.countryCode)
    }

    // Discard changes/delete confirmation results
    val backStackEntry = navController.currentBackStackEntry
    // The confirmation destinations write their results into this entry's saved state under the
    // keys below. If there is no current entry, no observers are registered.
    val resultSavedStateHandle = backStackEntry?.savedStateHandle
    if (resultSavedStateHandle != null) {
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on the handle, so observers are added once per handle rather than on every
        // recomposition. They are bound to lifecycleOwner, so LiveData stops delivering to them
        // when that owner is destroyed.
        LaunchedEffect(resultSavedStateHandle) {
            resultSavedStateHandle.getLiveData<DiscardChangesResult?>("discard_changes_result").observe(lifecycleOwner) { result ->
                when (result) {
                    // Null means there is no result or it has already been used. Clearing the key
                    // below sets null, which calls this observer again; returning here ends that
                    // second call.
                    null -> return@observe
                    // Only Confirm leaves the form. Any other value does nothing, but it is still
                    // cleared below.
                    DiscardChangesResult.Confirm -> onNavigateUp()
                    else -> Unit
                }
                // LiveData gives its last value to each new observer, so without this reset a used
                // result would run again when the observer is re-registered.
                resultSavedStateHandle["discard_changes_result"] = null
            }
            resultSavedStateHandle.getLiveData<DeleteConfirmationResult?>("delete_confirmation_result").observe(lifecycleOwner) { result ->
                when (result) {
                    null -> return@observe
                    // Deleting is left to the view model; this only reports that the user
                    // confirmed.
                    DeleteConfirmationResult.Confirm -> viewModel.onDeleteConfirmed()
                    else -> Unit
                }
                resultSavedStateHandle["delete_confirmation_result"] = null
            }
        }
    }
}

@Composable
private fun NavigationActionHandler(
    viewModel: BillingDetailsFormViewModel,
    navController: NavController,
    onNavigateUp: () -> Unit,
) {
    // Each action the view model emits maps to exactly one navigation call; the view model decides
    // which action to emit.
    NavigationEffect(viewModel.navigationAction) { action ->
        when (action) {
            is BillingDetailsFormViewModel.NavigationAction.ConfirmDeleteAction -> {
                // The delete destination gets the details and the source so it can show and report
                // the entry being deleted.
                navController.navigate(Destinations.Delete(action.billingDetails, action.source))
            }
            is BillingDetailsFormViewModel.NavigationAction.DiscardChangesAction -> {
                navController.navigate(Destinations.DiscardChanges)
            }
            is BillingDetailsFormViewModel.NavigationAction.LeaveAction -> {
                onNavigateUp()
            }
            is BillingDetailsFormViewModel.NavigationAction.OpenNationalityPicker -> {
                navController.navigate(NationalityPickerNavContracts.NationalityPickerDestination(false))
            }
            is BillingDetailsFormViewModel.NavigationAction.NoInternetAction -> {
                navController.navigate(Destinations.NoInternet)
            }
        }
    }
}

/**
 * Stateless form screen: all data arrives as flows and every user event goes to callbacks, so any
 * IBillingDetailsFormCallbacks implementation can drive it.
 */
@Composable
private fun BillingDetailsFormScreen(
    details: BillingDetails?,
    errorsFlow: StateFlow<ImmutableMap<Field, ValidationResult>>,
    formDataFlow: StateFlow<BillingDetailsFormData>,
    isModifiedFlow: StateFlow<Boolean>,
    showType: Boolean,
    statesFlow: Flow<ImmutableList<CountryState>>,
    callbacks: IBillingDetailsFormCallbacks,
    modifier: Modifier = Modifier,
    showCpfField: () -> Boolean,
) {
    // Read with lifecycle awareness; it sets whether the scaffold shows the save button.
    val isModified by isModifiedFlow.collectAsStateWithLifecycle()
    // The Unit key makes onDisplayed run once each time the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        callbacks.onDisplayed()
    }
    // The system back gesture goes to onLeave, the same as the close icon, so the view model
    // handles both exits in the same way.
    BackHandler(onBack = callbacks::onLeave)
    // The caller's modifier is applied to the form content; the scaffold itself only gets the test
    // tag.
    AutoHideActionScaffold(
        modifier = Modifier.testTag("billing_details_form_screen"),
        topBar = { TopAppBar(details, showType, callbacks) },
        actionButton = { ButtonAdd(callbacks::onSave) },
        isVisible = isModified,
        content = { contentPadding ->
            BillingDetailsForm(
                details,
                contentPadding,
                errorsFlow,
                formDataFlow,
                showType,
                statesFlow,
                callbacks,
                modifier,
                showCpfField,
            )
        },
    )
}

@Composable
private fun TopAppBar(
    details: BillingDetails?,
    showType: Boolean,
    callbacks: IBillingDetailsFormCallbacks,
) {
    // The title is the add text when showType is true and the edit text otherwise.
    TopAppBarLarge(
        title = { Text(text = stringResource(if (showType) R.string.mobile_saved_billing_add_billing_details_title else R.string.mobile_saved_billing_edit_billing_details_title)) },
        onBackClick = callbacks::onLeave,
        navigationIcon = TopAppBarIcons.Close,
        actions = {
            // Hidden only for details with an empty id
            if (details?.id?.isEmpty() != true) {
                // When details is null the condition is also true, so DeleteAction is called, and
                // its own null check keeps the button hidden for a new entry.
                DeleteAction(details, callbacks::onDelete)
            }
        },
        pinned = true,
        scrollBehavior = TopAppBarScrollBehavior.exitUntilCollapsed(),
    )
}

@Composable
private fun DeleteAction(
    details: BillingDetails?,
    onDelete: () -> Unit,
) {
    if (details == null) return

    IconButton(
        onClick = onDelete,
        modifier = Modifier.testTag("delete_button"),
    ) {
        // The trash icon has no content description.
        Icon(Icons.Trash, contentDescription = null)
    }
}

@Composable
private fun ButtonAdd(onClick: () -> Unit) {
    // Full-width save button with 24dp top padding. Its click is passed in by the caller, and it
    // is shown only while the form is modified.
    ButtonPrimary(
        modifier = Modifier.fillMaxWidth()
            .padding(top = 24.dp)
            .testTag(tag = "add_button"),
        onClick = onClick,
    ) { Text(text = stringResource(R.string.mobile_billing_details_save_button_title)) }
}

/**
 * Fixed list of US states, each with a lowercase two-letter code and a display name, in
 * alphabetical order by name. Because it is a flow, it can be passed directly as statesFlow.
 */
val fakeUsStates: MutableStateFlow<PersistentList<CountryState>> =
    MutableStateFlow(
        persistentListOf(
            CountryState("al", "Alabama"),
            CountryState("ak", "Alaska"),
            CountryState("az", "Arizona"),
            CountryState("ar", "Arkansas"),
            CountryState("ca", "California"),
            CountryState("co", "Colorado"),
            CountryState("ct", "Connecticut"),
            CountryState("de", "Delaware"),
            CountryState("fl", "Florida"),
            CountryState("ga", "Georgia"),
            CountryState("hi", "Hawaii"),
            CountryState("id", "Idaho"),
            CountryState("il", "Illinois"),
            CountryState("in", "Indiana"),
            CountryState("ia", "Iowa"),
            CountryState("ks", "Kansas"),
            CountryState("ky", "Kentucky"),
            CountryState("la", "Louisiana"),
            CountryState("me", "Maine"),
            CountryState("md", "Maryland"),
            CountryState("ma", "Massachusetts"),
            CountryState("mi", "Michigan"),
            CountryState("mn", "Minnesota"),
            CountryState("ms", "Mississippi"),
            CountryState("mo", "Missouri"),
            CountryState("mt", "Montana"),
            CountryState("ne", "Nebraska"),
            CountryState("nv", "Nevada"),
            CountryState("nh", "New Hampshire"),
            CountryState("nj", "New Jersey"),
            CountryState("ny", "New York"),
            CountryState("nc", "North Carolina"),
            CountryState("nd", "North Dakota"),
            CountryState("oh", "Ohio"),
            CountryState("ok", "Oklahoma"),
            CountryState("or", "Oregon"),
            CountryState("pa", "Pennsylvania"),
            CountryState("ri", "Rhode Island"),
            CountryState("sc", "South Carolina"),
            CountryState("sd", "South Dakota"),
            CountryState("tn", "Tennessee"),
            CountryState("tx", "Texas"),
            CountryState("ut", "Utah"),
            CountryState("vt", "Vermont"),
            CountryState("va", "Virginia"),
            CountryState("wa", "Washington"),
            CountryState("wv", "West Virginia"),
            CountryState("wi", "Wisconsin"),
            CountryState("wy", "Wyoming"),
        ),
    )

/**
 * Each change method swaps the flow's value for a copy with one field updated, so a screen
 * collecting this flow as formDataFlow redraws with the new input. The lifecycle, save, delete and
 * picker events do nothing, so there is no validation, saving or navigation.
 */
internal fun fakeCallbacks(flow: MutableStateFlow<BillingDetailsFormData>): IBillingDetailsFormCallbacks =
    object : IBillingDetailsFormCallbacks {
        override fun onDisplayed() = Unit

        override fun onLeave() = Unit

        override fun onDelete() = Unit

        override fun onSave() = Unit

        override fun onTypeChange(value: BillingDetailsType) {
            // For example, picking a different type keeps every other field and replaces only
            // type.
            flow.value = flow.value.copy(type = value)
        }

        override fun onCompanyNameChange(value: String) {
            flow.value = flow.value.copy(companyName = value)
        }

        override fun onCompanyIdChange(value: String) {
            flow.value = flow.value.copy(companyId = value)
        }

        override fun onTaxIdChange(value: String) {
            flow.value = flow.value.copy(taxId = value)
        }

        // Does nothing, so no validation errors are ever produced.
        override fun onFieldFocusLost(field: Field) = Unit

        override fun onGivenNamesChange(value: String) {
            flow.value = flow.value.copy(givenNames = value)
        }

        override fun onSurnamesChange(value: String) {
            flow.value = flow.value.copy(surnames = value)
        }

        override fun onStreetAddressChange(value: String) {
            flow.value = flow.value.copy(streetAddress = value)
        }

        override fun onCityChange(value: String) {
            flow.value = flow.value.copy(city = value)
        }

        override fun onPostalCodeChange(value: String) {
            flow.value = flow.value.copy(postalCode = value)
        }

        override fun onStateChange(value: CountryState?) {
            // A null value clears the selected state.
            flow.value = flow.value.copy(stateProvince = value)
        }

        // Does nothing, so the nationality picker never opens.
        override fun onShowNationalityPicker() = Unit
    }
