/*
 * Turns a nullable network response for an unfinished booking into the engine's UnfinishedBooking
 * model, or into null when data it needs is missing. create checks the required fields first, then
 * builds the model by handing each nested part (contact, passengers, ancillaries) to private
 * helpers. Each enum helper maps response constants one to one onto the engine's constants and
 * passes null through, so optional fields stay null instead of failing. Timestamps are parsed with
 * Joda-Time and reduced to local date-times. The class keeps no state, so its methods can be
 * called in any order.
 */
package com.draviria.android.feature.unfinishedbooking.impl.domain

import com.draviria.android.feature.unfinishedbooking.api.IUnfinishedBookingEngine
import com.draviria.android.feature.unfinishedbooking.impl.network.UnfinishedBookingResponse
import com.draviria.android.feature.unfinishedbooking.impl.network.UnfinishedBookingResponse.AgeCategory
import com.draviria.android.feature.unfinishedbooking.impl.network.UnfinishedBookingResponse.Ancillaries
import com.draviria.android.feature.unfinishedbooking.impl.network.UnfinishedBookingResponse.AncillaryBundle
import com.draviria.android.feature.unfinishedbooking.impl.network.UnfinishedBookingResponse.CabinBag
import com.draviria.android.feature.unfinishedbooking.impl.network.UnfinishedBookingResponse.CheckedBaggage
import com.draviria.android.feature.unfinishedbooking.impl.network.UnfinishedBookingResponse.ServicePackage
import com.draviria.android.feature.unfinishedbooking.impl.network.UnfinishedBookingResponse.TicketFare
import com.draviria.android.feature.unfinishedbooking.impl.network.UnfinishedBookingResponse.TravelInsurance
import com.draviria.android.feature.unfinishedbooking.impl.network.UnfinishedBookingResponse.TravelInsuranceUsDetails
import com.draviria.android.feature.unfinishedbooking.impl.network.UnfinishedBookingResponse.UnfinishedBookingContact
import com.draviria.android.feature.unfinishedbooking.impl.network.UnfinishedBookingResponse.UnfinishedBookingItineraryType
import com.draviria.android.feature.unfinishedbooking.impl.network.UnfinishedBookingResponse.UnfinishedBookingPassengerConnection
import org.joda.time.DateTime
import org.joda.time.LocalDateTime

internal class UnfinishedBookingFactory {

    /**
     * Returns null unless the response has a booking token, a departure local time, origin and
     * destination city names and an itinerary type that getSearchType recognises. A malformed
     * departure string makes DateTime.parse throw, so that exception leaves create instead of
     * turning into null.
     */
    fun create(unfinishedBooking: UnfinishedBookingResponse?): IUnfinishedBookingEngine.UnfinishedBooking? =
        if (
            unfinishedBooking != null &&
            unfinishedBooking.bookingToken != null &&
            unfinishedBooking.departure?.local != null &&
            parseLocalDateTimeIgnoringTimezone(unfinishedBooking.departure.local) != null &&
            unfinishedBooking.from?.city?.name != null &&
            unfinishedBooking.to?.city?.name != null &&
            getSearchType(unfinishedBooking.itineraryType) != null
        ) {
            // Arguments are positional and must follow the constructor's order. Arrival is
            // optional: a missing arrival gives null, and a present one is parsed. The guard above
            // has already shown getSearchType to be non-null, so its checkNotNull does not throw.
            IUnfinishedBookingEngine.UnfinishedBooking(
                unfinishedBooking.arrival?.local?.let { parseLocalDateTimeIgnoringTimezone(it) },
                checkNotNull(unfinishedBooking.bookingToken),
                getContact(unfinishedBooking.contact),
                parseLocalDateTimeIgnoringTimezone(unfinishedBooking.departure.local),
                unfinishedBooking.from.city.name,
                getPassengers(unfinishedBooking.passengers),
                checkNotNull(getSearchType(unfinishedBooking.itineraryType)),
                unfinishedBooking.to.city.name,
                getAncillaries(unfinishedBooking.ancillaries)
            )
        } else {
            // Any failed guard condition discards the whole booking rather than building a partial
            // one.
            null
        }

