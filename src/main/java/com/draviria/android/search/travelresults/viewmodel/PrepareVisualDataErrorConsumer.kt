/*
 * Logs an error from preparing visual data at error level, with the throwable attached for its
 * stack trace.
 */
package com.draviria.android.search.travelresults.viewmodel

import io.reactivex.functions.Consumer

import timber.log.Timber

internal object PrepareVisualDataErrorConsumer: Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it, "prepareVisualDataError()")
    }
}
