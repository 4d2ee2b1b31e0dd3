/*
 * Shows an airport's terminals as tabs over a view pager, under a collapsing app bar with an image
 * header and a pull-to-refresh container. The view model drives it through the view interface.
 * setData creates the pager adapter with an empty list, showTerminals fills it, and
 * setSelectedTerminal picks a tab. setupMapIcon decides whether the map action shows. Selecting a
 * tab or the map action calls back into the view model. In single-pane mode, scrolling the app bar
 * recomputes toolbarIconColor, and onPrepareOptionsMenu applies it to the navigation and menu
 * icons.
 */
package com.evtevia.skypicker.fragment.exploreairport

import android.animation.ArgbEvaluator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.view.ViewCompat

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.draviria.android.core.helper.DeviceHelper
import com.draviria.android.core.helper.EventHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.skypicker.main.R
import com.evtevia.skypicker.adapter.exploreairport.TerminalsPagerAdapter
import com.evtevia.skypicker.constant.Config
import com.evtevia.skypicker.databinding.FragmentExploreAirportBinding
import com.evtevia.skypicker.extension.putArguments
import com.evtevia.skypicker.fragment.base.TabNavigationFragment
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.model.exploreairport.network.TerminalModel
import com.evtevia.skypicker.model.exploreairport.view.HotelsData
import com.evtevia.skypicker.utils.LayoutUtils
import com.evtevia.skypicker.viewmodel.exploreairport.ExploreAirportViewModel
import com.evtevia.skypicker.viewmodel.exploreairport.IExploreAirportView

import eu.inloop.viewmodel.binding.ViewModelBindingConfig

import org.koin.android.ext.android.inject

import timber.log.Timber

class ExploreAirportFragment : TabNavigationFragment<IExploreAirportView, ExploreAirportViewModel, FragmentExploreAirportBinding>(), IExploreAirportView {

    companion object {

        /**
         * The arguments are attached through putArguments, so they are stored with the fragment
         * rather than passed to a constructor.
         */
        fun newInstance(arguments: ExploreAirportViewModel.Arguments): ExploreAirportFragment {
            val fragment = ExploreAirportFragment()
            fragment.putArguments(arguments)

            return fragment
        }
    }

    private val deviceHelper by inject<DeviceHelper>()

    private val eventHelper by inject<EventHelper>()

    private val resourcesHelper by inject<ResourcesHelper>()

    /**
     * Starts true until setupMapIcon runs; only onCreateOptionsMenu reads it.
     */
    private var isShowMapsVisible = true

    /**
     * Stays 0 until the app bar offset listener first computes a color; onPrepareOptionsMenu reads
     * it.
     */
    private var toolbarIconColor: Int = 0