    /**
     * DateTime.parse keeps the offset written in the string, and toLocalDateTime keeps that
     * wall-clock time, so a value of 10:30 with offset +02:00 becomes 10:30 and not 08:30 UTC.
     */
    private fun parseLocalDateTimeIgnoringTimezone(localDateTime: String): LocalDateTime =
        DateTime.parse(localDateTime).toLocalDateTime()

    /**
     * A Contact is built even when the response has no contact; email, phone number and calling
     * code are then all null.
     */
    private fun getContact(contact: UnfinishedBookingContact?) =
        IUnfinishedBookingEngine.Contact(
            contact?.email,
            contact?.phone?.phoneNumber,
            contact?.phone?.country?.callingCode
        )

    /**
     * Null edges and edges without a node are dropped by mapNotNull. A missing connection or edge
     * list gives an empty list, so callers never receive null passengers.
     */
    private fun getPassengers(passengers: UnfinishedBookingPassengerConnection?) =
        passengers?.edges?.mapNotNull { edge ->
            edge?.node?.let {
                IUnfinishedBookingEngine.Passenger(
                    getAgeCategory(it.category),
                    it.storedPassengerId,
                    getTravelInsurance(it.travelInsurance),
                    getTravelInsuranceUsDetails(it.travelInsuranceUsDetails),
                    getCabinBag(it.cabinBag),
                    getCheckedBaggage(it.checkedBaggage),
                    it.blueRibbon
                )
            }
        } ?: emptyList()

    /**
     * This when is used as an expression over the nullable enum, so it must cover every constant
     * plus null. A new response constant will stop compilation here until it is mapped, and the
     * same holds for the other enum helpers.
     */
    private fun getAgeCategory(ageCategory: AgeCategory?): IUnfinishedBookingEngine.AgeCategory? = when (ageCategory) {
        AgeCategory.ADULT -> IUnfinishedBookingEngine.AgeCategory.ADULT
        AgeCategory.CHILD -> IUnfinishedBookingEngine.AgeCategory.CHILD
        AgeCategory.INFANT -> IUnfinishedBookingEngine.AgeCategory.INFANT
        null -> null
    }

    /**
     * A null result here is what makes create reject the booking, so an unmapped or missing
     * itinerary type drops the booking entirely.
     */
    private fun getSearchType(itineraryType: UnfinishedBookingItineraryType?): IUnfinishedBookingEngine.SearchType? =
        when (itineraryType) {
            UnfinishedBookingItineraryType.MULTICITY -> IUnfinishedBookingEngine.SearchType.MULTI_CITY
            UnfinishedBookingItineraryType.NOMAD -> IUnfinishedBookingEngine.SearchType.NOMAD
            UnfinishedBookingItineraryType.ONE_WAY -> IUnfinishedBookingEngine.SearchType.ONE_WAY
            UnfinishedBookingItineraryType.RETURN -> IUnfinishedBookingEngine.SearchType.RETURN
            null -> null
        }

    /**
     * Missing ancillaries give null. Otherwise the three enum fields are mapped, and guarantee and
     * airHelpPlus are copied as they are.
     */
    private fun getAncillaries(ancillaries: Ancillaries?) = ancillaries?.let {
        IUnfinishedBookingEngine.Ancillaries(
            getTicketFare(it.ticketFare),
            getServicePackage(it.servicePackage),
            getAncillaryBundle(it.ancillaryBundle),
            it.guarantee,
            it.airHelpPlus
        )
    }

