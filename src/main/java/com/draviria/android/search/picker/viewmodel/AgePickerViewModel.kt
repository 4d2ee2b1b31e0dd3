/*
 * Keeps the state of an age picker. Arguments seed a State that copies the minimum, maximum and
 * current age. Binding pushes the range and the value to the view, and onAgeChange updates the
 * current age. Save completes with that age, and close completes with an empty Result.
 */
package com.draviria.android.search.picker.viewmodel

import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.search.picker.IAgePickerView
import com.draviria.android.search.viewmodel.BasePickerViewModel
import com.draviria.mobile.util.model.JsonObject

class AgePickerViewModel : BasePickerViewModel<IAgePickerView, AgePickerViewModel.Result, AgePickerViewModel.Arguments, AgePickerViewModel.State>() {

    fun onAgeChange(age: Int) {
        // The value is stored as given, with no clamping to minValue or maxValue here.
        state.currentValue = age
    }

    override fun onSave() {
        complete(Result(state.currentValue))
    }

    override fun onClose() {
        // The empty instance has age 0 and isEmpty() true, so consumers must check isEmpty()
        // rather than the age.
        complete(Result.getEmptyInstance())
    }

    override fun onBindView(view: IAgePickerView) {
        super.onBindView(view)
        // The range is sent before the value; with the defaults the view gets 18, then 99, then
        // 18.
        view.setMinValue(state.minValue)
        view.setMaxValue(state.maxValue)
        view.setValue(state.currentValue)
    }

    override fun createDefaultArguments() = Arguments()

    override fun createDefaultState(arguments: Arguments) = State(arguments)

    open class Result(val age: Int = 0) : JsonObject() {
        open fun isEmpty() = false

        companion object {
            fun getEmptyInstance(): Result = object : Result() { override fun isEmpty() = true }
        }
    }

    open class Arguments(val minValue: Int = AGE_DEFAULT_MIN_VALUE,
                         val maxValue: Int = AGE_DEFAULT_MAX_VALUE,
                         var currentValue: Int = AGE_INIT_VALUE) : PersistentData()

    class State(minValue: Int, maxValue: Int, currentValue: Int) : Arguments(minValue, maxValue, currentValue) {
        /**
         * The three fields are copied, so later changes through onAgeChange land on the State and
         * not on the Arguments object.
         */
        constructor(arguments: Arguments) : this(arguments.minValue, arguments.maxValue, arguments.currentValue)
    }

    companion object {
        /**
         * The starting age equals the default minimum, so a fresh picker opens at its lowest
         * value.
         */
        const val AGE_INIT_VALUE = 18
        const val AGE_DEFAULT_MIN_VALUE = 18
        const val AGE_DEFAULT_MAX_VALUE = 99
    }
}
