/*
 * Shows the view model's loading state whenever a Disposable is passed in, without using the
 * Disposable.
 */
package com.draviria.android.search.travelresults.viewmodel

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class NomadShowLoadingConsumer(private val model: TravelResultsViewModel) : Consumer<Disposable> {

    override fun accept(disposable: Disposable) = model.showLoading()
}
