/*
 * Hosts the hidden-cities wizard as a Compose screen inside a fragment and turns the view model's
 * navigation events into an activity result. The screen gets the shared view model, and user
 * actions reach it from there. The view model then emits an Event, which this fragment observes to
 * set the result and finish the activity. Arguments have to be attached through newInstance,
 * because the view model reads them from its saved state.
 */
package com.draviria.android.feature.truehiddencities.wizard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

import com.draviria.android.feature.truehiddencities.wizard.TrueHiddenCitiesWizardViewModel.Event
import com.draviria.android.feature.truehiddencities.wizard.contract.TrueHiddenCitiesSource
import com.draviria.android.feature.truehiddencities.wizard.screens.TrueHiddenCitiesWizardScreen
import com.draviria.android.shared.ui.compose.AppTheme
import com.draviria.android.shared.ui.compose.extension.setFragmentContent
import com.draviria.android.shared.ui.view.extension.putArguments
import com.draviria.android.shared.utils.extension.exhaustive

import org.koin.androidx.viewmodel.ext.android.stateViewModel

class TrueHiddenCitiesWizardFragment : Fragment() {

	/**
	 * Resolved through Koin with a SavedStateHandle, which holds the Arguments placed by
	 * newInstance.
	 */
	internal val viewModel: TrueHiddenCitiesWizardViewModel by stateViewModel()

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
		setFragmentContent {
			AppTheme {
				TrueHiddenCitiesWizardScreen(viewModel)
			}
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		setupObservers()
	}

	private fun setupObservers() {
		// The observer is bound to viewLifecycleOwner, so events are delivered only while the view
		// exists. Each emission is cast to Event, so only this view model's events are expected on
		// this stream.
		viewModel.navigationAction.observe(viewLifecycleOwner) {
			requireActivity().run {
				when (val event = it as Event) {
					Event.Closed -> {
						// Closing cancels the activity and sends back no data.
						setResult(Activity.RESULT_CANCELED)
						finish()
					}
					is Event.Finished -> {
						// The caller reads the wizard source from the "source" extra of the OK
						// result.
						setResult(Activity.RESULT_OK, Intent().apply {
							putExtra("source", event.source)
						})
						finish()
					}
				}.exhaustive
			}
		}
	}

	companion object {

		fun newInstance(places: Places, source: TrueHiddenCitiesSource): TrueHiddenCitiesWizardFragment {
			return TrueHiddenCitiesWizardFragment().putArguments(
				TrueHiddenCitiesWizardViewModel.Arguments(places, source)
			)
		}
	}
}
