package com.draviria.android.initialization.connector

/**
 * Interface for emitting the result of the force update flow.
 */
interface ForceUpdateResultEmitter {

    /**
     * Emits result from the force update flow.
     *
     * @param result [Unit] result event.
     */
    fun emitResult(result: Unit)
}
