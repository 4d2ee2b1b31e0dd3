/*
 * Shows the important-baggage banner and, when its view model emits ShowMoreInfo, opens either the
 * priority-boarding page or the hand-bags-only page. A private nested view, reusing the name
 * HandBagsOnlyInfoBannerNestedView, supplies the binding and a per-instance view model. It takes
 * that view model from the savedStateRegistryOwner's store through a Koin factory. Outside edit
 * mode, init fetches the activity-scoped NavigationHelper, and onViewCreated sets up the observer
 * that routes each action through showMoreInfo.
 */
@file:OptIn(KoinInternalApi::class)

package com.draviria.android.booking.widget.steps.traveldetails.banner.importantbaggageinfo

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
import com.draviria.android.booking.viewmodel.steps.traveldetails.banner.importantbaggageinfo.ImportantBaggageBannerViewModel
import com.draviria.android.core.helper.NavigationHelper
import com.draviria.android.webview.viewmodel.WebViewPage
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.WidgetBookingImportantBaggageBannerBinding
import com.evtevia.skypicker.extension.inflate
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.toExtras
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory

class ImportantBaggageInfoBannerWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    IViewModelNestedView<WidgetBookingImportantBaggageBannerBinding, ImportantBaggageBannerViewModel> by HandBagsOnlyInfoBannerNestedView(
        context
    ) {

    /**
     * This is assigned only in the non-edit branch of init, and showMoreInfo reads it, so it stays
     * unset in the layout preview.
     */
    private lateinit var navigationHelper: NavigationHelper

    init {
        if (isInEditMode.not()) {
            navigationHelper = activityScope.get()
        } else {
            inflate(R.layout.widget_booking_important_baggage_banner, attachToRoot = true)
        }
    }

    override fun onViewCreated() {
        super.onViewCreated()

        viewModel.navigationAction.observe {
            // Binding the cast result to action hands the branch the ShowMoreInfo payload. A value
            // of any other type throws on the cast.
            when (val action = it as ImportantBaggageBannerViewModel.NavigationAction) {
                is ImportantBaggageBannerViewModel.NavigationAction.ShowMoreInfo ->
                    showMoreInfo(action)
            }.exhaustive
        }
    }

    private fun showMoreInfo(action: ImportantBaggageBannerViewModel.NavigationAction.ShowMoreInfo) {
        // A true isPriorityBoarding opens PRIORITY_BOARDING_INFO. A false one falls back to
        // HAND_BAGS_ONLY, the page the hand-bags-only banner also opens.
        val pageToShow = if (action.isPriorityBoarding) {
            WebViewPage.PRIORITY_BOARDING_INFO
        } else {
            WebViewPage.HAND_BAGS_ONLY
        }
        navigationHelper.showWebView(pageToShow)
    }

    private class HandBagsOnlyInfoBannerNestedView(
        context: Context
    ) : ViewModelNestedView<WidgetBookingImportantBaggageBannerBinding, ImportantBaggageBannerViewModel>(
        R.layout.widget_booking_important_baggage_banner, context
    ) {

        /**
         * The view model is resolved once, on the first read after binding exists, and the same
         * instance is returned afterwards.
         */
        override val viewModel: ImportantBaggageBannerViewModel by lazy(LazyThreadSafetyMode.NONE) {
            val owner = savedStateRegistryOwner
            // The view model is keyed by the root view id so each banner instance gets its own one
            val viewModelKey = binding.root.id.toString()
            val viewModelStore = (owner as ViewModelStoreOwner).viewModelStore
            // Both casts on owner must succeed. The factory uses the Koin root scope with no
            // qualifier and no parameters.
            val factory = KoinViewModelFactory(ImportantBaggageBannerViewModel::class, (owner as ComponentCallbacks).getKoin().scopeRegistry.rootScope, null, null)
            // Banners with ids 7 and 8 get keys "7:…" and "8:…" and so separate instances. A later
            // lookup with the same id in the same store returns the existing one, and a null from
            // toExtras is replaced by empty extras.
            ViewModelProvider(viewModelStore, factory, Bundle().toExtras(owner) ?: CreationExtras.Empty).get(
                "$viewModelKey:${ImportantBaggageBannerViewModel::class.java.canonicalName}",
                ImportantBaggageBannerViewModel::class.java
            )
        }
    }
}
