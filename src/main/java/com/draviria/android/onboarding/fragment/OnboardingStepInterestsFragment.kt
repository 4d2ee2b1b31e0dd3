/*
 * Shows interest chips as one onboarding step and keeps their checked state in step with a view
 * model. Each chip's view id maps through interestsMap to an interest: checking a chip reports
 * that interest to the view model, and the view model's selected set flows back to set the checked
 * state of every mapped chip. On a fresh view the chips pop in, in random order, with staggered
 * spring animations. Forward and back navigation is handed to the parent OnboardingStepsFragment,
 * so this fragment must be nested in one.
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
import com.draviria.android.onboarding.viewmodel.OnboardingStepInterestsViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentOnboardingStepInterestsBinding
import com.evtevia.skypicker.logging.event.model.enums.Source
import kotlin.LazyThreadSafetyMode
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlin.sequences.shuffled
import kotlinx.coroutines.delay
import org.koin.androidx.viewmodel.ext.android.getStateViewModel

class OnboardingStepInterestsFragment :
    BaseFragment<FragmentOnboardingStepInterestsBinding>(R.layout.fragment_onboarding_step_interests) {

    // the fragment arguments are handed over as the view model's saved state
    override val viewModel: OnboardingStepInterestsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // The arguments bundle built in newInstance carries the Arguments object, and
        // LazyThreadSafetyMode.NONE skips locking, so the first access must not race across
        // threads.
        getStateViewModel(OnboardingStepInterestsViewModel::class, null, arguments, null)
    }

    // resolved from the activity scope on every access
    private val toolbarHelper: ToolbarHelper by object : ReadOnlyProperty<Any, ToolbarHelper> {
        // Nothing is cached, so every read of toolbarHelper does a fresh scope lookup, such as the
        // one on each onResume.
        override fun getValue(thisRef: Any, property: KProperty<*>): ToolbarHelper =
            getActivityScope().get(ToolbarHelper::class, null, null)
    }

    /**
     * Keys are the ids of chips inside binding.interests; initViews looks them up with getValue,
     * which throws NoSuchElementException for a chip whose id is missing here, so every chip in
     * the layout needs an entry.
     */
    private val interestsMap: Map<Int, OnboardingFacade.Interest> = mapOf(
        R.id.interest_adventure to OnboardingFacade.Interest.ADVENTURE,
        R.id.interest_sightseeing_culture to OnboardingFacade.Interest.SIGHTSEEING_CULTURE,
        R.id.interest_family_fun to OnboardingFacade.Interest.FAMILY_FUN,
        R.id.interest_music to OnboardingFacade.Interest.MUSIC,
        R.id.interest_events to OnboardingFacade.Interest.EVENTS,
        R.id.interest_beach to OnboardingFacade.Interest.BEACH,
        R.id.interest_romance to OnboardingFacade.Interest.ROMANCE,
        R.id.interest_nightlife to OnboardingFacade.Interest.NIGHT_LIFE,
        R.id.interest_short_break to OnboardingFacade.Interest.SHORT_BREAK,
        R.id.interest_sports to OnboardingFacade.Interest.SPORTS,
        R.id.interest_activities to OnboardingFacade.Interest.ACTIVITIES,
        R.id.interest_nature to OnboardingFacade.Interest.NATURE,
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.onDisplayed()

        observeViewModel()

        initViews()

        // Only a fresh creation animates; after recreation animate is never called, so the chips
        // keep their normal scale and alpha.
        if (savedInstanceState == null) {
            animateItems()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onOptionsItemSelected would not receive the toolbar's home item.
        setHasOptionsMenu(true)
    }

    override fun onResume() {
        super.onResume()
        toolbarHelper.showBackButton()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // The toolbar's home button is handled the same way as a system back, through onBack.
        android.R.id.home -> {
            onBack()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        // The cast throws ClassCastException if an action of any other type arrives.
        when (baseAction as OnboardingStepInterestsViewModel.NavigationAction) {
            OnboardingStepInterestsViewModel.NavigationAction.NextStepAction -> showNextStep()
        }.exhaustive
    }

    override fun onBack(): Boolean {
        (requireParentFragment() as OnboardingStepsFragment).showPreviousStep()
        return true
    }

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so observation ends with the view and starts again for a
        // recreated view.
        viewModel.selectedInterests.observe(viewLifecycleOwner, Observer { selectedInterests ->
            interestsMap.forEach { (chipId, interest) ->
                val chip: Chip = binding.interests.findViewById(chipId)
                // A chip whose interest is absent from the set is unchecked, so the set alone
                // decides every mapped chip's state.
                chip.isChecked = selectedInterests.contains(interest)
            }
        })
    }

    private fun initViews() {
        // Every direct child is cast to Chip, so a child that is not a chip throws
        // ClassCastException.
        binding.interests.children.forEach { view ->
            (view as Chip).setOnCheckedChangeListener { _, isChecked ->
                viewModel.onInterestChecked(interestsMap.getValue(view.id), isChecked)
            }
        }
    }

    private fun animateItems() {
        // Delays grow by 75 ms in shuffled order: the first chip waits 350 ms, the second 425 ms,
        // and the twelfth 350 + 11 * 75 = 1175 ms.
        binding.interests.children.shuffled().forEachIndexed { index, view ->
            animate(view, 350L + (index * 75L))
        }

        // The subtitle starts together with the first chip, at 350 ms.
        animate(binding.subtitle, 350L)
    }

    private fun animate(view: View, delay: Long) {
        // set initial state
        view.scaleX = 0.1f
        view.scaleY = 0.1f
        view.alpha = 0f

        // launchWhenResumed suspends the block while the view lifecycle is below RESUMED, and the
        // scope is cancelled when the view is destroyed, so no spring starts on a destroyed view.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            delay(delay)

            // use spring animations for size
            SpringAnimation(view, DynamicAnimation.SCALE_X, 1f).start()
            SpringAnimation(view, DynamicAnimation.SCALE_Y, 1f).start()

            // The three springs run at the same time, each with its own default spring settings,
            // from the small, transparent start state set above.
            SpringAnimation(view, DynamicAnimation.ALPHA, 1f).start()
        }
    }

    private fun showNextStep() {
        (requireParentFragment() as OnboardingStepsFragment).showNextStep()
    }

    companion object {
        /**
         * Below API 24 every EMOJI constant is an empty string, so no suffix is added.
         */
        private val SUPPORTS_EMOJI = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N

        @JvmField val EMOJI_ADVENTURE = if (SUPPORTS_EMOJI) " \uD83C\uDFD5\uFE0F" else ""
        @JvmField val EMOJI_SIGHTSEEING = if (SUPPORTS_EMOJI) " \uD83C\uDFAD" else ""
        @JvmField val EMOJI_FAMILY = if (SUPPORTS_EMOJI) " \uD83C\uDFA2" else ""
        @JvmField val EMOJI_MUSIC = if (SUPPORTS_EMOJI) " \uD83C\uDFB7" else ""
        @JvmField val EMOJI_EVENTS = if (SUPPORTS_EMOJI) " \uD83C\uDF9F\uFE0F" else ""
        @JvmField val EMOJI_BEACH = if (SUPPORTS_EMOJI) " \uD83C\uDFD6\uFE0F" else ""

        @JvmField val EMOJI_ROMANCE = if (SUPPORTS_EMOJI) " \uD83D\uDC9E" else ""
        @JvmField val EMOJI_NIGHTLIFE = if (SUPPORTS_EMOJI) " \uD83C\uDF7B" else ""
        @JvmField val EMOJI_SHORT_BREAK = if (SUPPORTS_EMOJI) " \uD83D\uDECD\uFE0F" else ""
        @JvmField val EMOJI_SPORTS = if (SUPPORTS_EMOJI) " \u26BD" else ""
        @JvmField val EMOJI_ACTIVITIES = if (SUPPORTS_EMOJI) " \uD83D\uDE81" else ""
        @JvmField val EMOJI_NATURE = if (SUPPORTS_EMOJI) " ⛰️" else ""

        fun newInstance(source: Source, forward: Boolean): OnboardingStepInterestsFragment =
            OnboardingStepInterestsFragment().apply {
                arguments = Bundle().apply {
                    putArguments(OnboardingStepInterestsViewModel.Arguments(source))
                }

                // forward sets the slide direction, and the return transition uses the opposite
                // direction. Both the location and interests root ids are targets, so the
                // transition runs on whichever of those roots is present.
                enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, forward).apply {
                    addTarget(R.id.onboarding_step_location_root)
                    addTarget(R.id.onboarding_step_interests_root)
                }
                returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, !forward).apply {
                    addTarget(R.id.onboarding_step_location_root)
                    addTarget(R.id.onboarding_step_interests_root)
                }
            }
    }
}
