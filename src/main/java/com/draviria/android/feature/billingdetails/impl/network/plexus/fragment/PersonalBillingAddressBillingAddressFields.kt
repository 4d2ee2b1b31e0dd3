/*
 * Personal billing address: a required id plus optional tax id, first and last name, and an
 * address extending the shared country and state fields.
 */
package com.draviria.android.feature.billingdetails.impl.network.plexus.fragment

interface PersonalBillingAddressBillingAddressFields : BillingAddressFields {
    val id: String
    val taxId: String?
    val personName: PersonName?
    val address: Address?

    interface Address : AddressFields {
        val streetAddress: String?
        val postalCode: String?
        val city: String?
    }

    interface PersonName {
        val first: String?
        val last: String?
    }
}
