/*
 * Shows the last onboarding step inside a parent OnboardingStepsFragment and passes moves between
 * steps on to that parent. newInstance stores the Source in the arguments, which seed the view
 * model's saved state, and sets shared-axis transitions whose direction depends on whether the
 * user moved forward. Once the view exists, the view model is told the step was displayed, and its
 * navigation actions come back through onNavigationAction. The toolbar home button and the back
 * handler both go to the previous step, so this fragment only works as a child of
 * OnboardingStepsFragment.
 */
package com.draviria.android.onboarding.fragment

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.google.android.material.transition.MaterialSharedAxis
import com.draviria.android.shared.utils.extension.exhaustive
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.extension.putArguments
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.view.BaseFragment
import com.draviria.android.core.helper.ToolbarHelper
import com.draviria.android.onboarding.viewmodel.OnboardingStepFinalViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentOnboardingStepFinalBinding
import com.evtevia.skypicker.logging.event.model.enums.Source
import kotlin.LazyThreadSafetyMode
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.koin.androidx.viewmodel.ext.android.getStateViewModel

class OnboardingStepFinalFragment : BaseFragment<FragmentOnboardingStepFinalBinding>(
    R.layout.fragment_onboarding_step_final
) {

    // view model state is seeded from the fragment arguments
    override val viewModel: OnboardingStepFinalViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // The lazy delegate takes no lock, so the first read must happen on a single thread, as
        // the lifecycle callbacks below do.
        getStateViewModel(OnboardingStepFinalViewModel::class, null, arguments, null)
    }

    // resolved from the activity scope on every access
    private val toolbarHelper: ToolbarHelper by object : ReadOnlyProperty<Any, ToolbarHelper> {
        override fun getValue(thisRef: Any, property: KProperty<*>): ToolbarHelper {
            return getActivityScope().get()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this flag the fragment gets no onOptionsItemSelected calls, so the toolbar home
        // button would never reach onBack.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.onDisplayed()
    }

    override fun onResume() {
        super.onResume()

        toolbarHelper.showBackButton()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBack()

                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        // The cast throws ClassCastException if the view model sends any other action type here.
        when (baseAction as OnboardingStepFinalViewModel.NavigationAction) {
            OnboardingStepFinalViewModel.NavigationAction.NextStepAction -> showNextStep()
        }.exhaustive
    }

    override fun onBack(): Boolean {
        // requireParentFragment throws if this fragment is not nested, and the cast throws if the
        // parent is any other type.
        val parent = requireParentFragment() as OnboardingStepsFragment
        parent.showPreviousStep()

        return true
    }

    private fun showNextStep() {
        // show next step in holder fragment
        val parent = requireParentFragment() as OnboardingStepsFragment
        parent.showNextStep()
    }

    companion object {

        fun newInstance(source: Source, forward: Boolean): OnboardingStepFinalFragment {
            val fragment = OnboardingStepFinalFragment()

            val arguments = Bundle()
            arguments.putArguments(OnboardingStepFinalViewModel.Arguments(source))
            fragment.arguments = arguments

            // Entering uses the direction of travel and returning uses the opposite. For example,
            // forward = true slides in forward and slides back out on return. Only views with
            // these ids are animated.
            fragment.enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, forward).apply {
                addTarget(R.id.onboarding_step_interests_root)
                addTarget(R.id.onboarding_step_region_root)
                addTarget(R.id.onboarding_step_final_root)
            }

            fragment.returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, !forward).apply {
                addTarget(R.id.onboarding_step_interests_root)
                addTarget(R.id.onboarding_step_region_root)
                addTarget(R.id.onboarding_step_final_root)
            }

            return fragment
        }

    }

}
