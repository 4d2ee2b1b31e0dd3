package com.draviria.android.feature.savedcards.ui.connector

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Passes card menu picker results from the emitter side to observers.
 * Results are one-shot events, so nothing is replayed to late subscribers.
 */
internal class CardMenuPickerConnector : CardMenuPickerObserver, CardMenuPickerEmitter {

    /**
     * With no replay, only active collectors get a result. One buffered slot lets tryEmit succeed
     * without suspending while a collector is busy.
     */
    private val resultSubject =
        MutableSharedFlow<CardMenuPickerObserver.CardMenuPickerResult>(
            extraBufferCapacity = 1
        )

    override val result: Flow<CardMenuPickerObserver.CardMenuPickerResult> =
        resultSubject.asSharedFlow()

    override fun emitResult(result: CardMenuPickerObserver.CardMenuPickerResult) {
        // The return value is ignored, so a result sent while the buffer is full or nobody
        // collects is lost.
        resultSubject.tryEmit(result)
    }
}
