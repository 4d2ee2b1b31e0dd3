/*
 * Pager adapter for the search screen's tabs: the travel form is always first, and rooms and cars
 * forms follow when their feature flags are on. Each page fragment gets a scroll listener that
 * passes its events to the adapter's nestedScrollChangeListener, with the page position added. The
 * travel form fragment is kept so that later arguments can go to its view model. Until that
 * fragment exists, arguments are written to the params store and held for when it is created.
 */
package com.draviria.android.search.searchfragment.adapter

import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.search.cars.fragment.BaseCarsFragment
import com.draviria.android.search.cars.fragment.CarsFormFragment
import com.draviria.android.search.rooms.fragment.BaseRoomsFormFragment
import com.draviria.android.search.rooms.fragment.RoomsFormFragment
import com.draviria.android.search.travelform.fragment.TravelFormFragment
import com.draviria.android.search.travelform.model.SearchType
import com.draviria.android.search.travelform.model.TravelParams
import com.draviria.android.search.travelform.viewmodel.TravelFormViewModel
import com.draviria.android.search.travelform.viewmodel.TravelParamsStore
import com.skypicker.main.R
import kotlin.collections.listOfNotNull
import timber.log.Timber

class SearchTabAdapter(
    private val resources: ResourcesHelper,
    private val featureConfig: FeatureConfig,
    private val travelParamsStore: TravelParamsStore,

    type: SearchType?,
    fragmentManager: FragmentManager
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Each tab kind carries the string resource used as its page title.
     */
    enum class FeatureForm(
        @StringRes val title: Int
    ) {
        TRAVEL(title = R.string.mobile_search_title_travel),
        ROOMS(title = R.string.mobile_search_title_rooms),
        CARS(title = R.string.mobile_search_title_cars)
    }

    /**
     * The per-page lambdas read this property each time they fire, so a later assignment still
     * takes effect, and null drops the events.
     */
    var nestedScrollChangeListener: ((position: Int, v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) -> Unit)? = null

    private var travelFormFragment: TravelFormFragment? = null
    private var travelFormArguments: TravelFormViewModel.Arguments = TravelFormViewModel.Arguments(type)

    /**
     * The order of this list sets the page positions. For example, with rooms off and cars on, the
     * list is [TRAVEL, CARS], so position 1 gives CARS.
     */
    private var availableFeatureForms: List<FeatureForm> = listOfNotNull(
        FeatureForm.TRAVEL,
        if (featureConfig.isNativeHotelsEnabled) FeatureForm.ROOMS else null,
        if (featureConfig.isRentalCarsEnabled) FeatureForm.CARS else null
    )

    fun onNewTravelFormArguments(arguments: TravelFormViewModel.Arguments) {
        if (travelFormFragment == null) {
            // If initialTravelParams is null, the store is given a default TravelParams(). The
            // stored arguments are then passed to the fragment when getItem creates it.
            travelParamsStore.setParams(arguments.initialTravelParams ?: TravelParams())
            travelParamsStore.save()
            travelFormArguments = arguments
        } else {
            // Once the fragment exists, its view model receives the arguments directly, and
            // travelFormArguments keeps its old value.
            travelFormFragment?.viewModel?.onNewArguments(arguments)
        }
    }

    override fun getItem(position: Int): Fragment = when (availableFeatureForms[position]) {
        FeatureForm.TRAVEL -> TravelFormFragment.newInstance(travelFormArguments).setup(position)
        FeatureForm.ROOMS -> RoomsFormFragment.newInstance().setup(position)
        FeatureForm.CARS -> CarsFormFragment.newInstance().setup(position)
    }

    /**
     * FragmentStatePagerAdapter can return an existing or restored fragment without calling
     * getItem, so the listener and the travel fragment reference are set again here.
     */
    override fun instantiateItem(container: ViewGroup, position: Int) =
        when (val fragment = super.instantiateItem(container, position)) {
            is TravelFormFragment -> fragment.setup(position)
            is BaseRoomsFormFragment<*, *> -> fragment.setup(position)
            is BaseCarsFragment<*, *> -> fragment.setup(position)
            else -> fragment
        }

    override fun getCount(): Int = availableFeatureForms.size

    override fun getPageTitle(position: Int): CharSequence {
        Timber.d("getPageTitle(): position: %s", position)
        return resources.getString(availableFeatureForms[position].title)
    }

    /**
     * Also records the fragment so that onNewTravelFormArguments can reach it.
     */
    private fun TravelFormFragment.setup(position: Int) = this
        .apply {
            nestedScrollChangeListener = { v, scrollX, scrollY, oldX, oldY ->
                this@SearchTabAdapter.nestedScrollChangeListener?.invoke(position, v, scrollX, scrollY, oldX, oldY)
            }
        }
        .also {
            travelFormFragment = it
        }

    private fun BaseRoomsFormFragment<*, *>.setup(position: Int) = this.apply {
        nestedScrollChangeListener = { v, scrollX, scrollY, oldX, oldY ->
            this@SearchTabAdapter.nestedScrollChangeListener?.invoke(position, v, scrollX, scrollY, oldX, oldY)
        }
    }

    private fun BaseCarsFragment<*, *>.setup(position: Int) = this.apply {
        nestedScrollChangeListener = { v, scrollX, scrollY, oldX, oldY ->
            this@SearchTabAdapter.nestedScrollChangeListener?.invoke(position, v, scrollX, scrollY, oldX, oldY)
        }
    }
}
