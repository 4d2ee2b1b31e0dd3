/*
 * Shows the throw-away info banner as a FrameLayout whose inflation and view model come from a
 * private nested view it delegates to. The nested view builds the banner's view model through Koin
 * on the hosting owner's store. Once the view is created, the widget observes navigation actions
 * and opens the matching web page through a NavigationHelper taken from the activity scope.
 */
@file:OptIn(KoinInternalApi::class)

package com.draviria.android.booking.widget.steps.traveldetails.banner.throwawayinfo

import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.annotation.KoinInternalApi
import android.content.ComponentCallbacks
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.draviria.android.architecture.extension.activityScope
import com.draviria.android.shared.utils.extension.exhaustive
import com.draviria.android.architecture.jetpack.nested.IViewModelNestedView
import com.draviria.android.architecture.jetpack.nested.ViewModelNestedView
import com.draviria.android.booking.viewmodel.steps.traveldetails.banner.throwawayinfo.ThrowAwayBannerViewModel
import com.draviria.android.core.helper.NavigationHelper
import com.draviria.android.webview.viewmodel.WebViewPage
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.WidgetBookingThrowAwayInfoBannerBinding
import com.evtevia.skypicker.extension.inflate
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.toExtras
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory

class ThrowAwayInfoBannerWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IViewModelNestedView<WidgetBookingThrowAwayInfoBannerBinding, ThrowAwayBannerViewModel> by ThrowAwayInfoBannerNestedView(context) {

    /**
     * Assigned only outside edit mode, so reading it inside the layout editor throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var navigationHelper: NavigationHelper

    init {
        // In the layout editor the widget only inflates its layout for preview and skips the scope
        // lookup.
        if (isInEditMode) {
            inflate(R.layout.widget_booking_throw_away_info_banner, attachToRoot = true)
        } else {
            navigationHelper = activityScope.get()
        }
    }

    override fun onViewCreated() {
        super.onViewCreated()

        viewModel.navigationAction.observe {
            // Using the when's value makes it an expression, which Kotlin requires to cover every
            // case of the cast type.
            when (it as ThrowAwayBannerViewModel.NavigationAction) {
                ThrowAwayBannerViewModel.NavigationAction.ShowMoreInfo -> navigationHelper.showWebView(WebViewPage.THROW_AWAY_INFO)
            }.exhaustive
        }
    }

    private class ThrowAwayInfoBannerNestedView(context: Context) : ViewModelNestedView<WidgetBookingThrowAwayInfoBannerBinding, ThrowAwayBannerViewModel>(
        R.layout.widget_booking_throw_away_info_banner,
        context
    ) {

        // View model keyed by the root view id, so every banner instance keeps its own state
        override val viewModel: ThrowAwayBannerViewModel by lazy(LazyThreadSafetyMode.NONE) {
            val owner = savedStateRegistryOwner
            // Two banners with the same root id get the same key and so share one view model.
            val viewModelKey = binding.root.id.toString()
            // The owner must be both a ViewModelStoreOwner and a ComponentCallbacks, or these
            // casts throw ClassCastException.
            val viewModelStore = (owner as ViewModelStoreOwner).viewModelStore
            val rootScope = (owner as ComponentCallbacks).getKoin().scopeRegistry.rootScope
            val factory = KoinViewModelFactory(ThrowAwayBannerViewModel::class, rootScope, null, null)
            ViewModelProvider(viewModelStore, factory, Bundle().toExtras(owner) ?: CreationExtras.Empty).get(
                "$viewModelKey:${ThrowAwayBannerViewModel::class.java.canonicalName}",
                ThrowAwayBannerViewModel::class.java
            )
        }
    }
}
