/*
 * Holds one bookable trip (type, IDs, prices, bags, providers, sectors, tracking and cabin data)
 * and makes it Parcelable with hand-written code. writeToParcel and CREATOR.createFromParcel must
 * handle fields in exactly the same order. They mix encodings: Serializable for bags and
 * providers, the nested parcel code of TravelSector and TravelHack, and enum names as strings. The
 * derived properties look among providers for the one whose code matches KIWI and take its booking
 * token.
 */
package com.draviria.android.feature.travelitinerary.domain

import android.os.Parcel
import android.os.Parcelable
import com.draviria.android.shared.money.domain.Money

data class TravelItinerary(
    val travelType: TravelType,
    override val uniqueId: String,
    val shareId: String,
    override val price: Money,
    val originalPrice: Money? = null,
    val bags: ItineraryBags = ItineraryBags(),
    val isShared: Boolean = false,
    val hasTier1Price: Boolean = false,
    val providers: List<TravelProvider> = emptyList(),
    val seatsLeft: Int? = null,
    val sectors: List<TravelSector>,
    val trackingPixel: String? = null,
    val travelHack: TravelHack = TravelHack(),
    val cabinClasses: List<CabinClass> = emptyList()
) : Itinerary, Parcelable {

    /**
     * False for an empty provider list; true as soon as one provider's code is not KIWI in any
     * letter case.
     */
    val hasNonKiwiProviders: Boolean
        get() = providers.any { !it.isKiwi }

    /**
     * First match in list order, or null when no provider has the KIWI code.
     */
    val kiwiProvider: TravelProvider?
        get() = providers.find { it.isKiwi }

    /**
     * Null either when no Kiwi provider exists or when that provider carries no token.
     */
    val bookingToken: String?
        get() = kiwiProvider?.bookingToken

    fun containsReturnSector(): Boolean {
        return sectors.any { it.isReturn }
    }

    companion object {
        // Placeholder itinerary, created anew on each access
        val emptyInstance: TravelItinerary
            get() = TravelItinerary(
                travelType = TravelType.RETURN,
                uniqueId = "empty_id", shareId = "empty_id", price = Money.Zero, bags = ItineraryBags(),
                hasTier1Price = false, providers = emptyList(), sectors = emptyList()
            )

        @JvmField
        val CREATOR = object : Parcelable.Creator<TravelItinerary> {
            override fun createFromParcel(parcel: Parcel): TravelItinerary {
                // valueOf throws IllegalArgumentException if the stored name no longer matches a
                // TravelType constant, and the !! throws on a null string.
                val travelType = TravelType.valueOf(parcel.readString()!!)
                val uniqueId = parcel.readString()!!
                val shareId = parcel.readString()!!
                // The !! relies on writeToParcel always writing the non-null price; originalPrice
                // on the next line may come back null.
                val price: Money = parcel.readParcelable(TravelItinerary::class.java.classLoader)!!
                val originalPrice: Money? = parcel.readParcelable(TravelItinerary::class.java.classLoader)
                val bags: ItineraryBags = parcel.readSerializable() as ItineraryBags
                val isShared = parcel.readInt() != 0
                val hasTier1Price = parcel.readInt() != 0
                // Lists are count-prefixed: read the size, then read exactly that many elements.
                val providerSize = parcel.readInt()
                val providers = ArrayList<TravelProvider>(providerSize).apply {
                    for (i in 0 until providerSize) {
                        add(parcel.readSerializable() as TravelProvider)
                    }
                }
                // The second readInt runs only when the presence flag is non-zero, mirroring the
                // writer; for example, seatsLeft = 3 was written as 1 then 3, while null was
                // written as a single 0.
                val seatsLeft = if (parcel.readInt() == 0) null else parcel.readInt()
                val sectorsSize = parcel.readInt()
                val sectors = ArrayList<TravelSector>(sectorsSize).apply {
                    for (i in 0 until sectorsSize) {
                        add(TravelSector.CREATOR.createFromParcel(parcel))
                    }
                }
                val trackingPixel = parcel.readString()
                val travelHack = TravelHack.CREATOR.createFromParcel(parcel)
                val cabinClassesSize = parcel.readInt()
                val cabinClasses = ArrayList<CabinClass>(cabinClassesSize).apply {
                    for (i in 0 until cabinClassesSize) {
                        add(CabinClass.valueOf(parcel.readString()!!))
                    }
                }
                // Arguments are positional, so they must follow the constructor's parameter order.
                return TravelItinerary(
                    travelType, uniqueId, shareId, price, originalPrice, bags, isShared,
                    hasTier1Price, providers, seatsLeft, sectors, trackingPixel, travelHack,
                    cabinClasses
                )
            }

            override fun newArray(size: Int): Array<TravelItinerary?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every write here must match a read in createFromParcel at the same position; adding or
     * reordering a field on only one side shifts all later reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(travelType.name)
        parcel.writeString(uniqueId)
        parcel.writeString(shareId)
        parcel.writeParcelable(price, flags)
        // Nullable, so a missing original price is written as a null entry that readParcelable
        // returns as null.
        parcel.writeParcelable(originalPrice, flags)
        parcel.writeSerializable(bags)
        parcel.writeInt(if (isShared) 1 else 0)
        parcel.writeInt(if (hasTier1Price) 1 else 0)
        parcel.writeInt(providers.size)
        providers.forEach { parcel.writeSerializable(it) }
        // Presence flag followed by the value when present
        if (seatsLeft == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(seatsLeft)
        }
        parcel.writeInt(sectors.size)
        sectors.forEach { it.writeToParcel(parcel, flags) }
        // Nullable string; readString gives null back for it.
        parcel.writeString(trackingPixel)
        travelHack.writeToParcel(parcel, flags)
        parcel.writeInt(cabinClasses.size)
        cabinClasses.forEach { parcel.writeString(it.name) }
    }
}
