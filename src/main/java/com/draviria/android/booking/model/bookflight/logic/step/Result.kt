package com.draviria.android.booking.model.bookflight.logic.step

import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse
import com.draviria.android.booking.model.bookflight.network.SaveBookingParams
import com.draviria.android.payment.model.logic.processing.stepresult.IConfirmStepResult

/**
 * Open, and without an equals override, so instances compare by identity.
 */
open class Result(
    val checkFlightsResponse: CheckFlightsResponse,
    val saveBookingParams: SaveBookingParams
) : IConfirmStepResult
