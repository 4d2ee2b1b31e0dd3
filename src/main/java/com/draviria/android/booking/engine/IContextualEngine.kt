package com.draviria.android.booking.engine

import com.draviria.android.architecture.engine.IEngine

/**
 * Contextual engine is able to react on context(booking) change.
 *
 * Interface for engines that need to be reset after a new booking context.
 */
interface IContextualEngine : IEngine {
    /**
     * Default reset only clears disposables; overriding engines call super to keep it.
     */
    fun onNewContext() {
        clearDisposables()
    }
}