    /**
     * Assigned only in setData, so calling showTerminals before setData throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: TerminalsPagerAdapter

    override fun getViewModelBindingConfig(): ViewModelBindingConfig {
        return ViewModelBindingConfig(R.layout.fragment_explore_airport, requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Runs after super.onCreateView because setupViews reads binding views.
        setupViews()

        return view
    }

    override fun onResume() {
        Timber.d("onResume()")
        super.onResume()

        // The image's sensor is registered only while resumed and is unregistered again in
        // onPause.
        binding.airportImageView.registerSensor()
    }

    override fun onPause() {
        Timber.d("onPause()")
        super.onPause()

        binding.airportImageView.unregisterSensor()
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        toolbarHelper.showBackButton()
        toolbarHelper.setTitle(viewModel.title)

        // In dual-pane mode the icons keep their default color and the offset listener is never
        // installed.
        if (!deviceHelper.isDualPane) {
            toolbarHelper.toolbar?.let {
                LayoutUtils.colorizeToolbarNavigationIcon(it, toolbarIconColor)
            }

            LayoutUtils.colorizeMenuItemIcons(menu, toolbarIconColor)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.menu_explore_airport, menu)

        // The menu item and the header's showMapButton both follow the same flag; the button is
        // null when the inflated layout has no such view.
        menu.findItem(R.id.mShowMap)?.isVisible = isShowMapsVisible

        binding.showMapButton?.apply {
            visibility = if (isShowMapsVisible) View.VISIBLE else View.GONE
            setOnClickListener { showMap(Source.TERMINAL_HEADER) }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.mShowMap -> {
                // This index is only logged here; showMap computes it again the same way.
                val terminalIndex = if (binding.terminalsTabLayout.tabCount < 2) binding.terminalsTabLayout.selectedTabPosition else binding.terminalsTabLayout.selectedTabPosition - 1
                Timber.d("onOptionsItemSelected show map %s", terminalIndex)

                showMap(Source.TERMINAL_HEADER)
            }
        }

        // The super result is returned even after the map action is handled.
        return super.onOptionsItemSelected(item)
    }

    override fun setData(bookingId: Int, hotelsData: HotelsData) {
        Timber.d("setData(): bookingId: %s, hotels: %s", bookingId, hotelsData)

        // The adapter starts with no terminals; showTerminals supplies them later.
        val terminals = mutableListOf<TerminalModel>()

        adapter = TerminalsPagerAdapter(childFragmentManager, bookingId, terminals, hotelsData)
        binding.terminalsViewPager.adapter = adapter
        // Tabs are built from the adapter's pages, so they change whenever the adapter's data
        // changes.
        binding.terminalsTabLayout.setupWithViewPager(binding.terminalsViewPager)
    }

    override fun showTerminals(terminals: List<TerminalModel>) {
        Timber.d("showTerminals()")

        adapter.setData(terminals)

        // Only exactly one terminal hides the tab strip; zero terminals leave an empty strip
        // visible.
        if (terminals.size == 1) {
            binding.terminalsTabLayout.visibility = View.GONE
        } else {
            binding.terminalsTabLayout.visibility = View.VISIBLE
        }
    }

    override fun setSelectedTerminal(selectedTerminalIndex: Int) {
        Timber.d("setSelectedTerminal(): selectedTerminalIndex: %s", selectedTerminalIndex)

        // An out-of-range index makes getTabAt return null, so no tab changes.
        binding.terminalsTabLayout.getTabAt(selectedTerminalIndex)?.select()
    }

    override fun getHeaderAirportImageView(): ImageView = binding.airportImageView

    override fun setupMapIcon(hasMap: Boolean) {
        // Both a map and a build flavor with Play Services are needed. Invalidating the menu
        // reruns onCreateOptionsMenu, which reads this flag.
        isShowMapsVisible = hasMap && !Config.BUILD_FLAVOR.isWithoutPlayServices
        activity?.invalidateOptionsMenu()
    }

    fun showMap(source: Source) {
        Timber.d("showMap(): source: %s", source)

        val tabLayout = binding.terminalsTabLayout
        // With two or more tabs the position is shifted down by one. For example, three tabs with
        // position 2 give index 1, while a single tab at position 0 gives 0.
        val terminalIndex = if (tabLayout.tabCount < 2) tabLayout.selectedTabPosition else tabLayout.selectedTabPosition - 1

        eventHelper.trackAirportMapOpened(source)
        viewModel.showMap(terminalIndex)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupViews() {
        Timber.d("setupViews()")

        setCollapsingToolbarFont()

        // Refresh is disabled while a finger is on the pager, so horizontal swipes don't trigger
        // it. It is re-enabled on ACTION_UP, and returning false lets the pager still handle the
        // touch.
        binding.terminalsViewPager.setOnTouchListener { _, event ->
            binding.swipeRefreshContainer.isEnabled = false

            if (event.action == MotionEvent.ACTION_UP) {
                binding.swipeRefreshContainer.isEnabled = true
            }

            false
        }

        binding.swipeRefreshContainer.setColorSchemeResources(R.color.orbit_product_normal)
        binding.swipeRefreshContainer.setOnRefreshListener {
            viewModel.onSwipeRefreshRequested()
        }

        // Only real selections are forwarded to the view model, by tab position; reselection and
        // unselection are ignored.
        binding.terminalsTabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
                // no-op
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                Timber.d("onTabSelected(): tab: %s, %s", tab, tab.position)

                viewModel.setTerminalSelected(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // no-op
            }
        })

        // The icon color is blended from toolbar_icon_color to white as the header expands.
        if (!deviceHelper.isDualPane) {
            val evaluator = ArgbEvaluator()
            val colorFrom = resourcesHelper.getColor(R.color.toolbar_icon_color)
            val colorTo = resourcesHelper.getColor(R.color.orbit_white)

            val listener = object : AppBarLayout.OnOffsetChangedListener {
                override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
                    // skip until the collapsing toolbar is laid out
                    if (!ViewCompat.isLaidOut(binding.collapsingToolbar!!)) return;

                    val previousToolbarIconColor = toolbarIconColor

                    val height = binding.collapsingToolbar?.height ?: 0
                    val trigger = binding.collapsingToolbar?.scrimVisibleHeightTrigger ?: 0

                    // Example with height 600 and trigger 200. Offset -450 gives 150 < 200, so the
                    // color is colorFrom. Offset -300 gives the fraction (-300+400)/400 = 0.25, a
                    // quarter of the way to white. Offset 0 gives 1, which is fully white.
                    toolbarIconColor = if (height + offset < trigger) {
                        colorFrom
                    } else if (offset > 0) {
                        colorTo
                    } else {
                        evaluator.evaluate((offset.toFloat() + height - trigger) / (height - trigger), colorFrom, colorTo) as Int
                    }

                    // The menu is rebuilt only when the color actually changed, not on every
                    // offset callback.
                    if (previousToolbarIconColor != toolbarIconColor) {
                        invalidateOptionsMenu()
                    }
                }
            }

            binding.appBar?.addOnOffsetChangedListener(listener)
        }
    }

    private fun setCollapsingToolbarFont() {
        if (!deviceHelper.isDualPane) {
            // The same medium font is used for both the collapsed and expanded title, and only in
            // single-pane mode.
            binding.collapsingToolbar?.setCollapsedTitleTypeface(resourcesHelper.mediumFont)
            binding.collapsingToolbar?.setExpandedTitleTypeface(resourcesHelper.mediumFont)
        }
    }
}
