/*
 * Shows the pre-booking banners in a FrameLayout. Nested-view behaviour, layout inflation and
 * binding come from a private delegate, which also builds the BannerViewModel. Once the base class
 * reports the view as created, the widget subscribes to the view model's navigation actions. Each
 * URL action then opens a web view through the activity-scoped NavigationHelper. The view model is
 * kept in the owner's ViewModelStore, so it lasts as long as that store holds it.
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
import com.draviria.android.booking.viewmodel.steps.traveldetails.banner.prebooking.BannerViewModel
import com.draviria.android.core.helper.NavigationHelper
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.WidgetBookingMyBookingBannersBinding
import kotlin.LazyThreadSafetyMode
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.toExtras
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.component.KoinComponent

class BannersWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), KoinComponent,
    IViewModelNestedView<WidgetBookingMyBookingBannersBinding, BannerViewModel> by PreBookingBannerNestedView(context) {

    private class PreBookingBannerNestedView(
        context: Context,
    ) : ViewModelNestedView<WidgetBookingMyBookingBannersBinding, BannerViewModel>(R.layout.widget_booking_my_booking_banners, context) {

        /**
         * The view model is built once, on first read, without locking. The owner must implement
         * both ViewModelStoreOwner and ComponentCallbacks, or the casts below throw
         * ClassCastException.
         */
        override val viewModel: BannerViewModel by lazy(LazyThreadSafetyMode.NONE) {
            val owner = savedStateRegistryOwner
            // The root view id keeps view models of separate widget instances apart
            val viewModelKey = binding.root.id.toString()
            val viewModelStore = (owner as ViewModelStoreOwner).viewModelStore
            val rootScope = (owner as ComponentCallbacks).getKoin().scopeRegistry.rootScope
            // The factory resolves BannerViewModel from Koin's root scope with no qualifier and no
            // parameters.
            val factory = KoinViewModelFactory(BannerViewModel::class, rootScope, null, null)
            // The store key joins the root id and the class name, so id 42 gives "42:" followed by
            // the canonical name. Two widgets whose roots share an id get the same instance. An
            // empty Bundle is converted to extras, and CreationExtras.Empty is used if that
            // conversion yields null.
            ViewModelProvider(viewModelStore, factory, Bundle().toExtras(owner) ?: CreationExtras.Empty)
                .get("$viewModelKey:${BannerViewModel::class.java.canonicalName}", BannerViewModel::class.java)
        }

    }

    private val navigationHelper: NavigationHelper by object : ReadOnlyProperty<Any, NavigationHelper> {
        override fun getValue(thisRef: Any, property: KProperty<*>): NavigationHelper {
            // The helper is looked up again in the activity scope on every read of
            // navigationHelper; nothing is cached.
            return this@BannersWidget.getActivityScope().get(NavigationHelper::class, null, null)
        }
    }

    override fun onViewCreated() {
        super.onViewCreated()
        // Subscribing starts only after the base class's onViewCreated has finished.
        observeNavigationActions()
    }

    private fun observeNavigationActions() {
        viewModel.navigationAction.observe { event ->
            when (event) {
                is BannerViewModel.NavigationAction.OpenUrlAction -> {
                    // The URL opens in a web view headed by the action's title.
                    navigationHelper.showWebView(event.title, event.url)
                }
            }
        }
    }

}
