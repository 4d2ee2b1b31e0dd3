/*
 * Defines the contract for an engine that loads or deletes a saved unfinished booking and
 * publishes the result as a StateFlow of Loading, Empty or Success. The booking is a tree of
 * Parcelable data classes: UnfinishedBooking holds a Contact, a list of Passenger and optional
 * Ancillaries, and each class writes and reads its own fields. A Parcel is a sequential stream
 * without field names, so each private Parcel constructor must read fields in exactly the order
 * its writeToParcel wrote them. Optional enums and Booleans are written as a 0/1 presence int
 * followed by the value, and enums travel as their name strings, restored with valueOf.
 */
package com.draviria.android.feature.unfinishedbooking.api

import android.os.Parcel
import android.os.Parcelable

import kotlinx.coroutines.flow.StateFlow

import org.joda.time.LocalDateTime

public interface IUnfinishedBookingEngine {

    /**
     * As a StateFlow it always holds a current value, so a collector that starts late still
     * receives the latest state at once.
     */
    public val state: StateFlow<State>

    public fun load()

    public fun delete()

    /**
     * Being sealed, a when over State with these three cases needs no else branch.
     */
    public sealed class State {

        public data class Success(val unfinishedBooking: UnfinishedBooking) : State()

        public object Empty : State()

        public object Loading : State()
    }

    /**
     * Parcelled by constant name, so renaming a constant makes valueOf throw
     * IllegalArgumentException when reading data written under the old name.
     */
    public enum class SearchType {
        MULTI_CITY,
        NOMAD,
        ONE_WAY,
        RETURN
    }

    /**
     * Arrival, contact and ancillaries are private, so callers cannot read them, yet they still
     * take part in the generated equals, hashCode and copy.
     */
    public data class UnfinishedBooking(
        private val arrival: LocalDateTime?,
        val bookingToken: String,
        private val contact: Contact,
        val departure: LocalDateTime,
        val from: String,
        val passengers: List<Passenger>,
        val searchType: SearchType,
        val to: String,
        private val ancillaries: Ancillaries?
    ) : Parcelable {

        /**
         * Reads mirror writeToParcel field by field; the !! calls throw NullPointerException if a
         * required string is missing, and the passenger list is rebuilt by reading the count first
         * and then that many Passenger blocks.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readSerializable() as LocalDateTime?,
            parcel.readString()!!,
            Contact.CREATOR.createFromParcel(parcel),
            parcel.readSerializable() as LocalDateTime,
            parcel.readString()!!,
            List(parcel.readInt()) { Passenger.CREATOR.createFromParcel(parcel) },
            SearchType.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            if (parcel.readInt() != 0) {
                // Reached only when the presence flag written before the block is non-zero; a 0
                // flag means no Ancillaries bytes follow.
                Ancillaries.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
        )

        override fun describeContents(): Int = 0

        /**
         * Order written: arrival, token, contact, departure, from, passenger count and passengers,
         * search type name, to, then an ancillaries flag and block.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeSerializable(arrival)
            writeString(bookingToken)
            // The nested objects are written inline rather than with writeParcelable, so no class
            // name is stored and the reader must call each CREATOR directly in the same position.
            contact.writeToParcel(parcel, flags)
            writeSerializable(departure)
            writeString(from)
            // The count tells the reader how many blocks to read, for example two passengers write
            // 2 followed by two Passenger blocks.
            writeInt(passengers.size)
            passengers.forEach { it.writeToParcel(parcel, flags) }
            writeString(searchType.name)
            writeString(to)
            // The 0/1 flag is needed because an absent block writes nothing else for the reader to
            // detect.
            if (ancillaries == null) {
                writeInt(0)
            } else {
                writeInt(1)
                ancillaries.writeToParcel(parcel, flags)
            }
        }

        /**
         * Naming the companion CREATOR gives the class the static CREATOR field the Android
         * platform looks up when unparcelling.
         */
        public companion object CREATOR : Parcelable.Creator<UnfinishedBooking> {

            override fun createFromParcel(parcel: Parcel): UnfinishedBooking =
                UnfinishedBooking(parcel)

            override fun newArray(size: Int): Array<UnfinishedBooking?> =
                arrayOfNulls(size)
        }

    }

