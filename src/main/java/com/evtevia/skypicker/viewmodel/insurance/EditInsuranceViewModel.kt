/*
 * Backs a screen where one passenger's insurance choice is changed and the outcome is returned as
 * a Boolean. Arguments carry prices, passenger data and a starting choice, and State copies them
 * and adds display fields. On bind, the passenger fields and the passenger's current insurance are
 * written into State. Prices relative to that insurance are then pushed to InsuranceOffersEngine
 * for three options. Selecting an option updates the new type, and save or cancel completes the
 * result subject with true or false.
 */
package com.evtevia.skypicker.viewmodel.insurance

import androidx.databinding.ObservableField
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.insurance.engine.InsuranceOffersEngine
import com.draviria.android.insurance.model.logic.InsuranceType
import com.skypicker.main.R
import com.evtevia.skypicker.model.insurance.PassengerData
import com.evtevia.skypicker.viewmodel.generic.ResultFragmentViewModel
import org.koin.core.component.inject
import timber.log.Timber

class EditInsuranceViewModel : ResultFragmentViewModel<IEditInsuranceView, Boolean, EditInsuranceViewModel.Arguments, EditInsuranceViewModel.State>() {
    private val insuranceOffersEngine: InsuranceOffersEngine by inject()
    private val resources: ResourcesHelper by inject()

    /**
     * Throws if the field holds null; it starts from the arguments' value, which is NONE by
     * default.
     */
    val insuranceType: InsuranceType
        get() {
            Timber.d("getInsuranceType()")
            return state.newInsuranceType.get()!!
    }

    /**
     * Recomputed on each read from the currently selected type, so it follows onInsuranceSelect;
     * before onBindView sets oldInsuranceType, it is measured against NONE.
     */
    val price: Double
        get() {
            Timber.d("getPrice()")
            val newInsuranceType = state.newInsuranceType.get()!!
            return calculateRelativePrice(newInsuranceType)
    }

    /**
     * Only changes the new type; price and insuranceType reflect it on their next read.
     */
    val onInsuranceSelect: (InsuranceType) -> Unit = { insurance -> state.newInsuranceType.set(insurance) }

    open class Arguments : PersistentData() {
        var paidPrice: Double = 0.0
        var travelBasicPrice: Double = 0.0
        var travelPlusPrice: Double = 0.0
        var passengerData: PassengerData = PassengerData()
        var newInsuranceType: ObservableField<InsuranceType> = ObservableField(InsuranceType.NONE)
    }

    class State(
            arguments: Arguments
    ) : Arguments() {
        val passengerIcon = ObservableField<String>("")
        var passengerName = ObservableField<String>("")
        var passengerBirthday = ObservableField<String>("")
        var oldInsuranceType = InsuranceType.NONE

        init {
            passengerData = arguments.passengerData
            // A fresh ObservableField, so selections made on State do not change the arguments'
            // field.
            newInsuranceType = ObservableField(arguments.newInsuranceType.get())
            travelBasicPrice = arguments.travelBasicPrice
            travelPlusPrice = arguments.travelPlusPrice
            paidPrice = arguments.paidPrice
        }
    }

    fun onSaveClick() {
        Timber.d("onSaveClick()")
        // complete emits the value and then completes the subject, so a result from any later
        // click is not delivered.
        complete(true)
    }

    fun onCancelClick() {
        Timber.d("onCancelClick()")
        complete(false)
    }

    override fun onBindView(view: IEditInsuranceView) {
        Timber.d("onBindView()")
        super.onBindView(view)

        // Must run first, because setInsurancePrices reads state.oldInsuranceType, which
        // setPassengerView fills from passengerData.insurance.
        setPassengerView()
        setInsurancePrices()
    }

    override fun createDefaultArguments(): Arguments = Arguments()

    override fun createDefaultState(arguments: Arguments): State = State(arguments)

    private fun setPassengerView() {
        Timber.d("setPassengerView()")
        val passengerData = arguments.passengerData
        state.passengerIcon.set(resources.getString(if (passengerData.isInfant) R.string.ic_child_friendly else R.string.ic_passenger))
        state.passengerName.set(passengerData.displayName)
        state.passengerBirthday.set(passengerData.formattedBirthday)
        state.oldInsuranceType = passengerData.insurance
    }

    private fun setInsurancePrices() {
        Timber.d("setInsurancePrices()")
        // Reports one relative price per option; NOT_SELECTED is not sent separately and would
        // price the same as NONE.
        insuranceOffersEngine.onNewPrices(
            calculateRelativePrice(InsuranceType.NONE),
            calculateRelativePrice(InsuranceType.TRAVEL_BASIC),
            calculateRelativePrice(InsuranceType.TRAVEL_PLUS)
        )
    }

    // Price of the given insurance relative to the one the passenger already has.
    private fun calculateRelativePrice(insuranceType: InsuranceType): Double {
        Timber.d("calculateRelativePrice(): insuranceType: %s", insuranceType)
        // Example: with old type TRAVEL_BASIC, paidPrice 20 and travelPlusPrice 35, TRAVEL_PLUS
        // gives 15, TRAVEL_BASIC gives 0 and NONE gives -20, so a downgrade yields a negative
        // amount.
        return when (insuranceType) {
            InsuranceType.NONE, InsuranceType.NOT_SELECTED -> {
                when (state.oldInsuranceType) {
                    InsuranceType.NONE, InsuranceType.NOT_SELECTED -> 0.0
                    InsuranceType.TRAVEL_BASIC, InsuranceType.TRAVEL_PLUS -> 0.0 - state.paidPrice
                }
            }
            InsuranceType.TRAVEL_BASIC -> {
                when (state.oldInsuranceType) {
                    InsuranceType.NONE, InsuranceType.NOT_SELECTED -> state.travelBasicPrice
                    InsuranceType.TRAVEL_BASIC -> 0.0
                    InsuranceType.TRAVEL_PLUS -> state.travelBasicPrice - state.paidPrice
                }
            }
            InsuranceType.TRAVEL_PLUS -> {
                when (state.oldInsuranceType) {
                    InsuranceType.NONE, InsuranceType.NOT_SELECTED -> state.travelPlusPrice
                    InsuranceType.TRAVEL_BASIC -> state.travelPlusPrice - state.paidPrice
                    InsuranceType.TRAVEL_PLUS -> 0.0
                }
            }
        }
    }
}
