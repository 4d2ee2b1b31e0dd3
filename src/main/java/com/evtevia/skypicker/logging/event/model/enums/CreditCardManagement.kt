/*
 * Namespaces three small enums for credit card management logging: a result status, a payment type
 * and a reason. Each is labelled through LoggingEnum.value.
 */
package com.evtevia.skypicker.logging.event.model.enums

class CreditCardManagement {

    enum class Status(override val value: String) : LoggingEnum {
        SUCCESS("Success"),
        FAILED("Failed")
    }

    enum class Type(override val value: String) : LoggingEnum {
        CREDIT_CARD("Credit Card"),
        PAYPAL("PayPal")
    }

    enum class Reason(override val value: String) : LoggingEnum {
        INVALID_CARD_DATA("Invalid Card Data"),
        INVALID_RESPONSE("Invalid Response")
    }
}
