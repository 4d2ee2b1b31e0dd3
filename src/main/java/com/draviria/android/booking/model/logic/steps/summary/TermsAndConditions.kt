/*
 * Holds the booking summary's terms step: constructor parameters describe the trip, and body
 * properties hold checkbox ticks and error codes. Body properties are outside the data class's
 * equals, hashCode and copy. The secondary constructor therefore takes new trip flags and carries
 * that user state over from an earlier instance.
 */
package com.draviria.android.booking.model.logic.steps.summary

import com.draviria.mobile.util.model.JsonObject

data class TermsAndConditions(
    val airlineIds: List<String> = emptyList(),
    val containsThrowAway: Boolean = false,
    val isVisaNeeded: Boolean = false,
    val isHealthDeclarationCheckNeeded: Boolean = false,
    val fareTypesAvailable: Boolean = false
) : JsonObject() {

    /**
     * Each error field starts at 0 and each tick starts false, so a fresh instance shows nothing
     * checked.
     */
    var healthCheckDeclarationTermsError: Int = 0
    var isTermsChecked = false
    var termsError: Int = 0
    var isAirlinesTermsChecked = false
    var airlineTermsError: Int = 0
    var isHealthDeclarationChecked = false
    var isVisaTermsChecked = false
    var visaTermsError: Int = 0
    var isNewsletterOptOutChecked = false

    /**
     * Parameters map by position, so isHealthCheckDeclarationNeeded feeds
     * isHealthDeclarationCheckNeeded, and original supplies only the body state.
     */
    constructor(
        airlineIds: List<String>,
        containsThrowAway: Boolean,
        isVisaNeeded: Boolean,
        isHealthCheckDeclarationNeeded: Boolean,
        fareTypesAvailable: Boolean,
        original: TermsAndConditions
    ) : this(
        airlineIds,
        containsThrowAway,
        isVisaNeeded,
        isHealthCheckDeclarationNeeded,
        fareTypesAvailable
    ) {
        isTermsChecked = original.isTermsChecked
        termsError = original.termsError
        isAirlinesTermsChecked = original.isAirlinesTermsChecked
        airlineTermsError = original.airlineTermsError
        isHealthDeclarationChecked = original.isHealthDeclarationChecked
        healthCheckDeclarationTermsError = original.healthCheckDeclarationTermsError
        isVisaTermsChecked = original.isVisaTermsChecked
        visaTermsError = original.visaTermsError
        isNewsletterOptOutChecked = original.isNewsletterOptOutChecked
    }
}
