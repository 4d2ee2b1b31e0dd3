/*
 * Checks a booking's passengers field by field and returns one FieldValidation per checked field,
 * each marked EMPTY, WRONG_VALUE or NO_ERROR. The list overload first flags every passenger as
 * edited and hands the whole list to the baggage engine. It then appends each passenger's results
 * from the single-passenger overload. That overload decides which optional fields to check from
 * the booking validator, the feature config, the trip and the flight check response. Format checks
 * such as names, dates and document numbers are delegated to BookingValidator; this class only
 * handles presence and ordering.
 */
package com.evtevia.skypicker.utils

import com.draviria.android.booking.engine.BookingBaggageEngine
import com.draviria.android.booking.model.bookflight.Passenger
import com.draviria.android.booking.model.bookflight.TripInfo
import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse
import com.draviria.android.booking.model.logic.AgeCategoryFactory
import com.draviria.android.booking.model.logic.BookingValidator
import com.draviria.android.booking.model.logic.steps.FieldValidation
import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.insurance.model.logic.InsuranceType

class PassengerValidator(
    private val featureConfig: FeatureConfig,
    private val bookingValidator: BookingValidator,
    private val bookingBaggageEngine: BookingBaggageEngine,
    ageCategoryFactory: AgeCategoryFactory,
    localesHelper: LocalesHelper
) {
    fun validate(
        passengers: List<Passenger>,
        tripInfo: TripInfo,
        checkFlights: CheckFlightsResponse,
        withInsurance: Boolean = true
    ): List<FieldValidation> {
        // This writes to the caller's Passenger objects, so the flag stays set after the call
        // returns, whatever the outcome.
        passengers.forEach { it.isEdited = true }

        // Runs once for the whole list, before any per-passenger check. Any value it returns is
        // not added to the result.
        bookingBaggageEngine.validateInput(passengers, tripInfo.vehicleCombinationType.hasPlane)

        val validationResult = mutableListOf<FieldValidation>()
        // Results are concatenated in passenger order, and the number of entries per passenger can
        // differ because the middle-name check depends on the passenger. An empty list gives an
        // empty result.
        passengers.forEach { passenger ->
            validationResult.addAll(validate(passenger, tripInfo, checkFlights, withInsurance))
        }

        return validationResult
    }

    /**
     * Entries come in a fixed order: title, first name, middle name, last name, birth date,
     * nationality, insurance, baggage, document number, document expiration. Optional ones are
     * left out when their condition fails. A field that passes still gets a NO_ERROR entry, so the
     * list reports every checked field.
     */
    fun validate(
        passenger: Passenger,
        tripInfo: TripInfo,
        checkFlights: CheckFlightsResponse,
        withInsurance: Boolean = true
    ): List<FieldValidation> {
        val validationResult = mutableListOf<FieldValidation>()
        validationResult.add(validateTitle(passenger))
        validationResult.add(validateFirstName(passenger))
        if (bookingValidator.isMiddleNameEnabled(passenger, tripInfo)) {
            validationResult.add(validateMiddleName(passenger))
        }
        validationResult.add(validateLastName(passenger))
        validationResult.add(validateBirthDate(passenger))
        validationResult.add(validateNationality(passenger))
        // Passing false skips both the insurance and the baggage entries, not just insurance.
        if (withInsurance) {
            if (passenger.isInsuranceEnabled() && featureConfig.isBookingMandatoryInsuranceEnabled) {
                validationResult.add(validateInsurance(passenger))
            }
            validationResult.add(validateBaggage(passenger))
        }
        // Whether documents are checked depends on the flight check response, not on the
        // passenger.
        if (bookingValidator.isTravelDocumentNeeded(checkFlights)) {
            // List destructuring takes the first two elements; validateTravelDocument always
            // returns exactly number, then expiration.
            val (documentNumber, documentExpiration) = validateTravelDocument(passenger, tripInfo)
            validationResult.add(documentNumber)
            validationResult.add(documentExpiration)
        }
        return validationResult
    }

    private fun validateBaggage(passenger: Passenger) = FieldValidation(
        fieldName = FieldValidation.FieldName.BAGGAGE,
        type = when {
            // A null selection counts as NO_ERROR; only a selection whose isValid() returns false
            // is reported as EMPTY.
            passenger.selectedBaggage?.isValid() == false -> FieldValidation.Type.EMPTY
            else -> FieldValidation.Type.NO_ERROR
        }
    )

    private fun validateInsurance(passenger: Passenger) = FieldValidation(
        fieldName = FieldValidation.FieldName.INSURANCE,
        type = when {
            // Only NOT_SELECTED fails; any other insurance value passes.
            passenger.insurance == InsuranceType.NOT_SELECTED -> FieldValidation.Type.EMPTY
            else -> FieldValidation.Type.NO_ERROR
        }
    )

    private fun validateNationality(passenger: Passenger) = FieldValidation(
        fieldName = FieldValidation.FieldName.NATIONALITY,
        type = when {
            passenger.nationality.isNullOrEmpty() -> FieldValidation.Type.EMPTY
            else -> FieldValidation.Type.NO_ERROR
        }
    )

    private fun validateBirthDate(passenger: Passenger) = FieldValidation(
        fieldName = FieldValidation.FieldName.DATE_OF_BIRTH,
        type = when {
            passenger.birthday == null -> FieldValidation.Type.EMPTY
            // Reached only when the branch above found birthday non-null.
            !bookingValidator.isDateOfBirthValid(passenger.birthday!!) -> FieldValidation.Type.WRONG_VALUE
            else -> FieldValidation.Type.NO_ERROR
        }
    )

    private fun validateTravelDocument(passenger: Passenger, tripInfo: TripInfo): List<FieldValidation> {
        val documentNumber = FieldValidation(
            fieldName = FieldValidation.FieldName.DOCUMENT_NUMBER,
            type = when {
                // A null or empty card number is EMPTY and never reaches the format check.
                passenger.cardno.isNullOrEmpty() -> FieldValidation.Type.EMPTY
                !bookingValidator.isTravelDocumentNumberValid(passenger.cardno) -> FieldValidation.Type.WRONG_VALUE
                else -> FieldValidation.Type.NO_ERROR
            }
        )

        // Branch order matters. Example: hasNoExpiration=true with expiration enabled gives EMPTY.
        // hasNoExpiration=true otherwise defers to the validator with the flag.
        // hasNoExpiration=false and expiration=0L gives EMPTY without calling the validator.
        // hasNoExpiration=false with a nonzero value defers to the validator.
        val type: FieldValidation.Type = when {
            passenger.hasNoExpiration && bookingValidator.isExpirationEnabled(passenger, tripInfo) -> FieldValidation.Type.EMPTY
            passenger.hasNoExpiration -> {
                if (!bookingValidator.isDocumentExpirationValid(passenger.expiration, passenger.hasNoExpiration, tripInfo)) {
                    FieldValidation.Type.WRONG_VALUE
                } else {
                    FieldValidation.Type.NO_ERROR
                }
            }
            // Zero is treated as unset, the same as null.
            passenger.expiration == null || passenger.expiration == 0L -> FieldValidation.Type.EMPTY
            !bookingValidator.isDocumentExpirationValid(passenger.expiration, passenger.hasNoExpiration, tripInfo) -> FieldValidation.Type.WRONG_VALUE
            else -> FieldValidation.Type.NO_ERROR

        }
        val documentExpiration = FieldValidation(fieldName = FieldValidation.FieldName.DOCUMENT_EXPIRATION, type = type)
        return listOf(documentNumber, documentExpiration)
    }

    /**
     * Only presence is checked; any non-null title passes.
     */
    private fun validateTitle(passenger: Passenger) = FieldValidation(
        fieldName = FieldValidation.FieldName.TITLE,
        type = when {
            passenger.title == null -> FieldValidation.Type.EMPTY
            else -> FieldValidation.Type.NO_ERROR
        }
    )

    private fun validateFirstName(passenger: Passenger) = FieldValidation(
        fieldName = FieldValidation.FieldName.FIRST_NAME,
        type = when {
            passenger.name.isNullOrEmpty() -> FieldValidation.Type.EMPTY
            // The same name rule applies to the first, middle and last names.
            !bookingValidator.isNameValid(passenger.name) -> FieldValidation.Type.WRONG_VALUE
            else -> FieldValidation.Type.NO_ERROR
        }
    )

    // An empty middle name is allowed; only a filled-in one is checked.
    private fun validateMiddleName(passenger: Passenger) = FieldValidation(
        fieldName = FieldValidation.FieldName.MIDDLE_NAME,
        type = when {
            passenger.middleName.isNullOrEmpty() -> FieldValidation.Type.NO_ERROR
            !bookingValidator.isNameValid(passenger.middleName) -> FieldValidation.Type.WRONG_VALUE
            else -> FieldValidation.Type.NO_ERROR
        }
    )

    private fun validateLastName(passenger: Passenger) = FieldValidation(
        fieldName = FieldValidation.FieldName.LAST_NAME,
        type = when {
            passenger.surname.isNullOrEmpty() -> FieldValidation.Type.EMPTY
            !bookingValidator.isNameValid(passenger.surname) -> FieldValidation.Type.WRONG_VALUE
            else -> FieldValidation.Type.NO_ERROR
        }
    )
}
