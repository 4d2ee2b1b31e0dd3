/*
 * Builds the search-result detail screen on request of other features. The interface method copies
 * the request's itinerary, travel params, tags, bags-banner flags, session id and itinerary index
 * into the view model's Arguments, then has the fragment factory wrap them.
 */
package com.draviria.android.feature.search.detail.impl.navigation

import androidx.fragment.app.Fragment
import com.draviria.android.feature.search.detail.api.di.ISearchDetailNavContracts
import com.draviria.android.feature.search.detail.impl.fragment.TravelResultDetailFragment
import com.draviria.android.feature.search.detail.impl.viewmodel.TravelResultDetailViewModel

internal class SearchDetailNavContracts : ISearchDetailNavContracts {

    override fun createDetail(detail: ISearchDetailNavContracts.Detail): Fragment {
        // Arguments is filled by position, so this order must match its constructor; neighbouring
        // values of the same type would still compile if swapped and end up in the wrong fields.
        val arguments = TravelResultDetailViewModel.Arguments(
            detail.itinerary,
            detail.travelParams,
            detail.availableTags,
            detail.selectedTags,
            detail.isAddBagsBannerAvailable,
            detail.isAddBagsBannerApplied,
            detail.searchSessionId,
            detail.itineraryIndex
        )
        return TravelResultDetailFragment.newInstance(arguments)
    }
}
