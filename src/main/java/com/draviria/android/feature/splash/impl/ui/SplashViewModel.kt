/*
 * Runs the splash flow. On first creation it waits for engine initialization, then resolves the
 * launch destination and either emits a navigation action or posts an onboarding state. When the
 * engine is not yet initialized, a force-update check can run first. If it finds update info, the
 * initialize coroutine suspends on forceUpdateFinishedChannel until onAppUpdateSkipped signals it.
 * The UI observes forceUpdateInfo and forceUpdateScreen to show the prompt. hasEmptyBackStack,
 * pushed in by the host through setHasEmptyBackStack, decides whether a missing target closes the
 * screen or falls back to the default destination.
 */
package com.draviria.android.feature.splash.impl.ui

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.feature.deeplink.api.ExternalNavigable
import com.draviria.android.feature.splash.impl.domain.forceupdate.ForceUpdateInfo
import com.draviria.android.feature.splash.impl.domain.forceupdate.LoadForceUpdateInfoUseCase
import com.draviria.android.feature.splash.impl.domain.forceupdate.MarkForceUpdateSkippedUseCase
import com.draviria.android.feature.splash.impl.domain.initialization.InitEngine
import com.draviria.android.feature.splash.impl.domain.initialization.InitMeasureLog
import com.draviria.android.feature.splash.impl.domain.navigation.CreateDefaultNavigableUseCase
import com.draviria.android.feature.splash.impl.domain.navigation.CreateExternalNavigableUseCase
import com.draviria.android.feature.splash.impl.domain.navigation.Launch
import com.draviria.android.feature.splash.impl.domain.navigation.ResolveLaunchNavigableUseCase
import com.draviria.android.feature.splash.impl.domain.navigation.ShouldShowOnboardingUseCase
import com.draviria.android.feature.splash.impl.domain.tracking.SplashEventTracker
import com.draviria.android.feature.splash.impl.domain.tracking.SplashEventTracker.ForceUpdateOption
import com.draviria.android.feature.splash.impl.ui.SplashViewModel.Arguments
import com.draviria.android.feature.splash.impl.ui.SplashViewModel.NavigationAction.ActivityNavigableAction
import com.draviria.android.feature.splash.impl.ui.SplashViewModel.NavigationAction.CloseAction
import com.draviria.android.feature.splash.impl.ui.SplashViewModel.NavigationAction.ExternalNavigableAction
import com.draviria.android.shared.ui.view.base.BaseViewModel
import com.draviria.android.shared.ui.view.extension.liveData
import com.draviria.android.shared.ui.view.extension.liveEvent
import com.draviria.android.shared.ui.view.extension.stateLiveData
import com.draviria.android.shared.ui.view.extension.stateProperty
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction
import com.draviria.android.shared.utils.PersistentData
import java.io.Serializable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class SplashViewModel(
    state: SavedStateHandle,
    private val initEngine: InitEngine,
    private val loadForceUpdateInfoUseCase: LoadForceUpdateInfoUseCase,
    private val markForceUpdateSkippedUseCase: MarkForceUpdateSkippedUseCase,
    private val shouldShowOnboardingUseCase: ShouldShowOnboardingUseCase,
    private val resolveLaunchNavigableUseCase: ResolveLaunchNavigableUseCase,
    private val createExternalNavigableUseCase: CreateExternalNavigableUseCase,
    private val createDefaultNavigableUseCase: CreateDefaultNavigableUseCase,
    private val eventTracker: SplashEventTracker,
    private val initMeasureLog: InitMeasureLog,
) : BaseViewModel<Arguments>(state) {

    // LiveData properties
    val isOnboardingActive by stateLiveData<OnboardingState?>()
    /**
     * Stays null unless checkVersion or onTryUpdate loaded update info.
     */
    val forceUpdateInfo by liveData<ForceUpdateInfo?>(null)

    // LiveEvent properties
    val forceUpdateScreen by liveEvent<Boolean>()

    // Saved properties
    private var isInitialized by stateProperty(defaultValue = false)

    // Local properties
    private var hasEmptyBackStack = true
    /**
     * Buffered, so the trySend in onAppUpdateSkipped keeps its Unit even when checkVersion is not
     * collecting yet; first() later consumes that value.
     */
    private val forceUpdateFinishedChannel = Channel<Unit>(Channel.BUFFERED)

    init {
        // isInitialized becomes true only after the navigable is resolved, so an instance
        // recreated before that point restarts the whole flow.
        if (!isInitialized) {
            initialize()
        }
    }

    /**
     * Read by navigateToActivity and both result callbacks. Until it is set, it stays true, so a
     * null result never produces CloseAction.
     */
    fun setHasEmptyBackStack(hasEmptyBackStack: Boolean) {
        this.hasEmptyBackStack = hasEmptyBackStack
    }

    /**
     * Launch.Default is what initialize passes to resolveLaunchNavigableUseCase when no other
     * arguments exist.
     */
    override fun createDefaultArguments() = Arguments(Launch.Default)

    fun onAppUpdateSkipped() {
        viewModelScope.launch {
            val forceUpdateInfo = forceUpdateInfo.value
            // Required info cannot be skipped. forceUpdateScreen is set to true and the channel is
            // not signalled, so checkVersion stays suspended.
            if (forceUpdateInfo is ForceUpdateInfo.Required) {
                forceUpdateScreen.value = true
            } else {
                forceUpdateInfo?.let {
                    eventTracker.onAppForceUpdateSelected(
                        ForceUpdateOption.Cancel,
                        forceUpdateInfo,
                    )
                }
                // Runs even when the info is null, in which case only the tracking call is
                // skipped. The trySend then releases checkVersion so initialization continues.
                markForceUpdateSkippedUseCase(forceUpdateInfo)
                forceUpdateFinishedChannel.trySend(Unit)
            }
        }
    }

    fun onGoToWeb() {
        forceUpdateInfo.value?.let {
            eventTracker.onAppForceUpdateSelected(ForceUpdateOption.GoToWeb, it)
        }
        // Tracking needs loaded info, but the external navigation is sent in every case.
        sendNavigationAction(ExternalNavigableAction(createExternalNavigableUseCase()))
    }

    fun onTryUpdate() {
        viewModelScope.launch {
            val forceUpdateInfo = loadForceUpdateInfoUseCase()
            // A null result falls back to the web route. Otherwise the fresh info replaces the
            // LiveData value. Neither branch signals the channel, so initialization stays paused.
            if (forceUpdateInfo == null) {
                onGoToWeb()
            } else {
                this@SplashViewModel.forceUpdateInfo.value = forceUpdateInfo
            }
        }
    }

    fun onDeeplinkResult(navigable: ActivityNavigable?) {
        // Decision table: no target with a back stack closes the screen; any target is opened
        // directly; no target with an empty back stack opens the default destination.
        when {
            navigable == null && !hasEmptyBackStack -> {
                sendNavigationAction(CloseAction)
            }

            navigable != null -> {
                sendNavigationAction(ActivityNavigableAction(navigable))
            }

            else -> {
                sendDefaultNavigableAction()
            }
        }
    }

    /**
     * Same three cases as onDeeplinkResult, applied to the target onboarding hands back.
     */
    fun onOnboardingFinish(navigable: ActivityNavigable?) {
        when {
            navigable == null && !hasEmptyBackStack -> {
                sendNavigationAction(CloseAction)
            }

            navigable != null -> {
                sendNavigationAction(ActivityNavigableAction(navigable))
            }

            else -> {
                sendDefaultNavigableAction()
            }
        }
    }

    private fun sendDefaultNavigableAction() {
        // createDefaultNavigableUseCase is invoked inside a coroutine, so the action is sent
        // asynchronously.
        viewModelScope.launch {
            sendNavigationAction(ActivityNavigableAction(createDefaultNavigableUseCase()))
        }
    }

    /**
     * isReconnection forces the version check even on an initialized engine. The only caller shown
     * uses the default false.
     */
    private fun initialize(isReconnection: Boolean = false) {
        viewModelScope.launch {
            checkPrerequisitesAndInitialize(isReconnection)
            initMeasureLog.logStart(InitMeasureLog.Subject.SPLASH_NAVIGABLE_RESOLUTION)
            val navigable = resolveLaunchNavigableUseCase(arguments.launch)
            initMeasureLog.logFinish(InitMeasureLog.Subject.SPLASH_NAVIGABLE_RESOLUTION)
            // Set before dispatching, so a recreation after this point skips initialize in init.
            isInitialized = true

            // A navigable of any other type leads to no action.
            when (navigable) {
                is ActivityNavigable -> navigateToActivity(navigable)
                is ExternalNavigable -> navigateExternally(navigable)
            }
        }
    }

    private suspend fun checkPrerequisitesAndInitialize(isReconnection: Boolean) {
        // With an already initialized engine and no reconnection, the force-update check is
        // skipped entirely. In both cases the method then waits for initialization.
        if (!initEngine.isInitialized() || isReconnection) {
            checkVersion()
        }
        initEngine.awaitInitialization()
    }

    private suspend fun navigateToActivity(navigable: ActivityNavigable) {
        // When onboarding applies, the target is kept inside OnboardingState instead of being
        // navigated to immediately.
        if (shouldShowOnboardingUseCase(navigable.onboardingMode, hasEmptyBackStack)) {
            isOnboardingActive.value = OnboardingState(navigable)
        } else {
            sendNavigationAction(ActivityNavigableAction(navigable))
        }
    }

    private fun navigateExternally(navigable: ExternalNavigable) {
        sendNavigationAction(ExternalNavigableAction(navigable))
    }

    private suspend fun checkVersion() {
        initMeasureLog.logStart(InitMeasureLog.Subject.SPLASH_FORCE_UPDATE)
        val forceUpdateInfo = loadForceUpdateInfoUseCase()
        initMeasureLog.logFinish(InitMeasureLog.Subject.SPLASH_FORCE_UPDATE)
        // Null means no prompt, so the method returns without waiting on the channel.
        if (forceUpdateInfo == null) {
            return
        }
        this.forceUpdateInfo.value = forceUpdateInfo
        eventTracker.onAppForceUpdateDisplayed(forceUpdateInfo)
        // Only RequiredWithoutUpdate posts false to forceUpdateScreen immediately; other kinds
        // only publish forceUpdateInfo before suspending.
        if (forceUpdateInfo is ForceUpdateInfo.RequiredWithoutUpdate) {
            forceUpdateScreen.value = false
        }
        // Suspends until the force update dialog is dismissed
        forceUpdateFinishedChannel.receiveAsFlow().first()
    }

    /**
     * Parcelable holder of the launch value that drives navigable resolution in initialize.
     */
    @Parcelize
    data class Arguments(val launch: Launch) : PersistentData, Parcelable

    /**
     * Carries the target held back while onboarding is shown; it is posted through
     * isOnboardingActive.
     */
    class OnboardingState(val navigable: ActivityNavigable) : Serializable

    /**
     * Every navigation this view model emits is one of these three actions, each passed to
     * sendNavigationAction.
     */
    sealed interface NavigationAction : BaseNavigationAction {
        data class ActivityNavigableAction(val navigable: ActivityNavigable) : NavigationAction
        data class ExternalNavigableAction(val navigable: ExternalNavigable) : NavigationAction
        data object CloseAction : NavigationAction
    }
}
