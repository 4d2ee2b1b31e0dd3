/*
 * Renders the address section of the billing details form in Compose. It shows street address,
 * then city and postal code side by side, then a country picker, then a state or province
 * selector. Every value comes from BillingDetailsFormData and every edit goes back up through the
 * callbacks, so these composables keep no form state of their own. All text fields collect one
 * shared validation StateFlow and pick out their own error by Field key through getError. Text
 * fields report their Field when they lose focus, so the caller can validate that field.
 */
package com.draviria.android.feature.billingdetails.ui.controls.form.fields

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.draviria.android.billingdetails.validation.Field
import com.draviria.android.billingdetails.validation.ValidationResult
import com.draviria.android.feature.billingdetails.api.BillingDetails
import com.draviria.android.feature.billingdetails.ui.R
import com.draviria.android.feature.billingdetails.ui.controls.form.getError
import com.draviria.android.feature.billingdetails.ui.controls.form.onFocusLost
import com.draviria.android.feature.billingdetails.ui.domain.BillingDetailsFormData
import com.draviria.android.shared.base.domain.model.CountryState
import com.draviria.android.shared.base.locale.Nationality
import com.draviria.android.shared.utils.resolveFlagCountryCode
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.ClickableField
import kiwi.orbit.compose.ui.controls.CountryFlag
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.SelectField
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.controls.TextField
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

// Field labels are highlighted when the entered value differs from the saved billing details.
@Composable
internal fun AddressFields(
    billingDetails: BillingDetails?,
    errorsFlow: StateFlow<ImmutableMap<Field, ValidationResult>>,
    formData: BillingDetailsFormData,
    statesFlow: Flow<ImmutableList<CountryState>>,
    onFieldFocusLost: (field: Field) -> Unit,
    onCityChange: (String) -> Unit,
    onPostalCodeChange: (String) -> Unit,
    onStateChange: (CountryState?) -> Unit,
    onStreetAddressChange: (String) -> Unit,
    onShowNationalityPicker: () -> Unit,
) {
    // Spacing of 16dp sits between the three blocks: street, the city and postal code row, and the
    // location column.
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .padding(top = 16.dp)
            .testTag("address_fields")
    ) {
        // The parameter is named streetAddressFlow, but it receives the whole errors map flow, the
        // same one the other fields get.
        StreetAddressField(
            streetAddressFlow = errorsFlow,
            streetAddress = formData.streetAddress,
            originalData = billingDetails,
            onFocusLost = onFieldFocusLost,
            onStreetAddressChange = onStreetAddressChange,
        )

        // City and postal code each use weight(1f), so they split the row width equally after the
        // 12dp gap.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            CityField(
                errorsFlow = errorsFlow,
                city = formData.city,
                originalData = billingDetails,
                onCityChange = onCityChange,
                onFocusLost = onFieldFocusLost,
            )
            PostalCodeField(
                errorsFlow = errorsFlow,
                postalCode = formData.postalCode,
                originalData = billingDetails,
                onPostalCodeChange = onPostalCodeChange,
                onFocusLost = onFieldFocusLost,
            )
        }

        // The states flow goes down unchanged and is collected inside LocationFields.
        LocationFields(
            data = formData,
            flow = statesFlow,
            onStateChange = onStateChange,
            onShowNationalityPicker = onShowNationalityPicker,
            originalData = billingDetails,
        )
    }
}

/**
 * Groups the country picker and the optional state selector. The column has no spacing of its own,
 * so the state field carries its own 16dp top padding, and that gap appears and disappears with
 * the field's animation.
 */
@Composable
private fun LocationFields(
    data: BillingDetailsFormData,
    flow: Flow<ImmutableList<CountryState>>,
    originalData: BillingDetails?,
    onShowNationalityPicker: () -> Unit,
    onStateChange: (CountryState?) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CountryField(
            nationality = data.nationality,
            originalData = originalData,
            onShowNationalityPicker = onShowNationalityPicker,
        )
        // Starts with an empty list, so the state field stays hidden until the flow emits a
        // non-empty list.
        val states by flow.collectAsStateWithLifecycle(initialValue = persistentListOf())

        // Only visibility follows the list. When the list becomes empty, data.stateProvince is
        // left as it is and the field animates out.
        AnimatedVisibility(visible = states.isNotEmpty()) {
            StateProvinceField(
                state = data.stateProvince,
                originalData = originalData,
                states = states,
                onStateChange = onStateChange,
            )
        }
    }
}

/**
 * Declared on RowScope so it can use weight inside the city and postal code row. As the last text
 * field, it uses the Done action instead of Next.
 */
@Composable
private fun RowScope.PostalCodeField(
    errorsFlow: StateFlow<ImmutableMap<Field, ValidationResult>>,
    postalCode: String,
    originalData: BillingDetails?,
    onPostalCodeChange: (String) -> Unit,
    onFocusLost: (Field) -> Unit
) {
    // The whole error map is collected, so this field recomposes when any field's error changes,
    // not only the postal code's.
    val validationErrors by errorsFlow.collectAsStateWithLifecycle()
    // Done clears focus instead of moving it, so the keyboard closes and this field loses focus,
    // which lets onFocusLost report Field.PostalCode.
    val focusManager = LocalFocusManager.current
    TextField(
        value = postalCode,
        onValueChange = onPostalCodeChange,
        modifier = Modifier
            .weight(1f)
            .onFocusLost(Field.PostalCode, onFocusLost)
            .testTag("postal_code"),
        labelText = {
            Text(
                text = stringResource(R.string.mobile_saved_billing_add_billing_details_label_postal_code),
                color = when {
                    // Uses plain string inequality with no trimming. A saved "12000" against a
                    // typed "12000 " highlights the label.
                    originalData != null && originalData.address.postalCode != postalCode -> OrbitTheme.colors.info.normal
                    else -> Color.Unspecified
                },
            )
        },
        errorText = validationErrors.getError(Field.PostalCode),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
    )
}

