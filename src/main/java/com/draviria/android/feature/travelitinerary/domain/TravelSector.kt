/*
 * Models one sector of an itinerary: an ordered list of segments plus a duration, day and night
 * counts, flags and a transport-change kind. Derived properties split the segments by their hidden
 * flag, either removing every hidden one or removing only the trailing hidden run. The class is
 * both Serializable and Parcelable and writes its parcel by hand, so writeToParcel and
 * Creator.createFromParcel must keep exactly the same field order and encoding.
 */
package com.draviria.android.feature.travelitinerary.domain

import android.os.Parcel
import android.os.Parcelable
import com.draviria.android.shared.utils.parceler.KotlinDurationParceler
import java.io.Serializable
import kotlin.time.Duration
import kotlinx.parcelize.parcelableCreator

data class TravelSector(
    val daysTraveled: Int = 0,
    val duration: Duration,
    val id: String,
    val isArrivalAirportChanged: Boolean = false,
    val isDepartureAirportChanged: Boolean = false,
    val isLocked: Boolean = false,
    val isReturn: Boolean = false,
    val nightsInDestination: Int = 0,
    val segments: List<TravelSegment>,
    val transportChange: TransportChange = TransportChange.None
) : Serializable, Parcelable {

    val visibleSegments get() = segments.filterNot { it.isHidden }

    /**
     * The run of hidden segments after the last visible one; when no segment is visible, including
     * an empty list, the whole list is returned. For the pattern V,H,V,H,H the last visible index
     * is 2, so slicing 3 until 5 gives two segments.
     */
    val lastHiddenSegments: List<TravelSegment>
        get() {
            val lastVisibleIndex =
                segments.indexOfLast { !it.isHidden }
            return if (lastVisibleIndex == -1) {
                segments.toList()
            } else {
                segments.slice(lastVisibleIndex + 1 until segments.size)
            }
        }

    /**
     * The segments minus that trailing hidden run, so hidden segments in the middle stay;
     * V,H,V,H,H becomes V,H,V, and an all-hidden list becomes empty.
     */
    val segmentsWithoutLastHidden
        get() =
            if (lastHiddenSegments.isNotEmpty()) {
                segments.dropLast(lastHiddenSegments.size)
            } else {
                segments
            }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans are written as 1 or 0 ints, the segment list is preceded by its size so the reader
     * knows how many to read, and the enum is written by its name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(daysTraveled)
        with(KotlinDurationParceler) { duration.write(dest, flags) }
        writeString(id)
        writeInt(if (isArrivalAirportChanged) 1 else 0)
        writeInt(if (isDepartureAirportChanged) 1 else 0)
        writeInt(if (isLocked) 1 else 0)
        writeInt(if (isReturn) 1 else 0)
        writeInt(nightsInDestination)
        writeInt(segments.size)
        segments.forEach {
            it.writeToParcel(this, flags)
        }
        writeString(transportChange.name)
    }

    enum class TransportChange {
        None,
        Airport;
    }

    class Creator : Parcelable.Creator<TravelSector> {
        override fun createFromParcel(parcel: Parcel): TravelSector = with(parcel) {
            val daysTraveledCreate = readInt()
            val durationCreate = KotlinDurationParceler.create(parcel)
            val idCreate = readString()
            val isArrivalAirportChangedCreate = readInt() != 0
            val isDepartureAirportChangedCreate = readInt() != 0
            val isLockedCreate = readInt() != 0
            val isReturnCreate = readInt() != 0
            val nightsInDestinationCreate = readInt()
            val segmentsSize = readInt()
            val segmentsCreate: MutableList<TravelSegment> = ArrayList<TravelSegment>(segmentsSize)
            repeat(segmentsSize) {
                segmentsCreate.add(parcelableCreator<TravelSegment>().createFromParcel(parcel))
            }
            // valueOf throws if the stored name matches no constant.
            val transportChangeCreate = TransportChange.valueOf(readString() as String)

            return TravelSector(
                daysTraveled = daysTraveledCreate,
                duration = durationCreate,
                id = idCreate as String,
                isArrivalAirportChanged = isArrivalAirportChangedCreate,
                isDepartureAirportChanged = isDepartureAirportChangedCreate,
                isLocked = isLockedCreate,
                isReturn = isReturnCreate,
                nightsInDestination = nightsInDestinationCreate,
                segments = segmentsCreate,
                transportChange = transportChangeCreate
            )
        }

        override fun newArray(size: Int): Array<TravelSector?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TravelSector> = Creator()
    }
}
