/*
 * Converts the additional-services part of a booking-details response into the domain
 * AdditionalServices model, split into prominent and extra lists. Each list walks the response's
 * pre-sorted service types, looks up the matching entry in servicesData and turns it into a
 * Service. A type is dropped when it is Unknown, when its data entry is missing, or when its
 * status is Unknown. Output order follows the sorted lists, because mapNotNull keeps the order of
 * the items it retains.
 */
package com.draviria.android.feature.mmb.bookingdetails.impl.network.mapper

import com.draviria.android.feature.mmb.bookingdetails.api.domain.model.additionalservices.AdditionalServices
import com.draviria.android.feature.mmb.bookingdetails.api.domain.model.additionalservices.Service
import com.draviria.android.feature.mmb.bookingdetails.api.domain.network.BookingDetailsResponse
import com.draviria.android.feature.mmb.bookingdetails.api.domain.network.additionalservices.ServiceStatus
import com.draviria.android.feature.mmb.bookingdetails.api.domain.network.additionalservices.ServiceType
import com.draviria.android.feature.mmb.bookingdetails.api.domain.network.additionalservices.ServicesData
import timber.log.Timber

class AdditionalServicesResponseMapper {

    /**
     * Both lists read the same servicesData, so a type present in both sorted lists yields a
     * Service in each output list.
     */
    fun from(response: BookingDetailsResponse.AdditionalServices): AdditionalServices =
        AdditionalServices(
            prominentServices = mapProminentServices(response),
            extraServices = mapExtraServices(response)
        )

    /**
     * Example: sortedProminentServices [Baggage, Unknown, Seating] with servicesData holding only
     * a baggage entry whose status is Available gives one Service of type Baggage. Unknown is
     * logged and skipped, and Seating has no data.
     */
    private fun mapProminentServices(response: BookingDetailsResponse.AdditionalServices): List<Service> = response
        .sortedProminentServices
        .mapNotNull { mapService(response, it) }

    /**
     * Uses the same lookup as mapProminentServices, applied to sortedNonProminentServices; an
     * empty sorted list gives an empty result.
     */
    private fun mapExtraServices(response: BookingDetailsResponse.AdditionalServices): List<Service> = response
        .sortedNonProminentServices
        .mapNotNull { mapService(response, it) }

    /**
     * Returns null for Unknown, for a null servicesData, for a missing entry of that type, or when
     * the entry's status maps to null. This when has no else branch, so every ServiceType value
     * needs its own branch here.
     */
    private fun mapService(response: BookingDetailsResponse.AdditionalServices, serviceType: ServiceType): Service? = when (serviceType) {
        // Logging here only records the skip; the caller's mapNotNull removes the null from the
        // output list.
        ServiceType.Unknown -> {
            Timber.w("unknown service type: $serviceType")
            null
        }
        // Each branch chains safe calls, so a null servicesData or a null entry ends in null
        // instead of throwing.
        ServiceType.Accommodation -> response.servicesData?.accommodation?.map()
        ServiceType.Activities -> response.servicesData?.activities?.map()
        ServiceType.AirportParking -> response.servicesData?.airportParking?.map()
        ServiceType.AirportTransfer -> response.servicesData?.airportTransfer?.map()
        ServiceType.Baggage -> response.servicesData?.baggage?.map()
        ServiceType.CarRental -> response.servicesData?.carRental?.map()
        ServiceType.ESim -> response.servicesData?.eSim?.map()
        ServiceType.Insurance -> response.servicesData?.insurance?.map()
        ServiceType.Meals -> response.servicesData?.meals?.map()
        ServiceType.MusicalInstruments -> response.servicesData?.musicalInstruments?.map()
        ServiceType.Pets -> response.servicesData?.pets?.map()
        ServiceType.Seating -> response.servicesData?.seating?.map()
        ServiceType.SpecialAssistance -> response.servicesData?.specialAssistance?.map()
        ServiceType.SportsEquipment -> response.servicesData?.sportsEquipment?.map()
    }

