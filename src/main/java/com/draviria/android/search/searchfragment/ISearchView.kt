/*
 * Contract, extending IToolbarView, through which the search screen view is given new state: the
 * upper banner, travel params, the search form type, the selected page and the title picture type.
 */
package com.draviria.android.search.searchfragment

import com.draviria.android.search.searchfragment.viewmodel.IBannerVisual
import com.draviria.android.search.travelform.model.SearchType
import com.draviria.android.search.travelform.model.TravelParams
import com.evtevia.skypicker.viewmodel.base.IToolbarView

interface ISearchView : IToolbarView {
    fun setUpperBanner(banner: IBannerVisual, isVisible: Boolean, bannerHeight: Int)
    fun setNewTravelParams(travelParams: TravelParams)

    fun setSearchFormType(searchType: SearchType)
    fun setSelectedPage(page: Int)

    fun updateTitlePicture(type: Int)
}
