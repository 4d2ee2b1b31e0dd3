/*
 * Write side of the instabooking result channel, taking one result to publish.
 */
package com.draviria.android.booking.connector

import com.draviria.android.booking.viewmodel.steps.traveldetails.instabooking.InstabookingViewModel

interface InstabookingEmitter {
    fun emitResult(result: InstabookingViewModel.Result)
}
