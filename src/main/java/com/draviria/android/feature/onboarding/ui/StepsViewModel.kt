package com.draviria.android.feature.onboarding.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.feature.login.api.ui.ITokenLoginScreen
import com.draviria.android.feature.onboarding.domain.Screen
import com.draviria.android.feature.onboarding.domain.tracking.OnboardingEventTracker
import com.draviria.android.feature.onboarding.domain.usecase.CompleteOnboardingUseCase
import com.draviria.android.feature.onboarding.domain.usecase.ResolveStepsUseCase
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.ui.compose.ComposeViewModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The onboarding's steps for one launch: which show, which one is on screen (with whether the
 * back stack is cleared on the way to it), and when the onboarding is over, with where to go then.
 */
class StepsViewModel internal constructor(
    @Suppress("unused") private val savedStateHandle: SavedStateHandle,
    val source: Source,
    private var activityNavigable: ActivityNavigable,
    private val eventTracker: OnboardingEventTracker,
    private val resolveStepsUseCase: ResolveStepsUseCase,
    private val completeOnboardingUseCase: CompleteOnboardingUseCase,
) : ComposeViewModel() {

    private val stepList = MutableStateFlow<List<Screen>?>(null)
    val steps: Flow<List<Screen>> = stepList.filterNotNull()

    private val currentScreen = MutableSharedFlow<Pair<Screen, Boolean>>(replay = 1)
    val screen: Flow<Pair<Screen, Boolean>> = currentScreen

    private val indicatorScreens = MutableStateFlow<ImmutableList<Screen>>(persistentListOf())
    val screensInIndicator: StateFlow<ImmutableList<Screen>> = indicatorScreens.asStateFlow()

    private val footerScreens = MutableStateFlow<ImmutableList<Screen>>(persistentListOf())
    val screensWithIndicator: StateFlow<ImmutableList<Screen>> = footerScreens.asStateFlow()

    private val finishChannel = Channel<ActivityNavigable?>(Channel.CONFLATED)
    val finishEvent: Flow<ActivityNavigable?> = finishChannel.receiveAsFlow()

    private var finished = false

    fun isLoginOnly(): Boolean =
        activityNavigable.onboardingMode == ActivityNavigable.OnboardingMode.LoginWhenNeeded

    /**
     * A link to a token login screen is opened first; the onboarding then starts with what it
     * hands back.
     */
    fun parseTokenLoginNavigable(): ActivityNavigable? =
        activityNavigable.takeIf { ITokenLoginScreen::class.java.isAssignableFrom(it.activityClass) }

    fun onDeeplinkResult(navigable: ActivityNavigable?) {
        if (navigable == null) {
            finish(null)
            return
        }
        activityNavigable = navigable
        initOnboarding()
    }

    fun initOnboarding() {
        viewModelScope.launch {
            val visible = resolveVisibleSteps()
            if (visible.isEmpty()) {
                finish(activityNavigable)
                return@launch
            }
            publishSteps(visible)
            eventTracker.onStarted(visible.first(), source)
            currentScreen.emit(visible.first() to false)
        }
    }

    /**
     * Moves to the step after the one on screen, or ends the onboarding after the last one.
     */
    fun showNextStep() {
        viewModelScope.launch {
            val visible = stepList.value.orEmpty()
            val current = currentScreen.replayCache.lastOrNull()?.first
            val next = visible.getOrNull(visible.indexOf(current) + 1)
            if (next == null) {
                completeOnboardingUseCase()
                current?.let { eventTracker.onFinished(it, source) }
                finish(activityNavigable)
            } else {
                eventTracker.onScreenChanged(source = source, newScreen = next)
                currentScreen.emit(next to false)
            }
        }
    }

    /**
     * Resolves the steps again (after one changed what is needed, e.g. a sign-in) and goes on
     * with the first one still to show.
     */
    fun refreshSteps() {
        viewModelScope.launch {
            val visible = resolveVisibleSteps()
            if (visible.isEmpty()) {
                completeOnboardingUseCase()
                finish(activityNavigable)
                return@launch
            }
            publishSteps(visible)
            eventTracker.onScreenChanged(source = source, newScreen = visible.first())
            currentScreen.emit(visible.first() to true)
        }
    }

    fun onFinishButtonClick(screen: Screen?) {
        screen?.let { eventTracker.onFinishButtonClick(it) }
    }

    fun onCloseButtonClick(screen: Screen?) {
        screen?.let { eventTracker.onCloseButtonClick(it) }
        completeOnboardingUseCase()
        finish(activityNavigable)
    }

    private suspend fun resolveVisibleSteps(): List<Screen> {
        val visible = resolveStepsUseCase(ignoreVisibilityLimit = false).visible
        return when (activityNavigable.onboardingMode) {
            ActivityNavigable.OnboardingMode.FullWhenNeeded -> visible
            ActivityNavigable.OnboardingMode.LoginWhenNeeded ->
                visible.filter { it == Screen.Tracking || it == Screen.Login }
            ActivityNavigable.OnboardingMode.None -> visible.filter { it == Screen.Tracking }
        }
    }

    private fun publishSteps(visible: List<Screen>) {
        stepList.value = visible
        // Tracking, Login and Welcome (its own buttons move on; the host hands it no continue clicks)
        // stand apart from the numbered steps; Notification shows over the price alerts step and counts as it.
        val numbered = visible.filter { it !in setOf(Screen.Tracking, Screen.Login, Screen.Welcome, Screen.Notification) }
        indicatorScreens.value = numbered.toImmutableList()
        footerScreens.value = (numbered + visible.filter { it == Screen.Notification }).toImmutableList()
    }

    private fun finish(navigable: ActivityNavigable?) {
        if (finished) return
        finished = true
        finishChannel.trySend(navigable)
    }
}
