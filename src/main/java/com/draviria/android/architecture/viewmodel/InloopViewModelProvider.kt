/*
 * Holds a ViewModelProvider that must be built through createViewModelProvider before
 * getViewModelProvider or clearViewModels is called. Until then, reading the lateinit property
 * throws. clearViewModels removes every view model that this provider holds.
 */
package com.draviria.android.architecture.viewmodel

import androidx.fragment.app.FragmentActivity
import eu.inloop.viewmodel.IViewModelProvider
import eu.inloop.viewmodel.ViewModelProvider

/**
 * IViewModelProvider implementation holding its own ViewModelProvider, created via [createViewModelProvider].
 */
class InloopViewModelProvider : IViewModelProvider {

    // region Inloop data
    private lateinit var viewModelProvider: ViewModelProvider

    override fun getViewModelProvider(): ViewModelProvider {
        return viewModelProvider
    }

    fun createViewModelProvider(activity: FragmentActivity) {
        // Each call replaces any provider created earlier, along with the view models it holds.
        val viewModelProvider = ViewModelProvider.newInstance(activity)
        this.viewModelProvider = viewModelProvider
    }

    fun clearViewModels() {
        viewModelProvider.removeAllViewModels()
    }
    // endregion
}
