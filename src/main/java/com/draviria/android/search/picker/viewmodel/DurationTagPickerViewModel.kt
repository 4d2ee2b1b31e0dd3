/*
 * Backs a picker for a maximum flight duration and a stopover range, kept in a State built from
 * the Arguments' DurationTag and flight-duration distribution. Slider moves write straight into
 * that State and push a fresh Visual from the visual factory. When a drag settles, the factory
 * decides whether the save button shows. Saving sends the current selection to the
 * DurationTagPickerEmitter as a Result and then finishes the view; closing only finishes it.
 */
package com.draviria.android.search.picker.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import com.draviria.android.architecture.extension.liveData
import com.draviria.android.architecture.extension.stateProperty
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.search.connector.DurationTagPickerEmitter
import com.draviria.android.search.travelresults.model.tag.DurationTag
import com.evtevia.skypicker.viewmodel.search.picker.tag.DurationTagPickerVisualFactory

class DurationTagPickerViewModel(
	state: SavedStateHandle,
	private val pickerEmitter: DurationTagPickerEmitter,
	private val visualFactory: DurationTagPickerVisualFactory
) : BaseViewModel<DurationTagPickerViewModel.Arguments>(state) {

	companion object {

		/**
		 * Bounds for the maximum flight duration. The State constructor clamps its input into
		 * them, and MAX_VALUE is also the default selection.
		 */
		private const val MIN_VALUE = 1
		private const val MAX_VALUE = 60

		/**
		 * Bounds for both ends of the stopover range. The constructor clamps both `from` and `to`
		 * into 0..25.
		 */
		private const val STOPOVER_MIN_VALUE = 0
		private const val STOPOVER_MAX_VALUE = 25
	}

	/**
	 * The State is built once from the arguments. No method here reassigns it, so it only changes
	 * through its own mutable fields.
	 */
	var pickerState by stateProperty(null, State.create(arguments))
		private set

	/**
	 * Seeded with the visual for the starting state, so observers see the initial selection before
	 * any slider moves.
	 */
	val visual: LiveData<Visual> by liveData(visualFactory.create(pickerState))

	/**
	 * Starts hidden. It is only recomputed when a drag settles, never on every intermediate value.
	 */
	val isSaveButtonVisible: LiveData<Boolean> by liveData(false)

	class Visual(
		val durationLabel: String,
		val durationRangeFrom: Int,
		val durationRangeTo: Int,
		val durationsDataDistribution: List<Int>,
		val currentMaxDuration: Int,
		val stopoverLabel: String,
		val stopoverFromDuration: Int,
		val stopoverToDuration: Int,
		val currentStopoverFromDuration: Int,
		val currentStopoverToDuration: Int
	) {
		// Value equality over all ten fields, with the distribution list compared element by
		// element. Two Visuals built from the same state therefore compare equal.
		override fun equals(other: Any?): Boolean {
			if (this === other) return true

			if (other !is Visual) return false

			if (durationLabel != other.durationLabel) return false
			if (durationRangeFrom != other.durationRangeFrom) return false
			if (durationRangeTo != other.durationRangeTo) return false
			if (durationsDataDistribution != other.durationsDataDistribution) return false
			if (currentMaxDuration != other.currentMaxDuration) return false
			if (stopoverLabel != other.stopoverLabel) return false
			if (stopoverFromDuration != other.stopoverFromDuration) return false
			if (stopoverToDuration != other.stopoverToDuration) return false
			if (currentStopoverFromDuration != other.currentStopoverFromDuration) return false
			if (currentStopoverToDuration != other.currentStopoverToDuration) return false

			return true
		}

		// Folds the same fields that equals compares, in the same order, using the 31 multiplier,
		// so equal Visuals hash alike.
		override fun hashCode(): Int {
			var result = durationLabel.hashCode()
			result = 31 * result + durationRangeFrom
			result = 31 * result + durationRangeTo
			result = 31 * result + durationsDataDistribution.hashCode()
			result = 31 * result + currentMaxDuration
			result = 31 * result + stopoverLabel.hashCode()
			result = 31 * result + stopoverFromDuration
			result = 31 * result + stopoverToDuration
			result = 31 * result + currentStopoverFromDuration
			result = 31 * result + currentStopoverToDuration
			return result
		}

		override fun toString(): String =
			"Visual(durationLabel=$durationLabel, durationRangeFrom=$durationRangeFrom, " +
				"durationRangeTo=$durationRangeTo, durationsDataDistribution=$durationsDataDistribution, " +
				"currentMaxDuration=$currentMaxDuration, stopoverLabel=$stopoverLabel, " +
				"stopoverFromDuration=$stopoverFromDuration, stopoverToDuration=$stopoverToDuration, " +
				"currentStopoverFromDuration=$currentStopoverFromDuration, " +
				"currentStopoverToDuration=$currentStopoverToDuration)"
	}

	/**
	 * Holds the live selection plus a snapshot of the values it started with.
	 */
	class State private constructor(
		selectedFlyDuration: Int = MAX_VALUE,
		selectedStopoverFrom: Int = STOPOVER_MIN_VALUE,
		selectedStopoverTo: Int = STOPOVER_MAX_VALUE,
		val flightDurationsDataDistribution: Map<Int, Int> = emptyMap()
	) : PersistentData() {

		/**
		 * currently selected value, clamped to the allowed range
		 */
		var selectedFlyDuration = Math.min(selectedFlyDuration, MAX_VALUE)
			.let { Math.max(it, MIN_VALUE) }

		/**
		 * Clamped at construction only, e.g. -3 becomes max(min(-3, 25), 0) = 0. Later assignments
		 * through setStopover are stored as given.
		 */
		var selectedStopoverFrom = Math.min(selectedStopoverFrom, STOPOVER_MAX_VALUE)
			.let { Math.max(it, STOPOVER_MIN_VALUE) }

		var selectedStopoverTo = Math.min(selectedStopoverTo, STOPOVER_MAX_VALUE)
			.let { Math.max(it, STOPOVER_MIN_VALUE) }

		/**
		 * never changing the value
		 */
		@Suppress("MemberVisibilityCanBePrivate")
		val initialMaxFlyDuration = this.selectedFlyDuration

		/**
		 * These snapshots must be declared after the selected fields. Kotlin runs initializers in
		 * order, so declaring them earlier would read 0 instead of the clamped value.
		 */
		@Suppress("MemberVisibilityCanBePrivate")
		val initialStopoverFrom = this.selectedStopoverFrom

		@Suppress("MemberVisibilityCanBePrivate")
		val initialStopoverTo = this.selectedStopoverTo

		companion object {

			/**
			 * Copies the tag's duration and stopover bounds through the clamping constructor. For
			 * example, a duration of 90 becomes 60 and a duration of 0 becomes 1.
			 */
			fun create(arguments: Arguments) =
				State(
					arguments.tag.duration,
					arguments.tag.stopoverFrom,
					arguments.tag.stopoverTo,
					arguments.flightDurationDataDistribution
				)
		}
	}

	class Arguments(
		val tag: DurationTag = DurationTag(),
		val flightDurationDataDistribution: Map<Int, Int> = emptyMap()
	) : PersistentData()

	class Result(tag: DurationTag = DurationTag()) : TagResult<DurationTag>(tag)

	override fun createDefaultArguments() = Arguments()

	fun onMaxFlyDurationChange(value: Int) = setMaxFlyDuration(value)

	fun onStopoverRangeChanged(from: Int, to: Int) = setStopover(from, to)

	/**
	 * Only button visibility is refreshed here, because onMaxFlyDurationChange has already emitted
	 * the visual for every intermediate value.
	 */
	fun onMaxFlyDurationChangeSettled() = emitButtonsVisibility()

	/**
	 * Unlike the duration slider, a settled stopover drag re-emits the visual before recomputing
	 * button visibility.
	 */
	fun onStopoverRangeChangeSettled() {
		emitVisual()
		emitButtonsVisibility()
	}

	fun onSave() = save()

	fun onClose() = close()

	/**
	 * Assigns without clamping, then pushes a new visual built from the whole state.
	 */
	private fun setMaxFlyDuration(toFlyDuration: Int) {
		pickerState.selectedFlyDuration = toFlyDuration
		emitVisual()
	}

	/**
	 * Both ends are written before a single visual is emitted, so observers never see a
	 * half-updated range.
	 */
	private fun setStopover(fromValue: Int, toValue: Int) {
		pickerState.selectedStopoverFrom = fromValue
		pickerState.selectedStopoverTo = toValue
		emitVisual()
	}

	/**
	 * Emits the tag built from the current selection first, then finishes the view. Closing first
	 * would end the screen before the result is sent.
	 */
	private fun save() {
		pickerEmitter.emit(
			Result(
				DurationTag(
					pickerState.selectedFlyDuration,
					pickerState.selectedStopoverFrom,
					pickerState.selectedStopoverTo
				)
			)
		)
		close()
	}

	private fun close() = setViewState(ViewState.Finished)

	private fun emitVisual() = visual.setValue(visualFactory.create(pickerState))

	private fun emitButtonsVisibility() {
		isSaveButtonVisible.setValue(visualFactory.isSaveButtonVisible(pickerState))
	}
}
