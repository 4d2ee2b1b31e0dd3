/*
 * Holds the state of the booking summary's terms-and-conditions section as nested immutable data
 * classes, each extending JsonObject. Every field has a default, so a bare instance has all flags
 * false, all texts empty and every handler a no-op. Link clicks leave through lambdas that take a
 * key and a URL.
 */
package com.draviria.android.booking.model.ui.steps.summary

import com.draviria.mobile.util.model.JsonObject

/**
 * The callback defaults to doing nothing, so clicks are ignored until a handler is passed in. Its
 * CallbackType says which section the key and url belong to.
 */
data class TermsAndConditionsVisual(
    val refundPolicy: RefundPolicy = RefundPolicy(),
    val airlinesTerms: AirlinesTerms = AirlinesTerms(),
    val terms: Terms = Terms(),
    val visaTerms: VisaTerms = VisaTerms(),
    val isNewsletterOptOutChecked: Boolean = false,
    val healthCheckDeclaration: HealthCheckDeclaration = HealthCheckDeclaration(),
    val callback: (type: CallbackType, key: String, url: String) -> Unit = { _, _, _ -> }
) : JsonObject() {

    data class RefundPolicy(
        val isVisible: Boolean = false
    ) : JsonObject()

    // The onInfoMoreClick handler here is separate from the top-level callback.
    data class AirlinesTerms(
        val isVisible: Boolean = false,
        val text: String = "",
        val isChecked: Boolean = false,
        val onInfoMoreClick: (key: String, url: String) -> Unit = { _, _ -> },
    ) : JsonObject()

    data class Terms(
        val text: String = "",
        val isChecked: Boolean = false,
        val onInfoMoreClick: (key: String, url: String) -> Unit = { _, _ -> }
    ) : JsonObject()

    data class VisaTerms(
        val isVisible: Boolean = false,
        val isChecked: Boolean = false
    ) : JsonObject()

    data class HealthCheckDeclaration(
        val isVisible: Boolean = false,
        val text: String = "",
        val isChecked: Boolean = false
    ) : JsonObject()

    enum class CallbackType {
        REFUND_POLICY,
        AIRLINE_TERMS,
        TERMS,
        VISA_TERMS
    }
}
