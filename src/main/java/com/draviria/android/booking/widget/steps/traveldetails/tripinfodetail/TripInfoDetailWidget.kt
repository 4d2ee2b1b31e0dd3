/*
 * Shows a trip card made of a place image switcher, an itinerary summary and an itinerary detail,
 * all bound to a TripInfoDetailViewModel. The constructor resolves device and resource helpers
 * from Koin, skipping this in the layout editor, which inflates the layout instead. onViewCreated
 * starts the switcher's sensor, configures the child views and feeds each observed bitmap into the
 * switcher; the sensor is stopped again on detach. Rebinding and summary or detail toggles each
 * build a TransitionSet that goes either to onFullViewAnimationListener or to a delayed transition
 * on this card.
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
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.databinding.OnRebindCallback
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.transition.AutoTransition
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.draviria.android.architecture.extension.getActivity
import com.draviria.android.architecture.jetpack.nested.IViewModelNestedView
import com.draviria.android.architecture.jetpack.nested.ViewModelNestedView
import com.draviria.android.booking.viewmodel.steps.traveldetails.tripinfodetail.TripInfoDetailViewModel
import com.draviria.android.core.helper.DeviceHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.WidgetBookingTripInfoDetailBinding
import com.evtevia.skypicker.extension.inflate
import com.evtevia.skypicker.widget.util.ImageSizePolicy
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.toExtras
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.parameter.parametersOf
import kotlin.math.roundToInt

/**
 * Binding and viewModel come from the delegated WidgetNestedView, so they exist only after the
 * nested view has been created.
 */
class TripInfoDetailWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : CardView(context, attrs, defStyleAttr),
        IViewModelNestedView<WidgetBookingTripInfoDetailBinding, TripInfoDetailViewModel> by WidgetNestedView(context) {

    /**
     * When set, this receives every TransitionSet the card builds, and the card then starts none
     * itself.
     */
    var onFullViewAnimationListener: ((TransitionSet) -> Unit)? = null

    /**
     * Assigned only outside edit mode, so reading either field in the layout editor throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var deviceHelper: DeviceHelper
    private lateinit var resources: ResourcesHelper

    /**
     * Milliseconds for both the fade-in and fade-out of the image switcher.
     */
    private var animationDuration = 2000L
    
    init {
        if (isInEditMode) {
            inflate(R.layout.widget_booking_trip_info_detail, attachToRoot = true)
        } else {
            // Throws NullPointerException if the context does not resolve to an activity.
            deviceHelper = getActivity()!!.getKoin().get()
            resources = getActivity()!!.getKoin().get()
        }
    }

    override fun onViewCreated() {
        super.onViewCreated()

        // Paired with unregisterSensor in onDetachedFromWindow.
        binding.placesImageSwitcher.registerSensor()
        
        // Runs before observing so the switcher's factory and size already exist when the first
        // bitmap arrives.
        setupViews()

        viewModel.placeImage.observe { bitmap ->
            binding.placesImageSwitcher.setImageDrawable(resources.getBitmapDrawable(bitmap))
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.placesImageSwitcher.unregisterSensor()
    }

    private fun setupViews() {
        prepareImageSwitcher()
        prepareItinerarySummary()
        prepareItineraryDetail()
        
        // Add transition while rebinding viewModel data
        binding.addOnRebindCallback(object : OnRebindCallback<WidgetBookingTripInfoDetailBinding>() {
            // Runs before the new data is applied, so beginDelayedTransition records the old
            // layout and animates the changes the bind makes.
            override fun onPreBind(binding: WidgetBookingTripInfoDetailBinding): Boolean {
                // Transitions in the set run together
                val transitionSet = TransitionSet().apply {
                    // Interpolator and bounds change are only set on API level 21 and above
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        interpolator = FastOutSlowInInterpolator()

                        val changeBounds = ChangeBounds().apply { addTarget(this@TripInfoDetailWidget) }
                        addTransition(changeBounds)
                    }
                    ordering = TransitionSet.ORDERING_TOGETHER
                }
                // invoke returns Unit, which is non-null, so the fallback transition runs only
                // when no listener is set.
                onFullViewAnimationListener?.invoke(transitionSet)
                        ?: TransitionManager.beginDelayedTransition(this@TripInfoDetailWidget, transitionSet)

                return super.onPreBind(binding)
            }
        })
    }

    /**
     * Sizes the header image from the screen width in dp, clamped to the 480–760 range. The
     * minimum height is the default dimension and the maximum is 1.5 times it; for example, a 200
     * px default gives a 300 px maximum.
     */
    private fun computeOptimalFlightPlaceImageHeight(): Int {
        val imageHeight = resources.getDimensionPixelSize(R.dimen.flight_header_image_switcher_height)

        // Maximum height is 1.5x the default image height
        val maxHeight = (imageHeight * 1.5f).roundToInt()
        val screenWidth = deviceHelper.screenWidthDp.roundToInt()
        val imageSize = ImageSizePolicy().apply {
            minWidth(480)
            maxWidth(760)
            width(screenWidth)
            function(ImageSizePolicy.Function.LOGARITHMIC)
            minHeight(imageHeight)
            maxHeight(maxHeight)
        }
        return imageSize.height()
    }

    private fun prepareImageSwitcher() {
        binding.placesImageSwitcher.apply {
            // The height is computed once, here, when the views are set up.
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, computeOptimalFlightPlaceImageHeight())

            // The switcher calls this factory for each of its two child views; CENTER_CROP fills
            // the computed height without distortion.
            setFactory {
                ImageView(context).apply {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
            }

            inAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in).apply {
                duration = animationDuration
            }

            outAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_out).apply {
                duration = animationDuration
            }
        }
    }
    
    private fun prepareItineraryDetail() {
        // The three other listener arguments are ignored. Adding an AutoTransition on the root
        // lets the whole card resize along with the detail's own animation.
        binding.itineraryDetail.onFullViewAnimationListener = { transitionSet, _, _, _ ->
            transitionSet.addTransition(AutoTransition().apply {
                addTarget(binding.root)
            })
            onFullViewAnimationListener?.invoke(transitionSet)
                    ?: TransitionManager.beginDelayedTransition(this@TripInfoDetailWidget, transitionSet)
        }
    }
    
    private fun prepareItinerarySummary() {
        // Add an additional transition on the root when switching between summary/detail views.
        binding.itinerarySummary.onFullViewAnimationListener = { transitionSet ->
            transitionSet.addTransition(AutoTransition().apply {
                addTarget(binding.root)
            })
            onFullViewAnimationListener?.invoke(transitionSet)
                    ?: TransitionManager.beginDelayedTransition(this@TripInfoDetailWidget, transitionSet)
        }
    }

    /**
     * Supplies the nested layout, together with the itinerary_summary id, to the
     * ViewModelNestedView base.
     */
    private class WidgetNestedView(context: Context) : ViewModelNestedView<WidgetBookingTripInfoDetailBinding, TripInfoDetailViewModel>(R.layout.widget_booking_trip_info_detail, context,
            listOf(R.id.itinerary_summary)) {

        // View model is keyed by the root view id, so each nested view gets its own instance
        override val viewModel: TripInfoDetailViewModel by lazy(LazyThreadSafetyMode.NONE) {
            // savedStateRegistryOwner is cast to both ViewModelStoreOwner and ComponentCallbacks,
            // and the cast throws ClassCastException if it is not both.
            val owner = savedStateRegistryOwner
            // The key is the root id plus the class name. The store then returns the same instance
            // for that id, and two cards sharing a root id would share one view model.
            val viewModelKey = binding.root.id.toString()
            val viewModelStore = (owner as ViewModelStoreOwner).viewModelStore
            val rootScope = (owner as ComponentCallbacks).getKoin().scopeRegistry.rootScope
            // collectNestedViewModels() is passed as the constructor parameters when Koin creates
            // the view model.
            val factory = KoinViewModelFactory(TripInfoDetailViewModel::class, rootScope, null, { parametersOf(collectNestedViewModels()) })
            ViewModelProvider(viewModelStore, factory, Bundle().toExtras(owner) ?: CreationExtras.Empty)
                    .get("$viewModelKey:${TripInfoDetailViewModel::class.java.canonicalName}", TripInfoDetailViewModel::class.java)
        }
    }
}
