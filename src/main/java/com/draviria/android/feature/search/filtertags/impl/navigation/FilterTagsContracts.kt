/*
 * Provides the filter-tags feature's entry points: a composable lambda that draws the tag widget,
 * and a bags picker fragment set up from the current travel parameters.
 */
package com.draviria.android.feature.search.filtertags.impl.navigation

import androidx.compose.runtime.Composable
import com.draviria.android.feature.search.filtertags.api.di.IFilterTagsContracts
import com.draviria.android.feature.search.filtertags.api.di.ITagsStateEngine
import com.draviria.android.feature.search.filtertags.api.domain.BagsTag
import com.draviria.android.feature.search.filtertags.impl.fragment.BagsTagPickerFragment
import com.draviria.android.feature.search.filtertags.impl.screen.FilterTagsWidget
import com.draviria.android.feature.search.filtertags.impl.viewmodel.BagsTagPickerViewModel
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.shared.ui.view.base.picker.PickerBaseFragment
import kiwi.orbit.compose.ui.controls.ToastHostState

class FilterTagsContracts : IFilterTagsContracts {

    @Composable
    override fun createFilterTags(tagsStateEngine: ITagsStateEngine, toastHostState: ToastHostState): @Composable () -> Unit {
        // The lambda captures the engine and toast host, so the caller decides where and when the
        // widget is drawn.
        return {
            FilterTagsWidget(tagsStateEngine = tagsStateEngine, toastHostState = toastHostState)
        }
    }

    override fun createBagsPicker(travelParams: TravelParams): PickerBaseFragment<*> {
        // The adult and child counts are copied out of travelParams, and the BagsTag is built from
        // those same parameters, so the picker opens with the current search values.
        return BagsTagPickerFragment.newInstance(
            BagsTagPickerViewModel.Arguments(
                adultsCount = travelParams.adultsCount,
                childrenCount = travelParams.childrenCount,
                tag = BagsTag(travelParams = travelParams)
            )
        )
    }
}
