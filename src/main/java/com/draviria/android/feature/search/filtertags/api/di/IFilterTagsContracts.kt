/*
 * Exposes two entry points for filter tags: a composable that returns the tag UI as a lambda tied
 * to an engine and toast host, and a bags picker fragment.
 */
package com.draviria.android.feature.search.filtertags.api.di

import androidx.compose.runtime.Composable
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.shared.ui.view.base.picker.PickerBaseFragment
import kiwi.orbit.compose.ui.controls.ToastHostState

interface IFilterTagsContracts {

    @Composable
    fun createFilterTags(engine: ITagsStateEngine, toastHostState: ToastHostState): @Composable () -> Unit

    fun createBagsPicker(travelParams: TravelParams): PickerBaseFragment<*>
}
