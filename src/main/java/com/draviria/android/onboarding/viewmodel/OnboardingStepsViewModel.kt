/*
 * Drives a step-by-step onboarding flow. The host calls initInitialScreen, then showNextStep and
 * showPreviousStep move through the steps that OnboardingFacade supplies and publish each one on
 * screen. When there is no next step, the stored navigable is handed to OnboardingResultEmitter
 * instead. A token-login deeplink can be pulled out first through parseDeeplinkNavigable. Its
 * outcome comes back through onDeeplinkResult, which replaces that navigable and restarts at the
 * welcome step.
 */
package com.draviria.android.onboarding.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle

import com.draviria.android.architecture.extension.stateLiveData
import com.draviria.android.architecture.extension.stateProperty
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.core.model.ActivityNavigable
import com.draviria.android.initialization.connector.OnboardingResultEmitter
import com.draviria.android.login.ui.magic.TokenLoginActivity
import com.draviria.android.onboarding.model.OnboardingFacade
import com.draviria.android.onboarding.model.OnboardingFacade.Screen
import com.evtevia.skypicker.logging.event.model.enums.Source

internal class OnboardingStepsViewModel(
    state: SavedStateHandle,
    private val onboardingFacade: OnboardingFacade,
    private val onboardingResultEmitter: OnboardingResultEmitter
) : BaseViewModel<OnboardingStepsViewModel.Arguments>(state) {

    // current step and whether it was reached by moving forward
    val screen: LiveData<Pair<Screen, Boolean>?> by stateLiveData<Pair<Screen, Boolean>?>()

    /**
     * Starts as the navigable from the arguments and is what showNextStep emits at the end;
     * onDeeplinkResult may overwrite it, including with null.
     */
    private var finalActivityNavigable by stateProperty<ActivityNavigable?>()

    init {
        finalActivityNavigable = (arguments as Arguments).activityNavigable
    }

    /**
     * Calling this always throws, so there is no default set of arguments to fall back on.
     */
    override fun createDefaultArguments(): Nothing =
        error("Missing arguments.")

    fun initInitialScreen() {
        screen.setValue(onboardingFacade.initialStep to true)
    }

    fun showPreviousStep() {
        // Until initInitialScreen has set a value, both navigation methods return without doing
        // anything.
        val screen = screen.value?.first ?: return
        onboardingFacade.getPreviousStep(screen)?.let {
            this.screen.setValue(it to false)
        }
    }

    fun showNextStep() {
        val screen = screen.value?.first ?: return
        val nextScreen = onboardingFacade.getNextStep(screen)

        // Past the last step the flow ends by emitting the navigable rather than changing the
        // screen, so screen keeps showing the last step.
        if (nextScreen == null) {
            onboardingResultEmitter.emitResult(finalActivityNavigable)
        } else {
            this.screen.setValue(nextScreen to true)
        }
    }

    fun parseDeeplinkNavigable(): ActivityNavigable? {
        val activityNavigable = (arguments as Arguments).activityNavigable
        // Example: a navigable for TokenLoginActivity with shouldFinishActivity false is returned
        // as is; the same class with shouldFinishActivity true, or any other class, gives null.
        return if (activityNavigable != null &&
            !activityNavigable.shouldFinishActivity &&
            activityNavigable.activityClass == TokenLoginActivity::class.java
        ) {
            activityNavigable
        } else {
            null
        }
    }

    fun onDeeplinkResult(activityNavigable: ActivityNavigable?) {
        finalActivityNavigable = activityNavigable
        screen.setValue(Screen.STEP_WELCOME to true)
    }

    class Arguments(
        val source: Source,
        val activityNavigable: ActivityNavigable? = null
    ) : PersistentData()
}
