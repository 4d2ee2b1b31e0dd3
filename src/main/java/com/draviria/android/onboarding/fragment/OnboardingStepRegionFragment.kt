/*
 * Runs the onboarding step where the user picks region interests as chips. The view model's
 * selected set drives each chip's checked state, and each chip toggle is reported back to the view
 * model. Moving forward or back is handed to the parent OnboardingStepsFragment. On first creation
 * only, the chips and subtitle appear with delayed spring animations.
 */
package com.draviria.android.onboarding.fragment

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.view.children
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.android.material.chip.Chip
import com.google.android.material.transition.MaterialSharedAxis
import com.draviria.android.shared.utils.extension.exhaustive
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.extension.putArguments
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.view.BaseFragment
import com.draviria.android.core.helper.ToolbarHelper
import com.draviria.android.onboarding.model.OnboardingFacade
import com.draviria.android.onboarding.viewmodel.OnboardingStepRegionViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentOnboardingStepRegionBinding
import com.evtevia.skypicker.logging.event.model.enums.Source
import kotlinx.coroutines.delay
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import kotlin.LazyThreadSafetyMode
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class OnboardingStepRegionFragment : BaseFragment<FragmentOnboardingStepRegionBinding>(R.layout.fragment_onboarding_step_region) {
    companion object {
        /**
         * The source travels as view model Arguments. The enter transition slides along X in the
         * given direction, and the return transition uses the opposite direction so that leaving
         * mirrors entering.
         */
        fun newInstance(source: Source, forward: Boolean) = OnboardingStepRegionFragment().apply {
            arguments = Bundle().apply {
                putArguments(OnboardingStepRegionViewModel.Arguments(source = source))
            }

            enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, forward).apply {
                addTarget(R.id.onboarding_step_interests_root)
                addTarget(R.id.onboarding_step_region_root)
            }

            returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, !forward).apply {
                addTarget(R.id.onboarding_step_interests_root)
                addTarget(R.id.onboarding_step_region_root)
            }
        }

        // Emoji suffixes are only used on API 24+
        private val SUPPORTS_EMOJI = Build.VERSION.SDK_INT >= 24
        private const val NBSP = " "
        /**
         * Each suffix is a space-prefixed surrogate pair when SUPPORTS_EMOJI holds; below API 24
         * no suffix is added.
         */
        @JvmField val EMOJI_AFRICA = if (SUPPORTS_EMOJI) NBSP + ("\uD83E" + "\uDD81") else ""
        @JvmField val EMOJI_ASIA = if (SUPPORTS_EMOJI) NBSP + ("\uD83D" + "\uDC3C") else ""
        @JvmField val EMOJI_EUROPE = if (SUPPORTS_EMOJI) NBSP + ("\uD83D" + "\uDC30") else ""
        @JvmField val EMOJI_NORTH_AMERICA = if (SUPPORTS_EMOJI) NBSP + ("\uD83D" + "\uDC3B") else ""
        @JvmField val EMOJI_SOUTH_AMERICA = if (SUPPORTS_EMOJI) NBSP + ("\uD83D" + "\uDC35") else ""
        @JvmField val EMOJI_OCEANIA = if (SUPPORTS_EMOJI) NBSP + ("\uD83D" + "\uDC28") else ""
        @JvmField val EMOJI_DOMESTIC = if (SUPPORTS_EMOJI) NBSP + ("\uD83C" + "\uDFE0") else ""
    }

    /**
     * Created on first access from the fragment's arguments, so the view model receives the
     * Arguments stored by newInstance.
     */
    override val viewModel: OnboardingStepRegionViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getStateViewModel(OnboardingStepRegionViewModel::class, null, arguments, null)
    }
    /**
     * This delegate has no backing field, so every read resolves ToolbarHelper again from the
     * activity scope.
     */
    private val toolbarHelper by object : ReadOnlyProperty<Any, ToolbarHelper> {
        override fun getValue(thisRef: Any, property: KProperty<*>): ToolbarHelper {
            return getActivityScope().get(ToolbarHelper::class, null, null)
        }
    }

    /**
     * Maps chip view ids to interests in both directions. Every child of binding.interests must
     * have an entry, because the checked listener uses getValue, which throws on a missing id.
     */
    internal val interestsMap = mapOf(
        R.id.interest_africa to OnboardingFacade.RegionInterest.AFRICA,
        R.id.interest_asia to OnboardingFacade.RegionInterest.ASIA,
        R.id.interest_europe to OnboardingFacade.RegionInterest.EUROPE,
        R.id.interest_north_america to OnboardingFacade.RegionInterest.NORTH_AMERICA,
        R.id.interest_south_america to OnboardingFacade.RegionInterest.SOUTH_AMERICA,
        R.id.interest_oceania to OnboardingFacade.RegionInterest.OCEANIA,
        R.id.interest_domestic to OnboardingFacade.RegionInterest.DOMESTIC
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onDisplayed()

        // Setting isChecked here fires the chip's listener only when the state actually changes,
        // and the listener reports the value already in the set.
        viewModel.selectedInterests.observe(viewLifecycleOwner, Observer { selectedInterests ->
            interestsMap.forEach { entry ->
                val interest = binding.interests.findViewById<Chip>(entry.key)!!
                interest.isChecked = selectedInterests.contains(entry.value)
            }
        })

        binding.interests.children.forEach { chip ->
            (chip as Chip).setOnCheckedChangeListener { _, isChecked ->
                val interest = interestsMap.getValue(chip.id)
                viewModel.onInterestChecked(interest, isChecked)
            }
        }

        // Skipped when state is restored, so a rotation does not replay the entrance. Chips
        // animate in shuffled order; with seven chips the delays run 350, 425 … 800 ms, and the
        // subtitle starts with the first chip at 350 ms.
        if (savedInstanceState == null) {
            binding.interests.children.shuffled().forEachIndexed { index, view ->
                animate(view, 350L + 75L * index)
            }
            animate(binding.subtitle, 350L)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the toolbar home item would never reach onOptionsItemSelected.
        setHasOptionsMenu(true)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume because the toolbar belongs to the activity and other screens may
        // change it.
        toolbarHelper.showBackButton()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar home button follows the same path as system back.
            android.R.id.home -> {
                onBack()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        // The cast throws for any action type other than this view model's, and exhaustive makes
        // the compiler require a branch for every NavigationAction.
        when (baseAction as OnboardingStepRegionViewModel.NavigationAction) {
            OnboardingStepRegionViewModel.NavigationAction.NextStepAction -> showNextStep()
        }.exhaustive
    }

    /**
     * Always reports back as handled, so the parent steps fragment, not the activity, decides what
     * happens.
     */
    override fun onBack(): Boolean {
        (requireParentFragment() as OnboardingStepsFragment).showPreviousStep()
        return true
    }

    private fun showNextStep() {
        (requireParentFragment() as OnboardingStepsFragment).showNextStep()
    }

    private fun animate(view: View, delay: Long) {
        // Scale and alpha are set at once so the view stays invisible during the delay.
        view.scaleY = 0.1f
        view.scaleX = 0.1f
        view.alpha = 0f
        // Tied to the view lifecycle, so it is cancelled when the view is destroyed. Because the
        // block waits until the fragment is resumed, the delay counts from resume.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            delay(delay)
            SpringAnimation(view, DynamicAnimation.SCALE_X, 1.0f).start()
            SpringAnimation(view, DynamicAnimation.SCALE_Y, 1.0f).start()
            SpringAnimation(view, DynamicAnimation.ALPHA, 1.0f).start()
        }
    }
}
