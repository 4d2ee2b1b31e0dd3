/*
 * Shows one travel result in a scrolling layout and forwards taps and itinerary events to
 * TravelResultDetailViewModel, which drives the screen back through the ITravelResultDetailView
 * methods. The enter transition is postponed in onCreate and started from updateContent once the
 * itinerary layout is about to draw. Listeners are set in onViewCreated, and removeListeners
 * clears the book, share, sector, animation and scroll listeners in onDestroyView. While the page
 * scrolls, a sticky header shows the title of the last sector header that has passed the top of
 * the root layout. In single-pane mode it also gains elevation and fades its separator over the
 * first stickyHeaderAdoptionDistance pixels, and it is pushed up when the next sector header comes
 * within that distance.
 */
package com.draviria.android.search.traveldetail.fragment

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.transition.ChangeScroll
import androidx.transition.TransitionManager
import com.draviria.android.core.helper.DeviceHelper
import com.draviria.android.search.fragment.BasePickerHostFragment
import com.draviria.android.search.picker.fragment.ProvidersPickerFragment
import com.draviria.android.search.picker.viewmodel.ProvidersPickerViewModel
import com.draviria.android.search.traveldetail.IStickyHeaderProvider
import com.draviria.android.search.traveldetail.ITravelResultDetailView
import com.draviria.android.search.traveldetail.viewmodel.ItineraryDetailVisual
import com.draviria.android.search.traveldetail.viewmodel.TravelResultDetailViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentTravelResultDetailBinding
import com.evtevia.skypicker.extension.putArguments
import com.evtevia.skypicker.extension.relativeLocationTo
import eu.inloop.viewmodel.binding.ViewModelBindingConfig
import io.reactivex.Single
import kotlin.math.min
import org.koin.android.ext.android.inject

