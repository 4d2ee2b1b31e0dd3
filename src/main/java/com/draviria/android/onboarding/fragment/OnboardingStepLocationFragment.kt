/*
 * Shows the onboarding step where the user picks a departure place and a currency. The view
 * model's navigation actions either open a picker or move to another step. newInstance stores a
 * Source in the arguments and sets horizontal shared-axis transitions. The view model is built
 * lazily from those arguments through saved state. The toolbar and picker helpers are fetched from
 * the activity scope each time they are read. Back presses, the toolbar home button and
 * NextStepAction all go to the parent OnboardingStepsFragment, so this fragment must be hosted as
 * its child.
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
import com.draviria.android.core.helper.PickerHelper
import com.draviria.android.core.helper.ToolbarHelper
import com.draviria.android.currencies.fragment.CurrencyPickerFragment
import com.draviria.android.onboarding.viewmodel.OnboardingStepLocationViewModel
import com.draviria.android.onboarding.viewmodel.OnboardingStepLocationViewModel.NavigationAction
import com.draviria.android.search.simpleplacepicker.fragment.SimplePlacePickerFragment
import com.draviria.android.search.simpleplacepicker.viewmodel.SimplePlacePickerViewModel
import com.draviria.android.search.simpleplacepicker.viewmodel.SimplePlacePickerViewModel.PickerMode
import com.draviria.android.search.simpleplacepicker.viewmodel.SimplePlacePickerViewModel.PickerSourceFeature
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentOnboardingStepLocationBinding
import com.evtevia.skypicker.logging.event.model.enums.Source
import kotlin.LazyThreadSafetyMode
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.koin.androidx.viewmodel.ext.android.getStateViewModel

class OnboardingStepLocationFragment : BaseFragment<FragmentOnboardingStepLocationBinding>(
    layoutResId = R.layout.fragment_onboarding_step_location
) {

    companion object {
        /**
         * Enter uses back and return uses !back, so a backward move slides the other way and the
         * return animation mirrors the entry.
         */
        fun newInstance(source: Source, back: Boolean) = OnboardingStepLocationFragment().apply {
            val args = OnboardingStepLocationViewModel.Arguments(source)
            arguments = Bundle().apply { putArguments(args) }

            enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, back).also {
                it.addTarget(R.id.onboarding_step_welcome_root)
                it.addTarget(R.id.onboarding_step_location_root)
            }

            returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, !back).also {
                it.addTarget(R.id.onboarding_step_welcome_root)
                it.addTarget(R.id.onboarding_step_location_root)
            }
        }
    }

    // View model restored from saved state, seeded with the fragment arguments
    override val viewModel: OnboardingStepLocationViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getStateViewModel(OnboardingStepLocationViewModel::class, bundle = arguments)
    }

    // Resolved from the activity scope on every access
    private val toolbarHelper: ToolbarHelper by object : ReadOnlyProperty<Any, ToolbarHelper> {
        override fun getValue(thisRef: Any, property: KProperty<*>): ToolbarHelper =
            getActivityScope().get(ToolbarHelper::class, null, null)
    }

    /**
     * Like toolbarHelper, this is looked up again on every read instead of being cached in a
     * field.
     */
    private val pickerHelper: PickerHelper by object : ReadOnlyProperty<Any, PickerHelper> {
        override fun getValue(thisRef: Any, property: KProperty<*>): PickerHelper =
            getActivityScope().get(PickerHelper::class, null, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onOptionsItemSelected would not receive the toolbar home item.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called on every view creation, so it runs again each time the view is recreated, for
        // example when the user returns from the back stack.
        viewModel.onDisplayed()
    }

    override fun onResume() {
        super.onResume()
        // Placed in onResume so the back button is shown again each time this step becomes
        // visible.
        toolbarHelper.showBackButton()
    }

    /**
     * The toolbar home item is handled like a back press and consumed; any other item goes to the
     * base implementation.
     */
    override fun onOptionsItemSelected(item: MenuItem) = if (item.itemId == android.R.id.home) {
        onBack()
        true
    } else {
        super.onOptionsItemSelected(item)
    }

    override fun onNavigationAction(action: BaseNavigationAction) =
        when (action as NavigationAction) {
            NavigationAction.SelectDepartureAction -> showPlacePicker()
            NavigationAction.SelectCurrencyAction -> showCurrencyPicker()
            NavigationAction.NextStepAction -> showNextStep()
        }.exhaustive


    /**
     * Always returns true, so the back event is consumed here and the parent chooses the previous
     * step.
     */
    override fun onBack(): Boolean {
        (requireParentFragment() as OnboardingStepsFragment).showPreviousStep()
        return true
    }

    private fun showPlacePicker() {
        // Opens in FROM mode for the initial departure and is always tagged ONBOARDING, whatever
        // Source this fragment was created with.
        val args = SimplePlacePickerViewModel.Arguments(
            pickerSourceFeature = PickerSourceFeature.INITIAL_DEPARTURE,
            pickerMode = PickerMode.FROM,
            source = Source.ONBOARDING
        )

        val fragment = SimplePlacePickerFragment.newInstance(args)
        pickerHelper.showPicker(fragment)
    }

    private fun showCurrencyPicker() {
        val fragment = CurrencyPickerFragment()
        pickerHelper.showPicker(fragment)
    }

    /**
     * Throws if the parent fragment is not an OnboardingStepsFragment.
     */
    private fun showNextStep() {
        (requireParentFragment() as OnboardingStepsFragment).showNextStep()
    }
}
