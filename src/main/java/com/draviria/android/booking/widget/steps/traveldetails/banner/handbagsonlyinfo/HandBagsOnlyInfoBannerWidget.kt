/*
 * Shows the hand-bags-only banner and opens its web page when the view model asks for it. A
 * private nested view supplies the behaviour: it owns the layout binding and lazily builds one
 * view model per banner instance. The widget fetches the activity-scoped NavigationHelper at
 * construction, and once onViewCreated runs it turns each ShowMoreInfo action into
 * showWebView(HAND_BAGS_ONLY).
 */
@file:OptIn(KoinInternalApi::class)

package com.draviria.android.booking.widget.steps.traveldetails.banner.handbagsonlyinfo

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
import com.draviria.android.booking.viewmodel.steps.traveldetails.banner.handbagsonlyinfo.HandBagsOnlyInfoBannerViewModel
import com.draviria.android.core.helper.NavigationHelper
import com.draviria.android.webview.viewmodel.WebViewPage
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.WidgetBookingHandBagsOnlyBannerBinding
import com.evtevia.skypicker.extension.inflate
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.toExtras
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory

class HandBagsOnlyInfoBannerWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    IViewModelNestedView<WidgetBookingHandBagsOnlyBannerBinding, HandBagsOnlyInfoBannerViewModel> by HandBagsOnlyInfoBannerNestedView(
        context
    ) {

    private lateinit var navigationHelper: NavigationHelper

    init {
        // The layout editor has no activity scope, so the helper stays unset there and the layout
        // is inflated straight into this frame for the preview.
        if (isInEditMode.not()) {
            navigationHelper = activityScope.get()
        } else {
            inflate(R.layout.widget_booking_hand_bags_only_banner, attachToRoot = true)
        }
    }

    override fun onViewCreated() {
        super.onViewCreated()

        // The cast throws on any other emitted type. Calling exhaustive makes the when an
        // expression, so a new NavigationAction case without a branch will not compile.
        viewModel.navigationAction.observe { action ->
            when (action as HandBagsOnlyInfoBannerViewModel.NavigationAction) {
                HandBagsOnlyInfoBannerViewModel.NavigationAction.ShowMoreInfo ->
                    navigationHelper.showWebView(WebViewPage.HAND_BAGS_ONLY)
            }.exhaustive
        }
    }

    private class HandBagsOnlyInfoBannerNestedView(
        context: Context
    ) : ViewModelNestedView<WidgetBookingHandBagsOnlyBannerBinding, HandBagsOnlyInfoBannerViewModel>(
        R.layout.widget_booking_hand_bags_only_banner, context
    ) {

        /**
         * The view model is created on first read without locking, so that read should come from a
         * single thread after binding and savedStateRegistryOwner are set.
         */
        override val viewModel: HandBagsOnlyInfoBannerViewModel by lazy(LazyThreadSafetyMode.NONE) {
            val owner = savedStateRegistryOwner
            // The view model is keyed by the root view id so each banner instance gets its own one
            val viewModelKey = binding.root.id.toString()
            val viewModelStore = (owner as ViewModelStoreOwner).viewModelStore
            // owner must be both a ViewModelStoreOwner and a ComponentCallbacks, or these casts
            // throw. Koin resolves the view model from its root scope with no qualifier and no
            // parameters.
            val factory = KoinViewModelFactory(HandBagsOnlyInfoBannerViewModel::class, (owner as ComponentCallbacks).getKoin().scopeRegistry.rootScope, null, null)
            // For root id 42 the key is "42:" plus the canonical class name. Views without an id
            // all get -1 and share one instance per store. When toExtras returns null, empty
            // extras are used instead.
            ViewModelProvider(viewModelStore, factory, Bundle().toExtras(owner) ?: CreationExtras.Empty).get(
                "$viewModelKey:${HandBagsOnlyInfoBannerViewModel::class.java.canonicalName}",
                HandBagsOnlyInfoBannerViewModel::class.java
            )
        }
    }
}
