/*
 * Hosts the search screen: a collapsing app bar holding a banner, a tab strip, and a ViewPager of
 * search forms. setupViews runs from onCreateView once super has created the binding. It sizes the
 * banner and tab margins as soon as the root has a width, links the tabs to the pager and the view
 * model, and installs the adapter. Each page's vertical scroll is recorded in
 * nestedVerticalScrollState so that the tab container's elevation follows the current page, while
 * horizontal pager scrolling drives the ClassicBannerWidget. The view model calls back through the
 * ISearchView overrides to swap the banner, select a page, change the search type or push new
 * travel params.
 */
package com.draviria.android.search.searchfragment.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.draviria.android.core.helper.DeviceHelper
import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.search.searchfragment.ISearchView
import com.draviria.android.search.searchfragment.adapter.SearchTabAdapter
import com.draviria.android.search.searchfragment.viewmodel.ClassicBannerVisual
import com.draviria.android.search.searchfragment.viewmodel.IBannerVisual
import com.draviria.android.search.searchfragment.viewmodel.SearchViewModel
import com.draviria.android.search.searchfragment.widget.ClassicBannerWidget
import com.draviria.android.search.searchfragment.widget.LifecycleObservable
import com.draviria.android.search.travelform.model.SearchType
import com.draviria.android.search.travelform.model.TravelParams
import com.draviria.android.search.travelform.viewmodel.TravelFormViewModel
import com.draviria.android.search.travelform.viewmodel.TravelParamsStore
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentSearchBinding
import com.draviria.android.shared.ui.view.extension.putArguments
import com.evtevia.skypicker.extension.setElevationSafe
import com.evtevia.skypicker.extension.setLayoutWidth
import com.evtevia.skypicker.extension.setViewMargins
import com.evtevia.skypicker.extension.setViewSize
import com.evtevia.skypicker.fragment.base.TabNavigationFragment
import eu.inloop.viewmodel.binding.ViewModelBindingConfig
import org.koin.android.ext.android.inject
import timber.log.Timber
import kotlin.math.abs
import kotlin.math.min

class SearchFragment : TabNavigationFragment<ISearchView, SearchViewModel, FragmentSearchBinding>(), ISearchView {

    companion object {
        /**
         * Arguments are optional, and their searchType may be null; setupViews later reads it
         * through viewModel.arguments.
         */
        fun newInstance(arguments: SearchViewModel.Arguments? = null) = SearchFragment().putArguments(arguments)
    }

    /**
     * Assigned in setupSearchFormViewPagerAdapter, which first runs from setupViews, so
     * setNewTravelParams must not be called before the view is created or the lateinit access
     * throws.
     */
    private lateinit var searchTabAdapter: SearchTabAdapter

    private val resourcesHelper: ResourcesHelper by inject()

    private val deviceHelper: DeviceHelper by inject()

    private val featureConfig: FeatureConfig by inject()

    private val travelParamsStore: TravelParamsStore by inject()

    /**
     * The full elevation the tab container reaches once the current page has scrolled at least
     * tabElevationAdoptionDistance.
     */
    private val tabElevation: Float by lazy { resourcesHelper.getDimension(R.dimen.toolbar_elevation) }

    /**
     * The scroll distance in pixels over which the tab elevation ramps linearly from zero to
     * tabElevation.
     */
    private val tabElevationAdoptionDistance: Float by lazy {
        resourcesHelper.getDimension(R.dimen.margin_medium)
    }

    /**
     * Maps a page position to the last vertical scroll offset its form reported. A missing entry
     * is read as 0, and entries are never cleared, even when the adapter is replaced.
     */
    internal val nestedVerticalScrollState: HashMap<Int, Int> = HashMap()

    /**
     * The banner currently shown inside bannerContainer; it stays null until setUpperBanner first
     * runs and is replaced on each later call.
     */
    internal var bannerView: View? = null

    override fun getViewModelBindingConfig(): ViewModelBindingConfig =
        ViewModelBindingConfig(R.layout.fragment_search, requireContext())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        Timber.d("onCreateView()")

        // Must come after super.onCreateView, because setupViews reads the binding that call sets
        // up.
        setupViews()

