/*
 * Builds the widget's ServicePackagesWidgetViewModel on demand through Koin. It uses the nested
 * view's saved-state owner as the ViewModelStore owner, Koin's root scope for the factory, and a
 * key built from the binding root's id. The owner must also be a ViewModelStoreOwner and a
 * ComponentCallbacks, or the casts throw.
 */
@file:OptIn(KoinInternalApi::class)

package com.draviria.android.servicepackage.widget

import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.annotation.KoinInternalApi
import android.content.ComponentCallbacks
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.draviria.android.architecture.jetpack.nested.IViewModelNestedView
import com.draviria.android.servicepackage.viewmodel.ServicePackagesWidgetViewModel
import com.evtevia.skypicker.databinding.NewWidgetServicePackagesBinding
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.toExtras
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory

class ServicePackagesViewModelProvider(
        private val view: IViewModelNestedView<NewWidgetServicePackagesBinding, ServicePackagesWidgetViewModel>
) : () -> ServicePackagesWidgetViewModel {
    override fun invoke(): ServicePackagesWidgetViewModel {
        val owner = view.savedStateRegistryOwner
        // With root id 42 the key is "42:" plus the canonical class name. Roots sharing an id in
        // one store share a view model, and View.NO_ID yields "-1".
        val key = view.binding.root.id.toString()
        val store = (owner as ViewModelStoreOwner).viewModelStore
        val rootScope = (owner as ComponentCallbacks).getKoin().scopeRegistry.rootScope
        return KoinViewModelFactory(ServicePackagesWidgetViewModel::class, rootScope, null, null).let {
            ViewModelProvider(store, it, Bundle().toExtras(owner) ?: CreationExtras.Empty)["$key:${ServicePackagesWidgetViewModel::class.java.canonicalName}", ServicePackagesWidgetViewModel::class.java]
        }
    }
}