    private fun getAncillaryBundle(ancillaryBundle: AncillaryBundle?): IUnfinishedBookingEngine.AncillaryBundle? =
        when (ancillaryBundle) {
            AncillaryBundle.LIGHT -> IUnfinishedBookingEngine.AncillaryBundle.LIGHT
            AncillaryBundle.COMFORT -> IUnfinishedBookingEngine.AncillaryBundle.COMFORT
            AncillaryBundle.ALL_IN -> IUnfinishedBookingEngine.AncillaryBundle.ALL_IN
            null -> null
        }

    private fun getServicePackage(servicePackage: ServicePackage?): IUnfinishedBookingEngine.ServicePackage? =
        when (servicePackage) {
            ServicePackage.BASIC -> IUnfinishedBookingEngine.ServicePackage.BASIC
            ServicePackage.PLUS -> IUnfinishedBookingEngine.ServicePackage.PLUS
            ServicePackage.PREMIUM -> IUnfinishedBookingEngine.ServicePackage.PREMIUM
            null -> null
        }

    private fun getTicketFare(ticketFare: TicketFare?): IUnfinishedBookingEngine.TicketFare? = when (ticketFare) {
        TicketFare.SAVER -> IUnfinishedBookingEngine.TicketFare.SAVER
        TicketFare.STANDARD -> IUnfinishedBookingEngine.TicketFare.STANDARD
        TicketFare.FLEXI -> IUnfinishedBookingEngine.TicketFare.FLEXI
        null -> null
    }

    private fun getTravelInsurance(travelInsurance: TravelInsurance?): IUnfinishedBookingEngine.TravelInsurance? =
        when (travelInsurance) {
            TravelInsurance.NO_INSURANCE -> IUnfinishedBookingEngine.TravelInsurance.NO_INSURANCE
            TravelInsurance.TRAVEL_BASIC -> IUnfinishedBookingEngine.TravelInsurance.TRAVEL_BASIC
            TravelInsurance.TRAVEL_PLUS -> IUnfinishedBookingEngine.TravelInsurance.TRAVEL_PLUS
            TravelInsurance.TRAVEL_PLUS_US -> IUnfinishedBookingEngine.TravelInsurance.TRAVEL_PLUS_US
            null -> null
        }

    private fun getCabinBag(cabinBag: CabinBag?): IUnfinishedBookingEngine.CabinBag? = when (cabinBag) {
        CabinBag.CABIN_BAG -> IUnfinishedBookingEngine.CabinBag.CABIN_BAG
        CabinBag.PERSONAL_ITEM -> IUnfinishedBookingEngine.CabinBag.PERSONAL_ITEM
        CabinBag.CABIN_BAG_WITH_PRIORITY -> IUnfinishedBookingEngine.CabinBag.CABIN_BAG_WITH_PRIORITY
        null -> null
    }

    /**
     * Null details stay null. Otherwise the four address fields are copied unchanged in the order
     * street, city, state, zip.
     */
    private fun getTravelInsuranceUsDetails(travelInsuranceUsDetails: TravelInsuranceUsDetails?) =
        travelInsuranceUsDetails?.let {
            IUnfinishedBookingEngine.TravelInsuranceUsDetails(
                it.street,
                it.city,
                it.state,
                it.zip
            )
        }

    /**
     * A null checkedBaggage maps to null, which is kept apart from the explicit NO_BAGGAGE choice.
     */
    private fun getCheckedBaggage(checkedBaggage: CheckedBaggage?): IUnfinishedBookingEngine.CheckedBaggage? =
        when (checkedBaggage) {
            CheckedBaggage.ONE_BAGGAGE -> IUnfinishedBookingEngine.CheckedBaggage.ONE_BAGGAGE
            CheckedBaggage.TWO_BAGGAGE -> IUnfinishedBookingEngine.CheckedBaggage.TWO_BAGGAGE
            CheckedBaggage.NO_BAGGAGE -> IUnfinishedBookingEngine.CheckedBaggage.NO_BAGGAGE
            null -> null
        }
}
