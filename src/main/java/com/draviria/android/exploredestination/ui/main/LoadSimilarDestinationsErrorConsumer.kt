/*
 * Logs a loadSimilarDestinations throwable at error level through Timber, without rethrowing it.
 */
package com.draviria.android.exploredestination.ui.main

import io.reactivex.functions.Consumer
import timber.log.Timber

object LoadSimilarDestinationsErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t, "loadSimilarDestinations(): ")
    }
}
