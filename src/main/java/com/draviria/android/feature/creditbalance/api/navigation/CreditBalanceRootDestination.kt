/*
 * Serializable singleton Destination; it has no fields, so it carries no navigation arguments.
 */
package com.draviria.android.feature.creditbalance.api.navigation

import com.draviria.navigationcompose.typed.Destination
import kotlinx.serialization.Serializable

@Serializable
object CreditBalanceRootDestination : Destination
