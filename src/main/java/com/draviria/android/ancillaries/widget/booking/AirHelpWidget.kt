/*
 * Runs the BlueRibbon-free AirHelp widget as a FrameLayout that meets the nested-view contract by
 * forwarding binding, saved-state owner, nested views, view models and LiveData observation to a
 * private nested view that owns the layout. Once the view is created it subscribes to the view
 * model's navigation actions and opens a web view for URL actions. The view model is built lazily,
 * so binding and savedStateRegistryOwner must be set, through bindView or the setters, before
 * viewModel is first read.
 */
@file:OptIn(KoinInternalApi::class)

package com.draviria.android.ancillaries.widget.booking

import org.koin.core.annotation.KoinInternalApi
import android.content.ComponentCallbacks
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import com.draviria.android.ancillaries.viewmodel.booking.AirHelpViewModel
import com.draviria.android.architecture.jetpack.nested.IViewModelNestedView
import com.draviria.android.architecture.jetpack.nested.ViewModelNestedView
import com.draviria.android.architecture.jetpack.viewmodel.ViewModel
import com.draviria.android.core.helper.NavigationHelper
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.WidgetAirHelpBinding
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ViewModelParameter
import androidx.lifecycle.StateViewModelFactory

class AirHelpWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), IViewModelNestedView<WidgetAirHelpBinding, AirHelpViewModel> {

    private val nestedView = AirHelpNestedView(context)
    /**
     * Read through the delegate each time, so every URL action fetches NavigationHelper from the
     * activity scope at that moment.
     */
    private val navigationHelper: NavigationHelper by AirHelpWidgetNavigationHelperDelegate(this)

    override fun onViewCreated() {
        // The qualified super runs the interface's default onViewCreated before the subscription
        // below is made.
        super<IViewModelNestedView>.onViewCreated()

        viewModel.navigationAction.observe {
            // Only OpenUrlAction is handled; any other navigation action is ignored.
            if (it is AirHelpViewModel.NavigationAction.OpenUrlAction) {
                navigationHelper.showWebView(it.title, it.url)
            }
        }
    }

    override fun bindView(view: ViewGroup, savedStateRegistryOwner: SavedStateRegistryOwner) =
            nestedView.bindView(view, savedStateRegistryOwner)

    override fun collectNestedViewModels(): Map<Int, ViewModel<*>> = nestedView.collectNestedViewModels()

    override var binding: WidgetAirHelpBinding
        get() = nestedView.binding
        set(value) {
            nestedView.binding = value
        }

    override val nestedViews: List<ViewGroup>
        get() = nestedView.nestedViews

    override var savedStateRegistryOwner: SavedStateRegistryOwner
        get() = nestedView.savedStateRegistryOwner
        set(value) {
            nestedView.savedStateRegistryOwner = value
        }

    override val viewModel: AirHelpViewModel
        get() = nestedView.viewModel

    /**
     * Inside with, this is the nested view, so this@observe keeps the LiveData as receiver while
     * the nested view's own observe extension does the subscribing.
     */
    override fun <T> LiveData<T>.observe(onChanged: (T) -> Unit) = with(nestedView) { this@observe.observe(onChanged) }

    private class AirHelpNestedView(context: Context)
        : ViewModelNestedView<WidgetAirHelpBinding, AirHelpViewModel>(R.layout.widget_air_help, context) {
        /**
         * NONE skips locking, so first reads must not race across threads.
         */
        override val viewModel: AirHelpViewModel by lazy(LazyThreadSafetyMode.NONE) {
            val owner = savedStateRegistryOwner
            // The root view id keeps view models of several widgets in one store apart
            val viewModelKey = binding.root.id.toString()
            // Both casts assume the owner is also a ViewModelStoreOwner and ComponentCallbacks;
            // any other owner throws ClassCastException here.
            val viewModelStore = (owner as ViewModelStoreOwner).viewModelStore
            val rootScope = (owner as ComponentCallbacks).getKoin().scopeRegistry.rootScope
            val factory: AbstractSavedStateViewModelFactory = StateViewModelFactory(rootScope,
                    ViewModelParameter(AirHelpViewModel::class, null, { Bundle() }, null, owner as ViewModelStoreOwner, owner))
            ViewModelProvider(viewModelStore, factory)
                    .get("$viewModelKey:${AirHelpViewModel::class.java.canonicalName}", AirHelpViewModel::class.java)
        }
    }
}