    /**
     * Maps the network status one-to-one onto Service.Status. Unknown becomes null, and the caller
     * then drops the whole service, not just its status.
     */
    private fun mapStatus(serviceStatus: ServiceStatus): Service.Status? = when (serviceStatus) {
        ServiceStatus.Unknown -> {
            Timber.w("unknown status: $serviceStatus")
            null
        }
        ServiceStatus.ActiveScheduleChange -> Service.Status.ActiveScheduleChange
        ServiceStatus.Available -> Service.Status.Available
        ServiceStatus.HiddenCity -> Service.Status.HiddenCity
        ServiceStatus.ItineraryChangeInProgress -> Service.Status.ItineraryChangeInProgress
        ServiceStatus.NoCheckedBaggage -> Service.Status.NoCheckedBaggage
        ServiceStatus.NotYetAvailable -> Service.Status.NotYetAvailable
        ServiceStatus.TooLateToOrder -> Service.Status.TooLateToOrder
    }

    /**
     * Every per-type map below has this shape: the Service is built only if its status maps. It
     * carries the type fixed by the receiver class and the entry's redirectUrl as given.
     */
    private fun ServicesData.Accommodation.map(): Service? =
        mapStatus(status)?.let {
            Service(
                type = Service.Type.Accommodation,
                status = it,
                redirectUrl = redirectUrl
            )
        }

    private fun ServicesData.Activities.map(): Service? =
        mapStatus(status)?.let {
            Service(
                type = Service.Type.Activities,
                status = it,
                redirectUrl = redirectUrl
            )
        }

    private fun ServicesData.AirportParking.map(): Service? =
        mapStatus(status)?.let {
            Service(
                type = Service.Type.AirportParking,
                status = it,
                redirectUrl = redirectUrl
            )
        }

    private fun ServicesData.AirportTransfer.map(): Service? =
        mapStatus(status)?.let {
            Service(
                type = Service.Type.AirportTransfer,
                status = it,
                redirectUrl = redirectUrl
            )
        }

    private fun ServicesData.Baggage.map(): Service? =
        mapStatus(status)?.let {
            Service(
                type = Service.Type.Baggage,
                status = it,
                redirectUrl = redirectUrl
            )
        }

    private fun ServicesData.CarRental.map(): Service? =
        mapStatus(status)?.let {
            Service(
                type = Service.Type.CarRental,
                status = it,
                redirectUrl = redirectUrl
            )
        }

    private fun ServicesData.ESim.map(): Service? =
        mapStatus(status)?.let {
            // ESim is the only service type in this mapper that passes isContextAwareService,
            // setting it to true; none of the other branches pass that argument.
            Service(
                type = Service.Type.ESim,
                status = it,
                redirectUrl = redirectUrl,
                isContextAwareService = true
            )
        }

    private fun ServicesData.Insurance.map(): Service? =
        mapStatus(status)?.let {
            Service(
                type = Service.Type.Insurance,
                status = it,
                redirectUrl = redirectUrl
            )
        }

    private fun ServicesData.Meals.map(): Service? =
        mapStatus(status)?.let {
            Service(
                type = Service.Type.Meals,
                status = it,
                redirectUrl = redirectUrl
            )
        }

    private fun ServicesData.MusicalInstruments.map(): Service? =
        mapStatus(status)?.let {
            Service(
                type = Service.Type.MusicalInstruments,
                status = it,
                redirectUrl = redirectUrl
            )
        }

    private fun ServicesData.Pets.map(): Service? =
        mapStatus(status)?.let {
            Service(
                type = Service.Type.Pets,
                status = it,
                redirectUrl = redirectUrl
            )
        }

    private fun ServicesData.Seating.map(): Service? =
        mapStatus(status)?.let {
            Service(
                type = Service.Type.Seating,
                status = it,
                redirectUrl = redirectUrl
            )
        }

    private fun ServicesData.SpecialAssistance.map(): Service? =
        mapStatus(status)?.let {
            Service(
                type = Service.Type.SpecialAssistance,
                status = it,
                redirectUrl = redirectUrl
            )
        }

    private fun ServicesData.SportsEquipment.map(): Service? =
        mapStatus(status)?.let {
            Service(
                type = Service.Type.SportsEquipment,
                status = it,
                redirectUrl = redirectUrl
            )
        }
}
