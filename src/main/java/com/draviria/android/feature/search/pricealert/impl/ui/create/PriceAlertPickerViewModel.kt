package com.draviria.android.feature.search.pricealert.impl.ui.create

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.currency.api.Money
import com.draviria.android.feature.search.pricealert.impl.domain.UmbrellaCreatePriceAlertEngine
import com.draviria.android.feature.search.pricealert.impl.domain.tracking.PriceAlertEventTracker
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.shared.ui.view.base.BaseViewModel
import com.draviria.android.shared.utils.PersistentData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class PriceAlertPickerViewModel(
    state: SavedStateHandle,
    private val createPriceAlertEngine: UmbrellaCreatePriceAlertEngine,
    private val loginEngine: ILoginEngine,
    private val priceAlertEventTracker: PriceAlertEventTracker,
) : BaseViewModel<PriceAlertPickerViewModel.Arguments>(state) {

    /**
     * Starts false and is exposed to observers only through the read-only isLoading.
     */
    private val _isLoading = MutableStateFlow<Boolean>(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * PersistentData lets these arguments be kept in the SavedStateHandle passed to the base
     * class.
     */
    data class Arguments(val travelParams: TravelParams, val price: Money, val searchFingerprint: String) : PersistentData

    /**
     * Defaults are an empty TravelParams, a zero price and an empty fingerprint.
     */
    override fun createDefaultArguments(): Arguments = Arguments(TravelParams(), Money.zero, "")
}
