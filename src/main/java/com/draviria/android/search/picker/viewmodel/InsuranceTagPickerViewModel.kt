/*
 * Drives a car-insurance picker in which one Vehicle.InsuranceType can be selected. State keeps
 * the starting type, the current type, and observable fields for the description text and
 * save-button visibility. Binding and each new selection push three flags to the view, at most one
 * of them true, and refresh the description. Saving completes with an InsuranceTag for the current
 * type; closing completes with an empty Result.
 */
package com.draviria.android.search.picker.viewmodel

import androidx.annotation.StringRes
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.search.cars.network.Vehicle
import com.draviria.android.search.cars.viewmodel.InsuranceTag
import com.draviria.android.search.picker.IInsuranceTagPickerView
import timber.log.Timber

class InsuranceTagPickerViewModel :
	BaseCarsTagPickerViewModel<IInsuranceTagPickerView, InsuranceTagPickerViewModel.Result, InsuranceTagPickerViewModel.Arguments, InsuranceTagPickerViewModel.State>() {

	/**
	 * Resolved from Koin on the first description lookup, without synchronization.
	 */
	private val resources: ResourcesHelper by lazy(LazyThreadSafetyMode.NONE) {
		getKoin().get<ResourcesHelper>()
	}

	override fun onBindView(view: IInsuranceTagPickerView) {
		Timber.d("onBindView()")
		super.onBindView(view)

		// Every bind pushes the flags from state, so a rebound view shows the earlier selection.
		// If no type is selected, all three flags are false.
		view.setInsurance(
			state.currentInsurance == Vehicle.InsuranceType.BASIC,
			state.currentInsurance == Vehicle.InsuranceType.ZERO_EXCESS,
			state.currentInsurance == Vehicle.InsuranceType.INCLUSIVE
		)

		state.currentDescription.set(getDescription(state.currentInsurance?.descriptionResource))
	}

	override fun createDefaultArguments() = Arguments()

	override fun createDefaultState(arguments: Arguments) = State(arguments)

	override fun onSave() {
		Timber.d("onSave()")
		complete(Result(InsuranceTag(state.currentInsurance)))
	}

	override fun onClose() {
		Timber.d("onClose()")
		complete(Result(isEmpty = true))
	}

	fun onInsuranceSelected(insurance: Vehicle.InsuranceType) {
		// Re-selecting the current type returns early, leaving the view, description and save
		// button untouched.
		if (state.currentInsurance == insurance) return

		state.currentInsurance = insurance
		// If no view is bound, only the state fields change.
		view?.setInsurance(
			state.currentInsurance == Vehicle.InsuranceType.BASIC,
			state.currentInsurance == Vehicle.InsuranceType.ZERO_EXCESS,
			state.currentInsurance == Vehicle.InsuranceType.INCLUSIVE
		)

		state.currentDescription.set(getDescription(state.currentInsurance?.descriptionResource))
		// The save button shows only while the selection differs from the starting type, so
		// picking the original type again hides it.
		state.isSaveButtonVisible.set(state.initInsurance != state.currentInsurance)
	}

	/**
	 * A null resource, which happens when no type is selected, yields an empty string.
	 */
	private fun getDescription(@StringRes descriptionResource: Int?) =
		descriptionResource?.run { resources.getString(this) } ?: ""

	companion object {

		/**
		 * One shared default tag serves as the fallback for both Arguments and Result.
		 */
		private val defaultInsuranceTag = InsuranceTag()
	}

	class State(arguments: Arguments) : PersistentData() {

		val initInsurance = arguments.tag.selectedType
		var currentInsurance = arguments.tag.selectedType

		val currentDescription: ObservableField<String> = ObservableField("")
		val isSaveButtonVisible: ObservableBoolean = ObservableBoolean(false)
	}

	class Arguments(val tag: InsuranceTag = defaultInsuranceTag) : PersistentData()

	class Result(tag: InsuranceTag = defaultInsuranceTag, isEmpty: Boolean = false) :
		BaseCarsTagPickerViewModel.CarsTagResult<InsuranceTag>(tag, isEmpty)
}
