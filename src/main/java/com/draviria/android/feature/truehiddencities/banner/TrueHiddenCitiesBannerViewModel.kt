/*
 * Keeps the latest banner data, maps it to a visual for the view, and passes it to the emitter on
 * a learn-more click. The data starts as null, so neither visual nor the click does anything
 * before setTrueHiddenCitiesBannerData is called.
 */
package com.draviria.android.feature.truehiddencities.banner

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import com.draviria.android.feature.truehiddencities.contract.TrueHiddenCitiesData
import com.draviria.android.shared.ui.view.base.BaseViewModel
import com.draviria.android.shared.utils.EmptyArguments
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class TrueHiddenCitiesBannerViewModel(
    state: SavedStateHandle,
    private val trueHiddenCitiesBannerVisualFactory: TrueHiddenCitiesBannerVisualFactory,
    private val trueHiddenCitiesBannerEmitter: TrueHiddenCitiesBannerEmitter
) : BaseViewModel<EmptyArguments>(state) {

    override fun createDefaultArguments(): EmptyArguments {
        return EmptyArguments()
    }

    private val trueHiddenCitiesData = MutableStateFlow<TrueHiddenCitiesData?>(null)

    val visual: LiveData<TrueHiddenCitiesBannerVisual> by lazy {
        // filterNotNull skips the initial null, and asLiveData collects only while the LiveData
        // has active observers.
        trueHiddenCitiesData.filterNotNull().map { trueHiddenCitiesBannerVisualFactory.from(it) }.asLiveData()
    }

    fun setTrueHiddenCitiesBannerData(trueHiddenCitiesData: TrueHiddenCitiesData) {
        // A StateFlow ignores a value equal to the current one, so setting the same data again
        // builds no new visual.
        this.trueHiddenCitiesData.value = trueHiddenCitiesData
    }

    fun onLearnMoreButtonClick() {
        trueHiddenCitiesData.value?.also { itineraryData ->
            trueHiddenCitiesBannerEmitter.emit(itineraryData)
        }
    }
}
