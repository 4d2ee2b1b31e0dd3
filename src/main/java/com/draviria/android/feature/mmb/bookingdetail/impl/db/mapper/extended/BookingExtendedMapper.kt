/*
 * Builds the BookingExtended part of a booking detail from one booking record. Each field is
 * filled by its own injected mapper, with two exceptions: the e-ticket is mapped here, and the
 * booking token is copied as it is.
 */
package com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.extended

import com.draviria.android.feature.mmb.bookingdetail.api.model.extended.BookingExtended
import com.draviria.android.feature.mmb.bookingdetail.api.model.extended.Eticket
import com.draviria.android.feature.realm.api.domain.deprecated.IBooking

/**
 * Mapper to transform the raw booking data [IBooking] into the [BookingExtended] domain model
 */
internal class BookingExtendedMapper(
    private val invoicesMapper: InvoicesMapper,
    private val statusBannerMapper: StatusBannerMapper,
    private val emergencyBannerMapper: EmergencyBannerMapper,
    private val scheduleChangeMapper: ScheduleChangeMapper,
    private val refundsMapper: RefundsMapper,
    private val servicesMapper: ServicesMapper,
    private val flagsMapper: FlagsMapper,
    private val bagMapper: BagMapper,
) {

    /**
     * Every sub-mapper receives the whole booking record and picks out its own part.
     */
    fun from(source: IBooking): BookingExtended =
        BookingExtended(
            eticket = mapEticket(source),
            invoices = invoicesMapper.from(source),
            scheduleChange = scheduleChangeMapper.from(source),
            statusBanners = statusBannerMapper.from(source),
            emergencyBanners = emergencyBannerMapper.from(source),
            baggage = bagMapper.from(source),
            bookingToken = source.bookingToken,
            flags = flagsMapper.from(source),
            refunds = refundsMapper.from(source),
            services = servicesMapper.from(source),
        )

    /**
     * Returns null when there is no e-ticket or when the e-ticket has no URL. The id is passed
     * through as it is.
     */
    private fun mapEticket(booking: IBooking): Eticket? {
        val eticket = booking.eticket ?: return null
        val eticketId = eticket.id
        val eticketUrl = eticket.info?.url ?: return null
        return Eticket(
            id = eticketId,
            url = eticketUrl,
        )
    }
}
