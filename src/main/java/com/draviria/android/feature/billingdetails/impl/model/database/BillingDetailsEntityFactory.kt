/*
 * Turns a billing-address fragment from the network into the entity stored in the local database.
 * The fragment is either a personal or a business address: `from` tries the personal form first,
 * then the business form, and returns null if it is neither. Each builder leaves the fields of the
 * other kind as empty strings. Null nested values, including a missing address, become empty
 * strings. Country and state codes are uppercased by the two extension helpers.
 */
package com.draviria.android.feature.billingdetails.impl.model.database

import com.draviria.android.feature.billingdetails.impl.network.plexus.fragment.AddressFields
import com.draviria.android.feature.billingdetails.impl.network.plexus.fragment.BillingAddressFields
import com.draviria.android.feature.billingdetails.impl.network.plexus.fragment.BillingAddressFields.Companion.asBusinessBillingAddress
import com.draviria.android.feature.billingdetails.impl.network.plexus.fragment.BillingAddressFields.Companion.asPersonalBillingAddress
import com.draviria.android.feature.billingdetails.impl.network.plexus.fragment.BusinessBillingAddressBillingAddressFields
import com.draviria.android.feature.billingdetails.impl.network.plexus.fragment.PersonalBillingAddressBillingAddressFields
import com.draviria.android.feature.database.billingdetails.BillingDetailsEntity

internal class BillingDetailsEntityFactory {

    /**
     * The personal check runs first, so a fragment that matches it never reaches the business
     * branch. A fragment that matches neither form yields null, and callers use that to skip it.
     */
    fun from(billingDetailsResponse: BillingAddressFields): BillingDetailsEntity? {
        billingDetailsResponse.asPersonalBillingAddress()?.let { return createPersonalBillingDetails(it) }
        billingDetailsResponse.asBusinessBillingAddress()?.let { return createBusinessBillingDetails(it) }
        return null
    }

    /**
     * Personal records keep companyName and companyId empty. With a null address, street, city,
     * postal code, country and state all become empty strings.
     */
    private fun createPersonalBillingDetails(billingDetailsResponse: PersonalBillingAddressBillingAddressFields): BillingDetailsEntity {
        return BillingDetailsEntity(
            id = billingDetailsResponse.id,
            billingDetailsType = BillingDetailsEntity.Type.PERSONAL,
            taxId = billingDetailsResponse.taxId.orEmpty(),
            companyName = "",
            companyId = "",
            streetAddress = billingDetailsResponse.address?.streetAddress.orEmpty(),
            city = billingDetailsResponse.address?.city.orEmpty(),
            postalCode = billingDetailsResponse.address?.postalCode.orEmpty(),
            countryCode = billingDetailsResponse.address.getCountryCode(),
            countryStateCode = billingDetailsResponse.address.getCountryState(),
            firstName = billingDetailsResponse.personName?.first.orEmpty(),
            lastName = billingDetailsResponse.personName?.last.orEmpty()
        )
    }

    /**
     * Business records keep firstName and lastName empty. Each address field is still filled from
     * the nullable address exactly as in the personal case.
     */
    private fun createBusinessBillingDetails(billingDetailsResponse: BusinessBillingAddressBillingAddressFields): BillingDetailsEntity {
        return BillingDetailsEntity(
            id = billingDetailsResponse.id,
            billingDetailsType = BillingDetailsEntity.Type.COMPANY,
            taxId = billingDetailsResponse.taxId.orEmpty(),
            companyName = billingDetailsResponse.companyName.orEmpty(),
            companyId = billingDetailsResponse.companyId.orEmpty(),
            streetAddress = billingDetailsResponse.address?.streetAddress.orEmpty(),
            city = billingDetailsResponse.address?.city.orEmpty(),
            postalCode = billingDetailsResponse.address?.postalCode.orEmpty(),
            countryCode = billingDetailsResponse.address.getCountryCode(),
            countryStateCode = billingDetailsResponse.address.getCountryState(),
            firstName = "",
            lastName = ""
        )
    }

    /**
     * Handles a null receiver. For example, a country2 code of "de" becomes "DE", and a null
     * address, country2 or code becomes "".
     */
    private fun AddressFields?.getCountryCode(): String {
        return this?.country2?.code?.uppercase().orEmpty()
    }

    /**
     * Same rule as the country code. A state2 code of "ca" becomes "CA", and any missing link in
     * the chain gives "".
     */
    private fun AddressFields?.getCountryState(): String {
        return this?.state2?.code?.uppercase().orEmpty()
    }
}
