/*
 * Holds ready-made composable lambdas for the billing details form: two labelled texts for the
 * personal and company choices, one empty slot, and two full renderings of the form filled with
 * fake data. Each rendering takes one entry from fakeBillingDetails and copies its fields into a
 * BillingDetailsFormData. It wraps that data, and an empty error map, in MutableStateFlows and
 * hands them to BillingDetailsForm with fake callbacks and fakeUsStates inside a padded,
 * surface-coloured Box. Because the lambdas are vals of an object, every reference reuses the same
 * instance.
 */
package com.draviria.android.feature.billingdetails.ui.controls.form

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.billingdetails.api.BillingDetails
import com.draviria.android.feature.billingdetails.ui.R
import com.draviria.android.feature.billingdetails.ui.controls.fakeBillingDetails
import com.draviria.android.feature.billingdetails.ui.domain.BillingDetailsFormData
import com.draviria.android.feature.billingdetails.ui.domain.BillingDetailsType
import com.draviria.android.shared.base.locale.Nationality

import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Text

import kotlinx.collections.immutable.persistentMapOf
import kotlinx.coroutines.flow.MutableStateFlow

@Suppress("MatchingDeclarationName", "ktlint:filename")
object `ComposableSingletons$BillingDetailsFormKt` {
    /**
     * The test tag lets tests find the personal option by the tag "personal_billing_details"
     * rather than by its translated text.
     */
    internal val `lambda-1`: @Composable () -> Unit =
        {
            Text(
                text = stringResource(id = R.string.mobile_saved_billing_add_billing_details_button_pesonal),
                modifier = Modifier.testTag("personal_billing_details")
            )
        }

    /**
     * The company option carries its own tag, "company_billing_details", so the two choices can be
     * told apart in tests.
     */
    internal val `lambda-2`: @Composable () -> Unit =
        {
            Text(
                text = stringResource(id = R.string.mobile_saved_billing_add_billing_details_button_company),
                modifier = Modifier.testTag("company_billing_details")
            )
        }

    /**
     * Renders nothing; it serves where a composable slot must be filled but should stay empty.
     */
    internal val `lambda-3`: @Composable () -> Unit =
        {
        }

    /**
     * The cast throws ClassCastException if the first fake entry is not personal. The constructor
     * arguments are positional and mostly strings, so a change in BillingDetailsFormData's
     * parameter order would mix fields up silently. The company fields get "", the nullable slot
     * gets null, and the nationality is fixed to United States with "+1".
     */
    internal val `lambda-4`: @Composable () -> Unit =
        {
            val details = fakeBillingDetails.first() as BillingDetails.PersonalBillingDetails
            val errors = MutableStateFlow(persistentMapOf<String, String>())
            val data = MutableStateFlow(
                BillingDetailsFormData(
                    details.address.city,
                    "",
                    "",
                    details.firstName,
                    null,
                    Nationality(
                        "us",
                        "United States",
                        "+1"
                    ),
                    details.address.postalCode,
                    details.address.countryState,
                    details.address.streetAddress,
                    details.lastName,
                    details.taxId,
                    BillingDetailsType.Personal
                )
            )
            val callbacks = remember { mutableStateOf(data.fakeCallbacks()) }
            val editMode = true

            Box(
                modifier = Modifier
                    .background(color = OrbitTheme.colors.surface.main)
                    .padding(16.dp)
            ) {
                // remember keeps the first callbacks object across recompositions. editMode is
                // fixed to true, and the last argument always answers false.
                BillingDetailsForm(
                    details,
                    errors,
                    data,
                    editMode,
                    fakeUsStates,
                    callbacks.value,
                    { false }
                )
            }
        }

    /**
     * Mirrors the personal rendering for a company: the cast requires the last fake entry to be
     * company details, the first and last name fields get "", and the nationality is fixed to
     * Czech Republic with "+420".
     */
    internal val `lambda-5`: @Composable () -> Unit =
        {
            val details = fakeBillingDetails.last() as BillingDetails.CompanyBillingDetails

            val errors = MutableStateFlow(persistentMapOf<String, String>())
            val data = MutableStateFlow(
                BillingDetailsFormData(
                    details.address.city,
                    details.companyId,
                    details.companyName,
                    "",
                    null,
                    Nationality(
                        "cz",
                        "Czech Republic",
                        "+420"
                    ),
                    details.address.postalCode,
                    details.address.countryState,
                    details.address.streetAddress,
                    "",
                    details.taxId,
                    BillingDetailsType.Company
                )
            )
            val callbacks = remember { mutableStateOf(data.fakeCallbacks()) }
            val editMode = true

            Box(
                modifier = Modifier
                    .background(color = OrbitTheme.colors.surface.main)
                    .padding(16.dp)
            ) {
                // The arguments match the personal rendering, fakeUsStates included, so only the
                // details and the form data differ between the two.
                BillingDetailsForm(
                    details,
                    errors,
                    data,
                    editMode,
                    fakeUsStates,
                    callbacks.value,
                    { false }
                )
            }
        }
}
