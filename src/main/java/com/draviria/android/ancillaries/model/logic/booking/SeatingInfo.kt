/*
 * Models seat-selection availability for a booking as a tree: sectors hold flight segments, and
 * each segment lists priced seating options plus a selected one. Availability rolls upward, so a
 * segment counts as available when it has any seating option, a sector when any of its segments
 * does, and the whole info when any sector does.
 */
package com.draviria.android.ancillaries.model.logic.booking

import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.treasury.model.logic.Price

data class SeatingInfo(
    val status: Status = Status.COMPLETE,
    private val ttl: Long = 0,
    val sectors: List<Sector> = emptyList()
) {
    fun isAvailable(): Boolean {
        // With no sectors, which is the default, this returns false even though status defaults to
        // COMPLETE.
        return sectors.any { it.isAvailable() }
    }

    enum class Status {
        LOADING, COMPLETE
    }

    enum class Option {
        AUTOMATIC, WINDOW, AISLE, EXTRA_LEG_ROOM, SIT_TOGETHER
    }

    data class Seating(
        val option: Option,
        val price: Price,
        val isAvailable: Boolean
    ) : PersistentData()

    data class Segment(
        val segmentCode: String,
        val carrierId: String,
        val cityFrom: String,
        val cityTo: String,
        val airportFrom: String,
        val airportTo: String,
        val passengerCount: Int,
        val selectedSeating: Seating,
        val seatingList: List<Seating>
    ) : PersistentData() {

        fun isAvailable(): Boolean {
            return seatingList.isNotEmpty()
        }

        fun isNotAvailable(): Boolean {
            return seatingList.isEmpty()
        }
    }

    data class Sector(
        val segments: List<Segment>
    ) {
        val destination: String
            get() = segments.last().cityTo

        fun isAvailable(): Boolean {
            return segments.any { it.isAvailable() }
        }
    }
}
