/*
 * Write-only side for sending card menu picker results to observers.
 */
package com.draviria.android.feature.savedcards.ui.connector

interface CardMenuPickerEmitter {
    fun emitResult(result: CardMenuPickerObserver.CardMenuPickerResult)
}
