/*
 * Maps payment options to lowercase labels; unlike most sibling enums, it does not implement
 * LoggingEnum.
 */
package com.evtevia.skypicker.logging.event.model.enums

enum class PaymentMethod(val value: String) {
    CREDIT_CARD("creditcard"),
    ALIPAY("alipay"),
    PAYPAL("paypal"),
}
