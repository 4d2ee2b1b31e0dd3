/*
 * Activity base that owns an inloop ViewModelProvider and returns it as the non-configuration
 * instance so view models outlive configuration changes. View models are cleared only when the
 * activity stops while finishing.
 */
package com.draviria.android.architecture.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.draviria.android.architecture.viewmodel.InloopViewModelProvider
import eu.inloop.viewmodel.IViewModelProvider
import eu.inloop.viewmodel.ViewModelProvider

abstract class ViewModelProviderActivity : AppCompatActivity(), IViewModelProvider {
    private val inloopViewModelProvider = InloopViewModelProvider()

    override fun onRetainCustomNonConfigurationInstance(): ViewModelProvider {
        return viewModelProvider
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the provider exists before anything created during super's
        // setup reads getViewModelProvider.
        createViewModelProvider(this)
        super.onCreate(savedInstanceState)
    }

    override fun onStop() {
        super.onStop()
        if (isFinishing) {
            clearViewModels()
        }
    }

    open fun clearViewModels() {
        inloopViewModelProvider.clearViewModels()
    }

    open fun createViewModelProvider(activity: FragmentActivity) {
        inloopViewModelProvider.createViewModelProvider(activity)
    }

    override fun getViewModelProvider(): ViewModelProvider {
        return inloopViewModelProvider.viewModelProvider
    }
}
