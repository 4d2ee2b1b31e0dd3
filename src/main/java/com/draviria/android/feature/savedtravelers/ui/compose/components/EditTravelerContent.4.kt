package com.draviria.android.feature.savedtravelers.ui.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.database.savedtravelers.Gender
import com.draviria.android.feature.savedtravelers.api.model.ValidatedField
import com.draviria.android.feature.savedtravelers.ui.R
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.ClickableField
import kiwi.orbit.compose.ui.controls.CountryFlag
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.SegmentedSwitch
import kiwi.orbit.compose.ui.controls.Text

@Suppress("LongParameterList")
@Composable
private fun GenderInput(
    field: ValidatedField<Gender>,
    focusRequester: FocusRequester,
    onGenderClicked: (Gender) -> Unit,
    focusManager: FocusManager,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(16.dp))

        // The focus requester sits on the label because the switch has none, so focusing this
        // input targets the label.
        Text(
            text = stringResource(R.string.mobile_saved_traveler_add_traveler_label_gender),
            modifier = Modifier
                .padding(bottom = 4.dp)
                .focusRequester(focusRequester),
            style = OrbitTheme.typography.bodyNormalMedium
        )

        // The first option is male, the second one female.
        val selectedIndex = when (field.formField) {
            // Any other Gender value gives null, so no segment is highlighted. A click can still
            // only produce MALE or FEMALE.
            Gender.MALE -> 0
            Gender.FEMALE -> 1
            else -> null
        }

        // The callback maps index 0 to MALE and every other index to FEMALE. That must match the
        // order of option1 and option2 and the selectedIndex mapping above, or a click would store
        // the other gender.
        SegmentedSwitch(
            onOptionClick = { index ->
                focusManager.clearFocus()
                onGenderClicked(if (index == 0) Gender.MALE else Gender.FEMALE)
            },
            option1 = {
                Text(stringResource(R.string.mobile_saved_traveler_add_traveler_label_gender_male))
            },
            option2 = {
                Text(stringResource(R.string.mobile_saved_traveler_add_traveler_label_gender_female))
            },
            selectedIndex = selectedIndex,
            modifier = Modifier.testTag("edit_traveler_gender_switch"),
        )
    }
}

@Suppress("LongParameterList")
@Composable
private fun NationalityInput(
    field: ValidatedField<String>,
    focusRequester: FocusRequester,
    focusManager: FocusManager,
    onClick: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(16.dp))
        // Focus is cleared before the callback so an edited text field loses focus before the
        // picker opens.
        ClickableField(
            value = field.formattedValue,
            onClick = {
                focusManager.clearFocus()
                onClick()
            },
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .testTag("edit_traveler_nationality_picker"),
            label = {
                Text(stringResource(R.string.mobile_saved_traveler_add_traveler_label_nationality))
            },
            error = if (!field.isValid) {
                {
                    // The error slot is filled only when the field is invalid. Passing null keeps
                    // the field in its normal state.
                    Text(
                        getErrorText(field),
                        modifier = Modifier.testTag("edit_traveler_error_text")
                    )
                }
            } else null,
            placeholder = {
                Text(stringResource(R.string.mobile_saved_traveler_add_traveler_label_nationality))
            },
            // The flag is only shown once a country has been picked.
            leadingIcon = if (field.formField.isNotEmpty()) {
                {
                    // formField holds the country code, so the flag follows the stored value
                    // rather than formattedValue.
                    CountryFlag(
                        countryCode = field.formField,
                        contentDescription = null,
                        modifier = Modifier.size(24.dp)
                    )
                }
            } else null,
            trailingIcon = {
                Icon(Icons.ChevronDown, contentDescription = null)
            },
            singleLine = true
        )
    }
}
