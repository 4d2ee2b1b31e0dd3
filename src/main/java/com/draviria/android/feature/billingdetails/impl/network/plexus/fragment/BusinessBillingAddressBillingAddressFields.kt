/*
 * Business billing address: required id, optional company and tax data, and an address extending
 * the shared country and state fields.
 */
package com.draviria.android.feature.billingdetails.impl.network.plexus.fragment

interface BusinessBillingAddressBillingAddressFields : BillingAddressFields {
    val id: String
    val companyId: String?
    val taxId: String?
    val companyName: String?
    val address: Address?

    interface Address : AddressFields {
        val streetAddress: String?
        val postalCode: String?
        val city: String?
    }
}
