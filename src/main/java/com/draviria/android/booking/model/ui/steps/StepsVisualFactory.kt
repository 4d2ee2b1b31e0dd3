/*
 * Builds the next StepsVisual from the previous one, the view model state and the active step; the
 * continue button is enabled exactly when the skeleton is hidden.
 */
package com.draviria.android.booking.model.ui.steps

import com.draviria.android.booking.engine.StepsEngine
import com.draviria.android.booking.viewmodel.steps.container.StepsViewModel

class StepsVisualFactory {

    fun from(
        previousVisualState: StepsVisual,
        state: StepsViewModel.State,
        activeStep: StepsEngine.ActiveStep
    ): StepsVisual {
        // Once this is false, it stays false on later calls, because it also requires the previous
        // value to be true.
        val isSkeletonLoadingVisible =
            previousVisualState.isSkeletonLoadingVisible && !state.isInitialSyncDone.get()

        return StepsVisual(
            isSkeletonLoadingVisible = isSkeletonLoadingVisible,
            isFirstStepActive = activeStep.position == 0,
            isPriceDetailsShown = state.isPriceDetailsShownObservable.get(),
            isContinueButtonEnabled = !isSkeletonLoadingVisible
        )
    }
}
