/*
 * Hosts the service package warning layout as a FrameLayout by forwarding every
 * IViewModelNestedView member to one private ViewModelNestedView, which holds all binding, owner
 * and view model state. Callers bind through bindView, and onViewCreated and the binding, owner
 * and view model properties then read or write that nested view. The view model is built lazily on
 * first access, which reads the saved state owner and the binding's root id, so both must be set
 * by then.
 */
@file:OptIn(KoinInternalApi::class)

package com.draviria.android.servicepackage.widget

import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.annotation.KoinInternalApi
import android.content.ComponentCallbacks
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner

import com.draviria.android.architecture.jetpack.nested.IViewModelNestedView
import com.draviria.android.architecture.jetpack.nested.ViewModelNestedView
import com.draviria.android.architecture.jetpack.viewmodel.ViewModel
import com.draviria.android.servicepackage.viewmodel.ServicePackageWarningWidgetViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.WidgetKiwiServicesWarningBinding

import kotlin.LazyThreadSafetyMode

import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.toExtras
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory

class ServicePackageWarningWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IViewModelNestedView<WidgetKiwiServicesWarningBinding, ServicePackageWarningWidgetViewModel> {

    /**
     * Created once per widget with the widget's context; the widget itself keeps no other state.
     */
    private val nestedView : ServicePackageWarningNestedView = ServicePackageWarningNestedView(context)

    override fun bindView(
        view: ViewGroup,
        savedStateRegistryOwner: SavedStateRegistryOwner
    ) {
        // Passed through unchanged, so any setup triggered by binding happens inside the nested
        // view.
        nestedView.bindView(view, savedStateRegistryOwner)
    }

    override fun collectNestedViewModels(): Map<Int, ViewModel<*>> {
        return nestedView.collectNestedViewModels()
    }

    override var binding: WidgetKiwiServicesWarningBinding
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

    override val viewModel: ServicePackageWarningWidgetViewModel
        get() = nestedView.viewModel

    override fun onViewCreated() {
        nestedView.onViewCreated()
    }

    /**
     * Gives the base class the layout resource and overrides only how the view model is obtained.
     */
    private class ServicePackageWarningNestedView(context: Context) : ViewModelNestedView<WidgetKiwiServicesWarningBinding, ServicePackageWarningWidgetViewModel>(R.layout.widget_kiwi_services_warning,context) {

        // State view model kept in the owner's store, keyed by the root view id so each widget instance gets its own.
        override val viewModel: ServicePackageWarningWidgetViewModel by lazy(LazyThreadSafetyMode.NONE) {
            val owner = savedStateRegistryOwner
            // A root view without an id yields View.NO_ID, so every such widget would share the
            // key "-1:..." and one view model.
            val viewModelKey = binding.root.id.toString()
            // Throws ClassCastException unless the owner is also a ViewModelStoreOwner; the next
            // line likewise requires ComponentCallbacks.
            val viewModelStore = (owner as ViewModelStoreOwner).viewModelStore
            val rootScope = (owner as ComponentCallbacks).getKoin().scopeRegistry.rootScope
            // Resolves the view model from Koin's root scope, passing null for the qualifier and
            // parameters.
            val factory = KoinViewModelFactory(ServicePackageWarningWidgetViewModel::class, rootScope, null, null)
            // The store returns the existing instance for the same key, so the view model outlives
            // view recreation; e.g. id 42 gives
            // "42:com.draviria.android.servicepackage.viewmodel.ServicePackageWarningWidgetViewModel".
            ViewModelProvider(viewModelStore, factory, Bundle().toExtras(owner) ?: CreationExtras.Empty).get(
                viewModelKey + ":" + ServicePackageWarningWidgetViewModel::class.java.canonicalName,
                ServicePackageWarningWidgetViewModel::class.java
            )
        }
    }
}
