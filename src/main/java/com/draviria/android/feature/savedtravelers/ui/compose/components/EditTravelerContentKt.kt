/*
 * Composable pieces of an edit-traveler form: two banners that show only when their flag is true,
 * three text inputs for given names, surnames and travel document number, and a birthdate input.
 * Each input function places a spacer above itself, except the birthdate. Each passes its
 * ValidatedField, focus requester and callbacks unchanged to the shared TextField or DateInput,
 * and sets only the test tag, string resources and keyboard options. The functions keep no state
 * of their own: values arrive as ValidatedField from the caller, and edits, focus changes and
 * clicks go back to the caller through the lambdas.
 */
package com.draviria.android.feature.savedtravelers.ui.compose.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.draviria.android.feature.savedtravelers.api.model.ValidatedField
import com.draviria.android.feature.savedtravelers.ui.R
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.R as OrbitR
import kiwi.orbit.compose.ui.controls.AlertWarning
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.Text
import org.joda.time.LocalDate

@Composable
internal fun ChildBanner(isVisible: Boolean) {
    // When isVisible is false nothing is emitted, not even the spacer, so a hidden banner leaves
    // no 24dp gap in the layout.
    if (isVisible) {
        Spacer(modifier = Modifier.height(24.dp))
        // The warning message goes into title while text is an empty lambda, so the banner shows a
        // single line next to the child icon.
        AlertWarning(
            title = { Text(stringResource(id = OrbitR.string.kiwi_template_child_warning_banner_description)) },
            modifier = Modifier.testTag("child_declaration_banner"),
            icon = Icons.Child,
            text = {}
        )
    }
}

@Composable
internal fun InviteTravelerBanner(isVisible: Boolean, onInviteClick: () -> Unit) {
    if (isVisible) {
        // Uses size rather than height, so the spacer is a 24dp square; in a vertical stack it
        // still gives the same 24dp gap as the child banner.
        Spacer(modifier = Modifier.size(24.dp))
        // Here the title is empty and the message sits in text, the reverse of ChildBanner; the
        // only action is a primary button that calls onInviteClick directly.
        AlertWarning(
            title = { },
            modifier = Modifier.testTag("invite_cotraveler_banner"),
            actions = {
                ButtonPrimary(
                    onClick = onInviteClick,
                    modifier = Modifier.testTag("invite_cotraveler_button"),
                    text = { Text(stringResource(id = R.string.mobile_saved_traveler_compose_invite_button)) }
                )
            },
            text = {
                Text(stringResource(id = R.string.mobile_traveler_accessibility_invite_cotraveler_banner))
            }
        )
    }
}

@Composable
internal fun PersonName(
    field: ValidatedField<String>,
    focusRequester: FocusRequester,
    onValueChange: (String) -> Unit,
    invalidate: (Boolean) -> Unit
) {
    // A 16dp gap separates this input from the element above; the surname input uses the same
    // spacing.
    Spacer(modifier = Modifier.height(16.dp))
    // Words capitalization asks the keyboard to capitalize the first letter of each given name.
    // invalidate is passed as updateFocus, so it receives the Boolean that TextField reports on
    // focus changes.
    TextField(
        tag = "edit_traveler_name_input",
        field = field,
        label = stringResource(id = R.string.mobile_saved_traveler_add_traveler_label_given_names),
        placeholder = stringResource(id = R.string.mobile_saved_traveler_add_traveler_input_harry_james),
        additionalHint = true,
        requester = focusRequester,
        keyboardType = KeyboardType.Text,
        keyboardCapitalization = KeyboardCapitalization.Words,
        onEvent = onValueChange,
        updateFocus = invalidate
    )
}

@Composable
internal fun PersonSurname(
    field: ValidatedField<String>,
    focusRequester: FocusRequester,
    onValueChange: (String) -> Unit,
    invalidate: (Boolean) -> Unit
) {
    // Same as PersonName apart from the test tag and the surname label and placeholder strings.
    Spacer(modifier = Modifier.height(16.dp))
    TextField(
        tag = "edit_traveler_surname_input",
        field = field,
        label = stringResource(id = R.string.mobile_saved_traveler_add_traveler_label_surnames),
        placeholder = stringResource(id = R.string.mobile_saved_traveler_add_traveler_input_brown),
        additionalHint = true,
        requester = focusRequester,
        keyboardType = KeyboardType.Text,
        keyboardCapitalization = KeyboardCapitalization.Words,
        onEvent = onValueChange,
        updateFocus = invalidate
    )
}

@Composable
internal fun TravelDocumentNumber(
    field: ValidatedField<String>,
    focusRequester: FocusRequester,
    onValueChange: (String) -> Unit,
    invalidate: (Boolean) -> Unit
) {
    // A 24dp gap instead of 16dp sets the document field apart from the name fields above.
    Spacer(modifier = Modifier.height(24.dp))
    // Label and placeholder use the same string resource, and Characters capitalization asks the
    // keyboard to capitalize every letter rather than each word.
    TextField(
        tag = "edit_traveler_travel_document_input",
        field = field,
        label = stringResource(R.string.mobile_saved_traveler_add_traveler_label_passport_or_ID_number),
        placeholder = stringResource(R.string.mobile_saved_traveler_add_traveler_label_passport_or_ID_number),
        additionalHint = true,
        requester = focusRequester,
        keyboardType = KeyboardType.Text,
        keyboardCapitalization = KeyboardCapitalization.Characters,
        onEvent = onValueChange,
        updateFocus = invalidate
    )
}

/**
 * Unlike the text inputs, this emits no spacer and takes no value callback, so a chosen date must
 * reach field through the caller after onClick; field may hold a null LocalDate.
 */
@Composable
internal fun PersonBirthdate(
    field: ValidatedField<LocalDate?>,
    focusRequester: FocusRequester,
    focusManager: FocusManager,
    onClick: () -> Unit
) {
    DateInput(
        testTag = "edit_traveler_birthdate_picker",
        value = field,
        placeholder = stringResource(R.string.mobile_saved_traveler_add_traveler_label_select_date),
        label = stringResource(R.string.mobile_saved_traveler_add_traveler_label_date_of_birth),
        focusRequester = focusRequester,
        onClick = {
            // Drop focus from any text field before the date picker opens.
            focusManager.clearFocus()
            onClick()
        }
    )
}
