/*
 * Holds the system splash screen until the view model reports either onboarding state or a
 * force-update screen, then shows Compose onboarding, a required-update fragment, or routes
 * onward. Navigation actions from the view model go to the deeplink navigator. Token-login
 * destinations are started for result so that the navigable they return flows back into the view
 * model. A forced update starts the Play immediate update flow, and any non-OK result is reported
 * back as skipped. SPLASH_OVERALL timing starts in onResume and is finished when onboarding
 * appears, a navigation action is handled or force-update info arrives.
 */
package com.draviria.android.feature.splash.impl.ui

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.asFlow
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.feature.deeplink.api.INavigator
import com.draviria.android.feature.login.api.ui.ITokenLoginScreen
import com.draviria.android.feature.onboarding.ui.OnboardingNavHost
import com.draviria.android.feature.splash.impl.R
import com.draviria.android.feature.splash.impl.databinding.ActivitySplashBinding
import com.draviria.android.feature.splash.impl.domain.forceupdate.ForceUpdateInfo
import com.draviria.android.feature.splash.impl.domain.initialization.InitMeasureLog
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.ui.compose.AppTheme
import com.draviria.android.shared.ui.view.base.BaseActivity
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import org.koin.core.parameter.parametersOf

internal class SplashActivity : BaseActivity<ActivitySplashBinding>(R.layout.activity_splash) {

    private companion object {
        /**
         * Tag used to detect an already attached required-update fragment, for example one
         * restored after recreation, so it is not added twice.
         */
        private const val REQUIRED_UPDATE_FRAGMENT = "forceUpdateTag"
    }

    /**
     * The launching intent is passed as a Koin parameter, so the view model sees the same intent
     * this activity was started with.
     */
    override val viewModel: SplashViewModel by stateViewModel(parameters = { parametersOf(intent) })

    override val needsInitialization: Boolean
        get() = false

    private val deeplinkNavigator: INavigator by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val appUpdateManager: AppUpdateManager by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    internal val initMeasureLog: InitMeasureLog by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /**
     * Receives the result of token-login screens. A missing data intent, a missing extra or a
     * value of the wrong type all yield null, and null is still forwarded to onDeeplinkResult.
     */
    private val startDeeplinkForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        val deeplinkNavigable = activityResult.data?.let { intent ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // API 33 and later use the typed overload. Older versions fall back to the untyped
                // call plus a safe cast.
                intent.getSerializableExtra(
                    "navigable_result",
                    ActivityNavigable::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra("navigable_result") as? ActivityNavigable
            }
        }
        viewModel.onDeeplinkResult(deeplinkNavigable)
    }

    /**
     * Cancelled or failed immediate updates report a skip. RESULT_OK needs no handling here.
     */
    private val appUpdateLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result: ActivityResult ->
        if (result.resultCode != RESULT_OK) viewModel.onAppUpdateSkipped()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The core splashscreen library requires installSplashScreen before super.onCreate.
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)

        // Re-checked while drawing. As soon as either LiveData holds a value, the splash is
        // dismissed.
        splashScreen.setKeepOnScreenCondition {
            viewModel.isOnboardingActive.value == null && viewModel.forceUpdateScreen.value == null
        }

        binding.onboarding.setContent {
            val isOnboardingActive by remember { viewModel.isOnboardingActive.asFlow() }
                .collectAsStateWithLifecycle(initialValue = null)

            // The value is null before the first emission because of initialValue, so nothing is
            // composed and the brand logo stays visible.
            isOnboardingActive?.let { state ->
                SideEffect {
                    binding.brandLogo.visibility = View.GONE
                    initMeasureLog.logFinish(InitMeasureLog.Subject.SPLASH_OVERALL)
                }

                AppTheme {
                    // The navigable chosen when onboarding completes goes back to the view model,
                    // which decides the next navigation action.
                    OnboardingNavHost(source = Source.ONBOARDING, activityNavigable = state.navigable) { navigable ->
                        viewModel.onOnboardingFinish(navigable)
                    }
                }
            }
        }

        setupObservers()
    }

    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        when (val action = baseAction as SplashViewModel.NavigationAction) {
            is SplashViewModel.NavigationAction.ActivityNavigableAction -> {
                // Token-login destinations keep this activity alive to receive their result
                // through startDeeplinkForResult. Every other activity destination is launched and
                // the splash finishes.
                if (ITokenLoginScreen::class.java.isAssignableFrom(action.navigable.activityClass)) {
                    deeplinkNavigator.performNavigable(
                        this,
                        action.navigable,
                        startDeeplinkForResult
                    )
                } else {
                    deeplinkNavigator.performNavigable(this, action.navigable)
                    finish()
                }
            }
            is SplashViewModel.NavigationAction.ExternalNavigableAction -> {
                deeplinkNavigator.performNavigable(this, action.navigable)
                finish()
            }
            is SplashViewModel.NavigationAction.CloseAction -> finish()
        }

        // Reached for every action kind, including CloseAction after finish().
        initMeasureLog.logFinish(InitMeasureLog.Subject.SPLASH_OVERALL)
    }

    override fun onResume() {
        super.onResume()
        initMeasureLog.logStart(InitMeasureLog.Subject.SPLASH_OVERALL)
        // Sent on each resume so the view model knows whether this activity is the only one in its
        // task.
        viewModel.setHasEmptyBackStack(isTaskRoot)
    }

    private fun setupObservers() {
        observe(viewModel.forceUpdateInfo.asFlow()) { forceUpdateInfo ->
            initMeasureLog.logFinish(InitMeasureLog.Subject.SPLASH_OVERALL)
            when (forceUpdateInfo) {
                is ForceUpdateInfo.WithUpdateInfo -> {
                    // A WithUpdateInfo carrying null updateInfo starts no update flow.
                    forceUpdateInfo.updateInfo?.let { updateInfo ->
                        appUpdateManager.startUpdateFlowForResult(
                            updateInfo,
                            appUpdateLauncher,
                            AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE)
                        )
                    }
                }
            }
        }

        observe(viewModel.forceUpdateScreen.asFlow()) {
            // do not attach fragment again
            if (supportFragmentManager.findFragmentByTag(REQUIRED_UPDATE_FRAGMENT) != null) return@observe

            // The logo is hidden and the container shown before the fragment replaces its
            // contents.
            binding.brandLogo.visibility = View.GONE
            binding.tutorialFragmentContainer.visibility = View.VISIBLE
            supportFragmentManager.beginTransaction().apply {
                replace(
                    R.id.tutorial_fragment_container,
                    RequiredUpdateFragment.newInstance(it!!),
                    REQUIRED_UPDATE_FRAGMENT
                )
                commit()
            }
        }
    }
}