class TravelResultDetailFragment : BasePickerHostFragment<ITravelResultDetailView, TravelResultDetailViewModel, FragmentTravelResultDetailBinding>(),
        ITravelResultDetailView {

    companion object {
        /**
         * Builds the fragment and attaches the given arguments to it through putArguments.
         */
        fun newInstance(arguments: TravelResultDetailViewModel.Arguments): TravelResultDetailFragment =
                TravelResultDetailFragment().apply { putArguments(arguments) }
    }

    private val deviceHelper: DeviceHelper by inject()
    /**
     * Lazy because resources need an attached fragment; 2 dp converted to pixels is the largest
     * elevation the sticky header reaches.
     */
    private val stickyHeaderElevation: Float by lazy { resources.dpToPx(2) }
    /**
     * Scroll distance in pixels over which elevation and separator alpha ramp, and also the gap at
     * which the next sector header starts pushing the sticky header up.
     */
    private val stickyHeaderAdoptionDistance: Float by lazy { resources.getDimension(R.dimen.travel_result_detail_sticky_header_height) }

    /**
     * Wraps the arguments in a ProvidersPickerFragment and returns the Single produced by
     * showPicker.
     */
    override fun showProvidersPicker(attributes: ProvidersPickerViewModel.Arguments): Single<ProvidersPickerViewModel> {
        val fragment = ProvidersPickerFragment.newInstance(attributes)
        return showPicker(fragment)
    }

    override fun setBookingPrice(priceWithSymbol: String) {
        binding.buttonBook.text = resources.getString(R.string.result_book_flight_for, priceWithSymbol)
    }

    override fun updateContent() {
        // Sets the header title from the current itinerary, then invalidateAll makes the binding
        // re-evaluate every expression.
        setStickyHeaderText()
        binding.invalidateAll()
        val detailItineraryLayout = binding.detailItineraryLayout
        // Starts the enter transition postponed in onCreate only once the itinerary layout is
        // about to draw, so the transition runs against laid-out content.
        detailItineraryLayout.doOnPreDraw {
            startPostponedEnterTransition()
        }
    }

    override fun scrollToTop() {
        // Posted so the scroll runs after pending layout; by then the fragment may have stopped,
        // so the lifecycle state is checked before scrolling.
        binding.detailScrollView.post {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                binding.detailScrollView.smoothScrollTo(0, 0)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Held until updateContent sees the itinerary layout about to draw.
        postponeEnterTransition()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addListeners()
    }

    override fun onDestroyView() {
        // Listeners are cleared before super, while the binding is still reachable.
        removeListeners()
        super.onDestroyView()
    }

    override fun getViewModelBindingConfig() = ViewModelBindingConfig(R.layout.fragment_travel_result_detail, requireContext())

    override fun close() {
        // Pops the top back stack entry; when the fragment has no fragment manager nothing
        // happens.
        fragmentManager?.popBackStack()
    }

    private fun addListeners() {
        binding.detailItineraryLayout.setOnExcludeRestrictedCountriesClicked {
                countries: List<String> -> viewModel.onExcludeRestrictedCountries(countries)
        }

        binding.detailItineraryLayout.setOnFullViewAnimationListener {
            transitionSet, sectorIndex, tripIndex, show ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // On API 23 and up, a ChangeScroll on the scroll view joins the set so the
                    // scroll position animates along with the segment being shown or hidden.
                    val transition = ChangeScroll()
                    transition.addTarget(binding.detailScrollView)
                    transitionSet.addTransition(transition)
                }
                viewModel.onAnimateSegment(sectorIndex, tripIndex, show)
                // beginDelayedTransition records the current scene on the root view and animates
                // to the layout of the next frame.
                TransitionManager.beginDelayedTransition(rootView as ViewGroup, transitionSet)
        }

        binding.detailItineraryLayout.setOnAlternativeSectorItemClickedListener { tripIndex, currentSector, sectorIndex, selectedAlternativeSector ->
            viewModel.onAlternativeSectorItemClicked(tripIndex, currentSector, sectorIndex, selectedAlternativeSector)
        }

        binding.buttonBook.setOnClickListener {
            viewModel.onBook()
        }

        binding.buttonShare.setOnClickListener {
            viewModel.onShare()
        }

        binding.detailScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (deviceHelper.isDualPane.not()) {
                // Only in single-pane mode do elevation and separator alpha follow the scroll; in
                // dual pane they keep their current values.
                binding.stickyHeader.elevation = calculateStickyHeaderElevation(scrollY)
                // stickyHeaderSeparator is nullable in the binding, so the alpha is skipped when
                // the layout lacks it.
                binding.stickyHeaderSeparator?.alpha = calculateStickyHeaderSeparatorAlpha(scrollY)
            }
            // Title and push-up offset are updated in every pane mode.
            setStickyHeaderText()
            animateStickyHeadersIfNecessary()
        })
    }

    private fun removeListeners() {
        binding.detailItineraryLayout.setOnFullViewAnimationListener(null)
        binding.detailItineraryLayout.setOnAlternativeSectorItemClickedListener(null)
        binding.buttonBook.setOnClickListener(null)
        binding.buttonShare.setOnClickListener(null)
        // The null is cast so the call picks NestedScrollView's own listener overload instead of
        // the View one.
        binding.detailScrollView.setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)
    }

    private fun getCurrentSectorTitle(itineraryDetailVisual: ItineraryDetailVisual?): String? {
        // Null when the itinerary, its sectors or an entry at the top-most index is missing, which
        // leaves the header text empty.
        return itineraryDetailVisual?.sectors?.getOrNull(getTopMostSectorIndex())?.sectorTitle
    }

    // Index of the last sector header that has reached the top of the root layout.
    private fun getTopMostSectorIndex(): Int {
        val detailItineraryLayout = binding.detailItineraryLayout
        // Headers come only from a layout that implements IStickyHeaderProvider; any other layout
        // gives index 0.
        if (detailItineraryLayout is IStickyHeaderProvider) {
            // Positions are taken relative to travelDetailRoot: header ys of -200, -10 and 150
            // give 1, and when no y is at or below 0, indexOfLast gives -1, which is raised to 0.
            detailItineraryLayout.getHeaders()?.let {
                headers ->
                    return headers.map { it.relativeLocationTo(binding.travelDetailRoot) }
                            .indexOfLast { it.y <= 0 }
                            .coerceAtLeast(0)
            }
        }
        return 0
    }

    private fun calculateStickyHeaderElevation(scrollY: Int): Float {
        // The ratio scrollY / stickyHeaderAdoptionDistance is capped at 1: with a 100 px distance,
        // scrollY 50 gives half of stickyHeaderElevation and any scroll from 100 on gives all of
        // it.
        return min(1f, scrollY.toFloat() / stickyHeaderAdoptionDistance) * stickyHeaderElevation
    }

    private fun calculateStickyHeaderSeparatorAlpha(scrollY: Int): Float {
        // Mirrors the elevation ramp: with a 100 px distance, scrollY 50 gives alpha 0.5 and
        // scrollY 100 or more hides the separator.
        return 1 - min(1f, scrollY.toFloat() / stickyHeaderAdoptionDistance)
    }

    private fun setStickyHeaderText() {
        // Reads the current itinerary from the view model state on each call, so the title tracks
        // both scrolling and new content.
        binding.stickyHeaderText.text = getCurrentSectorTitle(viewModel.state.itineraryDetailVisual.get())
    }

    // Pushes the sticky header up while the next sector header is closer than the header height.
    private fun animateStickyHeadersIfNecessary() {
        val detailItineraryLayout = binding.detailItineraryLayout
        // The next header is the first in list order whose y relative to travelDetailRoot is above
        // 0, meaning it still sits below the top of the root.
        val nextSectorHeader = if (detailItineraryLayout is IStickyHeaderProvider) detailItineraryLayout.getHeaders()?.find {
            header -> header.relativeLocationTo(binding.travelDetailRoot).y > 0
        } else null

        val locationOfNextSectorHeader = nextSectorHeader?.relativeLocationTo(binding.travelDetailRoot)
        // Without a next header the y falls back to 0, which takes the else branch and resets the
        // offset.
        val locationOfNextSectorHeaderY = locationOfNextSectorHeader?.y ?: 0

        if (locationOfNextSectorHeaderY > 0 && locationOfNextSectorHeaderY < stickyHeaderAdoptionDistance) {
            // With a 100 px distance and the next header at y 30, the sticky header moves up by 70
            // px.
            binding.stickyHeader.translationY = locationOfNextSectorHeaderY - stickyHeaderAdoptionDistance
        } else {
            binding.stickyHeader.translationY = 0f
        }
    }
}
