/*
 * Declares the credit balance screens as serializable, argument-free typed navigation
 * destinations.
 */
package com.draviria.android.feature.creditbalance.impl.ui

import com.draviria.navigationcompose.typed.Destination
import kotlinx.serialization.Serializable

internal sealed interface Destinations {

    @Serializable
    object CreditBalance : Destination

    @Serializable
    object TransactionHistory : Destination
}
