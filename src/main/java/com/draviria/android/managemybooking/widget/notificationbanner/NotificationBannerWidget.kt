/*
 * Shows a notification banner as a FrameLayout whose binding, view model and view-created hook all
 * come from a private ViewModelNestedView built on the widget_notification_banner layout. The view
 * model is looked up lazily in the view model store of the saved-state registry owner, through a
 * factory backed by Koin's root scope. Once the view is created, the widget observes the view
 * model's navigation actions and hands AllowAction to a NavigationHelper taken from the activity
 * scope.
 */
@file:OptIn(KoinInternalApi::class)

package com.draviria.android.managemybooking.widget.notificationbanner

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
import com.draviria.android.core.helper.NavigationHelper
import com.draviria.android.managemybooking.viewmodel.notificationbanner.NotificationBannerViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.WidgetNotificationBannerBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ViewModelParameter
import androidx.lifecycle.StateViewModelFactory

class NotificationBannerWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    IViewModelNestedView<WidgetNotificationBannerBinding, NotificationBannerViewModel> by NotificationBannerNestedView(context) {

    private class NotificationBannerNestedView(
        context: Context
    ) : ViewModelNestedView<WidgetNotificationBannerBinding, NotificationBannerViewModel>(
        layoutId = R.layout.widget_notification_banner,
        context = context
    ) {
        /**
         * No locking is used, so the first read must come from a single thread; it reads binding
         * and savedStateRegistryOwner, so it has to happen after both are available, and later
         * reads return the cached instance.
         */
        override val viewModel: NotificationBannerViewModel by lazy(LazyThreadSafetyMode.NONE) {
            val registryOwner = savedStateRegistryOwner
            // The view model is keyed by the root view id, so each widget instance gets its own one.
            val viewModelKey = binding.root.id.toString()
            // The owner must also be a ViewModelStoreOwner here and ComponentCallbacks below; any
            // other owner fails with a ClassCastException.
            val viewModelStore = (registryOwner as ViewModelStoreOwner).viewModelStore
            val rootScope = (registryOwner as ComponentCallbacks).getKoin().scopeRegistry.rootScope
            // The parameter names the view model class, supplies a fresh empty Bundle as initial
            // state and passes the owner as both store owner and registry owner; the null slots
            // are left unset.
            val factory = StateViewModelFactory(rootScope,
                ViewModelParameter(
                    NotificationBannerViewModel::class,
                    null,
                    { Bundle() },
                    null,
                    registryOwner as ViewModelStoreOwner,
                    registryOwner
                )
            )
            val javaClass = NotificationBannerViewModel::class.java
            // With root id 7 the key is
            // "7:com.draviria.android.managemybooking.viewmodel.notificationbanner.NotificationBannerViewModel".
            // Widgets without an id all share the "-1:" entry.
            ViewModelProvider(viewModelStore, factory).get("$viewModelKey:${javaClass.canonicalName}", javaClass)
        }
    }

    /**
     * Looked up in this view's activity scope on every read rather than cached, so an activity
     * scope must exist each time it is used.
     */
    private val navigationHelper: NavigationHelper by object : ReadOnlyProperty<Any, NavigationHelper> {
        override fun getValue(thisRef: Any, property: KProperty<*>): NavigationHelper =
            this@NotificationBannerWidget.getActivityScope().get(NavigationHelper::class, null, null)
    }

    override fun onViewCreated() {
        super.onViewCreated()

        // Only AllowAction is handled; any other action falls through the when statement without
        // effect.
        viewModel.navigationAction.observe { action ->
            when (action) {
                is NotificationBannerViewModel.AllowAction -> navigationHelper.showNotificationsSettingsActivity()
            }
        }
    }
}
