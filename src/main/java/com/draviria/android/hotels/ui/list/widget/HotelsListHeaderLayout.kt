/*
 * Hotel list header layout that takes its binding and view model from a private
 * ViewModelNestedView subclass tied to the header layout resource. That subclass creates the view
 * model on first read. It uses a Koin factory over the root scope and stores the result in the
 * owner's ViewModelStore, so the instance lives as long as that store. The file-wide opt-in allows
 * calls to Koin APIs marked as internal.
 */
@file:OptIn(KoinInternalApi::class)

package com.draviria.android.hotels.ui.list.widget

import org.koin.core.annotation.KoinInternalApi
import android.content.ComponentCallbacks
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.draviria.android.architecture.jetpack.nested.IViewModelNestedView
import com.draviria.android.architecture.jetpack.nested.ViewModelNestedView
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.LayoutHotelsListHeaderBinding
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.toExtras
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory

class HotelsListHeaderLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IViewModelNestedView<LayoutHotelsListHeaderBinding, HotelsListHeaderViewModel> by HotelsListHeaderNestedView(context) {

    private val layoutInflater: LayoutInflater by lazy { LayoutInflater.from(context) }

    /**
     * Supplies the header layout resource to the base nested view, which provides the binding used
     * below.
     */
    private class HotelsListHeaderNestedView(
        context: Context
    ) : ViewModelNestedView<LayoutHotelsListHeaderBinding, HotelsListHeaderViewModel>(
        R.layout.layout_hotels_list_header, context
    ) {
        // The view model is keyed by the root view id, so each nested view gets its own instance
        override val viewModel: HotelsListHeaderViewModel by lazy(LazyThreadSafetyMode.NONE) {
            // Runs once, on first read. The lazy is unsynchronized, so reads must stay on one
            // thread. The owner must also be a ViewModelStoreOwner and ComponentCallbacks, or the
            // casts below throw.
            val owner = savedStateRegistryOwner
            // Two headers with the same id, or both without an id, produce the same key and share
            // one instance.
            val viewModelKey = binding.root.id.toString()
            val viewModelStore = (owner as ViewModelStoreOwner).viewModelStore
            val rootScope = (owner as ComponentCallbacks).getKoin().scopeRegistry.rootScope
            // No qualifier and no parameters are passed, so the root scope's plain definition of
            // the view model is used.
            val factory = KoinViewModelFactory(HotelsListHeaderViewModel::class, rootScope, null, null)
            // The request key joins the id and the class name, for example "42:" followed by the
            // canonical name. An empty bundle supplies the extras, and CreationExtras.Empty is the
            // fallback when that conversion returns null.
            ViewModelProvider(viewModelStore, factory, Bundle().toExtras(owner) ?: CreationExtras.Empty).get(
                "$viewModelKey:${HotelsListHeaderViewModel::class.java.canonicalName}",
                HotelsListHeaderViewModel::class.java
            )
        }
    }
}
