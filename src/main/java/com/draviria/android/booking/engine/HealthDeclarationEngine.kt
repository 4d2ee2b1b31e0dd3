/*
 * Exposes, as a StateFlow of Boolean, whether the booking flow must ask for a health declaration.
 * A feature flag picks the source: either a constant false, or the repository's pre-booking
 * response mapped to its healthDeclarationRequired field on the default dispatcher.
 */
package com.draviria.android.booking.engine

import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.architecture.engine.Engine
import com.draviria.android.booking.repository.PreBookingConfigRepository
import com.draviria.android.core.helper.FeatureConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class HealthDeclarationEngine(
    private val preBookingConfigRepository: PreBookingConfigRepository,
    private val featureConfig: FeatureConfig,
    private val dispatchers: Dispatchers
) :
    Engine() {
    val isHealthDeclarationRequired: StateFlow<Boolean> =
            if (!featureConfig.isBookingHealthDeclarationActive) {
                MutableStateFlow(false)
            } else {
                preBookingConfigRepository.preBookingResponse
                        .map { preBookingResponse -> preBookingResponse.healthDeclarationRequired }
                        .flowOn(dispatchers.default)
                        .stateIn(false)
            }
}
