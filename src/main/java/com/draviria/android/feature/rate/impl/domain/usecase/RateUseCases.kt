/*
 * Use cases for the app start rating prompt, backed by the rate repository and tracker. Scheduling
 * sets the stored flag in a coroutine launched on the app scope. Evaluation reads the flag; if it
 * is set, evaluation clears it and tracks the trigger before returning true. Tracking a prompt
 * chosen to show passes the source on to the shown event.
 */
package com.draviria.android.feature.rate.impl.domain.usecase

import com.draviria.android.feature.rate.api.domain.usecase.IEvaluateAppStartRatingRequestUseCase
import com.draviria.android.feature.rate.api.domain.usecase.IScheduleAppStartRatingDialogUseCase
import com.draviria.android.feature.rate.api.domain.usecase.ITrackRateMeSelectedToShowUseCase
import com.draviria.android.feature.rate.impl.domain.RateRepository
import com.draviria.android.feature.rate.impl.domain.tracking.RateEventTracker
import com.draviria.android.feature.tracking.event.model.common.Source
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ScheduleAppStartRatingDialogUseCase(
    private val appScope: CoroutineScope,
    private val rateRepository: RateRepository,
) : IScheduleAppStartRatingDialogUseCase {

    override fun invoke() {
        // invoke returns before the write finishes, so an evaluation that runs before the launched
        // write completes still reads false.
        appScope.launch { rateRepository.setAppStartRatingScheduled(true) }
    }
}

/**
 * A scheduled prompt is shown once: asking clears the request.
 */
internal class EvaluateAppStartRatingRequestUseCase(
    private val rateRepository: RateRepository,
    private val eventTracker: RateEventTracker,
) : IEvaluateAppStartRatingRequestUseCase {

    override suspend fun invoke(): Boolean {
        if (!rateRepository.isAppStartRatingScheduled()) return false
        // After this, evaluations return false until the prompt is scheduled again.
        rateRepository.setAppStartRatingScheduled(false)
        eventTracker.onAppStartRatingDialogTriggered()
        return true
    }
}

internal class TrackRateMeSelectedToShowUseCase(
    private val eventTracker: RateEventTracker,
) : ITrackRateMeSelectedToShowUseCase {

    override fun invoke(source: Source) {
        eventTracker.onPageShown(source)
    }
}
