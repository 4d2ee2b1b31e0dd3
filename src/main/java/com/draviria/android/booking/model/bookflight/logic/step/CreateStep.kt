/*
 * Performs the booking's create step. It sends the save-booking request through the reservation
 * engine and wraps any request failure in a CreateStepException. Each received response is passed
 * to the event tracker and then checked for errors. An error is emitted as a specific exception.
 * Otherwise a Result pairs the response with the input's payment methods, card and booking params
 * for later steps.
 */
package com.draviria.android.booking.model.bookflight.logic.step

import com.draviria.android.booking.engine.BookingReservationEngine
import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse
import com.draviria.android.booking.model.bookflight.network.SaveBookingParams
import com.draviria.android.booking.tracking.BookingEventTracker
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.payment.model.logic.PaymentCard
import com.draviria.android.payment.model.logic.method.PaymentMethods
import com.draviria.android.payment.model.logic.processing.step.ICreateStep
import com.draviria.android.payment.model.logic.processing.stepinput.ICreateStepInput
import com.evtevia.skypicker.exceptions.payment.bookflight.createstep.CreateStepDuplicateBookingException
import com.evtevia.skypicker.exceptions.payment.bookflight.createstep.CreateStepException
import com.evtevia.skypicker.exceptions.payment.bookflight.createstep.CreateStepInvalidFlightsException
import com.evtevia.skypicker.exceptions.payment.bookflight.createstep.CreateStepLoyaltyRedemptionIsNotAvailableException
import com.evtevia.skypicker.exceptions.payment.bookflight.createstep.promocode.EmailDoesNotExistException
import com.evtevia.skypicker.exceptions.payment.bookflight.createstep.promocode.EmailDoesNotMatchException
import com.evtevia.skypicker.exceptions.payment.bookflight.createstep.promocode.LowBookingPriceException
import com.evtevia.skypicker.exceptions.payment.bookflight.createstep.promocode.PromoCodeAlreadyUsedException
import com.evtevia.skypicker.exceptions.payment.bookflight.createstep.promocode.PromoCodeDoesNotExistException
import com.evtevia.skypicker.exceptions.payment.bookflight.createstep.promocode.PromoCodeExpiredException
import com.evtevia.skypicker.exceptions.payment.bookflight.createstep.promocode.PromoCodeUsedPaymentNotConfirmedYetException
import com.evtevia.skypicker.exceptions.payment.bookflight.createstep.promocode.PromoCodeUsedTooManyTimesException

import io.reactivex.Single

import timber.log.Timber

class CreateStep(
		private val resources: ResourcesHelper,
		private val bookingReservationEngine: BookingReservationEngine,
		private val bookingEventTracker: BookingEventTracker
) : ICreateStep<CreateStep.Input, CreateStep.Result> {

	override fun execute(input: Input): Single<Result> {
		Timber.d("execute()")
		// The error wrapper sits before flatMap, so it only converts failures of the request
		// itself. Exceptions built from the response, or thrown while tracking, reach the
		// subscriber unwrapped.
		return bookingReservationEngine.requestSaveBooking(input.visitorId, input.saveBookingParams)
				.onErrorResumeNext { Single.error<CheckFlightsResponse>(CreateStepException(cause = it)) }
				.flatMap { checkFlightsResponse ->
					bookingEventTracker.trackBookingSaveBookingResponseReceived(checkFlightsResponse)
					// A null result means the response is usable. Tracking has already happened by
					// this point, so failed responses are tracked too.
					val e = handleCheckFlightsResponse(checkFlightsResponse)
					if (e != null) {
						Single.error<Result>(e)
					} else {
						Single.just(
								Result(
										checkFlightsResponse,
										input.paymentMethods,
										input.paymentCard,
										input.saveBookingParams
								)
						)
					}
				}
	}

	// Returns null when the response carries no error.
	private fun handleCheckFlightsResponse(response: CheckFlightsResponse): Throwable? {
		// This check runs before the status check, so invalid flights or transfers fail the step
		// even when the status is not "error".
		if (response.areFlightsOrTransfersInvalid()) {
			return CreateStepInvalidFlightsException(response)
		}
		// Any status other than exactly "error" is treated as success, whatever msg holds.
		if (response.status != "error") {
			return null
		}
		// Messages are matched exactly and case-sensitively. Promo code, email and low-price
		// errors are built from resources and carry no response. Duplicate booking, invalid
		// flights and the fallback keep the response. Any unlisted message, or a null one, falls
		// to the generic CreateStepException.
		return when (response.msg) {
			"promocode already used too many times" -> PromoCodeUsedTooManyTimesException.create(resources)
			"promocode already used" -> PromoCodeAlreadyUsedException.create(resources)
			"duplicate booking" -> CreateStepDuplicateBookingException(response)
			"email doesn't exist" -> EmailDoesNotExistException.create(resources)
			"email doesn't match" -> EmailDoesNotMatchException.create(resources)
			"invalid request data" -> handleInvalidRequestData(response)
			"low_booking_price" -> LowBookingPriceException.create(resources)
			"promocode doesn't exist" -> PromoCodeDoesNotExistException.create(resources)
			"promocode used, payment not confirmed yet" -> PromoCodeUsedPaymentNotConfirmedYetException.create(resources)
			"promocode expired" -> PromoCodeExpiredException.create(resources)
			else -> CreateStepException(response)
		}
	}

	// Detects the loyalty points redemption failure among the returned errors.
	private fun handleInvalidRequestData(response: CheckFlightsResponse): CreateStepException {
		val errors = response.errors
		// The errors map is searched by value, so the key under which the message arrives does not
		// matter. For example, errors of {"points": "Points redemption is not possible at this
		// moment. Please try again later."} yield the loyalty exception. Any other wording, or a
		// null or empty map, yields the generic exception.
		return if (!errors.isNullOrEmpty() &&
				errors.containsValue("Points redemption is not possible at this moment. Please try again later.")
		) {
			CreateStepLoyaltyRedemptionIsNotAvailableException(response)
		} else {
			CreateStepException(response)
		}
	}

	/**
	 * Carries everything execute needs. The visitor id and save params go to the engine, while the
	 * payment methods and card pass through unchanged into the Result.
	 */
	class Input(
			val visitorId: String,
			val paymentMethods: PaymentMethods,
			val paymentCard: PaymentCard,
			val saveBookingParams: SaveBookingParams
	) : ICreateStepInput

	/**
	 * The class is open so that later steps can extend it. checkFlightsResponse is nullable here,
	 * although execute always supplies one. stopProcess defaults to false and is copied as-is by
	 * the secondary constructor.
	 */
	open class Result(
			val checkFlightsResponse: CheckFlightsResponse?,
			val paymentMethods: PaymentMethods,
			val paymentCard: PaymentCard,
			val saveBookingParams: SaveBookingParams,
			val stopProcess: Boolean = false
	) {

		/**
		 * The applied amount must be strictly above zero. An applied value of 0.0, for example a
		 * total fully covered by other means, makes this false.
		 */
		val paymentRequired: Boolean
			get() = paymentMethods.appliedGateway.applied.value > 0.0

		/**
		 * Lets subclasses such as PayStep.Input be built from an existing result. Fields share the
		 * same object references.
		 */
		constructor(other: Result) : this(
				other.checkFlightsResponse,
				other.paymentMethods,
				other.paymentCard,
				other.saveBookingParams,
				other.stopProcess
		)
	}
}
