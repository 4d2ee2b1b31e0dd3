package com.draviria.android.feature.savedtravelers.ui.compose.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.draviria.android.feature.savedtravelers.api.model.ValidatedField
import com.draviria.android.feature.savedtravelers.ui.R
import kiwi.orbit.compose.ui.controls.ClickableField
import kiwi.orbit.compose.ui.controls.CountryFlag
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.controls.TextField
import org.joda.time.LocalDate

// Composables that edit the traveler's document expiration, phone code, phone number and generic text fields.
// Members used here but declared elsewhere in this file:
// @Composable private fun DateInput(testTag: String, field: ValidatedField<LocalDate>, label: String, placeholder: String, requester: FocusRequester, onClick: () -> Unit)
// @Composable private fun ValidatedField<*>.getErrorText(): String

@Composable
private fun TravelDocumentExpiration(
    field: ValidatedField<LocalDate>,
    hasExpiration: Boolean?,
    focusRequester: FocusRequester,
    focusManager: FocusManager,
    onClick: () -> Unit
) {
    // A null hasExpiration still shows the date input. Only an explicit false hides it.
    if (hasExpiration != false) {
        DateInput(
            testTag = "edit_traveler_expiration_date_picker",
            field = field,
            label = stringResource(R.string.mobile_saved_traveler_add_traveler_label_expiration),
            placeholder = stringResource(id = R.string.mobile_saved_traveler_add_traveler_label_expiration),
            requester = focusRequester,
            onClick = {
                focusManager.clearFocus()
                onClick()
            }
        )
    }
}

@Composable
private fun PhoneCode(
    field: ValidatedField<String>,
    requester: FocusRequester,
    focusManager: FocusManager,
    onClick: () -> Unit,
) {
    val phoneCode = field.formattedValue

    // A valid field passes a null error slot, so no error text is rendered.
    val errorContent: @Composable (() -> Unit)? = if (!field.isValid()) {
        {
            Text(
                modifier = Modifier.testTag("edit_traveler_error_text"),
                text = field.getErrorText()
            )
        }
    } else null

    // formField serves as the flag's country code, while the field shows formattedValue. With an
    // empty formField there is no leading icon, so no flag is drawn for an unknown code.
    val iconContent: @Composable (() -> Unit)? = if (field.formField.isNotEmpty()) {
        {
            CountryFlag(
                countryCode = field.formField,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
        }
    } else null

    ClickableField(
        value = phoneCode,
        onClick = {
            focusManager.clearFocus()
            onClick()
        },
        error = errorContent,
        label = {},
        modifier = Modifier
            .focusRequester(requester)
            .testTag("edit_traveler_phone_code_picker"),
        leadingIcon = iconContent,
        trailingIcon = { ChevronDownIcon() },
        singleLine = true,
    )
}

@Composable
private fun PhoneNumber(
    field: ValidatedField<String>,
    requester: FocusRequester,
    updatePhoneNumber: (String) -> Unit,
    updatePhoneNumberFocus: (Boolean) -> Unit
) {
    TextField(
        tag = "edit_traveler_phone_number_picker",
        field = field,
        label = stringResource(id = R.string.mobile_saved_traveler_edit_traveler_contact_details_label_phone_number),
        placeholder = stringResource(id = R.string.mobile_saved_traveler_edit_traveler_contact_details_placeholder_add_your_phone),
        additionalHint = false,
        keyboardType = KeyboardType.Phone,
        keyboardCapitalization = KeyboardCapitalization.Characters,
        requester = requester,
        onEvent = updatePhoneNumber,
        updateFocus = updatePhoneNumberFocus,
    )
}

/**
 * The inner call resolves to the Orbit TextField through its value and onValueChange parameters,
 * not recursively to this overload.
 */
@Composable
private fun TextField(
    tag: String,
    field: ValidatedField<String>,
    label: String,
    placeholder: String,
    additionalHint: Boolean,
    requester: FocusRequester,
    keyboardType: KeyboardType,
    keyboardCapitalization: KeyboardCapitalization,
    onEvent: (String) -> Unit,
    updateFocus: (Boolean) -> Unit
) {
    // This shows the raw formField rather than formattedValue, so typed text is echoed exactly as
    // entered.
    val text = field.formField

    val errorContent: @Composable (() -> Unit)? = if (!field.isValid()) {
        {
            Text(
                modifier = Modifier.testTag("edit_traveler_error_text"),
                text = field.getErrorText()
            )
        }
    } else null

    val helperContent: @Composable (() -> Unit)? = if (additionalHint) {
        {
            TextFieldHint(iconStartContent = { InfoIcon() })
        }
    } else null

    val keyboardOptions = KeyboardOptions(
        capitalization = keyboardCapitalization,
        keyboardType = keyboardType,
        imeAction = ImeAction.Next
    )

    TextField(
        value = text,
        label = { Text(text = label) },
        error = errorContent,
        info = helperContent,
        onValueChange = onEvent,
        placeholder = { Text(text = placeholder) },
        modifier = Modifier
            .fillMaxWidth()
            .focusRequester(requester)
            .testTag(tag)
            .onFocusChanged(
                remember(updateFocus) {
                    { focusState: FocusState ->
                        updateFocus(focusState.isFocused)
                    }
                }
            ),
        keyboardOptions = keyboardOptions
    )
}
