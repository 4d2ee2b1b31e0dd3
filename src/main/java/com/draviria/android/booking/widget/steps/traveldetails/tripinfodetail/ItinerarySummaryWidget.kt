/*
 * Hosts an itinerary summary layout whose binding and view model come from a private nested-view
 * delegate, and animates the widget's size changes on every data-binding rebind. After
 * onViewCreated, a rebind callback builds a transition before each bind and either starts it here
 * or hands it to onFullViewAnimationListener.
 */
@file:OptIn(KoinInternalApi::class)

package com.draviria.android.booking.widget.steps.traveldetails.tripinfodetail

import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.annotation.KoinInternalApi
import android.content.ComponentCallbacks
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.databinding.OnRebindCallback
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.draviria.android.architecture.jetpack.nested.IViewModelNestedView
import com.draviria.android.architecture.jetpack.nested.ViewModelNestedView
import com.draviria.android.booking.viewmodel.steps.traveldetails.tripinfodetail.ItinerarySummaryViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.WidgetItinerarySummaryBinding
import com.evtevia.skypicker.extension.inflate
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.toExtras
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory

class ItinerarySummaryWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IViewModelNestedView<WidgetItinerarySummaryBinding, ItinerarySummaryViewModel> by WidgetNestedView(context) {

    /**
     * When set, this listener receives the transition and the widget no longer starts it, so the
     * caller must begin it on a suitable parent.
     */
    var onFullViewAnimationListener: ((transitionSet: TransitionSet) -> Unit)? = null

    init {
        // Only the layout editor inflates here; at runtime the delegate is given the layout.
        if (isInEditMode) {
            inflate(R.layout.widget_itinerary_summary, attachToRoot = true)
        }
    }

    override fun onViewCreated() {
        super<IViewModelNestedView>.onViewCreated()

        // onPreBind runs before pending binding changes are applied, so a delayed transition
        // started now captures the layout before and after the new data.
        binding.addOnRebindCallback(object : OnRebindCallback<WidgetItinerarySummaryBinding>() {
            override fun onPreBind(binding: WidgetItinerarySummaryBinding): Boolean {
                val transition = TransitionSet()
                // Below Lollipop the set gets no ChangeBounds or interpolator, so it animates
                // nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    transition.interpolator = FastOutSlowInInterpolator()
                    val changeBounds = ChangeBounds()
                    changeBounds.addTarget(this@ItinerarySummaryWidget)
                    transition.addTransition(changeBounds)
                }
                transition.ordering = TransitionSet.ORDERING_TOGETHER
                // With no listener, ?.invoke gives null and the transition starts on this widget;
                // a set listener returns Unit, which is non-null, so this branch is skipped.
                if (onFullViewAnimationListener?.invoke(transition) == null) {
                    TransitionManager.beginDelayedTransition(this@ItinerarySummaryWidget, transition)
                }
                // The default onPreBind returns true, letting the bind go ahead.
                return super.onPreBind(binding)
            }
        })
    }

    private class WidgetNestedView(context: Context) : ViewModelNestedView<WidgetItinerarySummaryBinding, ItinerarySummaryViewModel>(R.layout.widget_itinerary_summary, context) {

        // The view model is keyed by the root view id, so each nested view gets its own instance.
        override val viewModel: ItinerarySummaryViewModel by lazy(LazyThreadSafetyMode.NONE) {
            // The owner must also be a ViewModelStoreOwner and a ComponentCallbacks, or the casts
            // below throw.
            val owner = savedStateRegistryOwner
            // For a root id of 42 the key is "42:" plus the view model's canonical name; widgets
            // sharing an id get the same instance.
            val viewModelKey = binding.root.id.toString()
            val viewModelStore = (owner as ViewModelStoreOwner).viewModelStore
            val rootScope = (owner as ComponentCallbacks).getKoin().scopeRegistry.rootScope
            val factory = KoinViewModelFactory(ItinerarySummaryViewModel::class, rootScope, null, null)
            // CreationExtras.Empty is used when toExtras returns null.
            val viewModelProvider = ViewModelProvider(viewModelStore, factory, Bundle().toExtras(owner) ?: CreationExtras.Empty)
            viewModelProvider.get(
                "$viewModelKey:${ItinerarySummaryViewModel::class.java.canonicalName}",
                ItinerarySummaryViewModel::class.java
            )
        }

    }

}
