/*
 * Shows a shimmering skeleton placeholder and starts or stops the shimmer as the view model's
 * isLoading value changes. The widget hands binding, saved-state owner, nested views, view model
 * and LiveData observation to a private ViewModelNestedView that inflates
 * widget_service_choice_skeleton. In onViewCreated, the container layout goes through
 * SkeletonConverter, an alpha-highlight shimmer is installed, and only then is isLoading observed.
 * The view model is built lazily from the binding and the saved-state owner, so both must be set
 * before viewModel is first read.
 */
@file:OptIn(KoinInternalApi::class)

package com.draviria.android.ancillaries.widget.booking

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
import com.draviria.android.ancillaries.viewmodel.booking.ServiceChoiceSkeletonViewModel
import com.draviria.android.architecture.extension.getActivity
import com.draviria.android.architecture.jetpack.nested.IViewModelNestedView
import com.draviria.android.architecture.jetpack.nested.ViewModelNestedView
import com.draviria.android.core.helper.ResourcesHelper
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.WidgetServiceChoiceSkeletonBinding
import com.evtevia.skypicker.helper.SkeletonConverter
import com.evtevia.skypicker.widget.shimmer.Shimmer
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ViewModelParameter
import androidx.lifecycle.StateViewModelFactory

class ServiceChoiceSkeletonWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IViewModelNestedView<WidgetServiceChoiceSkeletonBinding, ServiceChoiceSkeletonViewModel> {

    private val nestedView = ServiceChoiceSkeletonNestedView(context)

    /**
     * The host activity is looked up while the widget is constructed. The ResourcesHelper is
     * resolved from that activity's Koin container on first use.
     */
    private val resources: ResourcesHelper by getActivity()!!.inject()
    /**
     * Lazy, so the converter and the ResourcesHelper it needs are only created when setupShimmer
     * first runs.
     */
    private val skeletonConverter: SkeletonConverter by lazy { SkeletonConverter(resources) }

    override fun onViewCreated() {
        super.onViewCreated()

        // The shimmer is configured before the observer is registered, so an early true value
        // never starts an unconfigured shimmer.
        setupShimmer()

        // This call goes through the override below, so observation follows the nested view's
        // rules.
        viewModel.isLoading.observe { isLoading ->
            if (isLoading) {
                startAnimate()
            } else {
                stopAnimate()
            }
        }
    }

    fun startAnimate() {
        binding.shimmerContainer.startShimmer()
    }

    fun stopAnimate() {
        binding.shimmerContainer.stopShimmer()
    }

    /**
     * Each call converts the container layout again and replaces the shimmer, so it is meant to
     * run once per binding.
     */
    fun setupShimmer() {
        val containerLayout = binding.containerLayout
        skeletonConverter.convertToSkeleton(containerLayout)

        binding.shimmerContainer.setShimmer(Shimmer.AlphaHighlightBuilder().build())
    }

    override fun bindView(view: ViewGroup, savedStateRegistryOwner: SavedStateRegistryOwner) {
        nestedView.bindView(view, savedStateRegistryOwner)
    }

    override fun collectNestedViewModels() = nestedView.collectNestedViewModels()

    override var binding: WidgetServiceChoiceSkeletonBinding
        get() = nestedView.binding
        set(binding) {
            nestedView.binding = binding
        }

    override val nestedViews: List<ViewGroup>
        get() = nestedView.nestedViews

    override var savedStateRegistryOwner: SavedStateRegistryOwner
        get() = nestedView.savedStateRegistryOwner
        set(savedStateRegistryOwner) {
            nestedView.savedStateRegistryOwner = savedStateRegistryOwner
        }

    override val viewModel: ServiceChoiceSkeletonViewModel
        get() = nestedView.viewModel

    /**
     * with(nestedView) makes the nested view the dispatch receiver, so the inner call resolves to
     * its observe implementation rather than recursing into this override.
     */
    override fun <T> LiveData<T>.observe(onChanged: (T) -> Unit) {
        with(nestedView) {
            this@observe.observe(onChanged)
        }
    }

    private class ServiceChoiceSkeletonNestedView(context: Context) : ViewModelNestedView<WidgetServiceChoiceSkeletonBinding, ServiceChoiceSkeletonViewModel>(
        R.layout.widget_service_choice_skeleton,
        context
    ) {

        /**
         * NONE skips synchronization, so the first read must come from a single thread.
         */
        override val viewModel: ServiceChoiceSkeletonViewModel by lazy(LazyThreadSafetyMode.NONE) {
            val owner = savedStateRegistryOwner
            // The view model is keyed by the root view id so that each nested view gets its own instance
            val viewModelKey = binding.root.id.toString()
            // The owner must also implement ViewModelStoreOwner and ComponentCallbacks, or these
            // casts throw ClassCastException.
            val viewModelStore = (owner as ViewModelStoreOwner).viewModelStore
            val rootScope = (owner as ComponentCallbacks).getKoin().scopeRegistry.rootScope
            // Koin's root scope builds the instance, and an empty Bundle is supplied as its
            // initial saved state.
            val factory = StateViewModelFactory(rootScope,
                ViewModelParameter(
                    ServiceChoiceSkeletonViewModel::class,
                    null,
                    { Bundle() },
                    null,
                    owner as ViewModelStoreOwner,
                    owner
                )
            )
            // For example, a root id of 42 gives the key
            // "42:com.draviria.android.ancillaries.viewmodel.booking.ServiceChoiceSkeletonViewModel".
            // Widgets whose roots share an id, including View.NO_ID (-1), get the same instance.
            ViewModelProvider(viewModelStore, factory).get(
                "$viewModelKey:${ServiceChoiceSkeletonViewModel::class.java.canonicalName}",
                ServiceChoiceSkeletonViewModel::class.java
            )
        }
    }

}
