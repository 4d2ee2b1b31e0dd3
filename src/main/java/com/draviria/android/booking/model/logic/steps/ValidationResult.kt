/*
 * Sealed set of outcomes a booking step's validation can return: one shared success object plus a
 * nested sealed group for each step, so a `when` over a group must cover every case in it.
 */
package com.draviria.android.booking.model.logic.steps

sealed class ValidationResult {
    object IsValid : ValidationResult()

    sealed class ServicePackageStep : ValidationResult() {
        object NotSelected : ServicePackageStep()
    }

    sealed class FareTypesStep : ValidationResult() {
        object Upgrade : FareTypesStep()
        object UpgradeDismissed : FareTypesStep()
        object NotSelected : FareTypesStep()
    }

    sealed class TravelDetailsStep : ValidationResult() {
        /**
         * Carries per-field results for the travel details step.
         */
        data class MissingFields(val fieldValidation: List<FieldValidation>) : TravelDetailsStep()
        object NoAdults : TravelDetailsStep()
        object NotEnoughAdults : TravelDetailsStep()
        /**
         * Carries the country strings that were not supported.
         */
        data class UnsupportedCountries(val unsupportedCountries: List<String>) : TravelDetailsStep()
    }

    sealed class PaymentStep : ValidationResult() {
        object MissingFields : PaymentStep()
    }
}
