/*
 * Holds the wizard's arguments, tracks step views and turns finish and close clicks into
 * navigation events for the fragment. Step counters live in saved state, so tracking survives
 * process recreation.
 */
package com.draviria.android.feature.truehiddencities.wizard

import androidx.lifecycle.SavedStateHandle

import com.draviria.android.feature.tracking.event.model.enums.TrueHiddenCitiesWizardSource
import com.draviria.android.feature.truehiddencities.tracking.TrueHiddenCitiesWizardTracker
import com.draviria.android.feature.truehiddencities.wizard.contract.TrueHiddenCitiesSource
import com.draviria.android.feature.truehiddencities.wizard.contract.TrueHiddenCitiesWizardArguments
import com.draviria.android.shared.ui.view.base.BaseViewModel
import com.draviria.android.shared.ui.view.exception.MissingArgumentsException
import com.draviria.android.shared.ui.view.extension.stateProperty
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction
import com.draviria.android.shared.utils.PersistentData

import timber.log.Timber

internal class TrueHiddenCitiesWizardViewModel(
	state: SavedStateHandle,
	private val trueHiddenCitiesWizardTracker: TrueHiddenCitiesWizardTracker,
) : BaseViewModel<TrueHiddenCitiesWizardViewModel.Arguments>(state) {

	/**
	 * Both counters start at -1, so the first visible step, even step 0, counts as new.
	 */
	private var lastVisibleStep by stateProperty(defaultValue = -1)
	private var maxDisplayedStep by stateProperty(defaultValue = -1)

	val places: Places = arguments.places

	/**
	 * The wizard cannot start without arguments, so a missing set throws instead of using
	 * defaults.
	 */
	override fun createDefaultArguments(): Arguments = throw MissingArgumentsException()

	/**
	 * A repeated report of the same step does nothing. A step is tracked only when it passes the
	 * highest step seen so far. For the sequence 0, 1, 0, 1, 2, steps 0, 1 and 2 are each tracked
	 * once.
	 */
	fun onStepVisible(step: Int) {
		if (step != lastVisibleStep) {
			Timber.d("onStepVisible %s", step)

			lastVisibleStep = step

			if (step > maxDisplayedStep) {
				trueHiddenCitiesWizardTracker.onStepVisible(step, arguments.source)
				maxDisplayedStep = step
			}
		}

	}

	fun onFinishClicked() {
		trueHiddenCitiesWizardTracker.onFinished(arguments.source)

		// The event carries source.value, the tracking enum, rather than the
		// TrueHiddenCitiesSource itself.
		sendNavigationAction(Event.Finished(arguments.source.value))
	}

	fun onCloseClicked(step: Int) {
		trueHiddenCitiesWizardTracker.onStepClosed(step, arguments.source)

		sendNavigationAction(Event.Closed)
	}

	sealed interface Event : BaseNavigationAction {
		object Closed : Event

		data class Finished(
			val source: TrueHiddenCitiesWizardSource,
		) : Event
	}

	data class Arguments(
		val places: Places,
		val source: TrueHiddenCitiesSource,
	) : PersistentData {

		/**
		 * Builds places and source from the wizard data, with places produced by mapToPlaces.
		 */
		constructor(arguments: TrueHiddenCitiesWizardArguments) :
			this(
				places = arguments.wizardData.mapToPlaces(),
				source = arguments.wizardData.source,
			)
	}
}
