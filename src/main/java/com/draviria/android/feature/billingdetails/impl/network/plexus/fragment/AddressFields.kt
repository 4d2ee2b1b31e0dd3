package com.draviria.android.feature.billingdetails.impl.network.plexus.fragment

interface AddressFields {
    val country2: Country2?
    /**
     * Null when the address has no state code.
     */
    val state2: State2?

    interface Country2 {
        val code: String?
    }

    interface State2 {
        val code: String?
    }
}
