/*
 * Shows one explored destination: its image, description with a clickable provider credit, nearby
 * places, tours, contact information and links. The view model pushes data through LiveData
 * observers into four RecyclerView adapters. User clicks go back to the view model, which answers
 * with a NavigationAction that onNavigationAction routes to the navigation helper. On single-pane
 * layouts an app bar offset listener picks a black or white toolbar icon color, and a menu
 * invalidation makes onPrepareOptionsMenu apply it. setupViews must run before setupObservers,
 * because the observers write into adapters that setupViews creates.
 */
package com.draviria.android.exploredestination.ui.detail

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.databinding.OnRebindCallback
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionManager
import com.google.android.material.appbar.AppBarLayout
import com.draviria.android.shared.utils.extension.exhaustive
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.extension.activityInject
import com.draviria.android.core.helper.DeviceHelper
import com.draviria.android.core.helper.Dialogs
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.image.ImageHelper
import com.draviria.android.exploredestination.domain.factory.ExploreDestinationFactory
import com.draviria.android.exploredestination.domain.helper.ExploreDestinationNavigationHelper
import com.draviria.android.exploredestination.ui.detail.ExploreDestinationDetailViewModel.Arguments
import com.draviria.android.exploredestination.ui.detail.ExploreDestinationDetailViewModel.NavigationAction
import com.draviria.android.exploredestination.ui.detail.adapter.ExploreDestinationInformationAdapter
import com.draviria.android.exploredestination.ui.detail.adapter.ExploreDestinationLinksAdapter
import com.draviria.android.exploredestination.ui.detail.model.ExploreDestinationInformation
import com.draviria.android.exploredestination.ui.detail.model.ExploreDestinationLink
import com.draviria.android.exploredestination.ui.main.adapter.ExploreDestinationListAdapter
import com.draviria.android.exploredestination.ui.main.adapter.ExploreDestinationToursAdapter
import com.draviria.android.exploredestination.ui.main.model.DescriptionProvider
import com.draviria.android.tabnavigation.fragment.TabNavigationFragment
import com.skypicker.main.R
import com.evtevia.skypicker.adapter.decorator.LineDividerItemDecoration
import com.evtevia.skypicker.databinding.FragmentExploreDestinationDetailBinding
import com.evtevia.skypicker.extension.putArguments
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.utils.LayoutUtils
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import timber.log.Timber

