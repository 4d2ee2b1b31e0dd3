/*
 * Runs the splash screen's startup: it waits for app dependencies, may hold on a force-update
 * prompt, initializes the init engine, may wait for onboarding, and then emits one navigation
 * action. The view state moves from Initialization to Loading and ends either in a navigation
 * action or in InitializationError. A connect-event stream re-runs the sequence after an error.
 * The onboarding and force-update screens report back through observers that feed a channel and a
 * subject, and the suspended startup flow awaits those. The isInitialized flag stops a view model
 * created with it already true from starting again.
 */
package com.draviria.android.initialization.viewmodel

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.draviria.android.app.App
import com.draviria.android.app.engine.InitEngine
import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.architecture.extension.asLiveData
import com.draviria.android.architecture.extension.liveData
import com.draviria.android.architecture.extension.offerCatching
import com.draviria.android.architecture.extension.stateProperty
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.core.helper.Crashlytics
import com.draviria.android.core.helper.DeviceHelper
import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.core.helper.NetworkHelper
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.core.model.ActivityNavigable
import com.draviria.android.initialization.connector.ForceUpdateResultObserver
import com.draviria.android.initialization.connector.OnboardingResultObserver
import com.draviria.android.initialization.exception.InitializationException
import com.draviria.android.initialization.model.ForceUpdateState
import com.draviria.android.initialization.model.Version
import com.draviria.android.initialization.tracking.SplashEventTracker
import com.draviria.android.initialization.usecase.DefaultNavigationUseCase
import com.draviria.android.initialization.viewmodel.SplashViewModel.NavigationAction.NavigableAction
import com.draviria.android.initialization.viewmodel.SplashViewModel.SplashViewState.Initialization
import com.draviria.android.initialization.viewmodel.SplashViewModel.SplashViewState.InitializationError
import com.draviria.android.initialization.viewmodel.SplashViewModel.SplashViewState.Loading
import com.draviria.android.onboarding.model.OnboardingFacade
import com.draviria.android.onboarding.viewmodel.OnboardingStepsViewModel
import com.draviria.android.search.travelform.engine.SearchBannerRepository
import com.skypicker.main.R
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.utils.MeasureLog

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import kotlin.random.Random

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxSingle

import timber.log.Timber

