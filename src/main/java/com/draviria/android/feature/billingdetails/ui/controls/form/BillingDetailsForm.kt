/*
 * Renders a billing details form whose values come from state flows. The outer overload wraps the
 * form in a scrolling, padded column. The inner overload collects the form data and lays out an
 * optional personal/company switch, name fields chosen by type, an animated tax ID field and the
 * address fields. Edits and focus loss go back out through the callbacks interface, and validation
 * results come in through errorsFlow. Child fields turn those results into error text with
 * getError, and onFocusLost reports a field when focus leaves it.
 */
package com.draviria.android.feature.billingdetails.ui.controls.form

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.draviria.android.billingdetails.validation.Field
import com.draviria.android.billingdetails.validation.ValidationResult
import com.draviria.android.feature.billingdetails.api.BillingDetails
import com.draviria.android.feature.billingdetails.ui.R
import com.draviria.android.feature.billingdetails.ui.controls.form.fields.AddressFields
import com.draviria.android.feature.billingdetails.ui.controls.form.fields.CompanyFields
import com.draviria.android.feature.billingdetails.ui.controls.form.fields.PersonalFields
import com.draviria.android.feature.billingdetails.ui.controls.form.fields.TaxIdField
import com.draviria.android.feature.billingdetails.ui.domain.BillingDetailsFormData
import com.draviria.android.feature.billingdetails.ui.domain.BillingDetailsType
import com.draviria.android.shared.base.domain.model.CountryState

import kiwi.orbit.compose.ui.controls.SegmentedSwitch
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.utils.plus

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

@Composable
internal fun BillingDetailsForm(
    details: BillingDetails?,
    contentPadding: PaddingValues,
    errorsFlow: StateFlow<ImmutableMap<Field, ValidationResult>>,
    formDataFlow: StateFlow<BillingDetailsFormData>,
    showType: Boolean,
    statesFlow: Flow<ImmutableList<CountryState>>,
    callbacks: IBillingDetailsFormCallbacks,
    modifier: Modifier = Modifier,
    showCpfField: () -> Boolean,
) {
    // verticalScroll comes before padding, so the padding sits inside the scroll container and
    // scrolls with the fields. The padding is contentPadding plus 16dp on each side and 24dp on
    // top.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(contentPadding + PaddingValues(start = 16.dp, top = 24.dp, end = 16.dp))
            .testTag("billing_details_form"),
    ) {
        // Delegates to the overload that takes no padding or modifier, so the same fields can be
        // embedded without this scroll container.
        BillingDetailsForm(
            details = details,
            errorsFlow = errorsFlow,
            formDataFlow = formDataFlow,
            showType = showType,
            statesFlow = statesFlow,
            callbacks = callbacks,
            showCpfField = showCpfField,
        )
    }
}

@Composable
internal fun BillingDetailsForm(
    details: BillingDetails?,
    errorsFlow: StateFlow<ImmutableMap<Field, ValidationResult>>,
    formDataFlow: StateFlow<BillingDetailsFormData>,
    showType: Boolean,
    statesFlow: Flow<ImmutableList<CountryState>>,
    callbacks: IBillingDetailsFormCallbacks,
    showCpfField: () -> Boolean,
) {
    Column {
        // Each new BillingDetailsFormData recomposes this column, and collection pauses while the
        // lifecycle is below STARTED.
        val formData by formDataFlow.collectAsStateWithLifecycle()

        // The selector appears only when the caller asks for it. Without it, the type stays
        // whatever formData already holds.
        if (showType) TypeSwitch(formData.type, callbacks::onTypeChange)
        NameFields(
            details = details,
            flow = errorsFlow,
            data = formData,
            callbacks = callbacks,
        )
        // The tax ID field is visible for company details, or for any type when showCpfField
        // returns true. It expands in when shown and shrinks out when hidden.
        AnimatedVisibility(
            visible = formData.type == BillingDetailsType.Company || showCpfField(),
            enter = expandVertically(),
            exit = shrinkVertically(),
        ) {
            TaxIdField(
                details = details,
                errorsFlow = errorsFlow,
                taxId = formData.taxId,
                type = formData.type,
                onFocusLost = callbacks::onFieldFocusLost,
                onTaxIdChanged = callbacks::onTaxIdChange,
            )
        }
        AddressFields(
            billingDetails = details,
            errorsFlow = errorsFlow,
            formData = formData,
            statesFlow = statesFlow,
            onCityChange = callbacks::onCityChange,
            onFieldFocusLost = callbacks::onFieldFocusLost,
            onPostalCodeChange = callbacks::onPostalCodeChange,
            onStateChange = callbacks::onStateChange,
            onStreetAddressChange = callbacks::onStreetAddressChange,
            onShowNationalityPicker = callbacks::onShowNationalityPicker,
        )
    }
}

