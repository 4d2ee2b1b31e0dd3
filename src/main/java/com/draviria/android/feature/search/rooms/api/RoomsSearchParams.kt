/*
 * Holds one room search (place, stay dates, guests, where the search came from and a booking id)
 * and exposes it through IHotelsParams using getters derived from city and guests. It is parcelled
 * by hand: writeToParcel and Creator.createFromParcel must handle the fields in exactly the same
 * order. JSON goes through the generated adapter that the annotation asks for. update moves past
 * dates forward to a one-night stay, and createDefaultSearchParams builds a stay from today to
 * tomorrow.
 */
package com.draviria.android.feature.search.rooms.api

import android.os.Parcel
import android.os.Parcelable
import com.draviria.android.feature.hotels.api.domain.IHotelsParams
import com.draviria.android.shared.base.domain.model.GeoPoint
import com.draviria.android.shared.utils.parceler.KotlinLocalDateParceler
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.datetime.Clock
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import timber.log.Timber

@JsonClass(generateAdapter = true)
data class RoomsSearchParams(
    val city: HotelCity = HotelCity.Companion.newEmptyInstance(),
    val country: String? = null,
    override val checkInDate: LocalDate,
    override val checkOutDate: LocalDate,
    val guests: Guests = Guests(),
    val isFromTravel: Boolean = false,
    val source: IHotelsParams.Source = IHotelsParams.Source.SEARCH,
    val bookingId: String? = null
) : Parcelable, IHotelsParams {

    val placeId: String
        get() = city.id

    override val placeName: String
        get() = city.name ?: ""

    override val adultsCount: Int
        get() = guests.countAdults

    override val childrenAges: List<Int>
        get() = guests.children.map { it.age }

    val totalGuestsCount: Int
        get() = guests.totalCount

    /**
     * Returns null only when the city has no location; a missing lat or lng alone becomes 0.0 on
     * that axis.
     */
    override val location: GeoPoint?
        get() {
            return city.location?.let {
                GeoPoint(it.lat?.toDouble() ?: 0.0, it.lng?.toDouble() ?: 0.0)
            }
        }

    override fun describeContents(): Int = 0

    /**
     * The field order here is the wire format read back by Creator; isFromTravel is stored as int
     * 1 or 0 and source by its enum name.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        city.writeToParcel(out, flags)
        out.writeString(country)
        with(KotlinLocalDateParceler) { checkInDate.write(out, flags) }
        with(KotlinLocalDateParceler) { checkOutDate.write(out, flags) }
        guests.writeToParcel(out, flags)
        out.writeInt(if (isFromTravel) 1 else 0)
        out.writeString(source.name)
        out.writeString(bookingId)
    }

    /**
     * Advances the selected dates if the currently selected check-in date
     * is equal to or earlier than the provided date.
     *
     * @param date The [LocalDate] used to potentially update the selected date range.
     * @return An updated [RoomsSearchParams] instance with advanced dates (and default
     * isFromTravel and bookingId) if applicable, or the current instance if no changes are required.
     */
    fun update(
        date: LocalDate
    ): RoomsSearchParams {
        Timber.d("update(): date: %s", date)
        // A check-in on or before date turns the stay into exactly one night starting on date, and
        // the old length of stay is dropped: a three-night stay from the 5th, updated with the
        // 7th, becomes the 7th to the 8th.
        return if (checkInDate <= date) {
            // isFromTravel and bookingId are not passed, so the new instance falls back to false
            // and null.
            RoomsSearchParams(
                city = city,
                country = country,
                checkInDate = date,
                checkOutDate = date.plus(DatePeriod(days = 1)),
                guests = guests,
                source = source
            )
        } else {
            // A check-in later than date keeps this same instance unchanged.
            this
        }
    }

    /**
     * Reads in the order writeToParcel wrote; valueOf throws if the stored name is not a Source
     * constant, and the !! throws on a null string.
     */
    class Creator : Parcelable.Creator<RoomsSearchParams> {
        override fun createFromParcel(
            parcel: Parcel
        ): RoomsSearchParams = RoomsSearchParams(
            city = HotelCity.CREATOR.createFromParcel(parcel),
            country = parcel.readString(),
            checkInDate = KotlinLocalDateParceler.create(parcel),
            checkOutDate = KotlinLocalDateParceler.create(parcel),
            guests = parcelableCreator<Guests>().createFromParcel(parcel),
            isFromTravel = parcel.readInt() != 0,
            source = IHotelsParams.Source.valueOf(parcel.readString()!!),
            bookingId = parcel.readString()
        )

        override fun newArray(
            size: Int
        ): Array<RoomsSearchParams?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RoomsSearchParams> = Creator()

        fun createDefaultSearchParams(): RoomsSearchParams {
            // Today is taken in the device's default time zone.
            val date = Clock.System.now()
                .toLocalDateTime(TimeZone.currentSystemDefault()).date
            return RoomsSearchParams(
                checkInDate = date,
                checkOutDate = date.plus(DatePeriod(days = 1))
            )
        }
    }
}
