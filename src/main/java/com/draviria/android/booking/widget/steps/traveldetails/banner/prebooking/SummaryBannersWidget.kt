/*
 * Presents the summary-step banners in a FrameLayout. Inflation of widget_booking_summary_banners,
 * the binding and the nested-view contract are delegated to a private SummaryBannerNestedView,
 * which also creates the SummaryBannerViewModel. After the base class signals view creation, the
 * widget observes the view model's navigation actions and sends each URL action to
 * NavigationHelper from the activity scope. The Koin internal API opt-in covers the direct use of
 * KoinViewModelFactory and the scope registry.
 */
@file:OptIn(KoinInternalApi::class)

package com.draviria.android.booking.widget.steps.traveldetails.banner.prebooking

import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.annotation.KoinInternalApi
import android.content.ComponentCallbacks
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.jetpack.nested.IViewModelNestedView
import com.draviria.android.architecture.jetpack.nested.ViewModelNestedView
import com.draviria.android.booking.viewmodel.steps.traveldetails.banner.prebooking.SummaryBannerViewModel
import com.draviria.android.core.helper.NavigationHelper
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.WidgetBookingSummaryBannersBinding
import kotlin.LazyThreadSafetyMode
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.toExtras
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.component.KoinComponent

class SummaryBannersWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), KoinComponent,
    IViewModelNestedView<WidgetBookingSummaryBannersBinding, SummaryBannerViewModel> by SummaryBannerNestedView(context) {

    private class SummaryBannerNestedView(
        context: Context
    ) : ViewModelNestedView<WidgetBookingSummaryBannersBinding, SummaryBannerViewModel>(R.layout.widget_booking_summary_banners, context) {

        /**
         * The view model is created lazily and only once, with no synchronization. The cached
         * value is returned on every later access.
         */
        override val viewModel: SummaryBannerViewModel by lazy(LazyThreadSafetyMode.NONE) {
            val owner = savedStateRegistryOwner
            // The root view id keeps view models of separate widget instances apart
            val viewModelKey = binding.root.id.toString()
            // The owner is cast to ViewModelStoreOwner here and to ComponentCallbacks below. An
            // owner lacking either type fails with ClassCastException on first access.
            val viewModelStore = (owner as ViewModelStoreOwner).viewModelStore
            val rootScope = (owner as ComponentCallbacks).getKoin().scopeRegistry.rootScope
            // Koin's root scope supplies SummaryBannerViewModel without any qualifier or
            // definition parameters.
            val factory = KoinViewModelFactory(SummaryBannerViewModel::class, rootScope, null, null)
            // The key is the root id, a colon and the class's canonical name. For example, root id
            // 7 yields "7:" plus that name, and any widget with the same root id reuses that
            // stored instance. If converting the empty Bundle gives null, CreationExtras.Empty is
            // used instead.
            ViewModelProvider(viewModelStore, factory, Bundle().toExtras(owner) ?: CreationExtras.Empty)
                .get("$viewModelKey:${SummaryBannerViewModel::class.java.canonicalName}", SummaryBannerViewModel::class.java)
        }

    }

    private val navigationHelper: NavigationHelper by object : ReadOnlyProperty<Any, NavigationHelper> {
        override fun getValue(thisRef: Any, property: KProperty<*>): NavigationHelper {
            // Every read of navigationHelper resolves it anew from the activity scope, because
            // this delegate keeps no value.
            return this@SummaryBannersWidget.getActivityScope().get(NavigationHelper::class, null, null)
        }
    }

    override fun onViewCreated() {
        super.onViewCreated()
        // The observer is attached only once the base class's onViewCreated has run.
        observeNavigationActions()
    }

    private fun observeNavigationActions() {
        viewModel.navigationAction.observe { event ->
            when (event) {
                is SummaryBannerViewModel.NavigationAction.OpenUrlAction -> {
                    // The action's title and URL are forwarded unchanged to the web view.
                    navigationHelper.showWebView(event.title, event.url)
                }
            }
        }
    }

}
