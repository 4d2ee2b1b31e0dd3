/*
 * Exposes to a Compose banner whether the refer-a-friend feature is enabled, along with the promo
 * values loaded once from the repository. It also exposes a flag that becomes true when that load
 * has finished. The flag lets the UI tell "still loading" from "loaded, but null", since both show
 * as null.
 */
package com.draviria.android.feature.referfriend.impl.ui.controls

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.feature.referfriend.api.remoteconfig.ReferFriendFeature
import com.draviria.android.feature.referfriend.impl.domain.ReferFriendRepository
import com.draviria.android.feature.referfriend.impl.domain.model.PromoValues
import com.draviria.android.shared.remoteconfig.domain.FeatureConfig
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.ui.view.base.viewmodel.ISavedStateHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow

class ReferFriendBannerViewModel(
    override val state: SavedStateHandle,
    featureConfig: FeatureConfig,
    referFriendRepository: ReferFriendRepository,
) : ComposeViewModel(), ISavedStateHolder {

    private val _isAfterFirstCall = MutableStateFlow(false)
    val isAfterFirstCall: StateFlow<Boolean> = _isAfterFirstCall.stateIn(false)

    val isEnabled: Boolean = featureConfig.isEnabled(ReferFriendFeature)

    /**
     * Emits the repository result once and only then sets the flag. An observer that sees
     * isAfterFirstCall true can therefore treat the current value here, whether null or not, as
     * the final one.
     */
    val promoValues: StateFlow<PromoValues?> = flow {
        emit(referFriendRepository.getPromoValues())
        _isAfterFirstCall.value = true
    }.stateIn(null)
}
