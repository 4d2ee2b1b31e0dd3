/*
 * Shows a TravelItinerary by handing it to a view model and forwards events from the inner
 * itineraryDetailLayout to public callbacks. The binding, view model and onViewCreated hook come
 * from the delegated ItineraryDetailNestedView. Each callback setter installs its bridge on the
 * layout when assigned. Headers and segments are read from the layout on every access.
 */
@file:OptIn(KoinInternalApi::class)

package com.draviria.android.feature.travelitinerary.ui

import org.koin.core.annotation.KoinInternalApi
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.draviria.android.feature.travelitinerary.domain.TravelItinerary
import com.draviria.android.feature.travelitinerary.ui.databinding.WidgetItineraryDetailBinding
import com.draviria.android.feature.travelitinerary.ui.visual.ItineraryDetailViewModel
import com.draviria.android.shared.ui.view.base.nested.IViewModelNestedView
import com.draviria.android.shared.ui.view.base.nested.ViewModelNestedView
import com.draviria.android.shared.utils.StringValue
import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory

class ItineraryDetailWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    IViewModelNestedView<WidgetItineraryDetailBinding, ItineraryDetailViewModel> by ItineraryDetailNestedView(
        context
    ),
    IStickyHeaderProvider,
    ISegmentProvider {

    /**
     * The stored value is kept as well as pushed to the view model, because the ticket click
     * bridge reads it to turn indices into a segment id.
     */
    var itinerary: TravelItinerary = TravelItinerary.emptyInstance
        set(itinerary) {
            field = itinerary
            viewModel.setItinerary(itinerary)
        }

    /**
     * Each assignment, including null, reinstalls the bridge, which reads this property when a
     * click happens.
     */
    var onTicketsNumbersClick: ((segmentId: String?) -> Unit)? = null
        set(value) {
            field = value
            setupTicketsNumbersClick()
        }

    /**
     * Non-default animation for showing and hiding the full view of ItineraryDetailLayout.
     * By default the TransitionManager.beginDelayedTransition(this, transitionSet) is used.
     */
    var onFullViewAnimationListener: ((transitionSet: TransitionSet, sectorIndex: Int, segmentIndex: Int, isFullView: Boolean) -> Unit)? = null

    /**
     * The animation bridge is installed once here and reads onFullViewAnimationListener at run
     * time, so that listener can be set before or after this call.
     */
    override fun onViewCreated() {
        super.onViewCreated()
        setupFullViewAnimationListener()
    }

    var onChildViewAddedListener: (() -> Unit)? = null
        set(value) {
            field = value
            setupOnChildViewAddedListener()
        }

    override val headers: List<View>
        get() = binding.itineraryDetailLayout.headers

    override val segments: List<View>
        get() = binding.itineraryDetailLayout.segments

    fun getTitle(sectorIndex: Int): StringValue? = viewModel.getTitle(sectorIndex)

    private fun setupFullViewAnimationListener() {
        // A non-null custom listener returns Unit, so the default delayed transition runs only
        // when no custom listener is set.
        binding.itineraryDetailLayout.onFullViewAnimationListener = { transitionSet, sectorIndex, segmentIndex, isFullView ->
            onFullViewAnimationListener?.invoke(
                transitionSet,
                sectorIndex,
                segmentIndex,
                isFullView
            ) ?: TransitionManager.beginDelayedTransition(this, transitionSet)
        }
    }

    private fun setupTicketsNumbersClick() {
        // With two sectors, a click reporting sectorIndex 2 finds no sector through getOrNull, so
        // the callback receives null.
        binding.itineraryDetailLayout.onTicketsNumbersClick = { sectorIndex, segmentIndex ->
            val segmentId =
                itinerary.sectors.getOrNull(sectorIndex)?.segments?.getOrNull(segmentIndex)?.id
            onTicketsNumbersClick?.invoke(segmentId)
        }
    }

    private fun setupOnChildViewAddedListener() {
        // This replaces any hierarchy listener set earlier on the layout, and only additions are
        // reported.
        binding.itineraryDetailLayout.setOnHierarchyChangeListener(object :
            ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) {
                onChildViewAddedListener?.invoke()
            }

            override fun onChildViewRemoved(parent: View, child: View) = Unit
        })
    }

    internal class ItineraryDetailNestedView(context: Context) : ViewModelNestedView<WidgetItineraryDetailBinding, ItineraryDetailViewModel>(
        R.layout.widget_itinerary_detail,
        context
    ) {

        // The view model is keyed by the parent view id, so each widget instance gets its own one.
        override val viewModel: ItineraryDetailViewModel by lazy(LazyThreadSafetyMode.NONE) {
            val factory = viewModelProviderFactory
            // A parent without an id yields View.NO_ID, so the key prefix is -1 for every such
            // widget sharing the store.
            val parentId = (binding.root.parent as View).id.toString()
            // The provider factory must implement both ViewModelStoreOwner and ComponentCallbacks,
            // or these casts throw ClassCastException.
            val viewModelStore = (factory as ViewModelStoreOwner).viewModelStore
            val rootScope = (factory as ComponentCallbacks).getKoin().scopeRegistry.rootScope
            val modelClass = ItineraryDetailViewModel::class
            // A parent id of 42 gives the key 42 followed by a colon and the view model's
            // canonical class name.
            val key = parentId + ":${modelClass.java.canonicalName}"
            // The provider returns the instance already stored under this key, or creates one
            // through Koin's root scope.
            ViewModelProvider(
                viewModelStore,
                KoinViewModelFactory(modelClass, rootScope),
                factory.defaultViewModelCreationExtras
            ).get(key, modelClass.java)
        }
    }
}
