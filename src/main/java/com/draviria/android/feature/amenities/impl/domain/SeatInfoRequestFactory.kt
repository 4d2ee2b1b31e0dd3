/*
 * Builds the query Request that asks the seat-info service about one flight segment. create packs
 * the segment's carrier, flight number, departure time, station values and cabin class into
 * SeatInfoArguments. It then passes them, together with the SeatInfoResponse type, to
 * RequestBuilder as a QUERY operation.
 */
package com.draviria.android.feature.amenities.impl.domain

import com.draviria.android.feature.amenities.api.IAmenitiesEngine
import com.draviria.android.feature.amenities.impl.network.request.CabinClassType
import com.draviria.android.feature.amenities.impl.network.request.SeatInfoArguments
import com.draviria.android.feature.amenities.impl.network.response.SeatInfoResponse
import com.draviria.android.shared.utils.datetime.formatIsoWithoutSecFraction
import com.draviria.mobile.retrograph.RequestBuilder
import com.draviria.mobile.retrograph.model.Operation
import com.draviria.mobile.retrograph.model.Request

internal class SeatInfoRequestFactory {

    fun create(segment: IAmenitiesEngine.Segment): Request {
        // The departure string comes from formatIsoWithoutSecFraction, so the date format the
        // service receives depends on that shared helper.
        val card = SeatInfoArguments.SeatInfo(
            carrier = segment.carrierId,
            code = segment.flightNumber,
            outboundDepartureDate = segment.departure.formatIsoWithoutSecFraction(),
            source = segment.departureStation.value,
            destination = segment.arrivalStation.value,
            cabinClass = getCabinClass(segment.cabinClass)
        )

        return RequestBuilder().operation(Operation.Type.QUERY)
            .fieldsOf(SeatInfoResponse::class, SeatInfoArguments(card))
            .finish()
            .build()
    }

    /**
     * Maps each API cabin class one-to-one to the network enum. There is no else branch, so a new
     * CabinClass constant must be added here before the code compiles.
     */
    private fun getCabinClass(value: IAmenitiesEngine.CabinClass): CabinClassType = when (value) {
        IAmenitiesEngine.CabinClass.ECONOMY -> CabinClassType.ECONOMY
        IAmenitiesEngine.CabinClass.PREMIUM_ECONOMY -> CabinClassType.PREMIUM_ECONOMY
        IAmenitiesEngine.CabinClass.BUSINESS -> CabinClassType.BUSINESS
        IAmenitiesEngine.CabinClass.FIRST_CLASS -> CabinClassType.FIRST_CLASS
    }
}
