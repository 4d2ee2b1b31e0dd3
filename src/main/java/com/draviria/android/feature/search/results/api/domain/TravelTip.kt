/*
 * Models search-result travel tips as a closed set of immutable variants that can travel through
 * an Android Parcel or through Java serialization. Each variant hand-codes its parceling. The
 * companion CREATOR rebuilds a variant by passing reads as constructor arguments, relying on
 * Kotlin evaluating arguments left to right. The nested Itinerary and Via types are embedded
 * inline by calling their own writeToParcel and CREATOR directly. LocalDate and Duration values go
 * through dedicated parceler helpers, and lists are stored as a count followed by each element.
 */
package com.draviria.android.feature.search.results.api.domain

import android.os.Parcel
import android.os.Parcelable
import com.draviria.android.feature.search.travelparams.api.Place
import com.draviria.android.feature.travelitinerary.domain.TravelSegment
import com.draviria.android.feature.travelitinerary.domain.TravelType
import com.draviria.android.shared.money.domain.Money
import com.draviria.android.shared.units.length.Length
import com.draviria.android.shared.utils.parceler.KotlinDurationParceler
import com.draviria.android.shared.utils.parceler.KotlinLocalDateParceler
import java.io.Serializable
import kotlin.time.Duration
import kotlinx.datetime.LocalDate

/**
 * Travel tip variants; each one writes its fields to a [Parcel] and reads them back in the same order.
 */
sealed interface TravelTip : Serializable, Parcelable {

