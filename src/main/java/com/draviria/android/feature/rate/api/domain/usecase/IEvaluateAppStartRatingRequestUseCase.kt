package com.draviria.android.feature.rate.api.domain.usecase

/**
 * Whether the rating prompt is to be shown now that the app has started.
 */
interface IEvaluateAppStartRatingRequestUseCase {
    suspend operator fun invoke(): Boolean
}
