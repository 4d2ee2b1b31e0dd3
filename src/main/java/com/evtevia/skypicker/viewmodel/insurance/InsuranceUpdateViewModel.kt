/*
 * Runs a confirmation screen for making insurance changes and returns a Boolean result: true once
 * the user confirms, false when they go back. The booking id from Arguments is copied into State.
 * Both tracking calls read it from state: one when the screen starts, and one on confirm just
 * before the result is delivered.
 */
package com.evtevia.skypicker.viewmodel.insurance

import com.draviria.android.architecture.extension.activityInject
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.insurance.tracking.InsuranceEventTracker
import com.skypicker.main.R
import com.evtevia.skypicker.viewmodel.base.IToolbarView
import com.evtevia.skypicker.viewmodel.generic.ResultFragmentViewModel
import org.koin.core.component.inject
import timber.log.Timber

class InsuranceUpdateViewModel : ResultFragmentViewModel<IToolbarView, Boolean, InsuranceUpdateViewModel.Arguments, InsuranceUpdateViewModel.State>() {

    private val resources by activityInject<ResourcesHelper>()

    private val insuranceEventTracker: InsuranceEventTracker by inject()

    val title: String by lazy { resources.getString(R.string.mobile_edit_insurance_title) }

    fun onBackClick() {
        Timber.d("onBackClick()")
        complete(false)
    }

    fun onConfirmButtonClick() {
        Timber.d("onConfirmButtonClick()")
        // The event is tracked before complete, so it is sent with the booking id before the
        // result is handed back.
        insuranceEventTracker.onInsuranceMakeChangesConfirmed(state.bookingId)
        complete(true)
    }

    override fun onStart() {
        super.onStart()
        insuranceEventTracker.onInsuranceMakeChangesInfoShown(state.bookingId)
    }

    /**
     * A bookingId of 0 is the fallback, so events tracked under default arguments report 0.
     */
    override fun createDefaultArguments() = Arguments(bookingId = 0)

    override fun createDefaultState(arguments: Arguments) = State(arguments)

    open class Arguments(
        val bookingId: Int
    ) : PersistentData()

    class State(
        arguments: Arguments
    ) : Arguments(bookingId = arguments.bookingId)
}
