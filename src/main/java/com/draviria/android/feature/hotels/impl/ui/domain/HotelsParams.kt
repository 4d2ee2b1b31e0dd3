/*
 * Holds the parameters of a hotel search and carries them across Android component boundaries as a
 * Parcelable. writeToParcel and Creator.createFromParcel must write and read the same fields in
 * the same order. childrenAges is stored as a count followed by each age, and source is stored by
 * its enum name. The companion's from() builds an instance that leaves bookingId, placeId and
 * location at their defaults.
 */
package com.draviria.android.feature.hotels.impl.ui.domain

import android.os.Parcel
import android.os.Parcelable
import com.draviria.android.feature.hotels.api.domain.IHotelsParams
import com.draviria.android.shared.base.domain.model.GeoPoint
import com.draviria.android.shared.utils.parceler.KotlinLocalDateParceler
import kotlinx.datetime.LocalDate
import kotlin.jvm.JvmField

public data class HotelsParams(
    override val adultsCount: Int,
    private val bookingId: String? = null,
    override val checkInDate: LocalDate,
    override val checkOutDate: LocalDate,
    override val childrenAges: List<Int> = emptyList(),
    private val placeId: String? = null,
    override val placeName: String,
    private val country: String?,
    private val source: IHotelsParams.Source,
    override val location: GeoPoint? = null
) : Parcelable, IHotelsParams {

    override fun describeContents(): Int = 0

    /**
     * The order here must match createFromParcel exactly; adding or moving a field on only one
     * side shifts every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(adultsCount)
        out.writeString(bookingId)
        with(KotlinLocalDateParceler) {
            checkInDate.write(out, flags)
            checkOutDate.write(out, flags)
        }
        // The count goes first so the reader knows how many ints follow; for example, ages [4, 9]
        // are written as 2, 4, 9.
        out.writeInt(childrenAges.size)

        childrenAges.forEach(out::writeInt)

        out.writeString(placeId)
        out.writeString(placeName)
        out.writeString(country)
        // Source is stored by name, and enumValueOf on the read side throws
        // IllegalArgumentException if no constant has that name.
        out.writeString(source.name)
        // location goes through Java serialization, and a null location is allowed.
        out.writeSerializable(location)
    }

    public companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HotelsParams> = Creator()

        public fun from(
            adultsCount: Int,
            checkInDate: LocalDate,
            checkOutDate: LocalDate,
            childrenAges: List<Int>,
            placeName: String,
            country: String?,
            source: IHotelsParams.Source
        ): HotelsParams = HotelsParams(
            adultsCount = adultsCount,
            checkInDate = checkInDate,
            checkOutDate = checkOutDate,
            childrenAges = childrenAges,
            placeName = placeName,
            country = country,
            source = source
        )
    }

    public class Creator : Parcelable.Creator<HotelsParams> {
        /**
         * placeName and source are always written from non-null values, so the !! reads hold for
         * any parcel produced by writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): HotelsParams = HotelsParams(
            adultsCount = parcel.readInt(),
            bookingId = parcel.readString(),
            checkInDate = KotlinLocalDateParceler.create(parcel),
            checkOutDate = KotlinLocalDateParceler.create(parcel),
            childrenAges = List(parcel.readInt()) { parcel.readInt() },
            placeId = parcel.readString(),
            placeName = parcel.readString()!!,
            country = parcel.readString(),
            source = enumValueOf(parcel.readString()!!),
            location = parcel.readSerializable() as GeoPoint?
        )

        override fun newArray(size: Int): Array<HotelsParams?> = arrayOfNulls(size)
    }
}
