/*
 * Renders the add-traveler button as a lazy list item and passes the stored callback unchanged to
 * AddTravelerButton.
 */
package com.draviria.android.feature.savedtravelers.ui.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class AddTravelerButtonContent(
    private val onAddNewTraveler: () -> Unit
) {
    @Composable
    fun LazyItemScope.invoke() {
        AddTravelerButton(onAddNewTraveler)
    }
}
