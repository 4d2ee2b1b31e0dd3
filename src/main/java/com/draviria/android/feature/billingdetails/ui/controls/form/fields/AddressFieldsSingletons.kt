/*
 * Previews the address part of the billing details form with fake personal details and a fake list
 * of US states. The form data lives in remembered Compose state, and each address callback writes
 * an updated copy back into it, so edits show up on the next recomposition. Two top-level
 * composable lambdas are also defined here: a minor-emphasis chevron-down icon and a label that
 * shows a country state's name.
 */
package com.draviria.android.feature.billingdetails.ui.controls.form.fields

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.billingdetails.api.BillingDetails
import com.draviria.android.feature.billingdetails.ui.controls.fakeBillingDetails
import com.draviria.android.feature.billingdetails.ui.controls.form.fakeUsStates
import com.draviria.android.feature.billingdetails.ui.domain.BillingDetailsFormData
import com.draviria.android.feature.billingdetails.ui.domain.BillingDetailsType
import com.draviria.android.shared.base.domain.model.CountryState
import com.draviria.android.shared.base.locale.Nationality

import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.foundation.ContentEmphasis

import kotlinx.collections.immutable.persistentMapOf
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * As a top-level value, this lambda is created once and the same instance is returned on every
 * read.
 */
private val chevronDownIcon: @Composable () -> Unit = {
    Icon(Icons.ChevronDown, contentDescription = null, emphasis = ContentEmphasis.Minor)
}

/**
 * Shows a CountryState option as its name. The RowScope receiver means it can only be called
 * inside a row scope.
 */
private val stateOptionLabel: @Composable RowScope.(CountryState) -> Unit = { option ->
    Text(text = option.name)
}

@Preview
@Composable
private fun AddressFieldsPreview() {
    OrbitTheme {
        // The cast requires the first fake entry to be personal details. Any other subtype throws
        // a ClassCastException when the preview renders.
        val details = fakeBillingDetails.first() as BillingDetails.PersonalBillingDetails

        // remember keeps the form data across recompositions. For example, onCityChanged("Boston")
        // replaces the state with a copy whose city is "Boston".
        var formData by remember {
            // The country is fixed to the United States, and email and phone start empty. Name,
            // tax ID and address fields come from the fake details.
            mutableStateOf(
                BillingDetailsFormData(
                    firstName = details.firstName,
                    lastName = details.lastName,
                    country = Nationality("us", "United States", "+1"),
                    email = "",
                    phoneNumber = "",
                    taxId = details.taxId,
                    streetAddress = details.address.streetAddress,
                    zipCode = details.address.postalCode,
                    city = details.address.city,
                    state = details.address.countryState,
                    type = BillingDetailsType.Personal,
                    companyName = null
                )
            )
        }

        Box(
            modifier = Modifier
                .background(color = OrbitTheme.colors.surface.main)
                .padding(all = 16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // invalidFields holds an empty map, so no field starts out marked invalid.
            AddressFields(
                billingDetails = details,
                invalidFields = MutableStateFlow(persistentMapOf()),
                formData = formData,
                fakeUsStates,
                {},
                onCityChanged = {
                    formData = formData.copy(city = it)
                },
                onZipCodeChanged = {
                    formData = formData.copy(zipCode = it)
                },
                onStateChanged = {
                    formData = formData.copy(state = it)
                },
                onStreetAddressChanged = {
                    formData = formData.copy(streetAddress = it)
                },
                onClick = {}
            )
        }
    }
}
