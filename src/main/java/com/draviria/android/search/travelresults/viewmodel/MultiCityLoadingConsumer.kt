/*
 * Receives a Disposable, ignores it, and tells the view model to show its loading state.
 */
package com.draviria.android.search.travelresults.viewmodel

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class MultiCityLoadingConsumer(private val model: TravelResultsViewModel) : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        model.showLoading()
    }
}
