/*
 * Exposes pre-booking banners, split by screen position, from the pre-booking config response. One
 * shared StateFlow feeds both the landing and summary flows, and each filters by Banner.Position.
 */
package com.draviria.android.booking.engine

import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.architecture.engine.Engine
import com.draviria.android.booking.model.logic.prebooking.Banner
import com.draviria.android.booking.repository.PreBookingConfigRepository
import com.draviria.android.core.helper.FeatureConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class BannersEngine(
    featureConfig: FeatureConfig,
    preBookingConfigRepository: PreBookingConfigRepository,
    dispatchers: Dispatchers,
) : Engine() {
    /**
     * The feature flag is read once, at construction. When it is off, a fixed empty list is used,
     * the repository flow is never collected, and both derived flows emit empty lists.
     */
    private val banners: StateFlow<List<Banner>> = if (featureConfig.areBookingGenericBannersEnabled.not()) {
        MutableStateFlow(emptyList())
    } else {
        // A null banners field becomes an empty list, the mapping runs on the io dispatcher, and
        // the state holds an empty list until the first response arrives.
        preBookingConfigRepository.preBookingResponse
            .map { it.banners.orEmpty() }
            .flowOn(dispatchers.io)
            .stateIn(emptyList())
    }

    /**
     * Banners with any other position appear in neither flow.
     */
    val landingBanners: Flow<List<Banner>> = banners.map { banners ->
        banners.filter { it.position == Banner.Position.LANDING }
    }

    val summaryBanners: Flow<List<Banner>> = banners.map { banners ->
        banners.filter { it.position == Banner.Position.SUMMARY }
    }
}
