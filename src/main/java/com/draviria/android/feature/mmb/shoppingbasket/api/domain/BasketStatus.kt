/*
 * Names the four basket states, each paired with its lowercase string value.
 */
package com.draviria.android.feature.mmb.shoppingbasket.api.domain

enum class BasketStatus(val value: String) {
    Open("open"),
    PaymentProcessing("payment_processing"),
    Paid("paid"),
    Expired("expired");
}