    /**
     * Wire layout is two LocalDates, start then end, both written through KotlinLocalDateParceler.
     */
    data class Dates(
        val dateFrom: LocalDate,
        val dateTo: LocalDate
    ) : TravelTip {

        /**
         * Zero signals that no file descriptors are written into the parcel; every variant here
         * returns the same.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The with block brings the parceler's write extension into scope so each date can
            // call it directly.
            with(KotlinLocalDateParceler) {
                dateFrom.write(parcel, flags)
                dateTo.write(parcel, flags)
            }
        }

        /**
         * Naming the companion CREATOR lets Android locate the factory by reflection when the
         * parcel was written with writeParcelable.
         */
        companion object CREATOR : Parcelable.Creator<Dates> {

            /**
             * The first create call consumes dateFrom and the second consumes dateTo, matching the
             * write order; swapping them would silently exchange the dates.
             */
            override fun createFromParcel(parcel: Parcel): Dates {
                return Dates(KotlinLocalDateParceler.create(parcel), KotlinLocalDateParceler.create(parcel))
            }

            /**
             * The array starts with every slot null; the framework fills it.
             */
            override fun newArray(size: Int): Array<Dates?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Layout is dateFrom, dateTo, the inline Itinerary fields, then the Money saving written with
     * its class header.
     */
    data class DatesPrice(
        val dateFrom: LocalDate,
        val dateTo: LocalDate,
        val itinerary: Itinerary,
        val saving: Money
    ) : TravelTip {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(KotlinLocalDateParceler) {
                dateFrom.write(parcel, flags)
                dateTo.write(parcel, flags)
            }
            // Itinerary is written inline with no class-name header, so the reader must call
            // Itinerary.createFromParcel rather than readParcelable.
            itinerary.writeToParcel(parcel, flags)
            // readParcelable on the other side needs a class loader that can see Money; the
            // non-null assertion there throws if a null was written.
            parcel.writeParcelable(saving, flags)
        }

        companion object CREATOR : Parcelable.Creator<DatesPrice> {

            override fun createFromParcel(parcel: Parcel): DatesPrice {
                return DatesPrice(
                    KotlinLocalDateParceler.create(parcel),
                    KotlinLocalDateParceler.create(parcel),
                    Itinerary.createFromParcel(parcel),
                    parcel.readParcelable(DatesPrice::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<DatesPrice?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same layout as DatesPrice except that the saving is a Duration, written through
     * KotlinDurationParceler instead of as a Parcelable.
     */
    data class DatesDuration(
        val dateFrom: LocalDate,
        val dateTo: LocalDate,
        val itinerary: Itinerary,
        val saving: Duration
    ) : TravelTip {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(KotlinLocalDateParceler) {
                dateFrom.write(parcel, flags)
                dateTo.write(parcel, flags)
            }
            itinerary.writeToParcel(parcel, flags)
            with(KotlinDurationParceler) {
                saving.write(parcel, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<DatesDuration> {

            /**
             * Four reads in constructor order: two dates, the Itinerary block, then the Duration.
             */
            override fun createFromParcel(parcel: Parcel): DatesDuration {
                return DatesDuration(
                    KotlinLocalDateParceler.create(parcel),
                    KotlinLocalDateParceler.create(parcel),
                    Itinerary.createFromParcel(parcel),
                    KotlinDurationParceler.create(parcel)
                )
            }

            override fun newArray(size: Int): Array<DatesDuration?> = arrayOfNulls(size)
        }
    }

    /**
     * Layout is Itinerary, Place as Serializable, Length, then Money. It matches RadiusPrice byte
     * for byte, so only the CREATOR the reader chooses decides which class comes back.
     */
    data class DestinationRadiusPrice(
        val itinerary: Itinerary,
        private val place: Place,
        private val radius: Length,
        private val saving: Money
    ) : TravelTip {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            itinerary.writeToParcel(parcel, flags)
            // Place goes through Java serialization, which is slower and larger than parceling;
            // the reader casts it back, and a different type would throw ClassCastException.
            parcel.writeSerializable(place)
            parcel.writeParcelable(radius, flags)
            parcel.writeParcelable(saving, flags)
        }

        companion object CREATOR : Parcelable.Creator<DestinationRadiusPrice> {

            /**
             * The first readParcelable yields the Length and the second the Money. Both use the
             * same class loader, and their types are inferred from the constructor parameters.
             */
            override fun createFromParcel(parcel: Parcel): DestinationRadiusPrice {
                return DestinationRadiusPrice(
                    Itinerary.createFromParcel(parcel),
                    parcel.readSerializable() as Place,
                    parcel.readParcelable(DestinationRadiusPrice::class.java.classLoader)!!,
                    parcel.readParcelable(DestinationRadiusPrice::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<DestinationRadiusPrice?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same wire layout as RadiusDuration; differs only in keeping place, radius and saving
     * private.
     */
    data class DestinationRadiusDuration(
        val itinerary: Itinerary,
        private val place: Place,
        private val radius: Length,
        private val saving: Duration
    ) : TravelTip {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The Duration is last here, so it has to be read last as well.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            itinerary.writeToParcel(parcel, flags)
            parcel.writeSerializable(place)
            parcel.writeParcelable(radius, flags)
            with(KotlinDurationParceler) {
                saving.write(parcel, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<DestinationRadiusDuration> {

            override fun createFromParcel(parcel: Parcel): DestinationRadiusDuration {
                return DestinationRadiusDuration(
                    Itinerary.createFromParcel(parcel),
                    parcel.readSerializable() as Place,
                    parcel.readParcelable(DestinationRadiusDuration::class.java.classLoader)!!,
                    KotlinDurationParceler.create(parcel)
                )
            }

            override fun newArray(size: Int): Array<DestinationRadiusDuration?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Layout: Itinerary, Serializable Place, Length, then Duration through KotlinDurationParceler.
     */
    data class RadiusDuration(
        val itinerary: Itinerary,
        val place: Place,
        val radius: Length,
        val saving: Duration
    ) : TravelTip {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Any change to this order must be mirrored in createFromParcel below.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            itinerary.writeToParcel(parcel, flags)
            parcel.writeSerializable(place)
            parcel.writeParcelable(radius, flags)
            with(KotlinDurationParceler) {
                saving.write(parcel, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<RadiusDuration> {

            override fun createFromParcel(parcel: Parcel): RadiusDuration {
                return RadiusDuration(
                    Itinerary.createFromParcel(parcel),
                    parcel.readSerializable() as Place,
                    parcel.readParcelable(RadiusDuration::class.java.classLoader)!!,
                    KotlinDurationParceler.create(parcel)
                )
            }

            override fun newArray(size: Int): Array<RadiusDuration?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Public counterpart of DestinationRadiusPrice with an identical parcel layout.
     */
    data class RadiusPrice(
        val itinerary: Itinerary,
        val place: Place,
        val radius: Length,
        val saving: Money
    ) : TravelTip {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Money is written last, after the Length, so readParcelable is called in that same order
         * on read.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            itinerary.writeToParcel(parcel, flags)
            parcel.writeSerializable(place)
            parcel.writeParcelable(radius, flags)
            parcel.writeParcelable(saving, flags)
        }

        companion object CREATOR : Parcelable.Creator<RadiusPrice> {

            override fun createFromParcel(parcel: Parcel): RadiusPrice {
                return RadiusPrice(
                    Itinerary.createFromParcel(parcel),
                    parcel.readSerializable() as Place,
                    parcel.readParcelable(RadiusPrice::class.java.classLoader)!!,
                    parcel.readParcelable(RadiusPrice::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<RadiusPrice?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Smallest radius variant: only a Serializable Place followed by a Length, with no itinerary
     * or saving.
     */
    data class Radius(
        val place: Place,
        val radius: Length
    ) : TravelTip {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeSerializable(place)
            parcel.writeParcelable(radius, flags)
        }

        companion object CREATOR : Parcelable.Creator<Radius> {

            /**
             * Throws if the stored Length was null, because of the non-null assertion.
             */
            override fun createFromParcel(parcel: Parcel): Radius {
                return Radius(
                    parcel.readSerializable() as Place,
                    parcel.readParcelable(Radius::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<Radius?> = arrayOfNulls(size)
        }
    }

    /**
     * Layout is continent name, via count, each Via inline, then Money. For two vias the parcel
     * holds the string, the int 2, Place, nightsFrom and nightsTo for the first via, the same
     * three for the second, then the Money.
     */
    data class NomadPrice(
        val continentName: String,
        val vias: List<Via>,
        private val saving: Money
    ) : TravelTip {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(continentName)
            // The count prefix is what tells the reader how many Via blocks follow; an empty list
            // writes 0 and nothing else before the Money.
            parcel.writeInt(vias.size)
            vias.forEach { via -> via.writeToParcel(parcel, flags) }
            parcel.writeParcelable(saving, flags)
        }

        companion object CREATOR : Parcelable.Creator<NomadPrice> {

            /**
             * List(n) runs its builder for indices 0 to n-1 in order, so each call consumes the
             * next Via block. A null string triggers the assertion and throws.
             */
            override fun createFromParcel(parcel: Parcel): NomadPrice {
                return NomadPrice(
                    parcel.readString()!!,
                    List(parcel.readInt()) { Via.createFromParcel(parcel) },
                    parcel.readParcelable(NomadPrice::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<NomadPrice?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Layout is a count, then that many Serializable Places, then Money.
     */
    data class PlacesPrice(
        private val places: List<Place>,
        private val saving: Money
    ) : TravelTip {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Every place is serialized separately, so the count must be written first for the reader
         * to stop at the right element.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(places.size)
            places.forEach { place -> parcel.writeSerializable(place) }
            parcel.writeParcelable(saving, flags)
        }

        companion object CREATOR : Parcelable.Creator<PlacesPrice> {

            /**
             * The count is read before the list is built and the Money after it, matching the
             * write sequence.
             */
            override fun createFromParcel(parcel: Parcel): PlacesPrice {
                return PlacesPrice(
                    List(parcel.readInt()) { parcel.readSerializable() as Place },
                    parcel.readParcelable(PlacesPrice::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<PlacesPrice?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Embedded inline by the itinerary-bearing tips rather than written with writeParcelable.
     * Private fields still take part in the data-class equals and hashCode.
     */
    data class Itinerary(
        private val uniqueId: String,
        val price: Money,
        private val travelType: TravelType,
        val departure: TravelSegment.Point,
        val arrival: TravelSegment.Point
    ) : Serializable, Parcelable {

        override fun describeContents(): Int = 0

        /**
         * Fields are written as the id string, Money, TravelType name, then departure and arrival
         * points, each point with its class header.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(uniqueId)
            parcel.writeParcelable(price, flags)
            // The enum is stored by name, so it survives reordering of TravelType constants but
            // not renaming them.
            parcel.writeString(travelType.name)
            parcel.writeParcelable(departure, flags)
            parcel.writeParcelable(arrival, flags)
        }

        companion object CREATOR : Parcelable.Creator<Itinerary> {

            /**
             * TravelType.valueOf throws IllegalArgumentException if the stored name no longer
             * matches a constant. A null id or type name fails the assertion instead.
             */
            override fun createFromParcel(parcel: Parcel): Itinerary {
                return Itinerary(
                    parcel.readString()!!,
                    parcel.readParcelable(Itinerary::class.java.classLoader)!!,
                    TravelType.valueOf(parcel.readString()!!),
                    parcel.readParcelable(Itinerary::class.java.classLoader)!!,
                    parcel.readParcelable(Itinerary::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<Itinerary?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * One stop in a NomadPrice route with a nights range; nothing here checks that nightsFrom is
     * at most nightsTo.
     */
    data class Via(
        val place: Place,
        val nightsFrom: Int,
        val nightsTo: Int
    ) : Serializable, Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes Place, then nightsFrom, then nightsTo; the two ints must be read back in that
         * order or the range flips.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeSerializable(place)
            parcel.writeInt(nightsFrom)
            parcel.writeInt(nightsTo)
        }

        companion object CREATOR : Parcelable.Creator<Via> {

            /**
             * Consumes exactly the three values written above, leaving the parcel positioned at
             * the next Via or at NomadPrice's Money.
             */
            override fun createFromParcel(parcel: Parcel): Via {
                return Via(
                    parcel.readSerializable() as Place,
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Via?> {
                return arrayOfNulls(size)
            }
        }
    }
}