@Composable
private fun StreetAddressField(
    streetAddressFlow: StateFlow<ImmutableMap<Field, ValidationResult>>,
    streetAddress: String,
    originalData: BillingDetails?,
    onStreetAddressChange: (String) -> Unit,
    onFocusLost: (Field) -> Unit
) {
    // Same error lookup as the other text fields, keyed here by Field.StreetAddress.
    val validationErrors by streetAddressFlow.collectAsStateWithLifecycle()
    // ImeAction.Next with no keyboardActions relies on the default behavior, which moves focus on
    // to the next field (city).
    TextField(
        value = streetAddress,
        onValueChange = onStreetAddressChange,
        modifier = Modifier
            .fillMaxWidth()
            .onFocusLost(Field.StreetAddress, onFocusLost)
            .testTag("street_address"),
        labelText = {
            Text(
                text = stringResource(R.string.mobile_saved_billing_add_billing_details_label_street_address),
                color = when {
                    // Once saved details exist, clearing the field also counts as different. A
                    // saved "Main 1" against an empty value highlights the label.
                    originalData != null && originalData.address.streetAddress != streetAddress -> OrbitTheme.colors.info.normal
                    else -> Color.Unspecified
                },
            )
        },
        errorText = validationErrors.getError(Field.StreetAddress),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
    )
}

/**
 * The selector shows each CountryState by its name and displays the selected one's name, or an
 * empty value when nothing is selected.
 */
@Composable
private fun StateProvinceField(
    state: CountryState?,
    originalData: BillingDetails?,
    states: ImmutableList<CountryState>,
    onStateChange: (CountryState?) -> Unit,
) {
    // The picked CountryState object is passed straight to onStateChange. This composable does not
    // hold the selection, so the shown value changes only after the caller updates
    // data.stateProvince.
    SelectField(
        items = states,
        itemRenderer = { it.name },
        selectedItem = state?.name.orEmpty(),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
            .testTag("state_province"),
        labelText = {
            Text(
                text = stringResource(R.string.mobile_saved_billing_add_billing_details_label_state),
                color = when {
                    // Compares whole CountryState values with equals, not just names. A null
                    // selection against a saved state also highlights.
                    originalData != null && originalData.address.countryState != state -> OrbitTheme.colors.info.normal
                    else -> Color.Unspecified
                }
            )
        },
        onItemSelected = onStateChange,
    )
}

/**
 * Mirrors PostalCodeField, but it sits first in the row and uses Next, so focus moves on to the
 * postal code.
 */
@Composable
private fun RowScope.CityField(
    errorsFlow: StateFlow<ImmutableMap<Field, ValidationResult>>,
    city: String,
    originalData: BillingDetails?,
    onFocusLost: (Field) -> Unit,
    onCityChange: (String) -> Unit,
) {
    // All text fields collect the same errors flow separately, and each one reads only its own
    // Field entry.
    val validationErrors by errorsFlow.collectAsStateWithLifecycle()

    TextField(
        value = city,
        onValueChange = onCityChange,
        modifier = Modifier
            .weight(1f)
            .onFocusLost(Field.City, onFocusLost)
            .testTag("city"),
        labelText = {
            Text(
                color = when {
                    // Compared against the current city value on every recomposition. Typing back
                    // the saved city removes the highlight again.
                    originalData != null && originalData.address.city != city -> OrbitTheme.colors.info.normal
                    else -> Color.Unspecified
                },
                text = stringResource(R.string.mobile_saved_billing_add_billing_details_label_city),
            )
        },
        errorText = validationErrors.getError(Field.City),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
    )
}

/**
 * Not editable in place. A tap only calls onShowNationalityPicker, and the chosen Nationality
 * comes back through data.nationality.
 */
@Composable
private fun CountryField(
    nationality: Nationality?,
    originalData: BillingDetails?,
    onShowNationalityPicker: () -> Unit,
) {
    // Shows the nationality's name, or an empty value when no nationality is set.
    ClickableField(
        value = nationality?.name.orEmpty(),
        modifier = Modifier.fillMaxWidth().testTag("country"),
        onClick = onShowNationalityPicker,
        labelText = {
            Text(
                stringResource(R.string.mobile_saved_billing_add_billing_details_label_country),
                color = when {
                    // Checked first, so the next branch can read originalData.address without a
                    // null check.
                    originalData == null -> Color.Unspecified
                    // Compares the saved country code with the selected nationality's code. Saved
                    // "CZ" against selected "CZ" gives no highlight, and a null nationality
                    // against any non-null saved code highlights.
                    originalData.address.countryCode != nationality?.code -> OrbitTheme.colors.info.normal
                    else -> Color.Unspecified
                }
            )
        },
        leadingIcon = {
            CountryFlag(resolveFlagCountryCode(nationality?.code.orEmpty()), null)
        },
        trailingIcon = {
            Icon(Icons.ChevronDown, contentDescription = null)
        }
    )
}
