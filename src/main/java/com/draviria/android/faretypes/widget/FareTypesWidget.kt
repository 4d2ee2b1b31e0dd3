/*
 * Shows the fare-types section: a FrameLayout that hands its binding, view model and lifecycle to
 * a private ViewModelNestedView subclass through interface delegation. When the view is created it
 * records display events, watches the view model's navigation actions to open a web view, and
 * routes taps on links in the description text to the view model's openUrl. The companion binds a
 * list of feature visuals to rows in a LinearLayout. It inflates every row on the first call and
 * reuses the existing rows on later calls.
 */
@file:OptIn(KoinInternalApi::class)

package com.draviria.android.faretypes.widget

import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.annotation.KoinInternalApi
import android.content.ComponentCallbacks
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.draviria.android.architecture.extension.getActivity
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.jetpack.nested.IViewModelNestedView
import com.draviria.android.architecture.jetpack.nested.ViewModelNestedView
import com.draviria.android.booking.tracking.BookingEventTracker
import com.draviria.android.core.helper.EventHelper
import com.draviria.android.core.helper.NavigationHelper
import com.draviria.android.faretypes.model.ui.FareTypesVisual.FeatureVisual
import com.draviria.android.faretypes.viewmodel.FareTypesWidgetViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.ItemFareTypeFeatureBinding
import com.evtevia.skypicker.databinding.NewWidgetFareTypesBinding
import com.evtevia.skypicker.extension.inflater
import com.draviria.android.feature.tracking.event.model.enums.Booking
import com.evtevia.skypicker.utils.WebUtils
import kotlin.properties.ReadOnlyProperty
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.toExtras
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory

class FareTypesWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    IViewModelNestedView<NewWidgetFareTypesBinding, FareTypesWidgetViewModel> by NewFareTypesNestedView(context) {

    // Looked up in the hosting activity's Koin scope on every access.
    private val navigationHelper: NavigationHelper by ReadOnlyProperty<Any, NavigationHelper> { _, _ ->
        getActivityScope().get(NavigationHelper::class, null, null)
    }

    /**
     * The delegate expression runs at construction, so getActivity() must return an activity by
     * then or the !! throws; inject() only resolves the tracker on first use.
     */
    private val bookingEventTracker: BookingEventTracker by getActivity()!!.inject()

    private val eventHelper: EventHelper by getActivity()!!.inject()

    override fun onViewCreated() {
        super.onViewCreated()

        // Both events fire every time onViewCreated runs, not once per widget instance.
        eventHelper.trackFareTypeDisplayed()
        bookingEventTracker.trackBookingPageDisplayed()

        // OpenUrlAction is the only case handled. It opens a web view titled from a string
        // resource and then records a fare-types help event.
        viewModel.navigationAction.observe { action ->
            when (action) {
                is FareTypesWidgetViewModel.NavigationAction.OpenUrlAction -> {
                    navigationHelper.showWebView(resources.getString(R.string.mobile_booking_service_packages_header_kiwi_services), action.url)
                    bookingEventTracker.trackBookingHelpDisplayed(Booking.HelpCategory.FARE_TYPES)
                }
            }
        }

        // Link clicks are not opened here. They go to viewModel.openUrl, so opening the page goes
        // through the navigationAction observer above.
        binding.descriptionTextView.text = WebUtils.makeWebViewLinks(
            resources.getString(R.string.mobile_multi_modal_booking_service_packages_subtitle),
            object : WebUtils.OnUrlClickListener {
                override fun onUrlClick(name: String, url: String) {
                    viewModel.openUrl(url)
                }
            }
        )
        // Without LinkMovementMethod, TextView does not pass taps to the link spans, and the links
        // would not respond.
        binding.descriptionTextView.movementMethod = LinkMovementMethod.getInstance()
    }

    private class NewFareTypesNestedView(context: Context) : ViewModelNestedView<NewWidgetFareTypesBinding, FareTypesWidgetViewModel>(
        R.layout.new_widget_fare_types, context
    ) {

        /**
         * LazyThreadSafetyMode.NONE skips locking, so the first access must not race between
         * threads.
         */
        private val viewModelDelegate = lazy(LazyThreadSafetyMode.NONE) {
            val owner = savedStateRegistryOwner
            // The root view id keeps view models of separate widget instances apart.
            val key = binding.root.id.toString()
            // Both casts throw ClassCastException unless the registry owner also implements
            // ViewModelStoreOwner and ComponentCallbacks.
            val viewModelStoreOwner: ViewModelStoreOwner = owner as ViewModelStoreOwner
            val viewModelStore = viewModelStoreOwner.viewModelStore
            val rootScope = (owner as ComponentCallbacks).getKoin().scopeRegistry.rootScope
            val factory = KoinViewModelFactory(FareTypesWidgetViewModel::class, rootScope, null, null)
            // For a root id of 42 the key is "42:" followed by the view model's canonical class
            // name. Widgets whose roots share an id get the same view model instance.
            ViewModelProvider(viewModelStore, factory, Bundle().toExtras(owner) ?: CreationExtras.Empty)
                .get("$key:${FareTypesWidgetViewModel::class.java.canonicalName}", FareTypesWidgetViewModel::class.java)
        }

        override val viewModel: FareTypesWidgetViewModel
            get() = viewModelDelegate.value
    }

    companion object {

        @JvmStatic
        fun inflateFeatureViews(container: LinearLayout, visuals: List<FeatureVisual>) {
            // An empty container means a first bind. Only the last visual gets isLast = true,
            // which is lastIndex in the list.
            if (container.childCount == 0) {
                val views = visuals
                    .mapIndexed { index, visual ->
                        visual.isLast = index == visuals.lastIndex
                        inflateFeatureView(container, visual)
                    }
                views.forEach { container.addView(it) }
            } else {
                // After syncing, childCount equals visuals.size, so visuals[i] below is always in
                // range.
                syncFeatureViewCountWithVisuals(container, visuals)
                for (i in 0 until container.childCount) {
                    // The !! holds for rows created by inflateFeatureView, since those come from
                    // data binding. A view added to the container any other way would throw here.
                    val binding = DataBindingUtil.getBinding<ItemFareTypeFeatureBinding>(container.getChildAt(i))!!
                    val visual = visuals[i]
                    visual.isLast = i == container.childCount - 1
                    binding.visual = visual
                }
            }
        }

        private fun inflateFeatureView(layout: LinearLayout, visual: FeatureVisual): View {
            val binding = DataBindingUtil.inflate<ItemFareTypeFeatureBinding>(layout.inflater, R.layout.item_fare_type_feature, layout, false)
            binding.visual = visual
            return binding.root
        }

        private fun syncFeatureViewCountWithVisuals(layout: LinearLayout, items: List<FeatureVisual>) {
            // Extra rows are removed from the front. The rows that remain are all rebound
            // afterwards, so their old content does not matter.
            while (layout.childCount > items.size) {
                layout.removeViewAt(0)
            }
            while (items.size > layout.childCount) {
                // items[layout.childCount] is the next missing position. For example, with 2 rows
                // and 4 items this adds items[2] and then items[3].
                layout.addView(inflateFeatureView(layout, items[layout.childCount]))
            }
        }
    }
}
