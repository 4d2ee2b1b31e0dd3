/*
 * Shows a place picker list as an optional header row, an optional allow-location row, recent
 * places and then search results, all read from state kept by PlacesPickerAdapter. getItemCount
 * and the private position helpers derive each section's boundary from that state. getItemViewType
 * compares a position against those boundaries, and onBindViewHolder converts it back into an
 * index into the matching list.
 */
package com.draviria.android.search.simpleplacepicker.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.search.adapter.PlacesPickerAdapter
import com.draviria.android.search.adapter.PlacesPickerAdapter.PlacesHeaderViewHolder
import com.draviria.android.search.adapter.PlacesPickerAdapter.ViewType.ALLOW_LOCATION
import com.draviria.android.search.adapter.PlacesPickerAdapter.ViewType.HEADER_RECENT_PLACES
import com.draviria.android.search.adapter.PlacesPickerAdapter.ViewType.RECENT_PLACE
import com.draviria.android.search.adapter.PlacesPickerAdapter.ViewType.SEARCH_RESULT
import com.draviria.android.search.simpleplacepicker.viewmodel.SimplePlacePickerViewModel
import com.draviria.android.search.simpleplacepicker.viewmodel.SimplePlacePickerViewModel.PickerSourceFeature.INITIAL_DEPARTURE
import com.draviria.android.search.simpleplacepicker.viewmodel.SimplePlaceVisual
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.ItemPlacesPickerAdapterHeaderBinding
import com.evtevia.skypicker.databinding.ItemSimplePlacesPickerItemBinding
import com.evtevia.skypicker.extension.clickWithDebounce

class SimplePlacesPickerAdapter(
    activity: Activity,
    resourcesHelper: ResourcesHelper,
    sourceFeature: SimplePlacePickerViewModel.PickerSourceFeature
) : PlacesPickerAdapter<SimplePlaceVisual>(activity, resourcesHelper) {

    /**
     * The header text is fixed at construction: INITIAL_DEPARTURE uses the nearby-locations string
     * and every other feature uses the your-locations string.
     */
    private val recentPlacesHeaderTitle: String
    init {
        val resources = resources
        recentPlacesHeaderTitle = resources.getString(when (sourceFeature) {
            INITIAL_DEPARTURE -> R.string.mobile_profile_location_search_title_nearby_locations
            else -> R.string.mobile_search_place_picker_header_your_locations
        })
    }

    override fun getItemCount(): Int {
        // The header is also shown when only the allow-location item is present
        val headerOffset = if (recentPlaces.isEmpty() && !isAllowLocationDisplayed) 0 else 1
        val locationItem = if (isAllowLocationDisplayed) 1 else 0

        // Example: 2 recent places, a shown allow-location row and 3 results give 2 + 3 + 1 + 1 =
        // 7 rows.
        return recentPlaces.size + searchResults.size + headerOffset + locationItem
    }

    override fun getItemViewType(position: Int): Int {
        // Each value is the last position of its section, built from the one before; in the
        // example they are header 0, allow-location 1, recent end 3 and results start 4. The
        // results end is 7, one past the last row, which the comparisons below tolerate.
        val recentPlacesHeaderPosition = getRecentPlacesHeaderPosition()
        val allowLocationPosition = getAllowLocationPosition(recentPlacesHeaderPosition)
        val recentPlacesEndPosition = getRecentPlacesEndPosition(allowLocationPosition)
        val searchResultsPosition = getSearchResultsPosition(recentPlacesEndPosition)
        val searchResultsEndPosition = getSearchResultsEndPosition(searchResultsPosition)

        // Checks run top to bottom, so a hidden section whose boundary equals the previous one
        // never matches; with no recents and no allow-location row both are -1, and position 0 is
        // a search result.
        return when {
            position <= recentPlacesHeaderPosition -> HEADER_RECENT_PLACES.index
            position <= allowLocationPosition -> ALLOW_LOCATION.index
            position <= recentPlacesEndPosition -> RECENT_PLACE.index
            position <= searchResultsEndPosition -> SEARCH_RESULT.index
            else -> throw IllegalArgumentException("Unknown position")
        }
    }

    /**
     * All three place types share one layout and holder, and any other type gets a header holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when {
        viewType == ALLOW_LOCATION.index ||
                viewType == RECENT_PLACE.index ||
                viewType == SEARCH_RESULT.index -> CarsPlaceViewHolder(
                ItemSimplePlacesPickerItemBinding.inflate(inflater, parent, false)
            )
        viewType == HEADER_RECENT_PLACES.index -> PlacesHeaderViewHolder(
            ItemPlacesPickerAdapterHeaderBinding.inflate(inflater, parent, false)
        )
        else -> PlacesHeaderViewHolder(
            ItemPlacesPickerAdapterHeaderBinding.inflate(inflater, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on onCreateViewHolder pairing each type with its holder, and the
        // allow-location row is rebuilt on every bind.
        when (holder.itemViewType) {
            HEADER_RECENT_PLACES.index -> (holder as PlacesHeaderViewHolder).bind(recentPlacesHeaderTitle)
            ALLOW_LOCATION.index -> (holder as CarsPlaceViewHolder).bind(SimplePlaceVisual.createAllowLocationItem(resources))
            // The list index is the position minus the section start; in the example, position 2
            // maps to recentPlaces[0] and position 4 maps to searchResults[0].
            RECENT_PLACE.index -> (holder as CarsPlaceViewHolder).bind(recentPlaces[getInRecentListPosition(position)] as SimplePlaceVisual)
            SEARCH_RESULT.index -> (holder as CarsPlaceViewHolder).bind(searchResults[getInResultListPosition(position)] as SimplePlaceVisual)
        }
    }

    /**
     * Called without arguments, the default parameters rebuild the whole boundary chain, which is
     * how the two index helpers below use them.
     */
    private fun getRecentPlacesHeaderPosition() = if (recentPlaces.isEmpty() && !isAllowLocationDisplayed) -1 else 0
    private fun getAllowLocationPosition(pos: Int = getRecentPlacesHeaderPosition()) = pos + if (isAllowLocationDisplayed) 1 else 0
    private fun getRecentPlacesPosition(pos: Int = getAllowLocationPosition()) = pos + 1
    private fun getRecentPlacesEndPosition(pos: Int = getAllowLocationPosition())= pos + recentPlaces.size
    private fun getSearchResultsPosition(pos: Int = getRecentPlacesEndPosition()) = pos + 1
    private fun getSearchResultsEndPosition(pos: Int) = pos + searchResults.size

    private fun getInRecentListPosition(position: Int) = position - getRecentPlacesPosition()
    private fun getInResultListPosition(position: Int) = position - getSearchResultsPosition()

    inner class CarsPlaceViewHolder(private val binding: ItemSimplePlacesPickerItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(simplePlaceVisual: SimplePlaceVisual) {
            // The position is read once, so the divider and the click callback use its value at
            // bind time; a holder without an adapter position is left unbound.
            val position = adapterPosition
            if (position == RecyclerView.NO_POSITION) return

            binding.simplePlace = simplePlaceVisual
            // Only the last row of the whole list hides its divider.
            binding.itemDivider.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE

            // The optional listener gets the place and the bind-time position through
            // clickWithDebounce with 500 ms.
            binding.root.let { v -> v.clickWithDebounce(500L) {
                placeSelectedListener?.invoke(simplePlaceVisual, position)
            } }

            // Applies the new binding values immediately instead of on the next frame.
            binding.executePendingBindings()
        }
    }

}
