package com.draviria.android.booking.model.bookflight.logic.step

import com.draviria.android.booking.model.bookflight.ContactInfo
import com.draviria.android.payment.model.logic.processing.stepinput.IPayStepInput

/**
 * Carries every field of the create-step result, plus contact info and the sandbox flag.
 */
class `PayStep$Input`(
        result: CreateStep.Result,
        val contactInfo: ContactInfo,
        val isSandbox: Boolean
) : CreateStep.Result(result), IPayStepInput
