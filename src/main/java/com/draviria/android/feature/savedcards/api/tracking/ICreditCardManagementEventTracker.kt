/*
 * Tracking contract that reports which card, by list position, had its settings opened.
 */
package com.draviria.android.feature.savedcards.api.tracking

import com.draviria.android.feature.card.api.model.visual.CardVisual

interface ICreditCardManagementEventTracker {

    fun onCardSettingsSelected(index: Int, card: CardVisual)
}