        return view
    }

    override fun onStart() {
        Timber.d("onStart(): isHidden: %s", isHidden)

        super.onStart()

        // Covers the first show; later show and hide switches through fragment transactions arrive
        // in onHiddenChanged, and both paths notify the view model.
        if (!isHidden) {
            viewModel.onSearchShown()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        Timber.d("onHiddenChanged(): hidden: %s", hidden)

        super.onHiddenChanged(hidden)

        if (!hidden) {
            viewModel.onSearchShown()
        }
    }

    private fun setupViews() {
        Timber.d("setupViews()")

        // verticalOffset runs from 0 when expanded to minus totalScrollRange when collapsed, so
        // the banner fades from fully opaque to transparent as the app bar collapses.
        binding.searchAppBarLayout.addOnOffsetChangedListener(object : AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout> {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                binding.bannerContainer.alpha = getProportionalAlpha(appBarLayout.totalScrollRange, verticalOffset)
            }
        })

        val root = binding.root

        // The root width is only valid after layout. If the root is already laid out with no
        // pending request, the sizing runs now; otherwise it waits for the next layout pass.
        if (ViewCompat.isLaidOut(root) && !root.isLayoutRequested) {
            // This centres a form of the tablet container width: a root 1200 px wide with an 800
            // px form gives 200 px on each side. Phones compute the value too, but only the tablet
            // branches use it.
            val idealSidePadding =
                (root.width - resourcesHelper.getDimensionPixelSize(R.dimen.search_form_container_width_tablet)) / 2

            if (deviceHelper.isTabletSearchScreen()) {
                // The tab strip's own start margin is kept on top of the centring padding; it
                // counts as 0 when the layout params carry no margins.
                val marginStartAppToolbar = if (binding.tabLayout.layoutParams is ViewGroup.MarginLayoutParams)
                    (binding.tabLayout.layoutParams as ViewGroup.MarginLayoutParams).marginStart else 0

                binding.tabLayout.setViewMargins(
                    left = idealSidePadding + marginStartAppToolbar,
                    right = idealSidePadding + marginStartAppToolbar
                )

                // The side gradients fill exactly the padding beside the centred form.
                binding.leftGradient.setLayoutWidth(idealSidePadding)
                binding.rightGradient.setLayoutWidth(idealSidePadding)
            }

            binding.bannerContainer.apply {
                if (deviceHelper.isTabletSearchScreen()) {
                    // On tablets the banner is inset to the form width, and it gets a top margin
                    // only in portrait.
                    setViewMargins(
                        left = idealSidePadding,
                        top = if (deviceHelper.isPortrait()) resourcesHelper.getDimensionPixelSize(R.dimen.search_image_view_top_margin_tablet) else 0,
                        right = idealSidePadding,
                        bottom = resourcesHelper.getDimensionPixelSize(R.dimen.search_image_view_bottom_margin_tablet)
                    )

                    setViewSize(height = resourcesHelper.getDimensionPixelSize(R.dimen.search_image_view_height_tablet))
                } else {
                    // On phones the banner keeps its full width and only its bottom margin and
                    // height are set.
                    setViewMargins(
                        bottom = resourcesHelper.getDimensionPixelSize(R.dimen.margin_small)
                    )

                    setViewSize(height = resourcesHelper.getDimensionPixelSize(R.dimen.search_image_view_height_phone))
                }
            }
        } else {
            root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed first so the sizing runs once, on the first layout pass only.
                    view.removeOnLayoutChangeListener(this)

                    // The same sizing as the immediate branch above, now using the width of the
                    // freshly laid-out view.
                    val idealSidePadding =
                        (view.width - resourcesHelper.getDimensionPixelSize(R.dimen.search_form_container_width_tablet)) / 2

                    if (deviceHelper.isTabletSearchScreen()) {
                        val marginStartAppToolbar = if (binding.tabLayout.layoutParams is ViewGroup.MarginLayoutParams)
                            (binding.tabLayout.layoutParams as ViewGroup.MarginLayoutParams).marginStart else 0

                        binding.tabLayout.setViewMargins(
                                left = idealSidePadding + marginStartAppToolbar,
                                right = idealSidePadding + marginStartAppToolbar
                        )

                        binding.leftGradient.setLayoutWidth(idealSidePadding)
                        binding.rightGradient.setLayoutWidth(idealSidePadding)
                    }

                    binding.bannerContainer.apply {
                        if (deviceHelper.isTabletSearchScreen()) {
                            setViewMargins(
                                left = idealSidePadding,
                                top = if (deviceHelper.isPortrait()) resourcesHelper.getDimensionPixelSize(R.dimen.search_image_view_top_margin_tablet) else 0,
                                right = idealSidePadding,
                                bottom = resourcesHelper.getDimensionPixelSize(R.dimen.search_image_view_bottom_margin_tablet)
                            )

                            setViewSize(height = resourcesHelper.getDimensionPixelSize(R.dimen.search_image_view_height_tablet))
                        } else {
                            setViewMargins(
                                bottom = resourcesHelper.getDimensionPixelSize(R.dimen.margin_small)
                            )

                            setViewSize(height = resourcesHelper.getDimensionPixelSize(R.dimen.search_image_view_height_phone))
                        }
                    }
                }
            })
        }

        val searchType = viewModel.arguments.searchType
        // Sets the adapter before setupWithViewPager, so the tabs can be built from the adapter's
        // pages.
        setupSearchFormViewPagerAdapter(searchType)

        binding.tabLayout.apply {
            // Only selection is forwarded to the view model, by position; unselect and reselect
            // events are ignored.
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    Timber.d("onTabSelected(): position: %s", tab.position)
                    viewModel.onTabSelected(tab.position)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    // nothing to do
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                    // nothing to do
                }
            })

            // Ties the tabs to the pager, so tabs follow page swipes and tab taps change pages.
            setupWithViewPager(binding.searchFormViewPager)
            tabRippleColor = null
        }

        binding.searchFormViewPager.apply {
            // Keeps up to two pages on each side of the current one alive instead of recreating
            // them.
            offscreenPageLimit = 2
            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    // On a page switch, the elevation is recomputed from the new page's stored
                    // scroll; a page that never reported a scroll gets zero elevation.
                    binding.tabLayoutContainer.setElevationSafe(
                        calculateTabElevation(nestedVerticalScrollState[position] ?: 0)
                    )

                    (bannerView as? ClassicBannerWidget)?.onPageScrollStateChanged(position)
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    (bannerView as? ClassicBannerWidget)?.let {
                        // The banner artwork follows the pager's position and swipe fraction, and
                        // the banner's image pager mirrors the form pager's horizontal scroll.
                        it.setSearchImagePeoplePositionX(position, positionOffset)
                        it.scrollImagePagerTo(binding.searchFormViewPager.scrollX, 0)
                    }
                }
            })
        }
    }

    private fun setupSearchFormViewPagerAdapter(searchType: SearchType?) {
        // Rebuilt on every call, including from setSearchFormType, which replaces the previous
        // adapter and its scroll listener.
        searchTabAdapter = SearchTabAdapter(resourcesHelper, featureConfig, travelParamsStore, searchType, childFragmentManager).apply {
            nestedScrollChangeListener = { position, _, _, scrollY, _, _ ->
                nestedVerticalScrollState[position] = scrollY
                if (position == binding.searchFormViewPager.currentItem) {
                    binding.tabLayoutContainer.setElevationSafe(calculateTabElevation(scrollY))
                }
            }
        }

        binding.searchFormViewPager.adapter = searchTabAdapter
    }

    override fun setUpperBanner(banner: IBannerVisual, isTablet: Boolean, position: Int) {
        Timber.d("setUpperBanner(): banner: %s, isTablet: %s, position: %s", banner, isTablet, position)

        (bannerView as? LifecycleObservable)?.unregisterFromLifecycle(lifecycle)
        binding.bannerContainer.removeAllViews()
        // The container height comes from the banner visual, using the tablet or the phone height.
        binding.bannerContainer.setViewSize(height = if (isTablet) banner.tabletHeight else banner.phoneHeight)

        // ClassicBannerVisual is the only supported visual; any other type throws
        // IllegalStateException.
        when (banner) {
            is ClassicBannerVisual -> {
                ClassicBannerWidget(
                    requireContext()
                ).apply {
                    setClassicBannerVisual(banner, isTablet, position)
                    setSearchImagePeoplePositionX(position, 0f)

                    if (isTablet) {
                        // position is used to index banner.items, so it must be a valid index
                        // there.
                        setTitlePicture(banner.items[position].backgroundResId)
                    }
                }
            }
            else -> {
                throw IllegalStateException("Unknown instance of upper banner: ${banner.javaClass.canonicalName}")
            }
        }.also {
            bannerView = it
        }

        // The view is added before registerLifecycle, so the banner is already attached when it
        // starts observing.
        binding.bannerContainer.addView(bannerView)

        (bannerView as? LifecycleObservable)?.registerLifecycle(lifecycle)
    }

    override fun updateTitlePicture(imageResource: Int) {
        // Does nothing when there is no banner or the banner is not a ClassicBannerWidget.
        Timber.d("updateTitlePicture(): imageResource: %s", imageResource)

        (bannerView as? ClassicBannerWidget)?.setTitlePicture(imageResource)
    }

    override fun setSelectedPage(position: Int) {
        Timber.d("setSelectedPage(): position: %s", position)

        // An animated change that fires the pager's onPageSelected and, through
        // setupWithViewPager, the tab listener as well.
        binding.searchFormViewPager.setCurrentItem(position, true)
    }

    override fun setSearchFormType(searchType: SearchType) {
        setupSearchFormViewPagerAdapter(searchType)
    }

    override fun setNewTravelParams(travelParams: TravelParams) {
        Timber.d("setNewTravelParams(): travelParams: %s", travelParams)

        with(binding.searchFormViewPager) {
            // Returns to the first page without animation, then hands the adapter fresh form
            // arguments seeded with the given travel params.
            setCurrentItem(0, false)
            searchTabAdapter.onNewTravelFormArguments(TravelFormViewModel.Arguments(initialTravelParams = travelParams))
        }
    }

    internal fun getProportionalAlpha(
        totalScrollRange: Int,
        verticalOffset: Int
    ): Float {
        // The offset is divided by the range and subtracted from 1. Example: a range of 300 and an
        // offset of -150 give 1 - 0.5 = 0.5.
        return 1 - abs(verticalOffset.toFloat() / totalScrollRange)
    }

    /**
     * Example: with a distance of 16 and an elevation of 4, a scroll of 8 gives 0.5 × 4 = 2, while
     * a scroll of 40 is capped at 1 × 4 = 4.
     */
    internal fun calculateTabElevation(scrollY: Int) =
        min(1f, scrollY / tabElevationAdoptionDistance) * tabElevation
}