@Composable
private fun NameFields(
    details: BillingDetails?,
    flow: StateFlow<ImmutableMap<Field, ValidationResult>>,
    data: BillingDetailsFormData,
    callbacks: IBillingDetailsFormCallbacks,
) {
    // Keyed on data.type, so switching type cross-fades between the company and personal field
    // sets instead of swapping them abruptly.
    Crossfade(
        modifier = Modifier.padding(top = 16.dp),
        targetState = data.type,
        label = "",
    ) {
        // Branches on the Crossfade target `it` rather than data.type. During a transition, the
        // outgoing type's content is still drawn, reading the current form data.
        when (it) {
            BillingDetailsType.Company -> {
                CompanyFields(
                    billingDetails = details as? BillingDetails.CompanyBillingDetails,
                    errorsFlow = flow,
                    companyId = data.companyId,
                    companyName = data.companyName,
                    countryCode = data.nationality?.code,
                    onCompanyNameChange = callbacks::onCompanyNameChange,
                    onCompanyIdChange = callbacks::onCompanyIdChange,
                    onFieldFocusLost = callbacks::onFieldFocusLost,
                )
            }
            BillingDetailsType.Personal -> {
                // Mirrors the company branch: non-personal or null details arrive as null.
                PersonalFields(
                    details = details as? BillingDetails.PersonalBillingDetails,
                    errorsFlow = flow,
                    givenNames = data.givenNames,
                    surnames = data.surnames,
                    onFieldFocusLost = callbacks::onFieldFocusLost,
                    onGivenNamesChange = callbacks::onGivenNamesChange,
                    onSurnamesChange = callbacks::onSurnamesChange,
                )
            }
            else -> {}
        }
    }
}

@Composable
private fun TypeSwitch(type: BillingDetailsType, onTypeChange: (BillingDetailsType) -> Unit) {
    // The two mappings must stay in step. A click on index 0 sends Personal and any other index
    // sends Company. When displaying, Personal selects index 0 and every other type selects 1.
    SegmentedSwitch(
        onOptionClick = {
            onTypeChange(if (it == 0) BillingDetailsType.Personal else BillingDetailsType.Company)
        },
        optionContent1 = { Text(text = stringResource(id = R.string.mobile_booking_billing_details_personal_mirror_text)) },
        optionContent2 = { Text(text = stringResource(id = R.string.mobile_booking_billing_details_business_mirror_text)) },
        selectedIndex = if (type == BillingDetailsType.Personal) 0 else 1,
        modifier = Modifier.testTag("switch_billing_details"),
        label = {},
    )
}

@Composable
internal fun ImmutableMap<Field, ValidationResult>.getError(field: Field): (@Composable () -> Unit)? {

    val result = this[field]

    // The lookup above has already run, but this check throws IllegalStateException before
    // anything is returned, so TaxId never gets a lambda from here.
    if (field == Field.TaxId) error("Don't call getError() with Field.TaxId, call getTaxIdError() instead")

    // Checking membership in a set containing null and Valid treats "never validated" the same as
    // "valid".
    return if (result in setOf(null, ValidationResult.Valid)) null
    else { -> Text(text = stringResource(
        id = when (result) {
            // Any result not matched below, other than Valid, falls through to the mandatory-field
            // text.
            ValidationResult.InvalidCharacters ->
                R.string.mobile_booking_billing_details_error_invalid_characters_text
            // The wording depends on the field. GivenNames or Surnames get the non-Latin
            // characters message, while any other field gets the message that also mentions
            // numbers.
            ValidationResult.InvalidCharactersNonLatin -> {
                when (field) {
                    Field.GivenNames, Field.Surnames ->
                        R.string.mobile_booking_billing_details_error_non_latin_characters_text
                    else ->
                        R.string.mobile_booking_billing_details_error_non_latin_characters_and_numbers_text
                }
            }
            // For example, InvalidFormat on PostalCode shows the postal code message, while
            // InvalidFormat on Surnames falls to the shared base module's generic incorrect-value
            // string.
            ValidationResult.InvalidFormat ->
                when (field) {
                    Field.CompanyId ->
                        R.string.mobile_booking_billing_details_invalid_company_id_text
                    Field.PostalCode ->
                        R.string.mobile_booking_billing_details_invalid_postal_code_text
                    else ->
                        com.draviria.android.shared.base.R.string.mobile_general_form_incorrect_value
                }

            else -> R.string.mobile_booking_billing_details_general_mandatory_field_text
        },
    ))}
}

/**
 * Attached to each input so the callbacks learn which Field was left, which is the point where
 * validation of that field can be triggered.
 */
internal fun Modifier.onFocusLost(
    field: Field,
    onFocusLost: (Field) -> Unit,
): Modifier = onFocusChanged {
    // hasFocus is true when this node or any child holds focus. Focus moving to a child therefore
    // does not count as losing it, and the callback fires only when focus leaves the whole
    // subtree.
    if (!it.hasFocus) onFocusLost(field)
}
