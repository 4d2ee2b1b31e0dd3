/*
 * Shows the service packages section as a FrameLayout that hands its binding, saved-state owner,
 * view model and nested views to a private nested view inflated from new_widget_service_packages.
 * Once the view is created, it tracks the display and observes the view model's navigation actions
 * to open a web view and log help. It also routes clicks on subtitle links back through the view
 * model. Helpers come from the hosting activity's scope, and the steps engine from Koin's root
 * scope. The companion fills a LinearLayout with one feature row per visual and reuses existing
 * rows on later calls.
 */
package com.draviria.android.servicepackage.widget

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.savedstate.SavedStateRegistryOwner
import com.draviria.android.ancillaries.model.ui.booking.ServicePackagesVisual
import com.draviria.android.architecture.extension.getActivity
import com.draviria.android.architecture.jetpack.nested.IViewModelNestedView
import com.draviria.android.architecture.jetpack.nested.ViewModelNestedView
import com.draviria.android.architecture.jetpack.viewmodel.ViewModel
import com.draviria.android.booking.engine.StepsEngine
import com.draviria.android.booking.tracking.BookingEventTracker
import com.draviria.android.core.helper.EventHelper
import com.draviria.android.core.helper.NavigationHelper
import com.draviria.android.servicepackage.viewmodel.ServicePackagesWidgetViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.ItemServicePackageFeatureBinding
import com.evtevia.skypicker.databinding.NewWidgetServicePackagesBinding
import com.evtevia.skypicker.extension.inflater
import com.draviria.android.feature.tracking.event.model.enums.Booking
import com.evtevia.skypicker.utils.WebUtils

class ServicePackageWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
        IViewModelNestedView<NewWidgetServicePackagesBinding, ServicePackagesWidgetViewModel> {

    private val nestedView = NewServicePackagesNestedView(context)

    override var binding: NewWidgetServicePackagesBinding
        get() = nestedView.binding
        set(value) {
            nestedView.binding = value
        }

    override var savedStateRegistryOwner: SavedStateRegistryOwner
        get() = nestedView.savedStateRegistryOwner
        set(value) {
            nestedView.savedStateRegistryOwner = value
        }

    override val viewModel: ServicePackagesWidgetViewModel
        get() = nestedView.viewModel

    override val nestedViews: List<ViewGroup>
        get() = nestedView.nestedViews

    /**
     * getActivity() is evaluated while the widget is constructed, because that is when the
     * provider object is built, so the context must reach an activity by then or the !! throws;
     * only the Koin lookup waits for the first read.
     */
    private val stepsEngine: StepsEngine by lazy(LazyThreadSafetyMode.NONE, StepsEngineProvider(getActivity()!!, null, null))

    /**
     * Each read of these delegated helpers repeats the activity-scope lookup through this view.
     */
    private val navigationHelper: NavigationHelper by ActivityNavigationHelperDelegate(this)

    private val eventHelper: EventHelper by ActivityEventHelperDelegate(this)

    private val bookingEventTracker: BookingEventTracker by ActivityBookingEventTrackerDelegate(this)

    override fun bindView(view: ViewGroup, savedStateRegistryOwner: SavedStateRegistryOwner) {
        nestedView.bindView(view, savedStateRegistryOwner)
    }

    override fun collectNestedViewModels(): Map<Int, ViewModel<*>> {
        return nestedView.collectNestedViewModels()
    }

    /**
     * Wrapping the call in with(nestedView) makes observe resolve to the nested view's
     * implementation instead of recursing into this override.
     */
    override fun <T> LiveData<T>.observe(onChanged: (T) -> Unit) {
        with(nestedView) {
            this@observe.observe(onChanged)
        }
    }

    override fun onViewCreated() {
        super.onViewCreated()

        eventHelper.trackServicePackageDisplayed()

        // Only OpenUrlAction is handled. Each one opens a web view titled with a fixed help string
        // and logs a help event for SERVICE_PACKAGES.
        viewModel.navigationAction.observe {
            when (it) {
                is ServicePackagesWidgetViewModel.NavigationAction.OpenUrlAction -> {
                    navigationHelper.showWebView(resources.getString(R.string.mobile_mmb_help_going_to_miss_connection_get_help_button), it.url)
                    bookingEventTracker.trackBookingHelpDisplayed(Booking.HelpCategory.SERVICE_PACKAGES)
                }
            }
        }

        binding.descriptionTextView.apply {
            // Links in the subtitle are not opened here; each click hands its url to
            // viewModel.openUrl.
            text = WebUtils.makeWebViewLinks(
                    resources.getString(R.string.mobile_multi_modal_booking_service_packages_subtitle),
                    object : WebUtils.OnUrlClickListener {
                        override fun onUrlClick(html: String, url: String) {
                            viewModel.openUrl(url)
                        }
                    }
            )
            // Clickable spans in a TextView only receive taps once a LinkMovementMethod is set.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private class NewServicePackagesNestedView(context: Context) : ViewModelNestedView<NewWidgetServicePackagesBinding, ServicePackagesWidgetViewModel>(R.layout.new_widget_service_packages, context) {

        /**
         * The view model is built on first read, and the provider reads binding and
         * savedStateRegistryOwner, so both must be set before then.
         */
        override val viewModel: ServicePackagesWidgetViewModel by lazy(LazyThreadSafetyMode.NONE, ServicePackagesViewModelProvider(this))
    }

    companion object {

        /**
         * The first call inflates a row per visual, and later calls reuse rows. isLast is written
         * onto the visuals so that only the final row is marked; for example, 3 visuals get false,
         * false, true.
         */
        @JvmStatic
        fun inflateFeatureViews(container: LinearLayout, visuals: List<ServicePackagesVisual.FeatureVisual>) {
            if (container.childCount == 0) {
                // All rows are inflated and bound before any of them is added to the container.
                visuals.mapIndexed { index, it ->
                    it.isLast = index == visuals.lastIndex
                    inflateFeatureView(container, it)
                }.forEach { container.addView(it) }
            } else {
                // Existing child views are reused; only their count is adjusted before rebinding
                syncFeatureViewCountWithVisuals(container, visuals)

                // After syncing, childCount equals visuals.size, so visuals[it] stays in range. An
                // empty list leaves no rows and no loop. The !! relies on every child having been
                // inflated through DataBindingUtil.
                repeat(container.childCount) {
                    val binding = DataBindingUtil.getBinding<ItemServicePackageFeatureBinding>(
                            container.getChildAt(it)
                    )!!
                    val visual = visuals[it]
                    visual.isLast = it == container.childCount - 1
                    binding.visual = visual
                }
            }
        }

        private fun inflateFeatureView(layout: LinearLayout, visual: ServicePackagesVisual.FeatureVisual): View {
            // attachToRoot is false; the caller adds the returned root itself.
            val binding = DataBindingUtil.inflate<ItemServicePackageFeatureBinding>(layout.inflater, R.layout.item_service_package_feature, layout, false)
            binding.visual = visual
            return binding.root
        }

        private fun syncFeatureViewCountWithVisuals(layout: LinearLayout, list: List<ServicePackagesVisual.FeatureVisual>) {
            // Surplus rows are removed from the front; for example, 5 rows and 3 visuals removes
            // two rows, and the last three are kept for rebinding.
            while (layout.childCount > list.size) {
                layout.removeViewAt(0)
            }

            // Missing rows are appended, each bound to the visual at the index it will take; the
            // caller's loop then rebinds it anyway.
            while (list.size > layout.childCount) {
                layout.addView(inflateFeatureView(layout, list[layout.childCount]))
            }
        }

    }
}
