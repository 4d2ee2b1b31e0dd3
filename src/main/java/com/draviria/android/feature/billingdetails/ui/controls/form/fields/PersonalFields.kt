/*
 * Renders the two name inputs of the personal billing form, given names above surnames, as
 * controlled text fields whose text and change handling belong to the caller. PersonalFields only
 * lays out the column and passes its arguments down. Each field collects the shared errors flow
 * itself, looks up its own Field key for the error text, and reports that key through
 * onFieldFocusLost when it loses focus. When saved personal details are supplied, a field's label
 * turns the theme's info color while its text differs from the saved name.
 */
package com.draviria.android.feature.billingdetails.ui.controls.form.fields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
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
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.controls.TextField
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.flow.StateFlow

/**
 * Seven parameters are needed because the text values and their change callbacks are hoisted to
 * the caller, so the rule is suppressed.
 */
@Suppress("LongParameterList")
@Composable
internal fun PersonalFields(
    details: BillingDetails.PersonalBillingDetails?,
    errorsFlow: StateFlow<ImmutableMap<Field, ValidationResult>>,
    givenNames: String,
    surnames: String,
    onFieldFocusLost: (Field) -> Unit,
    onGivenNamesChange: (String) -> Unit,
    onSurnamesChange: (String) -> Unit,
) {
    // Spacing works out to 8.dp * 2 = 16dp between the two fields.
    Column(
        modifier = Modifier.testTag(tag = "personal_fields"),
        verticalArrangement = Arrangement.spacedBy(8.dp * 2),
        horizontalAlignment = Alignment.Start,
    ) {
        // Given names come first, so the Next IME action on this field leads on towards the
        // surnames field.
        GivenNamesField(
            details = details,
            errorsFlow = errorsFlow,
            givenNames = givenNames,
            onFieldFocusLost = onFieldFocusLost,
            onGivenNamesChange = onGivenNamesChange,
        )
        SurnamesField(
            details = details,
            errorsFlow = errorsFlow,
            surnames = surnames,
            onFieldFocusLost = onFieldFocusLost,
            onSurnamesChange = onSurnamesChange,
        )
    }
}

/**
 * Both the error lookup and the focus-loss report use the Field.GivenNames key, so validation
 * results must be stored under that same key to appear here.
 */
@Composable
private fun GivenNamesField(
    details: BillingDetails.PersonalBillingDetails?,
    errorsFlow: StateFlow<ImmutableMap<Field, ValidationResult>>,
    givenNames: String,
    onFieldFocusLost: (Field) -> Unit,
    onGivenNamesChange: (String) -> Unit,
) {
    // The state is read inside this function, so a new errors map recomposes this field.
    // Collection is tied to the lifecycle and pauses while the screen is not at least started.
    val errors by errorsFlow.collectAsStateWithLifecycle()
    // The field is controlled: it shows only givenNames, so typed text appears only if
    // onGivenNamesChange leads to a new givenNames value.
    TextField(
        value = givenNames,
        onValueChange = onGivenNamesChange,
        modifier = Modifier
            .fillMaxWidth()
            .onFocusLost(field = Field.GivenNames, onFocusLost = onFieldFocusLost)
            .testTag(tag = "given_names"),
        label = {
            val label = stringResource(id = R.string.mobile_saved_billing_add_billing_details_label_given_names)
            // Highlight the label when the value differs from the saved details.
            val color = if (details != null && details.firstName != givenNames) {
                // For example, saved firstName "Ana" and typed "Anna" give the info color. Null
                // details mean no saved data, and the label is never highlighted.
                OrbitTheme.colors.info.normal
            } else {
                // Unspecified lets Text fall back to its usual color rather than forcing one.
                Color.Unspecified
            }
            Text(
                text = label,
                color = color,
            )
        },
        error = errors.getError(Field.GivenNames),
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Next,
        ),
    )
}

/**
 * Mirrors GivenNamesField, but uses the Field.Surnames key and compares against the saved
 * lastName.
 */
@Composable
private fun SurnamesField(
    details: BillingDetails.PersonalBillingDetails?,
    errorsFlow: StateFlow<ImmutableMap<Field, ValidationResult>>,
    surnames: String,
    onFieldFocusLost: (Field) -> Unit,
    onSurnamesChange: (String) -> Unit,
) {
    val errors by errorsFlow.collectAsStateWithLifecycle()
    TextField(
        value = surnames,
        onValueChange = onSurnamesChange,
        modifier = Modifier
            .fillMaxWidth()
            .onFocusLost(field = Field.Surnames, onFocusLost = onFieldFocusLost)
            .testTag(tag = "surnames"),
        label = {
            val label = stringResource(id = R.string.mobile_saved_billing_add_billing_details_label_surnames)
            // Highlight the label when the value differs from the saved details.
            val color = if (details != null && details.lastName != surnames) {
                // The exact comparison means any change, even in letter case or spaces, counts as
                // different and highlights the label.
                OrbitTheme.colors.info.normal
            } else {
                Color.Unspecified
            }
            Text(
                text = label,
                color = color,
            )
        },
        error = errors.getError(Field.Surnames),
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Next,
        ),
    )
}
