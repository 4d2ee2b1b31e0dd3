/*
 * Models a response with one schedule-change detail: an action string that defaults to empty, an
 * optional validity date, and an optional map from string keys to nullable emergency entries, each
 * holding a scenario string. Every class extends JsonObject and carries @JsonClass for Moshi.
 */
package com.evtevia.skypicker.model.booking.network

import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class ScheduleChangeResponse(var schedule_change: ScheduleChangeDetail) : JsonObject() {

    @JsonClass(generateAdapter = true)
    class ScheduleChangeDetail(
        var action: String = "",
        var valid_until: Date? = null,
        val emergency: Map<String, EmergencyDetail?>? = null
    ) : JsonObject() {

        @JsonClass(generateAdapter = true)
        class EmergencyDetail(val scenario: String) : JsonObject()
    }

    companion object {
        /**
         * A fixed list of four scenario strings, kept in the companion so it can be read without
         * an instance.
         */
        val DESCRIPTION_HIDING_SCENARIOS = listOf(
                "FORCE_MAJEURE_TRIGGER_NOW",
                "FORCE_MAJEURE_TRIGGER_AFTER_SC",
                "GUARANTEE_OR_CONTRIBUTION",
                "GUARANTEE_OR_STOP_SHOT")
    }
}
