package com.draviria.android.managemybooking.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.lifecycle.Observer
import androidx.transition.TransitionManager
import com.draviria.android.shared.utils.extension.exhaustive
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.view.noreenteranimation.NoReenterAnimationFragment
import com.draviria.android.core.helper.NavigationHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.managemybooking.viewmodel.TripViewModel
import com.draviria.android.search.traveldetail.viewmodel.ItineraryDetailVisual
import com.draviria.android.search.traveldetail.widget.ItineraryDetailLayout
import com.draviria.android.util.ui.DefaultAnimationListener
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentTripBinding
import com.evtevia.skypicker.extension.putArguments
import com.evtevia.skypicker.model.common.MultiFlightPack
import com.evtevia.skypicker.widget.ExpandableLinearLayout
import com.evtevia.skypicker.widget.FlightHeaderLayout
import kotlin.LazyThreadSafetyMode
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import timber.log.Timber

/**
 * Class responsible for showing all the details about one trip in the managed booking screen.
 */
class TripFragment : NoReenterAnimationFragment<FragmentTripBinding>(R.layout.fragment_trip) {

    // region Properties
    override val viewModel: TripViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // The fragment arguments set by newInstance serve as the view model's initial state.
        getStateViewModel<TripViewModel>(state = { arguments ?: Bundle() })
    }
    /**
     * NONE is used because these properties are read only on the main thread.
     */
    private val resources: ResourcesHelper by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<ResourcesHelper>() }

    // resolved from the activity scope on every access
    private val navigationHelper: NavigationHelper by object : ReadOnlyProperty<Any, NavigationHelper> {
        override fun getValue(thisRef: Any, property: KProperty<*>): NavigationHelper {
            return getActivityScope().get(NavigationHelper::class, null, null)
        }
    }

    var multiFlightPack: MultiFlightPack? = null
        set(value) {
            // Only non-null packs reach the view model. Setting null clears the field but leaves
            // the view model's last pack in place. onCreateView forwards the stored pack again
            // once observers exist.
            value?.apply { viewModel.updateMultiFlightPack(value) }
            field = value
        }

    // animations
    private lateinit var caretExpandAnimation: Animation
    private lateinit var caretCollapseAnimation: Animation

    private var caretUpDrawable: Drawable? = null
    private var caretDownDrawable: Drawable? = null
    private var itemToScrollTo: Int = -1 // init state to something that can never be index

    // endregion

    companion object {
        /**
         * Creates new instance of fragment.
         */
        fun newInstance(arguments: TripViewModel.Arguments): TripFragment {
            // Arguments are kept in the fragment's arguments, so the view model can rebuild from
            // them after recreation.
            return TripFragment().apply { putArguments(arguments) }
        }
    }

    // <editor-fold defaultstate="collapsed" desc="LifeCycle">
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Timber.d("onCreateView()")
        // The superclass call provides the binding that every setup step below uses, so it comes
        // first.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        setupViews()
        setupDrawables()
        // Must run before setupExpander, since the expand and collapse listeners start these
        // lateinit animations. An earlier start would throw.
        setupAnimations()
        setupExpander()
        setupObservers()

        // sync viewModel after dataObserver setup
        multiFlightPack?.apply { viewModel.updateMultiFlightPack(this) }

        return view
    }

    override fun onResume() {
        Timber.d("onResume()")
        super.onResume()
        // The header widget's own resume and pause follow the fragment's lifecycle.
        binding.flightHeaderWidget.onResume()
    }

    override fun onPause() {
        Timber.d("onPause()")
        super.onPause()
        binding.flightHeaderWidget.onPause()
    }

    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        // The cast throws if an action of another type arrives. exhaustive makes every
        // NavigationAction subtype need a branch.
        when (val action = baseAction as TripViewModel.NavigationAction) {

            is TripViewModel.NavigationAction.GuaranteeLearMoreAction ->
                navigationHelper.showWebView(action.title, action.url)

            is TripViewModel.NavigationAction.ExpandAction -> {
                // Stored before expanding so onExpand can scroll to this header once the container
                // is open.
                itemToScrollTo = action.index
                // Expands without animation. CollapseAction, by contrast, animates.
                expandDetail(animate = false)
            }

            is TripViewModel.NavigationAction.CollapseAction ->
                collapseDetail(animate = true)
        }.exhaustive
    }
    // </editor-fold>

    /**
     * @param flag true if booking info bar is visible
     */
    private fun setBookingInfoBarVisible(flag: Boolean) {
        Timber.d("setBookingInfoBarVisible()")
        binding.flightHeaderWidget.setBookingInfoBarVisible(flag)
    }

    /**
     * @param flag true if images in list are visible
     */
    private fun setHeaderImagesVisible(flag: Boolean) {
        Timber.d("setHeaderImagesVisible()")
        binding.flightHeaderWidget.setShowImages(flag)
    }

    /**
     * Expand this detailed layout by showing all the information.
     *
     * @param animate whenever to animate expanding action
     */
    private fun expandDetail(animate: Boolean) {
        Timber.d("expandDetail(): animate: %s", animate)
        binding.expandableContainer.expand(animate)
    }

    /**
     * Collapse this detailed layout by hiding all of the information.
     *
     * @param animate whenever to animate collapsing action
     */
    private fun collapseDetail(animate: Boolean) {
        Timber.d("collapseDetail(): animate: %s", animate)
        binding.expandableContainer.collapse(animate)
    }

    /**
     * Scroll to flight detail with given index.
     *
     * @param index Index of the segment to be scrolled to
     */
    private fun scrollToFlightDetailOnIndex(index: Int) {
        Timber.d("scrollToFlightDetailOnIndex(): index: %s", index)
        // An index outside the headers list does nothing. Nothing scrolls if no listener is set.
        val headerLayout = binding.detailItineraryLayout.getHeaders().getOrNull(index) ?: return
        onRequestScrollToPositionListener?.invoke(headerLayout)
    }

    /**
     * Sets up the flight details and animates full view changes of the itinerary detail
     * with a delayed transition on the root view.
     */
    private fun setupFlightDetails(itineraryDetailVisual: ItineraryDetailVisual) {
        Timber.d("setupFlightDetails()")
        binding.detailItineraryLayout.itineraryDetailVisual = itineraryDetailVisual
        // The transition runs on the whole root, so every view in the fragment animates together
        // with the itinerary change.
        binding.detailItineraryLayout.onFullViewAnimationListener = { transition, _, _, _ ->
            TransitionManager.beginDelayedTransition(binding.root as ViewGroup, transition)
        }
    }

    /**
     * Place initial data to views.
     */
    private fun setupViews() {
        // These flags are read once per view creation and are not observed, so later changes apply
        // only on the next onCreateView.
        setBookingInfoBarVisible(viewModel.showInfoBar)
        setHeaderImagesVisible(viewModel.showImages)
    }

    /**
     * Setup drawables to be used in this view.
     */
    private fun setupDrawables() {
        caretDownDrawable = resources.getDrawable(R.drawable.orbit_icon_chevron_down_small_primary)
        caretUpDrawable = resources.getDrawable(R.drawable.orbit_icon_chevron_up_small_primary)
    }

    /**
     * Setup animations for view expand/collapse events.
     */
    private fun setupAnimations() {
        caretExpandAnimation = resources.getAnimation(R.anim.rotate_animation_clockwise).apply {
            fillAfter = true
            setAnimationListener(object : DefaultAnimationListener() {
                // fillAfter holds the rotated pose until this point. The animation is then cleared
                // and the caret swapped for the matching static drawable, so the icon stays in the
                // end position.
                override fun onAnimationEnd(animation: Animation) {
                    binding.expandFlightIcon.apply {
                        clearAnimation()
                        setImageDrawable(caretUpDrawable)
                    }
                }
            })
        }

        // Loads the same clockwise rotation as the expand caret. The two differ only in the
        // drawable set when they end. Each needs its own Animation instance because each carries
        // its own listener.
        caretCollapseAnimation = resources.getAnimation(R.anim.rotate_animation_clockwise).apply {
            fillAfter = true
            setAnimationListener(object : DefaultAnimationListener() {
                override fun onAnimationEnd(animation: Animation) {
                    binding.expandFlightIcon.apply {
                        clearAnimation()
                        setImageDrawable(caretDownDrawable)
                    }
                }
            })
        }
    }

    /**
     * Setup [ExpandableLinearLayout] view which is used for showing all additional flight information.
     */
    private fun setupExpander() {
        Timber.d("setupExpander()")
        // Configured before the expand listener is attached.
        binding.detailItineraryLayout.inflateImmediately = false
        binding.expandableContainer.setOnExpandListener(object : ExpandableLinearLayout.OnExpandListener {

            override fun onExpandStarted(handle: View, content: View) {
                expandViews()
                (content as? ItineraryDetailLayout)?.resetLayoutIfNeeded()
                viewModel.onDetailExpanded()
            }

            override fun onExpand(handle: View, content: View) {
                // Scroll to the requested flight detail once expanded.
                if (itemToScrollTo >= 0) {
                    scrollToFlightDetailOnIndex(itemToScrollTo)
                    // Reset to the sentinel so the scroll happens once, and a later manual expand
                    // does not scroll again.
                    itemToScrollTo = -1
                }
            }

            override fun onCollapseStarted(handle: View, content: View) {
                collapseViews()
                viewModel.onDetailCollapsed()
            }

            override fun onCollapse(handle: View, content: View) {
                // no op.
            }
        })
    }

    /**
     * Setup fragment observers.
     */
    private fun setupObservers() {
        Timber.d("setupObservers()")
        viewModel.multiFlightPack.observe(viewLifecycleOwner, Observer { setupHeader(it) })
        viewModel.travelItinerary.observe(viewLifecycleOwner, Observer { setupFlightDetails(it) })
    }

    /**
     * Method to setting up the flight header.
     *
     * @param multiFlightPack MultiFlightPack
     */
    private fun setupHeader(multiFlightPack: MultiFlightPack) {
        Timber.d("setupHeader()")
        binding.flightHeaderWidget.apply {
            // The widget receives a new MultiFlightPack built from the observed one, not the
            // observed instance itself.
            this.multiFlightPack = MultiFlightPack(multiFlightPack, true)
            setOnFlightClickListener(object : FlightHeaderLayout.OnFlightClickListener {
                override fun onFlightClicked(index: Int) {
                    viewModel.onFlightHeaderSelected(index)
                }
            })
        }
    }

    // <editor-fold defaultstate="collapsed" desc="Animations">

    /**
     * Should be called when user is expanding this view.
     */
    private fun expandViews() {
        Timber.d("expandViews()")
        binding.expandFlightIcon.startAnimation(caretExpandAnimation)
    }

    /**
     * Should be called when user is collapsing this view.
     */
    private fun collapseViews() {
        Timber.d("collapseViews()")
        binding.expandFlightIcon.startAnimation(caretCollapseAnimation)
    }

    /**
     * Callback for changing scroll position. Used when expanding the detail, to scroll to the
     * requested flight header.
     *
     * @param view The view to which we should scroll the recycler view.
     */
    var onRequestScrollToPositionListener: (View.() -> Unit)? = null

    // </editor-fold>
}
