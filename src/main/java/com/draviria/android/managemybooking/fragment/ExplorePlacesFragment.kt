/*
 * Shows a booking's airports and destinations as two stacked lists, fed by a state view model
 * built from the fragment arguments. onCreateView wires both recycler views first, then starts
 * observing the view model's airport and destination data, which is pushed straight into the
 * matching adapter. A tap on a row goes back to the view model. The view model answers with a
 * navigation action, which onNavigationAction turns into a tab navigation call.
 */
package com.draviria.android.managemybooking.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.draviria.android.shared.utils.extension.exhaustive
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.managemybooking.adapter.ExploreAirportPlaceAdapter
import com.draviria.android.managemybooking.adapter.ExploreDestinationPlaceAdapter
import com.draviria.android.managemybooking.model.ui.ExploreAirportPlace
import com.draviria.android.managemybooking.model.ui.ExploreDestinationPlace
import com.draviria.android.managemybooking.viewmodel.ExplorePlacesViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.adapter.decorator.LineDividerItemDecoration
import com.evtevia.skypicker.databinding.FragmentExplorePlacesBinding
import com.evtevia.skypicker.extension.putArguments
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import timber.log.Timber

class ExplorePlacesFragment : MmbDetailChildFragment<FragmentExplorePlacesBinding>(R.layout.fragment_explore_places) {

    companion object {
        /**
         * The arguments stored here are what the view model later reads as its saved state, so
         * construct this fragment only through this function.
         */
        fun newInstance(arguments: ExplorePlacesViewModel.Arguments): ExplorePlacesFragment {
            return ExplorePlacesFragment().putArguments(arguments)
        }
    }

    // State view model created with the fragment's arguments as its initial state
    override val viewModel: ExplorePlacesViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Without arguments, an empty Bundle is passed in their place.
        getStateViewModel<ExplorePlacesViewModel>(state = { arguments ?: Bundle() })
    }

    private val resourcesHelper: ResourcesHelper by inject()

    /**
     * The adapter is built on first use in setupRecyclerViews. Its listener only forwards the
     * tapped airport; navigation happens once the view model emits an action.
     */
    private val airportsAdapter by lazy {
        ExploreAirportPlaceAdapter(object : ExploreAirportPlaceAdapter.OnClickListener {
            override fun onClick(place: ExploreAirportPlace) {
                viewModel.onAirportClick(place)
            }
        })
    }
    private val destinationsAdapter by lazy {
        ExploreDestinationPlaceAdapter(object : ExploreDestinationPlaceAdapter.OnClickListener {
            override fun onClick(place: ExploreDestinationPlace) {
                viewModel.onDestinationClick(place)
            }
        })
    }

    private fun setupObservers() {
        // Observers are bound to the view lifecycle, so they stop when the view is destroyed and
        // are registered again on each new view.
        viewModel.airports.observe(viewLifecycleOwner, { airportsAdapter.setPlaces(it) })
        viewModel.destinations.observe(viewLifecycleOwner, { destinationsAdapter.setPlaces(it) })
    }

    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        // Any navigation action of another type fails this cast with a ClassCastException.
        // exhaustive makes the when an expression, so every NavigationAction subtype must be
        // handled.
        when (val action = baseAction as ExplorePlacesViewModel.NavigationAction) {
            is ExplorePlacesViewModel.NavigationAction.ExploreAirportAction -> tabNavigation.showExploreAirport(action.bookingId, action.airport.id, action.airport.cityId, action.airport.hotelsData, action.source)
            is ExplorePlacesViewModel.NavigationAction.ExploreDestinationAction -> tabNavigation.showExploreDestination(action.iata, action.destination.routeId, action.source)
        }.exhaustive
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Timber.d("onCreateView()")
        super.onCreateView(inflater, container, savedInstanceState)
        // The recycler views get their adapters before observation starts, so the first data
        // delivered already has a list to land in.
        setupRecyclerViews()
        setupObservers()
        return binding.root
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The title is set again every time the menu is prepared.
        toolbarHelper.setTitle(R.string.mobile_mmb_explore)
    }

    private fun setupRecyclerViews() {
        binding.airportsRecyclerView.apply {
            adapter = airportsAdapter
            // Turning off nested scrolling stops the list from passing nested scroll events to its
            // parents.
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(requireContext())
            // The divider uses the cloud colour and divider width resources, the same as the
            // destinations list.
            addItemDecoration(LineDividerItemDecoration(resourcesHelper.getColor(R.color.orbit_cloud_normal_active), resourcesHelper.getDimensionPixelSize(R.dimen.divider_width)))
        }
        binding.destinationsRecyclerView.apply {
            adapter = destinationsAdapter
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(LineDividerItemDecoration(resourcesHelper.getColor(R.color.orbit_cloud_normal_active), resourcesHelper.getDimensionPixelSize(R.dimen.divider_width)))
        }
    }
}
