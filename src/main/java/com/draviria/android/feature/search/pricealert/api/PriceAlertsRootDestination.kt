/*
 * Serializable singleton navigation destination for the price-alerts root, carrying no arguments.
 */
package com.draviria.android.feature.search.pricealert.api

import com.draviria.navigationcompose.typed.Destination
import kotlinx.serialization.Serializable

@Serializable
object PriceAlertsRootDestination : Destination
