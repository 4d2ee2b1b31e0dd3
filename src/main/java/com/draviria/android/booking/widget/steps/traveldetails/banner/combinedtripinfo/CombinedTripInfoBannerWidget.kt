/*
 * Shows a combined-trip info banner and opens the combined-trip web page when its view model emits
 * ShowMoreInfo. Binding, the saved-state owner, the nested views, the view model and LiveData
 * observing all come from a private ViewModelNestedView subclass, and each interface member
 * forwards to it. Preview tools run this in edit mode, where the widget only inflates its layout
 * and NavigationHelper is never resolved. The view model is created lazily in the ViewModelStore
 * of the saved-state owner. Because that lazy block reads the owner and the binding, both must be
 * set through bindView before viewModel is first read.
 */
@file:OptIn(KoinInternalApi::class)

package com.draviria.android.booking.widget.steps.traveldetails.banner.combinedtripinfo

import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.annotation.KoinInternalApi
import android.content.ComponentCallbacks
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import com.draviria.android.shared.utils.extension.exhaustive
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.jetpack.nested.IViewModelNestedView
import com.draviria.android.architecture.jetpack.nested.ViewModelNestedView
import com.draviria.android.architecture.jetpack.viewmodel.ViewModel
import com.draviria.android.booking.viewmodel.steps.traveldetails.banner.combinedtripinfo.CombinedTripBannerViewModel
import com.draviria.android.core.helper.NavigationHelper
import com.draviria.android.webview.viewmodel.WebViewPage
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.WidgetBookingCombinedTripBannerBinding
import com.evtevia.skypicker.extension.inflate
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.toExtras
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory

class CombinedTripInfoBannerWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IViewModelNestedView<WidgetBookingCombinedTripBannerBinding, CombinedTripBannerViewModel> {

    /**
     * Holds all of the nested-view state that the forwarding members below read and write.
     */
    private val nestedView: CombinedTripInfoBannerNestedView = CombinedTripInfoBannerNestedView(context)
    /**
     * This is assigned only outside edit mode, so reading it in edit mode throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var navigationHelper: NavigationHelper

    init {
        // In edit mode the layout is inflated straight into this widget so that previews render.
        // Otherwise the helper is resolved from the activity scope.
        if (isInEditMode) inflate(R.layout.widget_booking_combined_trip_banner, attachToRoot = true)
        else navigationHelper = getActivityScope().get()
    }

    override fun onViewCreated() {
        super.onViewCreated()
        // Runs after super.onViewCreated(), so the nested view's setup has finished before the
        // view model is observed.
        viewModel.navigationAction.observe {
            // The cast lets the when list the NavigationAction cases. A value of any other type
            // fails with ClassCastException.
            when (it as CombinedTripBannerViewModel.NavigationAction) {
                CombinedTripBannerViewModel.NavigationAction.ShowMoreInfo -> {
                    navigationHelper.showWebView(WebViewPage.COMBINED_TRIP)
                }
            }.exhaustive
        }
    }

    /**
     * Binding is done by the nested view, which stores the view and owner that its lazy viewModel
     * reads later.
     */
    override fun bindView(view: ViewGroup, savedStateRegistryOwner: SavedStateRegistryOwner) =
            nestedView.bindView(view, savedStateRegistryOwner)

    override fun collectNestedViewModels(): Map<Int, ViewModel<*>> =
            nestedView.collectNestedViewModels()

    override var binding: WidgetBookingCombinedTripBannerBinding
        get() = nestedView.binding
        set(value) {
            nestedView.binding = value
        }
    override val nestedViews: List<ViewGroup> get() = nestedView.nestedViews
    override var savedStateRegistryOwner: SavedStateRegistryOwner
        get() = nestedView.savedStateRegistryOwner
        set(value) {
            nestedView.savedStateRegistryOwner = value
        }
    override val viewModel: CombinedTripBannerViewModel get() = nestedView.viewModel

    /**
     * The call runs inside with(nestedView) so that nestedView's own observe extension handles the
     * subscription.
     */
    override fun <T> LiveData<T>.observe(onChanged: (T) -> Unit) =
            with(nestedView) { this@observe.observe(onChanged) }

    private class CombinedTripInfoBannerNestedView(context: Context) : ViewModelNestedView<WidgetBookingCombinedTripBannerBinding, CombinedTripBannerViewModel>(
            R.layout.widget_booking_combined_trip_banner,
            context
    ) {
        // The view model is keyed by the root view id, so every widget instance gets its own one.
        override val viewModel: CombinedTripBannerViewModel by lazy(LazyThreadSafetyMode.NONE) {
            // The property is copied to a local so the same owner is used for both casts below.
            val savedStateRegistryOwner = savedStateRegistryOwner
            val viewId = binding.root.id.toString()
            // The owner must also be a ViewModelStoreOwner and a ComponentCallbacks, as an
            // activity or fragment is. Otherwise these casts throw ClassCastException.
            val viewModelStore = (savedStateRegistryOwner as ViewModelStoreOwner).viewModelStore
            val rootScope = (savedStateRegistryOwner as ComponentCallbacks).getKoin().scopeRegistry.rootScope
            // For root id 42 the key is
            // "42:com.draviria.android.booking.viewmodel.steps.traveldetails.banner.combinedtripinfo.CombinedTripBannerViewModel".
            val key = viewId + ':' + CombinedTripBannerViewModel::class.java.canonicalName
            // The factory resolves the view model from Koin's root scope with no qualifier and no
            // parameters.
            val factory = KoinViewModelFactory(CombinedTripBannerViewModel::class, rootScope, null, null)
            val viewModelProvider = ViewModelProvider(viewModelStore, factory, Bundle().toExtras(savedStateRegistryOwner) ?: CreationExtras.Empty)
            // ViewModelProvider returns an instance already stored under this key. Two widgets
            // whose roots share an id therefore share one view model.
            viewModelProvider.get(key, CombinedTripBannerViewModel::class.java)
        }

    }
}
