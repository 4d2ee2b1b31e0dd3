/*
 * Common parent of personal and business billing addresses; the companion extensions safe-cast to
 * one kind and return null for any other implementation.
 */
package com.draviria.android.feature.billingdetails.impl.network.plexus.fragment

interface BillingAddressFields {
    companion object {
        public fun BillingAddressFields.asPersonalBillingAddress(): PersonalBillingAddressBillingAddressFields? =
            this as? PersonalBillingAddressBillingAddressFields

        public fun BillingAddressFields.asBusinessBillingAddress(): BusinessBillingAddressBillingAddressFields? =
            this as? BusinessBillingAddressBillingAddressFields
    }
}