    /**
     * Every field is nullable, so each optional value is written with its own presence marker or
     * as a nullable string.
     */
    public data class Passenger(
        private val category: AgeCategory?,
        private val storedPassengerId: String?,
        private val travelInsurance: TravelInsurance?,
        private val travelInsuranceUsDetails: TravelInsuranceUsDetails?,
        private val cabinBag: CabinBag?,
        private val checkedBaggage: CheckedBaggage?,
        private val blueRibbon: Boolean?

    ) : Parcelable {

        /**
         * For an adult passenger with no insurance data the stream begins 1, "ADULT", the stored
         * id, 0, 0, and each 0 means that field's value was skipped.
         */
        private constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) AgeCategory.valueOf(parcel.readString()!!) else null,
            parcel.readString(),
            if (parcel.readInt() != 0) TravelInsurance.valueOf(parcel.readString()!!) else null,
            if (parcel.readInt() != 0) {
                TravelInsuranceUsDetails.CREATOR.createFromParcel(parcel)
            } else {
                null
            },
            if (parcel.readInt() != 0) CabinBag.valueOf(parcel.readString()!!) else null,
            if (parcel.readInt() != 0) {
                CheckedBaggage.valueOf(parcel.readString()!!)
            } else {
                null
            },
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null
        )

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            // The let block ends with a Unit-returning call, so its result is never null and the
            // run branch executes only when the field itself is null.
            category?.let {
                writeInt(1)
                writeString(category.name)
            } ?: kotlin.run {
                writeInt(0)
            }
            // writeString accepts null and readString returns it, so this field needs no separate
            // presence flag.
            writeString(storedPassengerId)
            travelInsurance?.let {
                writeInt(1)
                writeString(travelInsurance.name)
            } ?: kotlin.run {
                writeInt(0)
            }
            // The details block is written inline after the flag and is read back through its
            // CREATOR only when the flag is 1.
            travelInsuranceUsDetails?.let {
                writeInt(1)
                travelInsuranceUsDetails.writeToParcel(parcel, flags)
            } ?: kotlin.run {
                writeInt(0)
            }
            cabinBag?.let {
                writeInt(1)
                writeString(cabinBag.name)
            } ?: kotlin.run {
                writeInt(0)
            }
            checkedBaggage?.let {
                writeInt(1)
                writeString(checkedBaggage.name)
            } ?: kotlin.run {
                writeInt(0)
            }
            blueRibbon?.let {
                writeInt(1)
                writeInt(if (blueRibbon) 1 else 0)
            } ?: kotlin.run {
                writeInt(0)
            }
        }

        public companion object CREATOR : Parcelable.Creator<Passenger> {

            override fun createFromParcel(parcel: Parcel): Passenger {
                return Passenger(parcel)
            }

            override fun newArray(size: Int): Array<Passenger?> {
                return arrayOfNulls(size)
            }
        }

    }

    public enum class AgeCategory {
        ADULT, CHILD, INFANT
    }

    public enum class TravelInsurance {
        NO_INSURANCE, TRAVEL_BASIC, TRAVEL_PLUS, TRAVEL_PLUS_US
    }

    /**
     * All four strings may be null; writeString and readString carry null themselves, so no
     * presence flags are written.
     */
    public data class TravelInsuranceUsDetails(
        private val street: String?,
        private val city: String?,
        private val state: String?,
        private val zip: String?
    ) : Parcelable {

        private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun describeContents(): Int = 0

        /**
         * Field order here must match the four readString calls in the Parcel constructor.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeString(street)
            writeString(city)
            writeString(state)
            writeString(zip)
        }

        public companion object CREATOR : Parcelable.Creator<TravelInsuranceUsDetails> {
            override fun createFromParcel(parcel: Parcel): TravelInsuranceUsDetails {
                return TravelInsuranceUsDetails(parcel)
            }

            override fun newArray(size: Int): Array<TravelInsuranceUsDetails?> {
                return arrayOfNulls(size)
            }
        }

    }

    public enum class CabinBag {
        CABIN_BAG, PERSONAL_ITEM, CABIN_BAG_WITH_PRIORITY
    }

    public enum class CheckedBaggage {
        ONE_BAGGAGE, TWO_BAGGAGE, NO_BAGGAGE
    }

    /**
     * Contact is embedded inline in UnfinishedBooking, so its three strings sit between the
     * booking token and the departure in the stream.
     */
    public data class Contact(
        private val email: String?,
        private val phone: String?,
        private val phoneCountry: String?
    ) : Parcelable {

        private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun describeContents(): Int = 0

        /**
         * Email, phone and phone country are written in the same order the Parcel constructor
         * reads them.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeString(email)
            writeString(phone)
            writeString(phoneCountry)
        }

        public companion object CREATOR : Parcelable.Creator<Contact> {
            override fun createFromParcel(parcel: Parcel): Contact {
                return Contact(parcel)
            }

            override fun newArray(size: Int): Array<Contact?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Ancillaries as a whole is optional in UnfinishedBooking, and each of its fields is optional
     * as well, giving two levels of presence flags.
     */
    public data class Ancillaries(
        private val ticketFare: TicketFare?,
        private val servicePackage: ServicePackage?,
        private val ancillaryBundle: AncillaryBundle?,
        private val guarantee: Boolean?,
        private val airHelpPlus: Boolean?
    ) : Parcelable {

        /**
         * Three flagged enum names are followed by two flagged Booleans, in the same order
         * writeToParcel uses.
         */
        private constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) TicketFare.valueOf(parcel.readString()!!) else null,
            if (parcel.readInt() != 0) {
                ServicePackage.valueOf(parcel.readString()!!)
            } else {
                null
            },
            if (parcel.readInt() != 0) {
                AncillaryBundle.valueOf(parcel.readString()!!)
            } else {
                null
            },
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null
        )

        override fun describeContents(): Int = 0

        /**
         * Every field uses the flag-then-value pattern; a fully empty Ancillaries writes five
         * zeros.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            ticketFare?.let {
                writeInt(1)
                writeString(ticketFare.name)
            } ?: kotlin.run {
                writeInt(0)
            }
            servicePackage?.let {
                writeInt(1)
                writeString(servicePackage.name)
            } ?: kotlin.run {
                writeInt(0)
            }
            ancillaryBundle?.let {
                writeInt(1)
                writeString(ancillaryBundle.name)
            } ?: kotlin.run {
                writeInt(0)
            }
            // A present guarantee writes the flag and then 1 for true or 0 for false, mirroring
            // the two-int read in the constructor.
            guarantee?.let {
                writeInt(1)
                writeInt(if (guarantee) 1 else 0)
            } ?: kotlin.run {
                writeInt(0)
            }
            airHelpPlus?.let {
                writeInt(1)
                writeInt(if (airHelpPlus) 1 else 0)
            } ?: kotlin.run {
                writeInt(0)
            }
        }

        public companion object CREATOR : Parcelable.Creator<Ancillaries> {
            override fun createFromParcel(parcel: Parcel): Ancillaries {
                return Ancillaries(parcel)
            }

            override fun newArray(size: Int): Array<Ancillaries?> {
                return arrayOfNulls(size)
            }
        }

    }

    public enum class TicketFare {
        SAVER, STANDARD, FLEXI
    }

    public enum class ServicePackage {
        BASIC, PLUS, PREMIUM
    }

    public enum class AncillaryBundle {
        LIGHT, COMFORT, ALL_IN
    }
}
