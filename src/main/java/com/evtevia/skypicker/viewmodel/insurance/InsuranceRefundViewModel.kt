/*
 * Drives a confirmation screen for an insurance refund and reports a Boolean result back to its
 * caller. The booking id arrives in Arguments and is copied into State, and both tracking calls
 * read it from state. Starting the screen logs an info-shown event. Confirming logs a confirm
 * event and then completes with true, while going back completes with false without tracking
 * anything.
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

class InsuranceRefundViewModel : ResultFragmentViewModel<IToolbarView, Boolean, InsuranceRefundViewModel.Arguments, InsuranceRefundViewModel.State>() {

    private val resources by activityInject<ResourcesHelper>()

    private val insuranceEventTracker: InsuranceEventTracker by inject()

    /**
     * Built once on first read, so the activity-scoped resources helper must be available by the
     * time the title is first used.
     */
    val title: String by lazy { resources.getString(R.string.mobile_edit_insurance_title) }

    override fun onCreate(arguments: Arguments?, state: State?) {
        Timber.d("onCreate(): arguments: %s, state: %s", arguments, state)
        super.onCreate(arguments, state)
    }

    fun onBackClick() {
        Timber.d("onBackClick()")
        complete(false)
    }

    fun onConfirmButtonClick() {
        Timber.d("onConfirmButtonClick()")
        insuranceEventTracker.onInsuranceRefundConfirmed(state.bookingId)
        complete(true)
    }

    override fun onStart() {
        super.onStart()
        insuranceEventTracker.onInsuranceRefundInfoShown(state.bookingId)
    }

    /**
     * The fallback booking id is 0, so any events tracked with default arguments carry 0.
     */
    override fun createDefaultArguments() = Arguments(bookingId = 0)

    override fun createDefaultState(arguments: Arguments) = State(arguments)

    open class Arguments(
        val bookingId: Int
    ) : PersistentData()

    /**
     * Only bookingId is taken from the arguments, so state starts on the same booking the screen
     * was opened for.
     */
    class State(
        arguments: Arguments
    ) : Arguments(bookingId = arguments.bookingId)
}
