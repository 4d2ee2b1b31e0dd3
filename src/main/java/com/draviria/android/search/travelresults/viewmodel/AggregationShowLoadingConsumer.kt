/*
 * Shows the view model's loading state whenever a Disposable is passed in; the Disposable itself
 * is not used.
 */
package com.draviria.android.search.travelresults.viewmodel

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class AggregationShowLoadingConsumer(private val model: TravelResultsViewModel) : Consumer<Disposable> {

    override fun accept(disposable: Disposable) = model.showLoading()
}
