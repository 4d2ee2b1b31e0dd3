/*
 * Builds Apollo GraphQL add and update mutations from domain billing details. Each public method
 * matches the company or personal variant and fills exactly one of the mutation's two inputs,
 * leaving the other absent. Update reuses the add input builders and wraps their result together
 * with the record id. Both variants share one address conversion, and a blank tax id is left out.
 */
package com.draviria.android.feature.billingdetails.impl.model.network

import com.apollographql.apollo3.api.Optional
import com.draviria.android.feature.billingdetails.api.BillingDetails
import com.draviria.android.feature.billingdetails.api.BillingDetails.CompanyBillingDetails
import com.draviria.android.feature.billingdetails.api.BillingDetails.PersonalBillingDetails
import com.draviria.android.feature.billingdetails.impl.network.plexus.AddBillingDetailsMutation
import com.draviria.android.feature.billingdetails.impl.network.plexus.UpdateBillingDetailsMutation
import com.draviria.android.feature.graphql.plexus.network.type.AddBusinessBillingAddress
import com.draviria.android.feature.graphql.plexus.network.type.AddNewPersonalBillingAddress
import com.draviria.android.feature.graphql.plexus.network.type.AddressInput
import com.draviria.android.feature.graphql.plexus.network.type.EditPersonalBillingAddress
import com.draviria.android.feature.graphql.plexus.network.type.UpdateBusinessBillingAddress

internal class BillingDetailsMutationsFactory {

    /**
     * A company entry sets business and leaves personal absent; a personal entry does the reverse.
     * In Apollo an absent Optional is left out of the variables entirely, unlike an explicit null,
     * so the server sees only one branch.
     */
    fun prepareAddMutation(billingDetails: BillingDetails): AddBillingDetailsMutation {
        return when (billingDetails) {
            is CompanyBillingDetails -> {
                AddBillingDetailsMutation(
                    business = Optional.present(
                        createAddCompanyBillingDetailsInput(billingDetails)
                    ),
                    personal = Optional.absent(),
                )
            }
            is PersonalBillingDetails -> {
                AddBillingDetailsMutation(
                    business = Optional.absent(),
                    personal = Optional.present(
                        createAddPersonalBillingDetailsInput(billingDetails)
                    ),
                )
            }
        }
    }

    /**
     * Same one-of-two pattern as the add case. Each input is wrapped with billingDetails.id, sent
     * unchanged, so the server knows which record to edit.
     */
    fun prepareUpdateMutation(billingDetails: BillingDetails): UpdateBillingDetailsMutation {
        return when (billingDetails) {
            is CompanyBillingDetails -> {
                UpdateBillingDetailsMutation(
                    business = Optional.present(
                        UpdateBusinessBillingAddress(
                            id = billingDetails.id,
                            input = createAddCompanyBillingDetailsInput(billingDetails)
                        ),
                    ),
                    personal = Optional.absent(),
                )
            }
            is PersonalBillingDetails -> {
                UpdateBillingDetailsMutation(
                    business = Optional.absent(),
                    personal = Optional.present(
                        EditPersonalBillingAddress(
                            id = billingDetails.id,
                            input = createAddPersonalBillingDetailsInput(billingDetails)
                        )
                    ),
                )
            }
        }
    }

    /**
     * A blank tax id such as "  " becomes null through ifBlank, so presentIfNotNull makes it
     * absent instead of sending an empty string. "CZ123" is sent as present. Company name and
     * company id go through unchanged.
     */
    private fun createAddCompanyBillingDetailsInput(
        billingDetails: CompanyBillingDetails
    ): AddBusinessBillingAddress {
        return AddBusinessBillingAddress(
            companyName = billingDetails.companyName,
            companyId = billingDetails.companyId,
            taxId = Optional.presentIfNotNull(
                billingDetails.taxId.ifBlank { null }
            ),
            address = createAddress(
                billingDetails.address
            )
        )
    }

    /**
     * Mirrors the company builder for a person. First and last names are copied as they are, a
     * blank tax id becomes absent, and the address goes through the same conversion.
     */
    private fun createAddPersonalBillingDetailsInput(
        billingDetails: PersonalBillingDetails
    ): AddNewPersonalBillingAddress {
        return AddNewPersonalBillingAddress(
            firstName = billingDetails.firstName,
            lastName = billingDetails.lastName,
            taxId = Optional.presentIfNotNull(
                billingDetails.taxId.ifBlank { null }
            ),
            address = createAddress(billingDetails.address),
        )
    }

    /**
     * Country codes are sent lowercase and state codes uppercase. For example "CZ" becomes "cz"
     * and "ny" becomes "NY". With no state, state is absent.
     */
    private fun createAddress(address: BillingDetails.Address) =
        AddressInput(
            streetAddress = address.streetAddress,
            city = address.city,
            postalCode = address.postalCode,
            country = address.countryCode.lowercase(),
            state = Optional.presentIfNotNull(
                address.countryState?.code?.uppercase()
            ),
        )
}
