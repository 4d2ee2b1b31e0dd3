/*
 * Renders the company name and company ID inputs of the billing details form in one vertical
 * column. CompanyFields takes the current values, any saved company details and a shared StateFlow
 * of validation results, and passes them to two private field composables. Each field collects
 * that flow itself, shows the error for its own Field key, sends edits through its change callback
 * and reports its Field to onFieldFocusLost when it loses focus. A label turns the theme's info
 * colour when saved details exist and differ from the typed value.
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
 * billingDetails is null when nothing is saved, and then neither label is highlighted; errorsFlow
 * is handed unchanged to both fields.
 */
@Composable
internal fun CompanyFields(
    billingDetails: BillingDetails.CompanyBillingDetails?,
    errorsFlow: StateFlow<ImmutableMap<Field, ValidationResult>>,
    companyId: String,
    companyName: String,
    countryCode: String?,
    onCompanyNameChange: (String) -> Unit,
    onCompanyIdChange: (String) -> Unit,
    onFieldFocusLost: (Field) -> Unit,
) {
    // The test tags on the column and on each field let UI tests locate them, and the 16 dp
    // spacing separates the two fields.
    Column(
        modifier = Modifier.testTag(tag = "company_fields"),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        CompanyNameField(
            billingDetails = billingDetails,
            flow = errorsFlow,
            companyName = companyName,
            onCompanyNameChange = onCompanyNameChange,
            onFieldFocusLost = onFieldFocusLost,
        )

        CompanyIdField(
            billingDetails = billingDetails,
            flow = errorsFlow,
            countryCode = countryCode,
            companyId = companyId,
            onCompanyIdChange = onCompanyIdChange,
            onFieldFocusLost = onFieldFocusLost,
        )
    }
}

@Composable
private fun CompanyNameField(
    billingDetails: BillingDetails.CompanyBillingDetails?,
    flow: StateFlow<ImmutableMap<Field, ValidationResult>>,
    companyName: String,
    onCompanyNameChange: (String) -> Unit,
    onFieldFocusLost: (Field) -> Unit,
) {
    // Reading the flow as state re-runs this composable whenever a new error map is emitted, and
    // collection pauses while the lifecycle is below STARTED.
    val errors by flow.collectAsStateWithLifecycle()
    // Example: saved name "Acme" with typed "Acme Ltd" gives the info colour, while matching text
    // or no saved details leaves the colour unspecified.
    TextField(
        value = companyName,
        onValueChange = onCompanyNameChange,
        label = {
            Text(
                text = stringResource(R.string.mobile_saved_billing_add_billing_details_label_company_name),
                color = with(billingDetails) {
                    // Highlights the label when the value differs from the saved details
                    if (this != null && this.companyName != companyName) OrbitTheme.colors.info.normal else Color.Unspecified
                }
            )
        },
        error = errors.getError(field = Field.CompanyName),
        modifier = Modifier
            .fillMaxWidth()
            .onFocusLost(
                field = Field.CompanyName,
                onFocusLost = onFieldFocusLost
            )
            .testTag(tag = "company_name"),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
    )
}

/**
 * This field takes the wider BillingDetails type, so the label colour code casts it and treats
 * non-company details the same as null.
 */
@Suppress("LongParameterList")
@Composable
private fun CompanyIdField(
    billingDetails: BillingDetails?,
    flow: StateFlow<ImmutableMap<Field, ValidationResult>>,
    countryCode: String?,
    companyId: String,
    onCompanyIdChange: (String) -> Unit,
    onFieldFocusLost: (Field) -> Unit,
) {
    val errors by flow.collectAsStateWithLifecycle()
    // equals with ignoreCase true matches both "BR" and "br" and is false for a null receiver, so
    // null or any other country code falls back to the generic company ID label.
    val idLabel = stringResource(
        if (countryCode.equals("br", true)) {
            R.string.mobile_saved_billing_add_billing_details_label_cnpj
        } else {
            R.string.mobile_saved_billing_add_billing_details_label_company_id
        }
    )

    // This mirrors the name field, and Field.CompanyId keys both the error lookup and the
    // focus-lost report.
    TextField(
        value = companyId,
        onValueChange = onCompanyIdChange,
        label = {
            Text(
                text = idLabel,
                color = with(billingDetails as? BillingDetails.CompanyBillingDetails) {
                    // Highlights the label when the value differs from the saved details
                    if (this != null && this.companyId != companyId) OrbitTheme.colors.info.normal else Color.Unspecified
                }
            )
        },
        error = errors.getError(
            field = Field.CompanyId
        ),
        modifier = Modifier
            .fillMaxWidth()
            .onFocusLost(
                field = Field.CompanyId,
                onFocusLost = onFieldFocusLost
            )
            .testTag(tag = "company_id"),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
    )
}
