/*
 * Serializable object used as a typed navigation destination.
 */
package com.draviria.android.feature.savedcards.api.navigation

import com.draviria.navigationcompose.typed.Destination
import kotlinx.serialization.Serializable

@Serializable
object SavedCardsRootDestination : Destination
