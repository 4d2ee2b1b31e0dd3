/*
 * Read-only side: a flow of picker results, each pairing one of three actions with a card id.
 */
package com.draviria.android.feature.savedcards.ui.connector

import kotlinx.coroutines.flow.Flow

interface CardMenuPickerObserver {
    val result: Flow<CardMenuPickerResult>

    data class CardMenuPickerResult(
        val action: Action,
        val cardId: String,
    ) {
        enum class Action { MadeDefault, Deleted, Closed }
    }
}
