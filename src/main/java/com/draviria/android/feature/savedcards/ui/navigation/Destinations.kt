/*
 * Holds the typed, serializable destinations for the saved-cards navigation graph.
 */
package com.draviria.android.feature.savedcards.ui.navigation

import com.draviria.navigationcompose.typed.Destination
import kotlinx.serialization.Serializable

object Destinations {

    @Serializable
    data object SavedCardsList : Destination
}
