/*
 * Shows the splash screen and turns SplashViewModel output into UI: a progress bar, an old or a
 * new onboarding flow, a force-update screen, a logo-to-illustration intro, and navigation to
 * deeplink targets. LiveData observers registered in onCreate drive most of the screen, while view
 * states and navigation actions come in through the BaseActivity overrides. The onboarding and
 * force-update fragments all share tutorial_fragment_container and are found again by their tags,
 * so showing one replaces whatever is there. The inloop view model provider must exist before
 * super.onCreate and is cleared once the activity finishes. A TokenLoginActivity deeplink that
 * keeps this activity alive sends its result back to the view model.
 */
package com.draviria.android.initialization.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.daimajia.androidanimations.library.CustomTechniques
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.draviria.android.app.navigation.Navigator
import com.draviria.android.shared.utils.extension.exhaustive
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.view.BaseActivity
import com.draviria.android.architecture.viewmodel.InloopViewModelProvider
import com.draviria.android.core.model.ActivityNavigable
import com.draviria.android.initialization.fragment.ForceUpdateFragment
import com.draviria.android.initialization.model.ForceUpdateState
import com.draviria.android.initialization.model.Version
import com.draviria.android.initialization.viewmodel.SplashViewModel
import com.draviria.android.login.ui.magic.TokenLoginActivity
import com.draviria.android.onboarding.fragment.OnboardingStepsFragment
import com.draviria.android.onboarding.viewmodel.OnboardingStepsViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.ActivitySplashBinding
import com.evtevia.skypicker.fragment.initialization.OnboardingFragment
import eu.inloop.viewmodel.IViewModelProvider
import eu.inloop.viewmodel.ViewModelProvider
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class SplashActivity : BaseActivity<ActivitySplashBinding>(R.layout.activity_splash), IViewModelProvider {

    companion object {
        /**
         * The old and new onboarding fragments share this tag, so a lookup by it cannot tell them
         * apart. If the old fragment is present, showOnboarding treats the new one as already
         * shown.
         */
        private const val TUTORIAL_FRAGMENT_TAG = "onboardingFragmentTag"
        private const val FORCE_UPDATE_FRAGMENT_TAG = "forceUpdateFragmentTag"

        /**
         * Closing the old onboarding fades over 800 ms, longer than the 500 ms used for every
         * opening animation and for the force-update slide out.
         */
        private const val TUTORIAL_FRAGMENT_ANIM_DURATION_CLOSE = 800L
        private const val TUTORIAL_FRAGMENT_ANIM_DURATION_OPEN = 500L
        private const val BRAND_LOGO_FADE_OUT_DURATION = 200L

        /**
         * animateProgress picks these by how far the bar must move: a jump of 50 or more points
         * gets 650 ms, 30 to 49 gets 450 ms, and anything smaller or negative gets 200 ms.
         */
        private const val PROGRESS_ANIM_DURATION_DEFAULT = 200L
        private const val PROGRESS_ANIM_DURATION_LONG = 450L
        private const val PROGRESS_ANIM_DURATION_MAX = 650L
    }

    override val needsInitialization = false

    // State is seeded from the intent extras, the intent itself is passed as a definition parameter
    override val viewModel: SplashViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // NONE skips synchronization, so this must first be read on the main thread. onCreate and
        // the observers do that.
        getStateViewModel(SplashViewModel::class, null, intent?.extras) { parametersOf(intent) }
    }

    private val deeplinkNavigator: Navigator by lazy(LazyThreadSafetyMode.NONE) {
        // Resolved from Koin only when the first navigation action arrives.
        getKoin().get<Navigator>()
    }

    private val inloopViewModelProvider = InloopViewModelProvider()

    /**
     * Registered in a field initializer so registration happens before the activity is started, as
     * the result API requires. If the data, the "navigable_result" extra or its type is missing or
     * wrong, the safe cast yields null, and that null is still passed to the view model.
     */
    private val startDeeplinkForResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        val deeplinkResult = result.data?.getSerializableExtra("navigable_result") as? ActivityNavigable
        viewModel.onDeeplinkResult(deeplinkResult)
    }

    /**
     * Lets inloop-based fragments hosted here find their view models through this activity.
     */
    override fun getViewModelProvider() = inloopViewModelProvider.viewModelProvider

    fun clearViewModels() {
        inloopViewModelProvider.clearViewModels()
    }

    fun createViewModelProvider(activity: FragmentActivity) {
        inloopViewModelProvider.createViewModelProvider(activity)
    }

    override fun onViewStateChanged(viewState: ViewState) {
        // The unchecked cast throws if a ViewState of another type arrives. Only Initialization is
        // handled here, and every other state goes to the base class.
        when (viewState as SplashViewModel.SplashViewState) {
            SplashViewModel.SplashViewState.Initialization -> {
                animateBrandLogoOut()
            }
            else -> {
                super.onViewStateChanged(viewState)
            }
        }.exhaustive
    }

    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        when (val action = baseAction as SplashViewModel.NavigationAction) {
            is SplashViewModel.NavigationAction.NavigableAction -> {
                // Waits for a result only when the target is TokenLoginActivity and the splash
                // stays open. For example, a navigable with shouldFinishActivity = true goes
                // through the plain call even if it targets TokenLoginActivity.
                val isDeeplinkShouldWaitForResult = !action.navigable.shouldFinishActivity &&
                        action.navigable.activityClass == TokenLoginActivity::class.java
                if (isDeeplinkShouldWaitForResult) {
                    deeplinkNavigator.performNavigable(this, action.navigable, startDeeplinkForResult)
                } else {
                    deeplinkNavigator.performNavigable(this, action.navigable)
                }
            }
        }.exhaustive
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the layout inflates with the splash theme.
        setTheme(R.style.AppTheme_Splash_NoBackground)
        // Must come before super.onCreate, because fragments restored there may already ask
        // getViewModelProvider for their view models.
        createViewModelProvider(this)
        super.onCreate(savedInstanceState)
        setupObservers()
    }

    override fun getTheme(): Resources.Theme {
        val theme = super.getTheme()
        // With force = true the splash style overrides matching attributes on every getTheme call,
        // not just once at creation.
        theme.applyStyle(R.style.AppTheme_Splash_NoBackground, true)
        return theme
    }

    override fun onStop() {
        super.onStop()
        // Only a real finish clears the view models. A stop from backgrounding or a configuration
        // change keeps them for the next instance.
        if (isFinishing) {
            clearViewModels()
        }
    }

    private fun setupObservers() {
        viewModel.initializationProgress.observe(this, Observer { progressPercentage ->
            if (progressPercentage == 0) {
                clearProgressBar()
            } else {
                animateProgress(progressPercentage)
            }
        })

        viewModel.isOnboardingActive.observe(this, Observer { arguments ->
            arguments?.let(::showOnboarding) ?: hideOnboarding()
        })

        viewModel.isOldOnboardingActive.observe(this, Observer { isOldOnboarding ->
            if (isOldOnboarding) {
                showOldOnboarding()
            } else {
                hideOldOnboarding()
            }
        })

        viewModel.forceUpdateState.observe(this, Observer { forceUpdateState ->
            when (forceUpdateState) {
                is ForceUpdateState.Active -> showForceUpdateFragment(forceUpdateState.version)
                is ForceUpdateState.Inactive -> hideForceUpdate()
            }.exhaustive
        })
    }

    private fun showOnboarding(arguments: OnboardingStepsViewModel.Arguments) {
        // The views are switched before the tag check, so a re-delivered value still shows the
        // container even when the fragment already exists.
        binding.loadingContainer.visibility = View.GONE
        binding.tutorialFragmentContainer.visibility = View.VISIBLE

        if (supportFragmentManager.findFragmentByTag(TUTORIAL_FRAGMENT_TAG) != null) {
            // fragment already displayed
            return
        }

        val onboardingFragment = OnboardingStepsFragment.newInstance(arguments)
        supportFragmentManager.beginTransaction()
            .replace(R.id.tutorial_fragment_container, onboardingFragment, TUTORIAL_FRAGMENT_TAG)
            .commit()
    }

    private fun hideOnboarding() {
        val fragment = supportFragmentManager.findFragmentByTag(TUTORIAL_FRAGMENT_TAG)
        if (fragment != null) {
            // A plain commit throws if it runs after state is saved, unlike the
            // commitAllowingStateLoss used in the animated hides.
            supportFragmentManager.beginTransaction()
                .remove(fragment)
                .commit()
        }

        binding.tutorialFragmentContainer.visibility = View.GONE
    }

    private fun showOldOnboarding() {
        // An existing fragment is shown immediately without animation, while a new one fades in.
        if (supportFragmentManager.findFragmentByTag(TUTORIAL_FRAGMENT_TAG) != null) {
            // fragment already displayed
            binding.tutorialFragmentContainer.visibility = View.VISIBLE
            return
        }

        val onboardingFragment = OnboardingFragment.newInstance()
        supportFragmentManager.beginTransaction()
            .replace(R.id.tutorial_fragment_container, onboardingFragment, TUTORIAL_FRAGMENT_TAG)
            .commit()

        binding.tutorialFragmentContainer.run {
            // Posted so the animation starts after the current main-thread work, such as the
            // fragment transaction just committed.
            post {
                YoYo.with(CustomTechniques.FIXED_FADE_IN.animator)
                    .duration(TUTORIAL_FRAGMENT_ANIM_DURATION_OPEN)
                    .withListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            // Visibility is changed only while the activity is at least STARTED,
                            // so a callback arriving after onStop leaves the view alone.
                            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                                visibility = View.VISIBLE
                            }
                        }
                    })
                    .playOn(this)
            }
        }
    }

    private fun hideOldOnboarding() {
        binding.tutorialFragmentContainer.run {
            post {
                YoYo.with(CustomTechniques.FADE_OUT.animator)
                    .duration(TUTORIAL_FRAGMENT_ANIM_DURATION_CLOSE)
                    .withListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                                visibility = View.GONE
                            }

                            // The fragment is removed only after the fade ends. The
                            // allowing-state-loss commit keeps a late callback from throwing once
                            // state has been saved.
                            val fragment = supportFragmentManager.findFragmentByTag(TUTORIAL_FRAGMENT_TAG)
                            if (fragment != null) {
                                supportFragmentManager.beginTransaction()
                                    .remove(fragment)
                                    .commitAllowingStateLoss()
                            }
                        }
                    })
                    .playOn(this)
            }
        }
    }

    private fun showForceUpdateFragment(version: Version) {
        Timber.d("showForceUpdateFragment()")
        // Because of the shared container, a new force-update fragment replaces any onboarding
        // fragment in it, and hideForceUpdate later finds it by its own tag.
        if (supportFragmentManager.findFragmentByTag(FORCE_UPDATE_FRAGMENT_TAG) != null) {
            // fragment already displayed
            binding.tutorialFragmentContainer.visibility = View.VISIBLE
            return
        }

        val forceUpdateFragment = ForceUpdateFragment.newInstance(version)
        supportFragmentManager.beginTransaction()
            .replace(R.id.tutorial_fragment_container, forceUpdateFragment, FORCE_UPDATE_FRAGMENT_TAG)
            .commit()

        binding.tutorialFragmentContainer.run {
            post {
                // Slides in from the bottom and, like the old onboarding, makes the container
                // visible only once the animation starts.
                YoYo.with(CustomTechniques.SLIDE_IN_UP.animator)
                    .duration(TUTORIAL_FRAGMENT_ANIM_DURATION_OPEN)
                    .withListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                                visibility = View.VISIBLE
                            }
                        }
                    })
                    .playOn(this)
            }
        }
    }

    private fun hideForceUpdate() {
        binding.tutorialFragmentContainer.run {
            post {
                YoYo.with(CustomTechniques.SLIDE_OUT_DOWN.animator)
                    .duration(TUTORIAL_FRAGMENT_ANIM_DURATION_OPEN)
                    .withListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                                visibility = View.GONE
                            }
                            // Removal waits for the slide to finish and runs even when the
                            // lifecycle check above skips the visibility change.
                            val fragment = supportFragmentManager.findFragmentByTag(FORCE_UPDATE_FRAGMENT_TAG)
                            if (fragment != null) {
                                supportFragmentManager.beginTransaction()
                                    .remove(fragment)
                                    .commitAllowingStateLoss()
                            }
                        }
                    })
                    .playOn(this)
            }
        }
    }

    private fun animateBrandLogoOut() {
        binding.brandLogo.run {
            // Posted so the fade runs after the current main-thread work, on a logo that is laid
            // out.
            post {
                YoYo.with(CustomTechniques.FADE_OUT.animator)
                    .duration(BRAND_LOGO_FADE_OUT_DURATION)
                    .withListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                                // The intro continues only if the screen is still started when the
                                // logo has faded.
                                animateIllustrationIn()
                            }
                        }
                    })
                    .playOn(this)
            }
        }
    }

    fun animateIllustrationIn() {
        // Timeline: the illustration bounces from 0 to 800 ms, the title fades in from 500 to 800
        // ms and the message from 800 to 1100 ms, so each part follows the one before.
        YoYo.with(Techniques.BounceIn)
            .duration(800L)
            .playOn(binding.illustrationImageView)

        YoYo.with(CustomTechniques.FIXED_FADE_IN.animator)
            .delay(500)
            .duration(300)
            .playOn(binding.titleTextView)

        YoYo.with(CustomTechniques.FIXED_FADE_IN.animator)
            .delay(800)
            .duration(300)
            .playOn(binding.messageTextView)
    }

    /**
     * Sets the value directly with no animator, so this does not cancel an animation that is still
     * running.
     */
    private fun clearProgressBar() {
        binding.loadingProgressBar.progress = 0
    }

    private fun animateProgress(progressPercentage: Int) {
        Timber.d("setInitializeProgress(): progressPercentage: %s", progressPercentage)

        // Giving only the end value makes the animator start from the bar's current progress.
        ObjectAnimator.ofInt(binding.loadingProgressBar, "progress", progressPercentage).apply {
            // Measured before start(), from whatever the bar shows now, which may be
            // mid-animation. For example, going from 20 to 80 gives 60 and the 650 ms duration, 55
            // to 85 gives 30 and 450 ms, and 90 to 40 gives -50 and 200 ms.
            val progressDiff = progressPercentage - binding.loadingProgressBar.progress
            when {
                progressDiff >= 50 -> duration = PROGRESS_ANIM_DURATION_MAX
                progressDiff >= 30 -> duration = PROGRESS_ANIM_DURATION_LONG
                else -> duration = PROGRESS_ANIM_DURATION_DEFAULT
            }
            // A new animator on the same bar and property cancels the one still running, so quick
            // updates do not fight over the value.
            setAutoCancel(true)
            // Decelerates so the bar slows as it nears the target.
            interpolator = DecelerateInterpolator()
            start()
        }
    }
}
