/*
 * Logs a loadPois throwable at error level through Timber, swallowing it.
 */
package com.draviria.android.exploredestination.ui.main

import io.reactivex.functions.Consumer
import timber.log.Timber

object LoadPoisErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t, "loadPois()")
    }
}
