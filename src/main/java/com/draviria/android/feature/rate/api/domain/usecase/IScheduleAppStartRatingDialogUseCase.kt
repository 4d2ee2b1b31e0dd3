package com.draviria.android.feature.rate.api.domain.usecase

/**
 * Asks for the rating prompt at the next app start.
 */
interface IScheduleAppStartRatingDialogUseCase {
    operator fun invoke()
}
