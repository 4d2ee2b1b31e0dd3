/*
 * Holds a booking's schedule change in Realm, built from the booking-detail response's
 * alternatives, with equality keyed to id and a few flags.
 */
package com.evtevia.skypicker.realm

import com.draviria.android.feature.mmb.base.api.network.response.mambo.MamboBookingDetailResponse
import com.draviria.android.feature.realm.api.domain.deprecated.IScheduleChange
import com.draviria.android.shared.utils.extension.hash
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RScheduleChange(
        @PrimaryKey var id: Int = -1,
        override var isLive: Boolean = false,
        override var isResolved: Boolean = false,
        override var action: String = "",
        override var remainingTime: Long = 0,
        var emergencyScenarios: RealmList<String>? = null,
        var journey: RJourney? = null
) : RealmObject(), IScheduleChange {

    /**
     * Takes the id from the journey's bookingId and defaults every missing alternative field:
     * isResolved is true only when resolved is non-null, remainingTime is 0, action empty;
     * emergency scenarios stay null without emergency values. journey is left null here.
     */
    constructor(journey: RJourney, alternatives: MamboBookingDetailResponse.Alternatives?) : this(
            journey.bookingId,
            alternatives?.isLive ?: false,
            alternatives?.resolved != null,
            alternatives?.action?.toString() ?: "",
            alternatives?.validUntil?.time ?: 0,
            alternatives?.emergency?.values?.let { RealmList<String>().apply { it.forEach { add(it.scenario) } } },
            null
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RScheduleChange) return false

        if (id != other.id) return false
        if (isLive != other.isLive) return false
        if (isResolved != other.isResolved) return false
        if (action != other.action) return false

        return true
    }

    /**
     * Hashes id alone, matching equals since equal records share id.
     */
    override fun hashCode(): Int = hash(id)
}
