/*
 * Validates the contact and passenger details gathered at the travel-details booking step, running
 * the checks lazily inside an RxJava Single. validateOutput reads the step's output and first runs
 * the contact and passenger field checks. It then checks for unsupported countries, for at least
 * one adult and for the infant-to-adult ratio, and returns the first failing ValidationResult.
 * Every failure except the unsupported-country case also sends a tracking event. Contact details
 * that pass their own checks are saved to preferences even if a later check fails.
 */
package com.draviria.android.booking.model.logic.steps

import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.booking.engine.StepsEngine
import com.draviria.android.booking.engine.TripInfoEngine
import com.draviria.android.booking.extension.hasErrors
import com.draviria.android.booking.model.bookflight.ContactInfo
import com.draviria.android.booking.model.bookflight.Passenger
import com.draviria.android.booking.model.bookflight.logic.getUnsupportedCountries
import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse
import com.draviria.android.booking.model.logic.ContactInfoValidator
import com.draviria.android.booking.tracking.BookingEventTracker
import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.core.helper.PreferencesHelper
import com.squareup.moshi.JsonClass
import com.evtevia.skypicker.logging.event.model.BookingErrorShown
import com.evtevia.skypicker.utils.PassengerValidator
import io.reactivex.Single

class TravelDetailsStep(
  private val contactInfoValidator: ContactInfoValidator,
  private val passengerValidator: PassengerValidator,
  private val bookingEventTracker: BookingEventTracker,
  private val localesHelper: LocalesHelper,
  private val preferencesHelper: PreferencesHelper,
  private val tripInfoEngine: TripInfoEngine
) : BookingStep<Any, TravelDetailsStep.Output>(StepsEngine.IStepTag.Tag.TravelDetails, true) {

  override fun validateOutput(): Single<ValidationResult> {
    return Single.fromCallable {
      // The output must be set before the Single is subscribed, or the `!!` throws and the Single
      // emits that error instead of a result.
      val output = this.output!!
      val fieldValidations = validateFields(output)
      val unsupportedCountries = output.passengers.getUnsupportedCountries(output.checkFlights, localesHelper)
      // Branches are tried in order, so only the first failure is reported; for example, missing
      // fields together with zero adults yield MissingFields only.
      when {
        fieldValidations.hasErrors -> {
          bookingEventTracker.trackBookingErrorShown(BookingErrorShown.Reason.REQUIRED_FIELDS_MISSING)
          ValidationResult.TravelDetailsStep.MissingFields(fieldValidations)
        }
        unsupportedCountries.isNotEmpty() -> ValidationResult.TravelDetailsStep.UnsupportedCountries(unsupportedCountries)
        !hasAtLeastOneAdult(output) -> {
          bookingEventTracker.trackBookingErrorShown(BookingErrorShown.Reason.MINIMAL_AGE_OF_PASSENGER)
          ValidationResult.TravelDetailsStep.NoAdults
        }
        !hasEnoughAdults(output) -> {
          bookingEventTracker.trackBookingErrorShown(BookingErrorShown.Reason.MINIMAL_NUMBER_OF_ADULTS)
          ValidationResult.TravelDetailsStep.NotEnoughAdults
        }
        else -> ValidationResult.IsValid
      }
    }
  }

  private fun hasEnoughAdults(model: Output): Boolean {
    return with(model.passengers) {
      // Worked example: 2 infants and 1 adult give 2 <= 1, which is false, so NotEnoughAdults is
      // returned, while 1 infant with 1 adult passes. Passengers for whom neither check holds are
      // counted on neither side.
      count { it.isInfant() } <= count { it.isAdult() }
    }
  }

  /**
   * An empty passenger list fails here, which leads to NoAdults if the field checks passed.
   */
  private fun hasAtLeastOneAdult(model: Output) =
    model.passengers.any { it.isAdult() }

  private fun validateFields(model: Output): List<FieldValidation> {
    val validation = contactInfoValidator.validate(model.contactInfo)

    // Remember valid contact details for later bookings
    if (!validation.hasErrors) {
      // This save depends only on the contact checks, so it happens before and regardless of the
      // passenger validation below.
      preferencesHelper.apply {
        savedEmail = model.contactInfo.email
        savedPhoneCode = model.contactInfo.phoneCode
        savedPhoneNumber = model.contactInfo.phoneNumber
        savedCountryCode = model.contactInfo.countryCode
      }
    }
    val passengerValidations =
      passengerValidator.validate(model.passengers, tripInfoEngine.tripInfo.value, model.checkFlights)
    // Contact errors come before passenger errors in the combined list.
    return listOf(validation, passengerValidations).flatten()
  }

  @JsonClass(generateAdapter = true)
  data class Output(
    val contactInfo: ContactInfo,
    val isThrowAwayInfoShown: Boolean,
    override val passengers: List<Passenger>,
    override val checkFlights: CheckFlightsResponse
  ) : PersistentData(), AncillariesStep.Input, FareTypesStep.Input
}
