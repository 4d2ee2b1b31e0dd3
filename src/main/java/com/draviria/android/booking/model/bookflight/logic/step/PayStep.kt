/*
 * Input extends CreateStep.Result through its copy constructor and adds the contact details and
 * the sandbox flag for paying. Result is what paying yields; it is open and has a copy
 * constructor, so ConfirmStep.Input can build on it.
 */
package com.draviria.android.booking.model.bookflight.logic.step

import com.draviria.android.booking.model.bookflight.ContactInfo
import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse
import com.draviria.android.booking.model.bookflight.network.SaveBookingParams
import com.draviria.android.payment.model.logic.method.PaymentMethods
import com.draviria.android.payment.model.logic.processing.stepinput.IPayStepInput
import com.draviria.android.payment.model.network.CardTokenizationResponse

/**
 * The pay step's input and result types.
 */
object PayStep {

    class Input(
            result: CreateStep.Result,
            val contactInfo: ContactInfo,
            val isSandbox: Boolean
    ) : CreateStep.Result(result), IPayStepInput

    /**
     * wasWebViewCancelled defaults to false, and the two tokens, the contact and the tokenization
     * response may be null.
     */
    open class Result(
    		val checkFlightsResponse: CheckFlightsResponse,
    		val paymentMethods: PaymentMethods,
    		val paymentMethodToken: String?,
    		val paymentToken: String?,
    		val contactInfo: ContactInfo?,
    		val wasPaymentMade: Boolean,
    		val wasWebViewCancelled: Boolean = false,
    		val cardTokenizationResponse: CardTokenizationResponse?,
    		val saveBookingParams: SaveBookingParams
    ) {

    	/**
    	 * Copies all nine fields of other one by one, so a subclass can carry an existing result
    	 * forward.
    	 */
    	constructor(other: Result) : this(
    			other.checkFlightsResponse,
    			other.paymentMethods,
    			other.paymentMethodToken,
    			other.paymentToken,
    			other.contactInfo,
    			other.wasPaymentMade,
    			other.wasWebViewCancelled,
    			other.cardTokenizationResponse,
    			other.saveBookingParams
    	)
    }
}
