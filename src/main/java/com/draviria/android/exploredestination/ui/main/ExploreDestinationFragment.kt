/*
 * Shows a destination screen: a header image, a description with a clickable provider credit, a
 * vertical list of places, a horizontal list of tours, similar destinations and an embedded hotel
 * fragment. The fragment observes ExploreDestinationViewModel and pushes its values into adapters
 * and views. Clicks and menu items call back into the view model, which answers with navigation
 * actions that onNavigationAction passes to the navigation helper. An app bar offset listener
 * re-colors toolbar icons through an options-menu refresh, and the horizontal inset of the places
 * card, or the hotel slider width, becomes margins and padding that align the hotel and
 * similar-destination lists. View listeners are added in onViewCreated and removed in
 * onDestroyView, and the header image's sensor is registered only between onResume and onPause.
 */
package com.draviria.android.exploredestination.ui.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Pair
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.databinding.OnRebindCallback
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.google.android.material.appbar.AppBarLayout
import com.draviria.android.shared.utils.extension.exhaustive
import com.draviria.android.architecture.extension.activityInject
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.core.helper.DeviceHelper
import com.draviria.android.core.helper.Dialogs
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.image.ImageHelper
import com.draviria.android.exploredestination.domain.factory.ExploreDestinationFactory
import com.draviria.android.exploredestination.domain.helper.ExploreDestinationNavigationHelper
import com.draviria.android.exploredestination.ui.main.adapter.ExploreDestinationListAdapter
import com.draviria.android.exploredestination.ui.main.adapter.ExploreDestinationToursAdapter
import com.draviria.android.exploredestination.ui.main.model.DescriptionProvider
import com.draviria.android.exploredestination.ui.main.model.ExploreDestinationNavigationAction
import com.draviria.android.search.hotel.fragment.HotelFragment
import com.draviria.android.search.hotel.viewmodel.HotelViewModel
import com.draviria.android.tabnavigation.fragment.TabNavigationFragment
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentExploreDestinationBinding
import com.evtevia.skypicker.extension.putArguments
import com.evtevia.skypicker.extension.setViewMargins
import com.evtevia.skypicker.model.Padding
import com.evtevia.skypicker.utils.LayoutUtils
import com.evtevia.skypicker.viewmodel.affils.AffilsMapViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import timber.log.Timber

