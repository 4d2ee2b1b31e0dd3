/*
 * Only writes a debug log when visual data has been prepared; the received pair is ignored.
 */
package com.draviria.android.search.travelresults.viewmodel

import io.reactivex.functions.Consumer

import timber.log.Timber

internal object PrepareVisualDataSuccessConsumer: Consumer<Pair<Int, List<IResultVisual>>> {
    override fun accept(it: Pair<Int, List<IResultVisual>>) {
        Timber.d("prepareVisualDataSuccess()")
    }
}
