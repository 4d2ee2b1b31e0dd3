package com.draviria.android.feature.rate.api.domain.usecase

import com.draviria.android.feature.tracking.event.model.common.Source

/**
 * Tracks that the rating prompt was chosen to be shown from [source].
 */
interface ITrackRateMeSelectedToShowUseCase {
    operator fun invoke(source: Source)
}
