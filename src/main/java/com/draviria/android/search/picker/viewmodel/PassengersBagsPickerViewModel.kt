/*
 * Keeps the passenger counts, bag counts and cabin class choice for a picker screen, and reports
 * the final choice when the user saves. The counts live in one mutable State object that is seeded
 * from the screen arguments. Each click handler changes that State in place and then rebuilds a
 * Visual through visualFactory, which it pushes to the view. Limits come from factory, except the
 * cap on adults. Lowering adults or children cuts the dependent counts down to their new limits.
 * onSave sends a Result through the emitter and then finishes the view state, while onClose
 * finishes without sending anything.
 */
package com.draviria.android.search.picker.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.draviria.android.architecture.extension.liveData
import com.draviria.android.architecture.extension.stateProperty
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.search.connector.PassengersBagsPickerEmitter
import com.draviria.android.search.travelform.model.CabinClass

class PassengersBagsPickerViewModel(
    state: SavedStateHandle,
    private val passengersBagsPickerEmitter: PassengersBagsPickerEmitter,
    private val factory: PassengersBagsPickerFactory,
    private val visualFactory: PassengersBagsPickerVisualFactory
) : BaseViewModel<PassengersBagsPickerViewModel.Arguments>(state) {

    /**
     * The default is built from arguments. The methods below change fields of this State object in
     * place rather than replacing it.
     */
    private var pickerState: State by stateProperty(defaultValue = State.create(arguments))
    val visual: MutableLiveData<Visual> by liveData(visualFactory.create(pickerState))

    fun onAdultsMinusClick() {
        removeAdult()
    }

    fun onAdultsPlusClick() {
        addAdult()
    }

    fun onChildrenMinusClick() {
        removeChild()
    }

    fun onChildrenPlusClick() {
        addChild()
    }

    fun onInfantsMinusClick() {
        removeInfant()
    }

    fun onInfantsPlusClick() {
        addInfant()
    }

    fun onCheckedBagsMinusClick() {
        removeCheckedBag()
    }

    fun onCheckedBagsPlusClick() {
        addCheckedBag()
    }

    fun onCabinBagsMinusClick() {
        removeCabinBag()
    }

    fun onCabinBagsPlusClick() {
        addCabinBag()
    }

    fun onSelectedEconomyClass() {
        selectCabinClass(CabinClass.ECONOMY)
    }

    fun onSelectedPremiumEconomyClass() {
        selectCabinClass(CabinClass.PREMIUM_ECONOMY)
    }

    fun onSelectedBusinessClass() {
        selectCabinClass(CabinClass.BUSINESS)
    }

    fun onSelectedFirstClass() {
        selectCabinClass(CabinClass.FIRST_CLASS)
    }

    fun onMixedCabinClassesChanged() {
        switchMixedCabinClassesUsage()
    }

    fun onSave() {
        saveNewValue()
    }

    fun onClose() {
        close()
    }

    override fun createDefaultArguments(): Arguments = Arguments()

    /**
     * Every change method ends here, even when a limit blocked the change, so the view always gets
     * a new snapshot after a click.
     */
    private fun emitVisual() {
        visual.value = visualFactory.create(pickerState)
    }

    private fun saveNewValue() {
        // The Result copies only the counts and the cabin choice. The visibility flags stay
        // behind, and isEmpty keeps its default of false.
        passengersBagsPickerEmitter.emit(
            Result(
                pickerState.adultsCount,
                pickerState.childrenCount,
                pickerState.infantsCount,
                pickerState.checkedBagsCount,
                pickerState.cabinBagsCount,
                pickerState.selectedCabinClass,
                pickerState.mixedCabinClasses
            )
        )
        // The screen is finished only after the emit, so the result is handed over before the view
        // state becomes Finished.
        close()
    }

    private fun close() {
        setViewState(ViewState.Finished)
    }

    fun addAdult() {
        // The cap of 9 adults is fixed here, while the other upper limits come from factory. For
        // example, at 9 adults a plus click changes nothing but still re-emits.
        if (pickerState.adultsCount < 9) {
            pickerState.adultsCount += 1
        }
        emitVisual()
    }

    fun removeAdult() {
        // At least one adult always remains. The clamps below run only when an adult was actually
        // removed.
        if (pickerState.adultsCount > 1) {
            pickerState.adultsCount -= 1
            // The infant limit depends only on adults. For example, if the factory allows 1 infant
            // for the new adult count and 2 are set, infantsCount becomes 1.
            if (pickerState.infantsCount > factory.getMaxInfantsCount(pickerState.adultsCount)) {
                pickerState.infantsCount = factory.getMaxInfantsCount(pickerState.adultsCount)
            }
            // Both bag limits depend on adults and children together, so fewer adults can lower
            // them. Any excess bags are trimmed down to the new maximum.
            if (pickerState.checkedBagsCount > factory.getMaxCheckedBagsCount(
                    pickerState.adultsCount,
                    pickerState.childrenCount
                )
            ) {
                pickerState.checkedBagsCount = factory.getMaxCheckedBagsCount(
                    pickerState.adultsCount,
                    pickerState.childrenCount
                )
            }
            if (pickerState.cabinBagsCount > factory.getMaxCabinBagsCount(
                    pickerState.adultsCount,
                    pickerState.childrenCount
                )
            ) {
                pickerState.cabinBagsCount = factory.getMaxCabinBagsCount(
                    pickerState.adultsCount,
                    pickerState.childrenCount
                )
            }
        }

        emitVisual()
    }

    fun addChild() {
        // How many children may be added depends on the current number of adults.
        if (pickerState.childrenCount < factory.getMaxChildrenCount(pickerState.adultsCount)) {
            pickerState.childrenCount += 1
        }
        emitVisual()
    }

    fun removeChild() {
        // Children never go below zero. A decrement also lowers the bag limits, so the bag counts
        // are checked again below.
        if (pickerState.childrenCount > 0) {
            pickerState.childrenCount -= 1
            // This clamps the child count to the limit for the current number of adults.
            if (pickerState.childrenCount > factory.getMaxChildrenCount(pickerState.adultsCount)) {
                pickerState.childrenCount = factory.getMaxChildrenCount(pickerState.adultsCount)
            }
            // The bag limits are computed again with the reduced child count, and any excess is
            // trimmed down to the result.
            if (pickerState.checkedBagsCount > factory.getMaxCheckedBagsCount(
                    pickerState.adultsCount,
                    pickerState.childrenCount
                )
            ) {
                pickerState.checkedBagsCount = factory.getMaxCheckedBagsCount(
                    pickerState.adultsCount,
                    pickerState.childrenCount
                )
            }
            if (pickerState.cabinBagsCount > factory.getMaxCabinBagsCount(
                    pickerState.adultsCount,
                    pickerState.childrenCount
                )
            ) {
                pickerState.cabinBagsCount = factory.getMaxCabinBagsCount(
                    pickerState.adultsCount,
                    pickerState.childrenCount
                )
            }
        }
        emitVisual()
    }

    fun addInfant() {
        // The infant limit comes from the adult count alone. Children do not affect it.
        if (pickerState.infantsCount < factory.getMaxInfantsCount(pickerState.adultsCount)) {
            pickerState.infantsCount += 1
        }
        emitVisual()
    }

    fun removeInfant() {
        // Infants floor at zero. Removing an infant changes no other count.
        if (pickerState.infantsCount > 0) {
            pickerState.infantsCount -= 1
        }
        emitVisual()
    }

    fun addCabinBag() {
        // Cabin bags are capped by a limit computed from both adults and children.
        if (pickerState.cabinBagsCount < factory.getMaxCabinBagsCount(
                pickerState.adultsCount,
                pickerState.childrenCount
            )
        ) {
            pickerState.cabinBagsCount += 1
        }
        emitVisual()
    }

    fun removeCabinBag() {
        // Cabin bags floor at zero. No other count depends on them.
        if (pickerState.cabinBagsCount > 0) {
            pickerState.cabinBagsCount -= 1
        }
        emitVisual()
    }

    fun addCheckedBag() {
        // Checked bags are capped by a limit computed from both adults and children.
        if (pickerState.checkedBagsCount < factory.getMaxCheckedBagsCount(
                pickerState.adultsCount,
                pickerState.childrenCount
            )
        ) {
            pickerState.checkedBagsCount += 1
        }
        emitVisual()
    }

    fun removeCheckedBag() {
        // Checked bags floor at zero.
        if (pickerState.checkedBagsCount > 0) {
            pickerState.checkedBagsCount -= 1
        }
        emitVisual()
    }

    fun selectCabinClass(cabinClass: CabinClass) {
        // Choosing the class that is already selected changes nothing, but the view is still
        // re-emitted.
        if (pickerState.selectedCabinClass != cabinClass) {
            pickerState.selectedCabinClass = cabinClass
            // When mixed classes are switched on, the list is replaced by the new class's
            // mixedClasses so that it follows the selection.
            if (factory.isMixedCabinClass(pickerState.mixedCabinClasses)) {
                pickerState.mixedCabinClasses = pickerState.selectedCabinClass.mixedClasses
            }
        }
        emitVisual()
    }

    fun switchMixedCabinClassesUsage() {
        // This toggles the mixed-class option. null means off, and turning it on copies the list
        // from the selected class. Note that Arguments defaults to an empty list rather than null.
        if (factory.isMixedCabinClass(pickerState.mixedCabinClasses)) {
            pickerState.mixedCabinClasses = null
        } else {
            pickerState.mixedCabinClasses = pickerState.selectedCabinClass.mixedClasses
        }
        emitVisual()
    }

    /**
     * These are the input values for the screen. By default there is 1 adult, no children, infants
     * or bags, and ECONOMY. The visibility flags are read-only, while the counts can change.
     */
    open class Arguments(
        var adultsCount: Int = 1,
        var childrenCount: Int = 0,
        var infantsCount: Int = 0,
        val areBagsVisible: Boolean = true,
        var checkedBagsCount: Int = 0,
        var cabinBagsCount: Int = 0,
        val areCabinClassesVisible: Boolean = true,
        var selectedCabinClass: CabinClass = CabinClass.ECONOMY,
        var mixedCabinClasses: List<CabinClass>? = emptyList(),
        val areCabinBagsVisible: Boolean = false
    ) : PersistentData()

    /**
     * The private constructor means a State can only be made through create. Its fields mirror
     * Arguments one for one.
     */
    class State private constructor(
        var adultsCount: Int,
        var childrenCount: Int,
        var infantsCount: Int,
        val areBagsVisible: Boolean,
        var checkedBagsCount: Int,
        var cabinBagsCount: Int,
        val areCabinClassesVisible: Boolean,
        var selectedCabinClass: CabinClass,
        var mixedCabinClasses: List<CabinClass>?,
        val areCabinBagsVisible: Boolean
    ) : PersistentData() {
        companion object {
            fun create(arguments: Arguments): State {
                // Each Arguments field is passed in declaration order, so the order here must
                // match the constructor parameters.
                return with(arguments) {
                    State(
                        adultsCount,
                        childrenCount,
                        infantsCount,
                        areBagsVisible,
                        checkedBagsCount,
                        cabinBagsCount,
                        areCabinClassesVisible,
                        selectedCabinClass,
                        mixedCabinClasses,
                        areCabinBagsVisible
                    )
                }
            }
        }
    }

    /**
     * This is what the emitter sends back on save. The defaults apply only when a Result is built
     * elsewhere.
     */
    data class Result(
        val adultsCount: Int = 0,
        val childrenCount: Int = 0,
        val infantsCount: Int = 0,
        val checkedBagsCount: Int = 0,
        val cabinBagsCount: Int = 0,
        val selectedCabinClass: CabinClass = CabinClass.ECONOMY,
        val mixedCabinClasses: List<CabinClass>? = null,
        val isEmpty: Boolean = false
    )

    /**
     * A ready-to-show snapshot built by visualFactory. The counts are already strings, and the
     * enabled flags say which plus and minus buttons the view should allow.
     */
    data class Visual(
        val adultsCount: String,
        val childrenCount: String,
        val infantsCount: String,
        val areCheckedBagsVisible: Boolean,
        val checkedBagsCount: String,
        val areCabinBagsVisible: Boolean,
        val cabinBagsCount: String,
        val adultsMinusButtonEnabled: Boolean,
        val adultsPlusButtonEnabled: Boolean,
        val childrenMinusButtonEnabled: Boolean,
        val childrenPlusButtonEnabled: Boolean,
        val infantsMinusButtonEnabled: Boolean,
        val infantsPlusButtonEnabled: Boolean,
        val checkedBagsMinusButtonEnabled: Boolean,
        val checkedBagsPlusButtonEnabled: Boolean,
        val cabinBagsMinusButtonEnabled: Boolean,
        val cabinBagsPlusButtonEnabled: Boolean,
        val areCabinClassesVisible: Boolean,
        val isEconomy: Boolean,
        val isPremiumEconomy: Boolean,
        val isBusiness: Boolean,
        val isFirstClass: Boolean,
        val mixedCabinClassesEnabled: Boolean
    )
}
