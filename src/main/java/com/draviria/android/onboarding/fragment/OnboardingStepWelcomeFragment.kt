/*
 * Shows the welcome step of onboarding inside the parent steps fragment and acts on the navigation
 * actions its view model emits. newInstance stores the source and the isEntering flag as view
 * model arguments, and the same flag sets the slide direction of the enter and return transitions.
 * A next-step action is handed back to the parent OnboardingStepsFragment, and a sign-in action
 * opens user login tagged with Source.ONBOARDING.
 */
package com.draviria.android.onboarding.fragment

import android.os.Bundle
import android.view.View
import com.google.android.material.transition.MaterialSharedAxis
import com.draviria.android.shared.utils.extension.exhaustive
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.extension.putArguments
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.view.BaseFragment
import com.draviria.android.core.helper.NavigationHelper
import com.draviria.android.core.helper.ToolbarHelper
import com.draviria.android.onboarding.viewmodel.OnboardingStepWelcomeViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentOnboardingStepWelcomeBinding
import com.evtevia.skypicker.logging.event.model.enums.Source
import kotlin.LazyThreadSafetyMode
import kotlin.properties.ReadOnlyProperty
import org.koin.androidx.viewmodel.ext.android.getStateViewModel

class OnboardingStepWelcomeFragment : BaseFragment<FragmentOnboardingStepWelcomeBinding>(R.layout.fragment_onboarding_step_welcome) {

    /**
     * With LazyThreadSafetyMode.NONE there is no locking, so first access must not race across
     * threads, and arguments must already be set, as newInstance does.
     */
    override val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getStateViewModel(OnboardingStepWelcomeViewModel::class, null, arguments)
    }

    // resolved from the activity scope on every access
    private val navigationHelper: NavigationHelper by ReadOnlyProperty<Any, NavigationHelper> { _, _ ->
        getActivityScope().get(NavigationHelper::class, null, null)
    }
    private val toolbarHelper: ToolbarHelper by ReadOnlyProperty<Any, ToolbarHelper> { _, _ ->
        getActivityScope().get(ToolbarHelper::class, null, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.onDisplayed()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not once, so the back button is hidden again each time this
        // step comes back to the foreground.
        toolbarHelper.hideBackButton()
    }

    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        // Any action type other than this view model's NavigationAction makes the cast throw.
        val action = baseAction as OnboardingStepWelcomeViewModel.NavigationAction
        // The when is used as an expression (the receiver of exhaustive), so it compiles only
        // while every NavigationAction case has a branch.
        when (action) {
            OnboardingStepWelcomeViewModel.NavigationAction.NextStepAction -> showNextStep()
            OnboardingStepWelcomeViewModel.NavigationAction.SignInAction -> showSignIn()
        }.exhaustive
    }

    private fun showNextStep() {
        (requireParentFragment() as OnboardingStepsFragment).showNextStep()
    }

    private fun showSignIn() {
        navigationHelper.showUserLogin(Source.ONBOARDING)
    }

    companion object {

        fun newInstance(
            source: Source,
            isEntering: Boolean
        ) = OnboardingStepWelcomeFragment().apply {
            arguments = Bundle().apply {
                putArguments(OnboardingStepWelcomeViewModel.Arguments(source, isEntering))
            }
            // With isEntering true the step slides in forward and its return runs backward, and
            // with false both are reversed; addTarget limits the animation to the step's root
            // view.
            enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, isEntering).also {
                it.addTarget(R.id.onboarding_step_welcome_root)
            }
            returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, !isEntering).also {
                it.addTarget(R.id.onboarding_step_welcome_root)
            }
        }
    }
}
