/*
 * A serializable Destination object with no arguments, used as a typed navigation target.
 */
package com.draviria.android.feature.billingdetails.api

import com.draviria.navigationcompose.typed.Destination
import kotlinx.serialization.Serializable

@Serializable
object BillingDetailsRootDestination : Destination