class SplashViewModel(
    state: SavedStateHandle,
    searchBannerRepository: SearchBannerRepository,
    private val initEngine: InitEngine,
    private val crashlytics: Crashlytics,
    private val featureConfig: FeatureConfig,
    private val onboardingFacade: OnboardingFacade,
    private val deviceHelper: DeviceHelper,
    private val networkHelper: NetworkHelper,
    private val preferencesHelper: PreferencesHelper,
    private val defaultNavigationUseCase: DefaultNavigationUseCase,
    private val forceUpdateResultObserver: ForceUpdateResultObserver,
    private val onboardingResultObserver: OnboardingResultObserver,
    private val eventTracker: SplashEventTracker,
    private val dispatchers: Dispatchers
) : BaseViewModel<SplashViewModel.Arguments>(state) {

    /**
     * Exposes progress of initialization of the app.
     */
    val initializationProgress: LiveData<Int> by lazy {
        // Built lazily from the engine's progress subject; initialize() also writes 0 to it once
        // dependencies are ready, so each attempt starts from zero.
        initEngine.initProgressSubject.asLiveData()
    }

    /**
     * Exposes state of new onboarding process.
     */
    val isOnboardingActive: LiveData<OnboardingStepsViewModel.Arguments?> by liveData()

    /**
     * Exposes state of old onboarding process.
     */
    val isOldOnboardingActive: LiveData<Boolean?> by liveData()

    /**
     * Exposes state of Force Update.
     */
    val forceUpdateState: LiveData<ForceUpdateState?> by liveData()

    /**
     * Carries onboarding results from the observer in setupObservers to the coroutine awaiting
     * them; Channel() with no capacity is a rendezvous channel, so it holds no buffered value.
     */
    private val onboardingFinishedChannel = Channel<ActivityNavigable?>()

    /**
     * A PublishSubject does not replay, so checkVersion only sees a force-update result emitted
     * after it subscribes through firstOrError.
     */
    private val forceUpdateFinishedSubject = PublishSubject.create<Unit>()

    /**
     * Loading is filtered out, so the Boolean keeps its last value while loading: Initialization
     * gives true, a following Loading emits nothing (still true), and InitializationError gives
     * false.
     */
    private val connectionStates: LiveData<Boolean> by lazy {
        // Only initialization states tell whether the app is connected
        val filteredStates = MediatorLiveData<ViewState>()
        filteredStates.addSource(viewState) {
            if (it in arrayOf(Initialization, InitializationError)) {
                filteredStates.value = it
            }
        }
        val states = filteredStates.map { it == Initialization }
        return@lazy states
    }

    /**
     * Set only in onInitializationSuccess; init reads it so a view model created with it already
     * true does not call initialize().
     */
    private var isInitialized by stateProperty(false)

    init {
        searchBannerRepository.setBannerOpened(true)

        // Observers are wired before initialize(), so onboarding and force-update results have a
        // collector before the startup flow suspends waiting for them.
        setupObservers()

        if (!isInitialized) {
            initialize()
        }
    }

    /**
     * Re-evaluated on each connectivity value; when online and not a slow first run, a fact is
     * picked anew each time, e.g. nextInt(12) gives an index from 0 to 11.
     */
    fun getDescriptionResourceId(): LiveData<Int> = connectionStates.map {
        when {
            !it -> R.string.mobile_onboarding_offline_text
            isFirstRun() && isSlowConnection() -> R.string.mobile_onboarding_loading_slow_connection
            else -> FACTS_TEXT_RESOURCES[Random.nextInt(FACTS_TEXT_RESOURCES.size)]
        }
    }

    /**
     * Offline shows the offline background; otherwise the low-RAM check selects the lighter lounge
     * drawable.
     */
    fun getIllustrationResourceId(): LiveData<Int> = connectionStates.map {
        when {
            !it -> R.drawable.background_offline_light
            deviceHelper.isLowRamDevice() -> R.drawable.onboarding_lounge_low
            else -> R.drawable.onboarding_lounge
        }
    }

    private fun isSlowConnection() = !networkHelper.isConnectionFast()

    private fun isFirstRun(): Boolean = preferencesHelper.isFirstRun()

    /**
     * The first-run time is written only when the flag is cleared and the stored time still equals
     * -1L, so later calls keep the first recorded time.
     */
    private fun setFirstRun(firstRun: Boolean) {
        preferencesHelper.isFirstRun = firstRun
        if (firstRun.not() && preferencesHelper.firstRunTime == -1L) {
            preferencesHelper.setFirstRunTime(System.currentTimeMillis())
        }
    }

    override fun createDefaultArguments(): Arguments = Arguments()

    /**
     * A null result falls back to the default navigable, so a navigation action is always sent.
     */
    fun onDeeplinkResult(activityNavigable: ActivityNavigable?) {
        val navigable = activityNavigable ?: defaultNavigationUseCase.getDefaultNavigable()
        sendNavigationAction(NavigableAction(navigable))
    }

    private fun setupObservers() {
        // After dependencies are ready, each connect event retries initialization with
        // onConnectionRestored set, but only while the screen is in InitializationError.
        App.instance.waitForDependencyInitialization()
            .andThen(networkHelper.connectEvents)
            .filter { viewState.value == InitializationError }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { initialize(true) }
            .storeDisposable(this)

        viewModelScope.launch {
            onboardingResultObserver.observeResult().collect {
                // Every onboarding result is forwarded to the channel, where
                // startOnboardingAndInitialize or startOldOnboardingAndInitialize may be waiting
                // for it.
                onboardingFinishedChannel.offerCatching(it)

                // Onboarding screens are hidden on a result once the engine is initialized, as it
                // is whenever onboarding runs. Otherwise their state is left unchanged.
                if (initEngine.isInitialized()) {
                    when {
                        // Clearing the arguments hides the new onboarding; the old flow is hidden
                        // by setting false.
                        featureConfig.isOnboardingV2Enabled() -> setValue(isOnboardingActive, null)
                        else -> setValue(isOldOnboardingActive, false)
                    }
                }
            }
        }

        forceUpdateResultObserver.observeResult()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The subject is signalled before the state is reset, which releases checkVersion
                // from its await.
                forceUpdateFinishedSubject.onNext(Unit)
                setValue(forceUpdateState, ForceUpdateState.Inactive())
            }
            .storeDisposable(this)
    }

    /**
     * Each call sets Initialization, waits for dependencies, resets progress on the main thread,
     * then runs checkPrerequisitesAndInitialize on the main dispatcher; the outcome is delivered
     * on the main thread.
     */
    private fun initialize(onConnectionRestored: Boolean = false) {
        setViewState(Initialization)

        App.instance.waitForDependencyInitialization()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete { setValue(initializationProgress, 0) }
            .observeOn(Schedulers.io())
            .andThen(rxSingle(dispatchers.main) { checkPrerequisitesAndInitialize(onConnectionRestored) })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onInitializationSuccess, ::onInitializationError)
            .storeDisposable(this)
    }

    /**
     * The version check runs on a first start or a reconnect retry. A reconnect returns right
     * after the engine finishes and skips onboarding. For example, if V2 is enabled and onboarding
     * is required, the onboarding result replaces the engine's navigable. If V2 is off on a first
     * run, the old onboarding is awaited but the engine's navigable is returned.
     */
    private suspend fun checkPrerequisitesAndInitialize(
        onConnectionRestored: Boolean
    ): ActivityNavigable {
        setViewState(Loading)
        if (!initEngine.isInitialized() || onConnectionRestored) {
            checkVersion()
        }
        val navigable = justInitialize()

        if (onConnectionRestored) {
            return navigable
        }
        val onboardingV2Enabled = featureConfig.isOnboardingV2Enabled()
        when {
            onboardingV2Enabled && onboardingFacade.isOnboardingRequired() -> {
                return startOnboardingAndInitialize(navigable)
            }
            !onboardingV2Enabled && isFirstRun() ->
                startOldOnboardingAndInitialize()
        }
        return navigable
    }

    private suspend fun startOnboardingAndInitialize(
        navigable: ActivityNavigable?
    ): ActivityNavigable {
        // The engine's navigable is passed into the onboarding arguments so onboarding can return
        // it.
        setValue(isOnboardingActive, OnboardingStepsViewModel.Arguments(source = Source.APP_START, activityNavigable = navigable))

        // Suspends until the observer forwards the first onboarding result through the channel.
        val onboardingResultNavigable = onboardingFinishedChannel.receiveAsFlow().first()
        return onboardingResultNavigable ?: defaultNavigationUseCase.getDefaultNavigable()
    }

    private suspend fun startOldOnboardingAndInitialize() {
        setValue(isOldOnboardingActive, true)
        // The old onboarding's result is discarded; only its completion matters here.
        onboardingFinishedChannel.receiveAsFlow().first()
    }

    private suspend fun justInitialize() = withContext(dispatchers.IO) { initializeInitEngine() }

    private suspend fun checkVersion() {
        // Suspends on the engine's latest-version Single on the IO dispatcher.
        val newVersion = downloadLatestVersion()

        if (!newVersion.isUpdateAvailable) {
            return
        }

        Timber.d("checkVersionAndInitialize(): Update available.")
        eventTracker.onAppForceUpdateDisplayed()
        // Shows the force-update screen and suspends until forceUpdateFinishedSubject emits, so
        // initialization does not start while an update is pending.
        setValue(forceUpdateState, ForceUpdateState.Active(newVersion))
        forceUpdateFinishedSubject.firstOrError().await()
    }

    private suspend fun downloadLatestVersion(): Version = withContext(dispatchers.IO) {
        initEngine.latestVersion.await()
    }

    /**
     * A false result from waitForInitialization throws InitializationException, which rxSingle
     * turns into an error for onInitializationError. On success the navigable is built from the
     * screen arguments, whose activityNavigable may be null.
     */
    private suspend fun initializeInitEngine() = withContext(dispatchers.IO) {
        initEngine.requestInitialization()

        val initialized = initEngine.waitForInitialization().await()

        if (!initialized) {
            throw InitializationException("Cannot proceed to application")
        }

        defaultNavigationUseCase.createSingleNavigable(arguments.activityNavigable)
    }

    private fun onInitializationSuccess(navigable: ActivityNavigable) {
        Timber.d("onInitializationSuccess(): navigable: %s", navigable)

        // Set before navigating, so a recreated view model with this flag does not restart
        // initialization.
        isInitialized = true

        eventTracker.onAppInitialized(navigable)
        // Clearing first run here also records the first-run time once, and a later start then
        // skips the old onboarding.
        setFirstRun(false)
        proceedToApplication(navigable)
    }

    private fun onInitializationError(throwable: Throwable) {
        Timber.e(throwable, "onInitializationError()")

        // This state drives connectionStates to false, which shows the offline UI, and it lets the
        // connect-event observer retry.
        setViewState(InitializationError)
        crashlytics.log(throwable)

        eventTracker.onAppInitializationFailed(throwable)
    }

    private fun proceedToApplication(navigable: ActivityNavigable) {
        Timber.d("proceedToApplication()")

        // Closes the overall app-start measurement right before the navigation action is sent.
        MeasureLog.logFinish(MeasureLog.Subject.APP_START_OVERALL)

        sendNavigationAction(NavigableAction(navigable))
    }

    /**
     * States of Splash screen
     */
    sealed class SplashViewState : ViewState() {
        /**
         * Set when an attempt starts; connectionStates maps it to online.
         */
        object Initialization : SplashViewState()
        /**
         * Set on any failure; it maps to offline and enables the reconnect retry.
         */
        object InitializationError : SplashViewState()
        /**
         * Set inside the startup flow; connectionStates ignores it.
         */
        object Loading : SplashViewState()
    }

    /**
     * Navigation actions for [SplashViewModel]
     */
    sealed class NavigationAction : BaseNavigationAction() {
        /**
         * The only navigation action; it is sent either by proceedToApplication or by
         * onDeeplinkResult.
         */
        class NavigableAction(val navigable: ActivityNavigable) : NavigationAction()
    }

    /**
     * Arguments for Splash Ui Model
     * Arguments:
     *      activityNavigable -> defines next screen which should be displayed. Null (user will be redirected based on the logic)
     */
    data class Arguments(
        val activityNavigable: ActivityNavigable? = null
    ) : PersistentData()

    companion object {
        /**
         * The fact strings shown while loading; getDescriptionResourceId picks one index at random
         * over the whole array.
         */
        @StringRes
        private val FACTS_TEXT_RESOURCES = intArrayOf(
            R.string.mobile_onboarding_loading_fact1,
            R.string.mobile_onboarding_loading_fact2,
            R.string.mobile_onboarding_loading_fact3,
            R.string.mobile_onboarding_loading_fact4,
            R.string.mobile_onboarding_loading_fact5,
            R.string.mobile_onboarding_loading_fact6,
            R.string.mobile_onboarding_loading_fact7,
            R.string.mobile_onboarding_loading_fact8,
            R.string.mobile_onboarding_loading_fact9,
            R.string.mobile_onboarding_loading_fact10,
            R.string.mobile_onboarding_loading_fact11,
            R.string.mobile_onboarding_loading_fact12
        )
    }
}
