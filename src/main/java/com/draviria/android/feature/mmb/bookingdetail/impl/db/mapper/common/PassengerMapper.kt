/*
 * Converts each non-null passenger of a stored booking into a Passenger, mapping stored strings to
 * enums. Unrecognised values fall back to Unknown or null instead of failing. The contact
 * passenger is marked by comparing each id with the booking's contactPassengerId.
 */
package com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.common

import com.draviria.android.feature.mmb.bookingdetail.api.model.common.InsurancePlan
import com.draviria.android.feature.mmb.bookingdetail.api.model.common.Passenger
import com.draviria.android.feature.mmb.bookingdetail.api.model.common.TravelDocument
import com.draviria.android.feature.realm.api.domain.deprecated.IBooking
import com.draviria.android.feature.realm.api.domain.deprecated.IPassenger
import org.joda.time.Instant
import org.joda.time.LocalDate

internal class PassengerMapper {

    fun from(source: IBooking): List<Passenger> =
        source.passengersList.orEmpty().filterNotNull().map {
            // A missing or unparsable birthday silently becomes today's date.
            Passenger(
                id = it.id,
                birthday = runCatching { LocalDate.parse(it.birthday) }.getOrNull() ?: LocalDate.now(),
                category = createPassengerCategory(it.category),
                axaInsurance = it.mapAxaInsurance(),
                firstName = it.firstName,
                lastName = it.lastName,
                title = it.mapTitle(),
                nationality = it.nationality,
                travelDocument = it.mapTravelDocument(),
                isContactPassenger = (source.contactPassengerId == it.id)
            )
        }

    /**
     * Only the exact lowercase strings "infant" and "adult" are recognised, and everything else,
     * null included, is Unknown.
     */
    private fun createPassengerCategory(responseCategory: String?): Passenger.Category =
        when (responseCategory) {
            "infant" -> Passenger.Category.Infant
            "adult" -> Passenger.Category.Adult
            else -> Passenger.Category.Unknown
        }

    /**
     * An unrecognised stored value maps to null rather than InsurancePlan.None, which keeps an
     * unknown plan distinct from an explicit absence of insurance.
     */
    private fun IPassenger.mapAxaInsurance() = when (axaInsurance) {
        IPassenger.InsurancePlan.TRAVEL_BASIC.realmValue -> InsurancePlan.TravelBasic
        IPassenger.InsurancePlan.TRAVEL_PLUS.realmValue -> InsurancePlan.TravelPlus
        IPassenger.InsurancePlan.TRAVEL_PLUS_US.realmValue -> InsurancePlan.TravelPlusUs
        IPassenger.InsurancePlan.NONE.realmValue -> InsurancePlan.None
        else -> null
    }

    /**
     * A document exists only when a card number is present. The expiration is read as epoch
     * seconds and becomes a LocalDate in the JVM default zone, and a missing expiration leaves it
     * null.
     */
    private fun IPassenger.mapTravelDocument(): TravelDocument? {
        val passengerCardNumber = travelDocument?.cardno
        val passengerDocumentExpiration = travelDocument?.expiration?.toLong()
        return passengerCardNumber?.let {
            TravelDocument(
                it,
                passengerDocumentExpiration?.let { documentExpiration -> LocalDate(Instant.ofEpochSecond(documentExpiration)) }
            )
        }
    }

    private fun IPassenger.mapTitle(): Passenger.Title {
        // The title is lowercased before it is compared with the stored realm values, and a null
        // title gives Unknown.
        return when (title?.lowercase()) {
            IPassenger.Title.MR.realmValue -> Passenger.Title.Mr
            IPassenger.Title.MS.realmValue -> Passenger.Title.Ms
            else -> Passenger.Title.Unknown
        }
    }
}
