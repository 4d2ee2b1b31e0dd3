/*
 * A ConstraintLayout banner that hands all binding, view model and LiveData work to a private
 * ViewModelNestedView, then opens a web view when its view model emits a URL action. The widget's
 * viewModel, binding, savedStateRegistryOwner and nestedViews read and write straight through to
 * that inner view, so both share one state. The inner view model is built on first read from the
 * owner and the binding root id, so the owner and binding must be set before that read. The opt-in
 * covers the Koin factory and root-scope calls below.
 */
@file:OptIn(KoinInternalApi::class)

package com.draviria.android.baggage.widget

import android.content.ComponentCallbacks
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.savedstate.SavedStateRegistryOwner
import com.draviria.android.architecture.extension.activityInject
import com.draviria.android.architecture.jetpack.nested.IViewModelNestedView
import com.draviria.android.architecture.jetpack.nested.ViewModelNestedView
import com.draviria.android.baggage.viewmodel.MmbBaggageBannerWidgetViewModel
import com.draviria.android.core.helper.NavigationHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.WidgetMmbBaggageWarningBannerBinding
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.toExtras
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.annotation.KoinInternalApi

class MmbBaggageBannerWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IViewModelNestedView<WidgetMmbBaggageWarningBannerBinding, MmbBaggageBannerWidgetViewModel> {

    // The nested view does the binding and view model work; this widget forwards to it.
    private val compactNestedView = BaggageSummaryCompactNestedView(context)
    private val navigationHelper by activityInject<NavigationHelper>()
    private val resourcesHelper by activityInject<ResourcesHelper>()

    /**
     * The interface default runs first so the nested setup is done before viewModel is read below.
     */
    override fun onViewCreated() {
        super<IViewModelNestedView>.onViewCreated()

        observeNavigationActions()
    }

    private fun observeNavigationActions() {
        // The observe used here is this widget's override, which hands the subscription to the
        // nested view.
        viewModel.navigationAction.observe { navigationAction ->
            when (navigationAction) {
                is MmbBaggageBannerWidgetViewModel.NavigationAction.OpenUrlAction -> {
                    // The web view's title comes from the mobile_mmb_help string, and its URL
                    // comes from the action.
                    navigationHelper.showWebView(
                        resourcesHelper.getString(R.string.mobile_mmb_help),
                        navigationAction.url
                    )
                }
            }
        }
    }

    override val viewModel: MmbBaggageBannerWidgetViewModel
        get() = compactNestedView.viewModel

    override var savedStateRegistryOwner: SavedStateRegistryOwner
        get() = compactNestedView.savedStateRegistryOwner
        set(saveStateRegistryOwner) {
            compactNestedView.savedStateRegistryOwner = saveStateRegistryOwner
        }

    override val nestedViews: List<ViewGroup>
        get() = compactNestedView.nestedViews

    override var binding: WidgetMmbBaggageWarningBannerBinding
        get() = compactNestedView.binding
        set(binding) {
            compactNestedView.binding = binding
        }

    override fun bindView(view: ViewGroup, savedStateRegistryOwner: SavedStateRegistryOwner) {
        compactNestedView.bindView(view, savedStateRegistryOwner)
    }

    override fun collectNestedViewModels() = compactNestedView.collectNestedViewModels()

    /**
     * The receiver is held in liveData because inside with, this becomes the nested view.
     * liveData.observe then resolves to the nested view's member, not back to this method.
     */
    override fun <T : Any?> LiveData<T>.observe(onChanged: (T) -> Unit) {
        val liveData = this
        with(compactNestedView) {
            liveData.observe(onChanged)
        }
    }

    private class BaggageSummaryCompactNestedView(
        context: Context
    ) : ViewModelNestedView<WidgetMmbBaggageWarningBannerBinding, MmbBaggageBannerWidgetViewModel>(R.layout.widget_mmb_baggage_warning_banner, context) {

        /**
         * With LazyThreadSafetyMode.NONE, the first read should happen on one thread. Once built,
         * the value stays the same even if the owner or binding changes later.
         */
        override val viewModel: MmbBaggageBannerWidgetViewModel by lazy(LazyThreadSafetyMode.NONE) {
            val owner = savedStateRegistryOwner
            // Keyed by the root view id, as the other nested widgets' view models are.
            val viewModelStore = (owner as ViewModelStoreOwner).viewModelStore
            // These casts throw if the owner is not both a ViewModelStoreOwner and
            // ComponentCallbacks.
            val rootScope = (owner as ComponentCallbacks).getKoin().scopeRegistry.rootScope
            val factory = KoinViewModelFactory(MmbBaggageBannerWidgetViewModel::class, rootScope, null, null)
            // For root id 7 the key is "7:" plus the class name. Banners with different root ids
            // get separate view models in one store. When toExtras gives null, empty extras are
            // used.
            ViewModelProvider(viewModelStore, factory, Bundle().toExtras(owner) ?: CreationExtras.Empty).get(
                "${binding.root.id}:${MmbBaggageBannerWidgetViewModel::class.java.canonicalName}",
                MmbBaggageBannerWidgetViewModel::class.java
            )
        }
    }
}
