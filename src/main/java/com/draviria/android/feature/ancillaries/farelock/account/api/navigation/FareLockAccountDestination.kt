/*
 * Serializable singleton route that identifies the fare-lock account screen in typed navigation.
 */
package com.draviria.android.feature.ancillaries.farelock.account.api.navigation

import com.draviria.navigationcompose.typed.Destination
import kotlinx.serialization.Serializable

@Serializable
object FareLockAccountDestination : Destination
