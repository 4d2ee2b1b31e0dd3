/*
 * Groups the booking-flow logging enums as nested types of an otherwise empty class, so they are
 * named as Booking.Screen, Booking.HelpCategory and so on. Each nested enum implements LoggingEnum
 * and carries its human-readable label in value. The constant name is not part of that label, so
 * renaming a constant keeps the text, while editing a string changes it.
 */
package com.draviria.android.feature.tracking.event.model.enums

class Booking {

    enum class InsuranceType(override val value: String) : LoggingEnum {
        TRAVEL_PLUS("Travel Plus"),
        TRAVEL_BASIC("Travel Basic"),
        NONE("None"),
        /**
         * NONE and NOT_SELECTED are separate constants with separate strings, so "None" and "Not
         * Selected" stay distinguishable.
         */
        NOT_SELECTED("Not Selected")
    }

    enum class InputCategory(override val value: String) : LoggingEnum {
        PAYMENT_INFO("Payment Info"),
        CONTACT_INFO("Contact Info"),
        BILLING_DETAILS("Billing Details"),
        TERMS_AND_CONDITIONS("Terms And Conditions")
    }

    enum class ErrorCategory(override val value: String) : LoggingEnum {
        PRICE_CHANGE("Price Change"),
        NATIONALITY_RESTRICTION("Nationality Restriction"),
        DUPLICATE_BOOKING("Duplicate Booking"),
        VALIDATION_ERROR("Validation Error"),
        PAYMENT_ERROR("Payment Error"),
        NEWSLETTER_INFO("Newsletter Info"),
        GENERAL("General")
    }

    enum class Answer(override val value: String) : LoggingEnum {
        AGREE("Agree"),
        DISAGREE("Disagree"),
        OK("OK")
    }

    enum class Direction(override val value: String) : LoggingEnum {
        FORWARD("Forward"),
        BACKWARD("Backward")
    }

    enum class Screen(override val value: String) : LoggingEnum {
        OVERVIEW("Overview"),
        PAYMENT("Payment"),
        ANCILLARIES("Ancillaries"),
        /**
         * "Service packages" and "Fare types" are lower-cased after the first word here, while
         * HelpCategory.SERVICE_PACKAGES uses "Service Packages", so the two enums give different
         * strings for the same word.
         */
        SERVICE_PACKAGES("Service packages"),
        FARE_TYPES("Fare types"),
        FINISH("Finish"),
        CHECKOUT("Checkout")
    }

    enum class TravelTipType(override val value: String) : LoggingEnum {
        BAGS_PROMOTION("Bags Promotion")
    }

    /**
     * Same constant and string as TravelTipType, but it is a separate type, so one cannot be
     * passed where the other is expected.
     */
    enum class TravelTipApplied(override val value: String) : LoggingEnum {
        BAGS_PROMOTION("Bags Promotion")
    }

    enum class HelpCategory(override val value: String) : LoggingEnum {
        GENERAL("General"),
        BAGGAGE("Baggage"),
        INSURANCE("Insurance"),
        VISA("Visa"),
        PRIVACY_POLICY("Privacy Policy"),
        TERMS_AND_CONDITIONS("Terms And Conditions"),
        AIRLINE_TERMS("Airline Terms"),
        NEWSLETTER("Newsletter"),
        CVV("CVV"),
        REFUND_RULES("Refund Rules"),
        AIR_HELP_PLUS("Air Help Plus"),
        BLUE_RIBBON_BAGS("Blue Ribbon Bags"),
        SERVICE_PACKAGES("Service Packages"),
        FARE_TYPES("Fare types"),
        KIWI_ANCILLARIES("Kiwi Ancillaries"),
        COMPASS("Compass"),
        HEALTH_DECLARATION("Health declaration")
    }
}