class ExploreDestinationDetailFragment :
    TabNavigationFragment<FragmentExploreDestinationDetailBinding>(R.layout.fragment_explore_destination_detail) {

    override val viewModel: ExploreDestinationDetailViewModel by stateViewModel()

    private val deviceHelper: DeviceHelper by inject()
    private val imageHelper: ImageHelper by inject()
    private val resourcesHelper: ResourcesHelper by inject()
    private val exploreDestinationFactory: ExploreDestinationFactory by inject()
    private val navigationHelper: ExploreDestinationNavigationHelper by activityInject()
    private val dialogs: Dialogs by activityInject()

    /**
     * Resolved once on first access: 2 columns when the device is dual-pane or two-column,
     * otherwise 1. It feeds the grid switch in setInformation/setLinks and the divider
     * decorations.
     */
    private val columnCount by lazy { if (deviceHelper.isDualPaneOrTwoColumns()) 2 else 1 }
    /**
     * Starts at 0, which matches neither opaque black nor opaque white, so the first offset
     * callback always stores a color and invalidates the menu.
     */
    @ColorInt
    private var toolbarIconColor: Int = 0

    // Switches the toolbar icon color depending on whether the app bar is collapsed.
    private val phoneAppBarListener: AppBarLayout.OnOffsetChangedListener by lazy {
        AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val isCollapsed = appBarLayout.totalScrollRange + verticalOffset == 0
            val color = ContextCompat.getColor(
                appBarLayout.context,
                if (isCollapsed) android.R.color.black else android.R.color.white
            )
            // Invalidating only on a real change avoids rebuilding the menu on every scrolled
            // pixel.
            if (color != toolbarIconColor) {
                toolbarIconColor = color
                // This triggers onPrepareOptionsMenu, which is where toolbarIconColor is actually
                // painted onto the icons.
                activity?.invalidateOptionsMenu()
            }
        }
    }
    /**
     * Assigned in the setup*List methods during setupViews; any observer firing before that would
     * hit an uninitialized property.
     */
    private lateinit var placesAdapter: ExploreDestinationListAdapter
    private lateinit var toursAdapter: ExploreDestinationToursAdapter
    private lateinit var informationAdapter: ExploreDestinationInformationAdapter
    private lateinit var linksAdapter: ExploreDestinationLinksAdapter

    /**
     * On an error state the connection alert is shown and its callback closes this screen; all
     * other states keep the base handling.
     */
    override fun onViewStateChanged(viewState: ViewState) = when (viewState) {
        is ViewState.Error -> {
            dialogs.showConnectionErrorAlert { close() }
        }
        else -> super.onViewStateChanged(viewState)
    }

    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        // Every action is cast to this screen's NavigationAction, so an action of another type
        // throws here. exhaustive makes the compiler require a branch for each subtype.
        when (val action = baseAction as NavigationAction) {
            is NavigationAction.ShareAction -> shareUrl(action)
            is NavigationAction.ToursAction -> navigationHelper.showTours(action.tour, null)
            is NavigationAction.GalleryAction -> navigationHelper.showGallery(action.id)
            is NavigationAction.ExploreDetailAction -> navigationHelper.showDetail(action.placeId, action.routeId)
            is NavigationAction.AddressSelectedAction -> navigationHelper.showLocationInMap(action.name, action.location)
            is NavigationAction.ProviderAction -> navigationHelper.showProviderWebView(action.title, action.url)
            is NavigationAction.DialerAction -> navigationHelper.showDialer(action.phoneNumber)
            is NavigationAction.EmailAction -> navigationHelper.showEmail(action.email)
            is NavigationAction.LinkAction -> navigationHelper.showUrlInBrowser(action.url)
        }.exhaustive
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views and adapters must exist before observers start delivering data.
        setupViews()
        setupObservers()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // A single-space placeholder title; the real title is set later in onPrepareOptionsMenu.
        toolbarHelper.setTitle(" ")
        inflater.inflate(R.menu.menu_share, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        toolbarHelper.showBackButton()
        // A null or blank name falls back to the map title string. For example, a name of "  "
        // becomes null and the resource title is shown.
        val title = viewModel.exploredDetail.value?.name
            ?.let { if (it.isNotBlank()) it else null }
            ?: getString(R.string.mobile_destination_map_title)
        toolbarHelper.setTitle(title)

        // Recoloring is limited to single-pane, the only case where the offset listener is
        // attached; toolbar is force-unwrapped here.
        if (!deviceHelper.isDualPane()) {
            LayoutUtils.colorizeToolbarNavigationIcon(toolbar!!, toolbarIconColor)
            LayoutUtils.colorizeMenuItemIcons(menu, toolbarIconColor)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.action_share -> {
            // The click is not handled locally; the view model replies with a ShareAction that
            // reaches shareUrl through onNavigationAction.
            viewModel.onShareClick()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()

        // The header image's sensor listening is paired with onPause, so it is active only while
        // the screen is resumed.
        registerSensors()
    }

    override fun onPause() {
        super.onPause()

        unregisterSensors()
    }

    override fun onDestroyView() {
        // The listener is removed before the base teardown, while the app bar is still reachable
        // through binding.
        clearListeners()
        super.onDestroyView()
    }

    private fun setupViews() {
        Timber.d("setupViews()")

        binding.placeDescriptionDescription.setOnClickListener {
            showFullDescription()
        }
        binding.poiDetailImageContainer.setOnClickListener {
            viewModel.onGalleryClicked()
        }
        // The collapse-color listener only matters where this fragment owns a collapsing app bar,
        // that is, single-pane.
        if (!deviceHelper.isDualPane()) {
            addPhoneListeners()
        }

        setupPlacesList()
        setupToursList()
        setupInformationList()
        setupLinksList()

        setupDataBindingAnimationsListener()
    }

    private fun setupObservers() {
        // The description provider and image are applied only when present, so a null value leaves
        // the previous content in place; links are always replaced.
        viewModel.exploredDetail.observe(viewLifecycleOwner, Observer {
            updateToolbar()
            it.descriptionProvider?.let { description ->
                setDescriptionProvider(description)
            }
            it.placeImageUrl?.let { url ->
                imageHelper.loadImageInto(binding.poiDetailImage, url, R.drawable.explore_destination_placeholder)
            }
            setLinks(it.links)
        })
        viewModel.categoryImages.observe(viewLifecycleOwner, Observer { images ->
            val placeHolders = images.associateBy({ it.category.name }, {
                resourcesHelper.getBitmapDrawable(exploreDestinationFactory.createCategoryImage(it, true))
            })
            placesAdapter.placeholders = placeHolders
        })
        viewModel.places.observe(viewLifecycleOwner, Observer {
            placesAdapter.setPlaces(it)
        })
        viewModel.tours.observe(viewLifecycleOwner, Observer {
            toursAdapter.setTours(it)
        })
        viewModel.information.observe(viewLifecycleOwner, Observer {
            setInformation(it)
        })
    }

    private fun setInformation(informationList: List<ExploreDestinationInformation>) {
        informationAdapter.setInformationList(informationList)

        // The list switches to a grid only with several columns and at least two items; otherwise
        // it keeps the linear layout from setupInformationList. Once switched, it is never set
        // back to linear.
        if (columnCount > 1 && informationList.size > 1) {
            binding.poiInformationCardRecyclerView.layoutManager = GridLayoutManager(context, columnCount)
        }
    }

    private fun setLinks(links: List<ExploreDestinationLink>) {
        linksAdapter.setLinks(links)

        if (columnCount > 1 && links.size > 1) {
            binding.poiLinksCardRecyclerView.layoutManager = GridLayoutManager(context, columnCount)
        }
    }

    private fun setDescriptionProvider(provider: DescriptionProvider) {
        // The span covers the whole provider name, from 0 to its length, so any tap on the text
        // opens the provider.
        val spannableString = SpannableString(provider.name)
        val clickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                viewModel.onProviderClicked(provider.url)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // This overrides the default link styling with the secondary text color and no
                // underline.
                ds.color = ContextCompat.getColor(requireContext(), R.color.orbit_text_secondary)
                ds.isUnderlineText = false
            }
        }
        spannableString.setSpan(clickSpan, 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.placeDescriptionProvider.apply {
            // Without LinkMovementMethod the TextView would not forward taps to the ClickableSpan.
            movementMethod = LinkMovementMethod.getInstance()
            text = spannableString
        }

        // Flushes pending binding work right away, so the layout reflects the new text in this
        // frame.
        binding.executePendingBindings()
    }

    private fun setupPlacesList() {
        placesAdapter = ExploreDestinationListAdapter().apply {
            // Note the argument order: places pass (place, index), while tours pass (index, tour)
            // to the view model.
            clickCallback = { place, index ->
                viewModel.onPoiSelected(place, index)
            }
        }
        binding.poiListCardRecyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = placesAdapter
            // Turned off so the list does not take part in nested scrolling with its parent.
            isNestedScrollingEnabled = false
        }
    }

    private fun setupToursList() {
        toursAdapter = ExploreDestinationToursAdapter().apply {
            clickCallback = { tour, index ->
                viewModel.onTourSelected(index, tour)
            }
            // Each tour card is 80% of the screen width; see getHorizontalListItemWidth.
            itemWidth = getHorizontalListItemWidth()
        }
        binding.toursList.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = toursAdapter
            isNestedScrollingEnabled = false
        }

        // On dual-pane both sides get 15% of the screen minus the small margin. For example, a
        // 1000px screen with an 8px margin gives 150 - 8 = 142px of padding.
        if (deviceHelper.isDualPane()) {
            val smallMargin = resourcesHelper.getDimensionPixelSize(R.dimen.margin_small)
            val marginProportion = 15
            val padding = deviceHelper.screenPercentToPx(marginProportion.toFloat()).toInt() - smallMargin
            binding.toursList.setPadding(padding, 0, padding, 0)
        }
    }

    private fun setupInformationList() {
        informationAdapter = ExploreDestinationInformationAdapter().apply {
            clickCallback = { clickType ->
                informationClick(clickType)
            }
        }
        binding.poiInformationCardRecyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = informationAdapter
            // The divider decoration is told the column count so it can draw lines for grid as
            // well as linear layouts.
            addItemDecoration(
                LineDividerItemDecoration(
                    ContextCompat.getColor(context, R.color.orbit_cloud_normal_active),
                    resources.getDimensionPixelSize(R.dimen.divider_width),
                    0,
                    0,
                    columnCount
                )
            )
            isNestedScrollingEnabled = false
        }
    }

    private fun setupLinksList() {
        linksAdapter = ExploreDestinationLinksAdapter().apply {
            clickCallback = {
                viewModel.onLinkSelected(it.url)
            }
        }
        binding.poiLinksCardRecyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = linksAdapter
            addItemDecoration(
                LineDividerItemDecoration(
                    ContextCompat.getColor(context, R.color.orbit_cloud_normal_active),
                    resources.getDimensionPixelSize(R.dimen.divider_width),
                    0,
                    0,
                    columnCount
                )
            )
            isNestedScrollingEnabled = false
        }
    }

    private fun informationClick(clickEvent: ExploreDestinationInformation.ClickType) {
        // Maps each information item type to its view model handler, which then emits the map,
        // dialer or email navigation action.
        when (clickEvent) {
            is ExploreDestinationInformation.ClickType.AddressClickType -> viewModel.onAddressClicked(
                clickEvent.location,
                clickEvent.name
            )
            is ExploreDestinationInformation.ClickType.PhoneClickType -> viewModel.onPhoneClicked(clickEvent.number)
            is ExploreDestinationInformation.ClickType.EmailClickType -> viewModel.onEmailClicked(clickEvent.email)
        }
    }

    private fun shareUrl(action: NavigationAction.ShareAction) {
        // Delegates to the base shareUrl(url) overload. The result is subscribed here and its
        // disposable is stored against this fragment.
        shareUrl(action.url)
            .subscribe()
            .storeDisposable(this)
    }

    private fun addPhoneListeners() {
        // appBar is nullable in the binding, so layouts without an app bar skip registration.
        binding.appBar?.addOnOffsetChangedListener(phoneAppBarListener)
    }

    private fun clearListeners() {
        binding.appBar?.removeOnOffsetChangedListener(phoneAppBarListener)
    }

    private fun showFullDescription() {
        // Lifts the collapsed line limit so the full description shows after a tap.
        binding.placeDescriptionDescription.maxLines = 99
    }

    private fun getHorizontalListItemWidth(): Int {
        // For example, a 1080px-wide screen gives 864px cards.
        val screenPercent = 80f
        return deviceHelper.screenPercentToPx(screenPercent).toInt()
    }

    private fun unregisterSensors() {
        binding.poiDetailImage.unregisterSensor()
    }

    private fun registerSensors() {
        binding.poiDetailImage.registerSensor()
    }

    private fun setupDataBindingAnimationsListener() {
        // Animates layout changes caused by data binding updates.
        binding.addOnRebindCallback(object : OnRebindCallback<ViewDataBinding>() {
            override fun onPreBind(binding: ViewDataBinding): Boolean {
                // Starting a delayed transition before each rebind animates the layout changes
                // that the new bound values cause. Returning the super result lets the rebind go
                // ahead.
                TransitionManager.beginDelayedTransition(binding.root as ViewGroup)
                return super.onPreBind(binding)
            }
        })
    }

    companion object {

        /**
         * Packs the typed Arguments into the new fragment's arguments, so callers do not build the
         * Bundle themselves.
         */
        fun newInstance(arguments: Arguments): ExploreDestinationDetailFragment {
            return ExploreDestinationDetailFragment().apply {
                putArguments(arguments)
            }
        }
    }
}
