package com.draviria.android.initialization.connector

import com.draviria.android.core.model.ActivityNavigable
import kotlinx.coroutines.flow.Flow

/**
 * Interface for observing the result of the onboarding flow.
 */
interface OnboardingResultObserver {

    /**
     * Observes result from Onboarding flow.
     */
    fun observeResult() : Flow<ActivityNavigable>
}
