/*
 * Records a click on the date picker's save button as a serializable event, with one constructor
 * parameter per reported value. The init block rejects out-of-range values when the object is
 * built, and the transient overrides supply fixed module, category, action and destination values
 * that are left out of the serialized payload.
 */
package com.draviria.mobile.events.search.datepicker

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import com.draviria.mobile.events.common.TripType
import com.draviria.mobile.events.common.serialization.LocalDateSerializer
import com.draviria.mobile.events.search.DateType
import java.time.LocalDate
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class SaveButtonClickedEvent(
    private val searchSessionId: String,
    private val approximateTierMarketing: Int,
    private val tierMarketing: Int?,
    private val sectorIndex: Int?,
    private val tripType: TripType?,
    private val variant: Variant,
    private val departureType: DateType,
    @Serializable(with = LocalDateSerializer::class)
    private val departureStartDate: LocalDate?,
    private val daysFromDepartureStartDate: Int?,
    private val returnType: DateType?,
    @Serializable(with = LocalDateSerializer::class)
    private val returnStartDate: LocalDate?,
    private val daysFromReturnStartDate: Int?,
    private val timeOfStayMin: Int?,
    private val timeOfStayMax: Int?,
    private val secondsSpentOnPicker: Int,
): Event {

    /**
     * Each check throws IllegalStateException when false, so an event holding a bad value is never
     * created; nullable fields are checked only when they are present.
     */
    init {

        // Together with the next check, this lets only 0 and 1 through, so 2 or -1 throws.
        check(approximateTierMarketing >= 0)
        check(approximateTierMarketing <= 1)
        if (tierMarketing != null) {
            check(tierMarketing >= 0)
            check(tierMarketing <= 1)
        }
        if (sectorIndex != null) {
            check(sectorIndex >= 0)
        }
        if (daysFromDepartureStartDate != null) {
            check(daysFromDepartureStartDate >= 0)
        }
        if (daysFromReturnStartDate != null) {
            check(daysFromReturnStartDate >= 0)
        }
        if (timeOfStayMin != null) {
            check(timeOfStayMin >= 0)
        }
        if (timeOfStayMax != null) {
            check(timeOfStayMax >= 0)
        }
        // Zero is accepted, so a save with no recorded time on the picker is valid.
        check(secondsSpentOnPicker >= 0)
    }

    /**
     * Transient keeps these constants out of the serialized fields, and kotlinx.serialization
     * requires each such property to have an initializer.
     */
    @Transient
    override val module = "search"
    @Transient
    override val category = "date picker"
    @Transient
    override val action = "save button clicked"
    @Transient
    override val destinations = listOf(Destination.Bigquery, Destination.Logmole)
}
