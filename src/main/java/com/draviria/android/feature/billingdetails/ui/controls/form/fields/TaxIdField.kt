/*
 * Renders the billing form's tax ID text field, switching its test tag, label and format error
 * between a company tax ID and a personal CPF according to the billing type. Validation results
 * arrive as a StateFlow map keyed by field. Edits go to onTaxIdChanged, and focus loss reports
 * Field.TaxId so the caller can validate it. getTaxIdError turns the stored result for that field
 * into an optional error slot.
 */
package com.draviria.android.feature.billingdetails.ui.controls.form.fields

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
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
import com.draviria.android.feature.billingdetails.ui.controls.form.onFocusLost
import com.draviria.android.feature.billingdetails.ui.domain.BillingDetailsType

import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.controls.TextField

import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.flow.StateFlow

@Composable
internal fun TaxIdField(
    details: BillingDetails?,
    errorsFlow: StateFlow<ImmutableMap<Field, ValidationResult>>,
    taxId: String,
    type: BillingDetailsType,
    onFocusLost: (Field) -> Unit,
    onTaxIdChanged: (String) -> Unit
) {
    // Collected with the lifecycle, so the map is observed only while the owner is at least
    // STARTED, and each new map recomposes the field.
    val errors by errorsFlow.collectAsStateWithLifecycle()
    // The whole modifier chain, including the focus-loss callback, is reused for both types; only
    // the test tag is added per type.
    val fieldModifier = Modifier
        .fillMaxWidth()
        .padding(top = 16.dp)
        .onFocusLost(Field.TaxId, onFocusLost)

    TextField(
        value = taxId,
        onValueChange = onTaxIdChanged,
        modifier = fieldModifier.testTag(
            when (type) {
                BillingDetailsType.Personal -> "cpf_id"
                BillingDetailsType.Company -> "tax_id"
            }
        ),
        label = {
            Crossfade(
                targetState = type,
                label = "tax id label",
            ) { type ->
                Text(
                    text = stringResource(
                        when (type) {
                            // The lambda's type shadows the parameter, so each crossfading frame
                            // shows the string for the state it animates rather than the latest
                            // one.
                            BillingDetailsType.Company -> R.string.mobile_saved_billing_add_billing_details_label_tax_id
                            BillingDetailsType.Personal -> R.string.mobile_booking_payment_credit_card_passport_id_number_cpf
                        }
                    ),
                    color = if (details == null || details.taxId == taxId) {
                        // The default colour is kept when no details are saved or the typed value
                        // equals the saved taxId.
                        Color.Unspecified
                    } else {
                        // An edited value is highlighted, e.g. saved "123" and typed "1234" gives
                        // the info colour.
                        OrbitTheme.colors.info.normal
                    }
                )
            }
        },
        error = getTaxIdError(
            type = type,
            errors = errors
        ),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
    )
}

private fun getTaxIdError(
    type: BillingDetailsType,
    errors: ImmutableMap<Field, ValidationResult>
): (@Composable () -> Unit)? = when (val error = errors[Field.TaxId]) {
    // A missing entry and Valid both give null, so TextField draws no error slot.
    null, ValidationResult.Valid -> null
    else -> {
        {
            Text(
                stringResource(
                    when (error) {
                        // Only a format error depends on the type; Empty and every other result
                        // use shared messages.
                        ValidationResult.InvalidFormat -> when (type) {
                            BillingDetailsType.Company -> R.string.mobile_booking_billing_details_invalid_tax_id_text
                            BillingDetailsType.Personal -> R.string.mobile_booking_billing_details_invalid_cpf_text
                        }
                        ValidationResult.Empty -> R.string.mobile_booking_billing_details_general_mandatory_field_text
                        else -> com.draviria.android.shared.base.R.string.mobile_general_form_incorrect_value
                    }
                )
            )
        }
    }
}
