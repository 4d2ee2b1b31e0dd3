/*
 * Hosts the onboarding flow and swaps one child step fragment into step_container for each screen
 * the view model emits. On a fresh start it first tries a deeplink navigable: if one parses, the
 * navigator launches it and the activity result goes back to the view model. If none parses, it
 * asks the view model for the initial screen. Child steps move the flow by calling showNextStep or
 * showPreviousStep, which only forward to the view model, whose next emission swaps the step.
 */
package com.draviria.android.onboarding.fragment

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.google.android.material.transition.MaterialSharedAxis
import com.draviria.android.app.navigation.Navigator
import com.draviria.android.architecture.view.toolbar.ToolbarFragment
import com.draviria.android.core.model.ActivityNavigable
import com.draviria.android.onboarding.model.OnboardingFacade
import com.draviria.android.onboarding.model.OnboardingFacade.Screen.STEP_FINAL
import com.draviria.android.onboarding.model.OnboardingFacade.Screen.STEP_INTERESTS
import com.draviria.android.onboarding.model.OnboardingFacade.Screen.STEP_LOCATION
import com.draviria.android.onboarding.model.OnboardingFacade.Screen.STEP_REGION
import com.draviria.android.onboarding.model.OnboardingFacade.Screen.STEP_WELCOME
import com.draviria.android.onboarding.viewmodel.OnboardingStepsViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentOnboardingStepsBinding
import com.evtevia.skypicker.extension.putArguments
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getStateViewModel

class OnboardingStepsFragment : ToolbarFragment<FragmentOnboardingStepsBinding>(R.layout.fragment_onboarding_steps) {

    override val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getStateViewModel(OnboardingStepsViewModel::class, null, arguments)
    }
    private val navigator by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<Navigator>() }
    /**
     * registerForActivityResult is called in a field initializer so the launcher exists before the
     * fragment starts. A missing result intent, a missing navigable_result extra or a value that
     * is not an ActivityNavigable all reach onDeeplinkResult as null.
     */
    private val startDeeplinkForResult: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { viewModel.onDeeplinkResult(it.data?.getSerializableExtra("navigable_result") as? ActivityNavigable) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs only when there is no saved state. processDeeplink goes first, so initInitialScreen
        // is called only when no deeplink navigable was parsed.
        if (savedInstanceState == null && !processDeeplink()) {
            viewModel.initInitialScreen()
        }

        viewModel.screen.observe(viewLifecycleOwner, Observer { (screen, isEntering) ->
            val step = createStepFragment(screen, isEntering)

            val currentStep = childFragmentManager.findFragmentById(R.id.step_container)
            // Steps are compared by class. On the first emission currentStep is null, so the step
            // is added. If the same step type is emitted again, even with another isEntering, the
            // new instance is built but never committed.
            if (currentStep?.javaClass != step.javaClass) {
                childFragmentManager.beginTransaction().run {
                    replace(R.id.step_container, step)
                    commit()
                }
            }
        })
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // hide title
        toolbarHelper.setTitle("")
    }

    fun showPreviousStep() {
        viewModel.showPreviousStep()
    }

    /**
     * Public so child steps can call it, as OnboardingStepWelcomeFragment does after casting its
     * parent.
     */
    fun showNextStep() {
        viewModel.showNextStep()
    }

    /**
     * Every branch casts viewModel.arguments to OnboardingStepsViewModel.Arguments and throws if
     * the view model holds another type. Only source and the direction flag are passed on to the
     * child.
     */
    private fun createStepFragment(step: OnboardingFacade.Screen, isEntering: Boolean): Fragment = when (step) {
        STEP_WELCOME -> OnboardingStepWelcomeFragment.newInstance((viewModel.arguments as OnboardingStepsViewModel.Arguments).source, isEntering)
        STEP_LOCATION -> OnboardingStepLocationFragment.newInstance((viewModel.arguments as OnboardingStepsViewModel.Arguments).source, isEntering)
        STEP_INTERESTS -> OnboardingStepInterestsFragment.newInstance((viewModel.arguments as OnboardingStepsViewModel.Arguments).source, isEntering)
        STEP_REGION -> OnboardingStepRegionFragment.newInstance((viewModel.arguments as OnboardingStepsViewModel.Arguments).source, isEntering)
        STEP_FINAL -> OnboardingStepFinalFragment.newInstance((viewModel.arguments as OnboardingStepsViewModel.Arguments).source, isEntering)
    }

    private fun processDeeplink(): Boolean {
        // Returns true only when a navigable was parsed and handed to the navigator with the
        // launcher. Its result later comes back through startDeeplinkForResult.
        return viewModel.parseDeeplinkNavigable()?.let { navigable ->
            navigator.performNavigable(requireContext(), navigable, startDeeplinkForResult)
            true
        } ?: false
    }

    companion object {

        fun newInstance(arguments: OnboardingStepsViewModel.Arguments) = OnboardingStepsFragment().apply {

            // apply parent arguments
            putArguments(arguments)

            // apply transitions
            enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
            // The parent always enters forward and returns backward, unlike its steps, whose
            // direction depends on isEntering.
            returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
        }
    }
}
