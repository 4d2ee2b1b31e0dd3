/*
 * Shows the true hidden cities banner as a FrameLayout that hands its binding, view model, nested
 * views and lifecycle calls to a private ViewModelNestedView inflating the banner layout. The host
 * must supply the provider factory, through bindView or the setter, before the view model is first
 * read. The nested view then resolves the view model from that factory's ViewModelStore through a
 * Koin-backed factory.
 */
@file:OptIn(KoinInternalApi::class)

package com.draviria.android.feature.truehiddencities.banner

import org.koin.core.annotation.KoinInternalApi
import android.content.ComponentCallbacks
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.draviria.android.feature.truehiddencities.R
import com.draviria.android.feature.truehiddencities.databinding.WidgetTravelDetailsThcBannerBinding
import com.draviria.android.shared.ui.view.base.nested.IViewModelNestedView
import com.draviria.android.shared.ui.view.base.nested.ViewModelNestedView
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory

class TrueHiddenCitiesBannerWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr),
    IViewModelNestedView<WidgetTravelDetailsThcBannerBinding, TrueHiddenCitiesBannerViewModel> {

    override var binding: WidgetTravelDetailsThcBannerBinding
        get() = nestedView.binding
        set(value) {
            nestedView.binding = value
        }

    override val viewModel: TrueHiddenCitiesBannerViewModel
        get() = nestedView.viewModel

    override var viewModelProviderFactory: HasDefaultViewModelProviderFactory
        get() = nestedView.viewModelProviderFactory
        set(value) {
            nestedView.viewModelProviderFactory = value
        }
    override val nestedViews: List<ViewGroup> get() = nestedView.nestedViews

    /**
     * Declared after the overriding accessors, which read it only when called, so it is set before
     * any of them run.
     */
    private val nestedView = TrueHiddenCitiesBannerNestedView(context)

    override fun bindView(
        view: ViewGroup,
        viewModelProviderFactory: HasDefaultViewModelProviderFactory
    ) {
        nestedView.bindView(view, viewModelProviderFactory)
    }

    override fun onViewCreated() {
        nestedView.onViewCreated()
    }

    private class TrueHiddenCitiesBannerNestedView(
        context: Context
    ) : ViewModelNestedView<WidgetTravelDetailsThcBannerBinding, TrueHiddenCitiesBannerViewModel>(
        layoutId = R.layout.widget_travel_details_thc_banner,
        context
    ) {

        /**
         * Built once on first read, without locking, so that read belongs on the main thread after
         * the binding root has a parent View. A missing parent, or a factory that is not also a
         * ViewModelStoreOwner and ComponentCallbacks, makes the casts throw.
         */
        override val viewModel: TrueHiddenCitiesBannerViewModel by lazy(LazyThreadSafetyMode.NONE) {
            val providerFactory = viewModelProviderFactory
            // The view model key is prefixed with the id of the binding root's parent view
            val key = (binding.root.parent as View).id.toString()
            val viewModelStore = (providerFactory as ViewModelStoreOwner).viewModelStore
            val rootScope = (providerFactory as ComponentCallbacks).getKoin().scopeRegistry.rootScope
            val viewModelClass = TrueHiddenCitiesBannerViewModel::class
            val factory = KoinViewModelFactory(viewModelClass, rootScope, null, null)
            // Banners under parents with different ids get separate instances in one store, while
            // equal ids share one. For example, a parent id of 42 gives the key
            // "42:com.draviria.android.feature.truehiddencities.banner.TrueHiddenCitiesBannerViewModel".
            ViewModelProvider(viewModelStore, factory, providerFactory.defaultViewModelCreationExtras)
                .get("$key:${viewModelClass.java.canonicalName}", viewModelClass.java)
        }
    }
}
