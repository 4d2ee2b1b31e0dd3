package com.draviria.android.feature.onboarding.domain.usecase

import com.draviria.android.feature.account.api.domain.IHomeLocationEngine
import com.draviria.android.feature.places.api.domain.model.Place
import com.draviria.android.feature.tracking.event.model.common.Source

/**
 * Keeps the home airport the user picked in the onboarding as the home location.
 */
internal class SaveHomeLocationUseCase(
    private val homeLocationEngine: IHomeLocationEngine,
) {
    suspend operator fun invoke(place: Place, source: Source) {
        homeLocationEngine.setHomeLocations(listOf(place), source)
    }
}