class ExploreDestinationFragment :
    TabNavigationFragment<FragmentExploreDestinationBinding>(R.layout.fragment_explore_destination) {

    override val viewModel: ExploreDestinationViewModel by stateViewModel()

    private val deviceHelper: DeviceHelper by inject()
    private val imageHelper: ImageHelper by inject()
    private val resourcesHelper: ResourcesHelper by inject()
    private val exploreDestinationFactory: ExploreDestinationFactory by inject()
    private val dialogs: Dialogs by activityInject()
    private val navigationHelper: ExploreDestinationNavigationHelper by activityInject()

    private val placesAdapter by lazy {
        ExploreDestinationListAdapter().apply {
            // The adapter is built lazily, on first read in setupPlacesList, and forwards each
            // tapped place with its position to the view model.
            clickCallback = { place, index -> viewModel.onPoiSelected(place, index) }
        }
    }

    private val toursAdapter by lazy {
        ExploreDestinationToursAdapter().apply {
            // The width is read once, when the adapter is first built, so later screen size
            // changes do not resize tour items.
            itemWidth = getHorizontalListItemWidth()
            clickCallback = { tour, index -> viewModel.onTourSelected(index, tour) }
        }
    }

    /**
     * Stays null until the first hotels event. setHorizontalListOffsets skips hotel adjustments
     * while it is null, and each new event replaces it.
     */
    private var hotelFragment: HotelFragment? = null

    private val phoneAppBarListener: AppBarLayout.OnOffsetChangedListener by lazy {
        // verticalOffset is zero when the bar is fully expanded and falls to minus
        // totalScrollRange when it is fully collapsed. For example, with a range of 300 and an
        // offset of -300 the sum is 0, so the icons turn black; any smaller scroll keeps them
        // white.
        AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val isCollapsed = appBarLayout.totalScrollRange + verticalOffset == 0
            val color = ContextCompat.getColor(
                appBarLayout.context,
                if (isCollapsed) android.R.color.black else android.R.color.white
            )
            // The comparison limits menu refreshes to a color flip, so scrolling does not
            // invalidate the menu on every offset callback.
            if (color != toolbarIconColor) {
                toolbarIconColor = color
                activity?.invalidateOptionsMenu()
            }
        }
    }

    /**
     * Held so removeOnLayoutChangeListener can detach exactly this instance and then clear the
     * reference.
     */
    private var onLayoutChangeListener: View.OnLayoutChangeListener? = null

    /**
     * The launcher is registered as a property initializer because AndroidX requires registration
     * before the fragment is started. A later FlexibleFromPlaceMapAction launches it.
     */
    private val taxiMapResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Cancelled or failed results are ignored, so the view model only hears about an
            // actual selection.
            if (it.resultCode != Activity.RESULT_OK) {
                return@registerForActivityResult
            }
            it.data?.let { data ->
                val result = data.getSerializableExtra("affils_map_result") as AffilsMapViewModel.Result
                viewModel.onTaxiPlaceSelected(result)
            }
        }

    /**
     * Starts at 0, which matches neither resolved color, so the first offset callback always
     * stores a color and refreshes the menu.
     */
    @ColorInt
    var toolbarIconColor = 0

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The blank title is replaced in onPrepareOptionsMenu by the city name or the fallback
        // string.
        toolbarHelper.setTitle(" ")
        inflater.inflate(R.menu.menu_explore_destination, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        toolbarHelper.showBackButton()
        val exploredCity = viewModel.exploredCity.value
        val openMapMenuItem = menu.findItem(R.id.action_open_map)
        // The map action appears only once a loaded city has a detailed place.
        openMapMenuItem.isVisible = exploredCity?.detailedPlace != null
        val title = exploredCity?.name ?: getString(R.string.mobile_destination_map_title)
        toolbarHelper.setTitle(title)
        // Icons are re-colored only outside dual pane, which is the only layout where the app bar
        // listener's color choice is applied.
        if(!deviceHelper.isDualPane()) {
            LayoutUtils.colorizeToolbarNavigationIcon(toolbar!!, toolbarIconColor)
            LayoutUtils.colorizeMenuItemIcons(menu, toolbarIconColor)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The map click is forwarded and the event is always reported as consumed.
            R.id.action_open_map -> viewModel.onMapClicked().let { true }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Sensor registration on the header image is paired with onPause, so it is active only
        // while the fragment is resumed.
        registerSensors()
    }

    override fun onPause() {
        super.onPause()
        unregisterSensors()
    }

    override fun onDestroyView() {
        // Both calls read binding, so they run first, while the view still exists.
        clearListeners()
        removeOnLayoutChangeListener()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupObservers()
    }

    private fun setupViews() {
        Timber.d("setupViews()")
        binding.similarDestinationsList.setTitleVisible(false)
        setupPlacesList()
        setupToursList()
        addListeners()
        // The rebind callback is added after the listeners, so every later data binding update is
        // animated.
        setupDataBindingAnimationsListener()
    }

    private fun setupObservers() {
        // Each city emission updates the toolbar, the provider credit and the header image. A null
        // provider or image URL leaves the previous value on screen.
        viewModel.exploredCity.observe(viewLifecycleOwner) { city ->
            updateToolbar()

            city.descriptionProvider?.let {
                setDescriptionProvider(it)
            }

            city.placeImageUrl?.let {
                imageHelper.loadImageInto(
                    binding.poiDetailImage,
                    it,
                    R.drawable.explore_destination_placeholder
                )
            }
        }
        viewModel.isFullDescription.observe(viewLifecycleOwner) {
            // Only a true value is acted on, so a later false does not collapse the description
            // again.
            if (it) {
                binding.placeDescriptionDescription.maxLines = Int.MAX_VALUE
            }
        }
        viewModel.categoryImages.observe(viewLifecycleOwner) { markers ->
            buildMap(markers.count()) {
                markers.forEach { marker ->
                    put(
                        marker.category.name,
                        resourcesHelper.getBitmapDrawable(
                            exploreDestinationFactory.createCategoryImage(
                                marker,
                                true
                            )
                        )
                    )
                }
            }.also {
                placesAdapter.placeholders = it
            }
        }
        viewModel.places.observe(viewLifecycleOwner) { places ->
            placesAdapter.setPlaces(places)
        }
        viewModel.tours.observe(viewLifecycleOwner) { tours ->
            toursAdapter.setTours(tours)
        }
        viewModel.showHotelsEvent.observe(viewLifecycleOwner) { showHotelsEvent ->
            showHotelsFragment(showHotelsEvent)
        }
    }

    /**
     * Loaded scrolls back to the top after 100 ms, a connection error shows a dialog that closes
     * the screen, and every other state is handled by the base class.
     */
    override fun onViewStateChanged(viewState: ViewState) {
        when (viewState) {
            ViewState.Loaded -> binding.scrollView.run {
                postDelayed({ scrollTo(0, 0) }, 100)
            }
            is ViewState.Error -> dialogs.showConnectionErrorAlert { close() }
            else -> super.onViewStateChanged(viewState)
        }
    }

    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        // The cast assumes every action delivered here is an ExploreDestinationNavigationAction;
        // any other type throws ClassCastException.
        when (val action = baseAction as ExploreDestinationNavigationAction) {
            is ExploreDestinationNavigationAction.ToursAction -> navigationHelper.showTours(
                action.tour,
                action.route
            )
            is ExploreDestinationNavigationAction.ExploreDestinationGalleryAction -> navigationHelper.showGallery(
                action.id
            )
            is ExploreDestinationNavigationAction.ProviderAction -> navigationHelper.showProviderWebView(
                action.title,
                action.url
            )
            is ExploreDestinationNavigationAction.TravelResultsAction -> navigationHelper.showTravelResults(
                action.destinationPlaceId
            )
            is ExploreDestinationNavigationAction.ExploreOtherDestinationAction -> navigationHelper.showExploreDestination(
                action.iata
            )
            is ExploreDestinationNavigationAction.ExploreDestinationMapAction -> navigationHelper.showMap(
                action.destinationPlace,
                action.routeId,
                action.exploreDestinationSource
            )
            is ExploreDestinationNavigationAction.ExploreDestinationListAction -> navigationHelper.showList(
                action.destinationPlace
            )
            is ExploreDestinationNavigationAction.ExploreDestinationDetailAction -> navigationHelper.showDetail(
                action.placeId,
                action.routeId
            )
            is ExploreDestinationNavigationAction.CarsAction -> navigationHelper.showCars(action.arguments)
            is ExploreDestinationNavigationAction.CarsWebViewAction -> navigationHelper.showCarsWebView(
                action.placeId,
                action.adplat,
                action.bookingId,
                action.relevantId
            )
            is ExploreDestinationNavigationAction.CarsWebViewWithBooking -> navigationHelper.showCarsWebViewForBooking(
                action.driver,
                action.timestamp,
                action.adplat,
                action.carBookingParam,
                action.bookingId,
                action.relevantId
            )
            is ExploreDestinationNavigationAction.RidewaysTransferToAirportAction -> navigationHelper.showRidewaysToAirport(
                action.result
            )
            is ExploreDestinationNavigationAction.RidewaysTransferFromAirportAction -> navigationHelper.showRidewaysFromAirport(
                action.result
            )
            is ExploreDestinationNavigationAction.FlexibleFromPlaceMapAction -> navigationHelper.showTaxiMap(
                taxiMapResult,
                action.pickerTime,
                action.relevantId,
                action.pickUpAddress
            )
        }.exhaustive
    }

    private fun setupPlacesList() {
        binding.poiListCardRecyclerView.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = placesAdapter
            // With nested scrolling off, the list scrolls together with the enclosing scrolling
            // container instead of on its own.
            isNestedScrollingEnabled = false
        }
    }

    private fun setupToursList() {
        binding.toursList.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = toursAdapter
            isNestedScrollingEnabled = false
        }
    }

    private fun addListeners() {
        Timber.d("addListeners()")
        binding.run {
            // Each view only reports the tap. The view model decides whether to change state or
            // emit a navigation action.
            placeDescriptionDescription.setOnClickListener { viewModel.onPlaceDescriptionClicked() }
            orderTaxiLayout.setOnClickListener { viewModel.onOrderTaxiClicked() }
            rentCarLayout.setOnClickListener { viewModel.onRentalCarClicked() }
            poiListShowMoreTextView.setOnClickListener { viewModel.onPoiListShowMoreClicked() }
            searchTripsLayout.searchButton.setOnClickListener { viewModel.onSearchTripsClicked() }
            poiDetailImageContainer.setOnClickListener { viewModel.onGalleryClicked() }
        }

        // The same lazy listener instance is removed in clearListeners, which is why it is kept in
        // a property.
        binding.appBar.addOnOffsetChangedListener(phoneAppBarListener)
        addOnLayoutChangeListener()
    }

    private fun setDescriptionProvider(provider: DescriptionProvider) {
        // The clickable span covers the whole provider name, from 0 to its length.
        SpannableString(provider.name).apply {
            setSpan(
                object : ClickableSpan() {

                    // The link takes the secondary text color and loses its default underline, so
                    // it reads as plain credit text.
                    override fun updateDrawState(textPaint: TextPaint) {
                        super.updateDrawState(textPaint)
                        textPaint.color = ContextCompat.getColor(
                            requireContext(),
                            R.color.orbit_text_secondary
                        )
                        textPaint.isUnderlineText = false
                    }

                    override fun onClick(widget: View) {
                        viewModel.onProviderClicked(provider.url)
                    }
                },
                0,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.placeDescriptionProvider.run {
                // LinkMovementMethod is what routes taps on the TextView to the span's onClick;
                // without it the span is not clickable.
                movementMethod = LinkMovementMethod.getInstance()
                text = this@apply
            }
            // Forces pending binding updates to run now instead of waiting for the next frame.
            binding.executePendingBindings()
        }
    }

    private fun clearListeners() {
        binding.appBar.removeOnOffsetChangedListener(phoneAppBarListener)
    }

    private fun addOnLayoutChangeListener() {
        onLayoutChangeListener =
            View.OnLayoutChangeListener { _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                if (left != oldLeft || right != oldRight) {
                    // Left is the card's left edge, and right is the space between the card's
                    // right edge and the root width. For example, a root 1080 px wide with a card
                    // from 48 to 1032 gives (48, 48).
                    Pair(left, binding.poiListCard.rootView.width - right).also {
                        Timber.d("onLayoutChangeListener(): left: ${it.first}, right: ${it.second}")
                        setHorizontalListOffsets(it)
                    }
                }
            }
        binding.poiListCard.addOnLayoutChangeListener(onLayoutChangeListener)
    }

    private fun removeOnLayoutChangeListener() {
        onLayoutChangeListener?.let {
            binding.poiListCard.removeOnLayoutChangeListener(it)
            onLayoutChangeListener = null
        }
    }

    /**
     * Both the layout listener and the hotel slider collector call this method, so whichever runs
     * last sets the margins.
     */
    private fun setHorizontalListOffsets(offsets: Pair<Int, Int>) {
        Timber.d("setHorizontalListOffsets(): offsets: %s", offsets)

        hotelFragment?.run {
            // The title and the show-more link are inset from the offsets by different margins.
            // The slider's right padding subtracts margin_larger_half, while its left padding adds
            // margin_mini.
            setCustomTitleMarginLeft(offsets.first + resources.getDimensionPixelOffset(R.dimen.margin_medium))
            setCustomShowMoreMarginRight(offsets.second + resources.getDimensionPixelOffset(R.dimen.margin_decent))
            setCustomSliderPadding(
                offsets.first + resources.getDimensionPixelOffset(R.dimen.margin_mini),
                0,
                offsets.second - resources.getDimensionPixelOffset(R.dimen.margin_larger_half),
                0
            )
        }

        // The similar-destinations list uses the same formulas as the hotel slider, so the two
        // rows line up horizontally.
        binding.similarDestinationsTitle.setViewMargins(
            left = offsets.first + resourcesHelper.getDimensionPixelOffset(R.dimen.margin_medium)
        )

        binding.similarDestinationsList.customSliderPadding =
            Padding(
                offsets.first + resourcesHelper.getDimensionPixelOffset(R.dimen.margin_mini),
                0,
                offsets.second - resourcesHelper.getDimensionPixelOffset(R.dimen.margin_larger_half),
                0
            )

    }

    private fun getHorizontalListItemWidth(): Int {
        return deviceHelper.screenPercentToPx(80f).toInt()
    }

    /**
     * Each call replaces whatever fragment is in the container and returns the new instance.
     */
    private fun showHotelFragment(arguments: HotelViewModel.Arguments): HotelFragment {
        return HotelFragment.newInstance(arguments).also { fragment ->
            childFragmentManager.commit {
                replace(R.id.explore_hotel_fragment_container, fragment)
            }
        }
    }

    private fun showHotelsFragment(arguments: HotelViewModel.Arguments) {
        Timber.d("showHotelsFragment(): arguments: %s", arguments)
        // The collector runs in the hotel fragment's own lifecycleScope, so it is cancelled when
        // that fragment is destroyed or replaced, and launchWhenStarted suspends it while the
        // fragment is below STARTED.
        hotelFragment = showHotelFragment(arguments).also { fragment ->
            fragment.lifecycleScope.launchWhenStarted {
                // The StateFlow skips repeated widths, so the offsets are recomputed only
                // when the slider width actually changes.
                fragment.sliderWidth
                    .collect { sliderWidth ->
                        val horizontalPadding =
                            resources.getDimensionPixelOffset(R.dimen.margin_medium)

                        // The end inset is the root width minus the start padding and the slider
                        // width. For example, 1080 − 40 − 900 gives 140, and then (40, 140) is
                        // applied.
                        val paddingEnd = binding.root.width
                            .minus(horizontalPadding)
                            .minus(sliderWidth)

                        setHorizontalListOffsets(Pair(horizontalPadding, paddingEnd))
                    }
            }
        }
    }

    companion object {
        /**
         * The arguments are stored on the fragment before it is attached, so they are available
         * when the view model is created.
         */
        fun newInstance(arguments: ExploreDestinationViewModel.Arguments) =
            ExploreDestinationFragment().apply {
                putArguments(arguments)
            }
    }

    private fun unregisterSensors() {
        binding.poiDetailImage.unregisterSensor()
    }

    private fun registerSensors() {
        binding.poiDetailImage.registerSensor()
    }

    private fun setupDataBindingAnimationsListener() {
        // Animates layout changes caused by data binding updates
        binding.addOnRebindCallback(object : OnRebindCallback<FragmentExploreDestinationBinding>() {
            // Starting a delayed transition before each rebind lets TransitionManager animate the
            // bounds changes the binding applies. Returning the super result lets the rebind go
            // ahead.
            override fun onPreBind(binding: FragmentExploreDestinationBinding): Boolean {
                TransitionManager.beginDelayedTransition(binding.root as ViewGroup)
                return super.onPreBind(binding)
            }
        })
    }
}
