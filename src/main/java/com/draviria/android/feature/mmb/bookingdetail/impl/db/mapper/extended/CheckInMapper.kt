/*
 * Maps a route's raw check-in record into a CheckIn model. Timestamps are parsed from strings with
 * Moshi's DateTime adapter, and hour offsets become Joda Durations. Status and passes are built
 * through the injected factories, and each passenger's check-in is mapped together with its
 * passes. A field that is missing or fails to parse ends up null or a default instead of throwing.
 */
package com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.extended

import com.draviria.android.feature.mmb.bookingdetail.api.model.checkin.CheckIn
import com.draviria.android.feature.mmb.bookingdetail.api.model.checkin.CheckInDocument
import com.draviria.android.feature.mmb.bookingdetail.api.model.checkin.CheckInStatus
import com.draviria.android.feature.mmb.bookingdetail.api.model.checkin.PassengerCheckIn
import com.draviria.android.feature.mmb.bookingdetail.api.model.checkin.Passes
import com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.factory.CheckInStatusFactory
import com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.factory.PassFactory
import com.draviria.android.feature.realm.api.domain.deprecated.ICheckInDocument
import com.draviria.android.feature.realm.api.domain.deprecated.IPassengerCheckIn
import com.draviria.android.feature.realm.api.domain.deprecated.IRouteCheckIn
import com.squareup.moshi.Moshi
import org.joda.time.DateTime
import org.joda.time.Duration

internal class CheckInMapper(
    private val moshi: Moshi,
    private val checkInStatusFactory: CheckInStatusFactory,
    private val passFactory: PassFactory,
) {

    /**
     * A null check-in gives null, which lets callers drop routes without check-in data by using
     * mapNotNull. A missing segment code becomes an empty string.
     */
    fun from(checkIn: IRouteCheckIn?): CheckIn? {
        if (checkIn == null) return null

        return CheckIn(
            code = checkIn.segmentCode.orEmpty(),
            status = checkInStatusFactory.createCheckInStatus(checkIn.status),
            openAt = checkIn.openAt.toDateTime(),
            closeAt = checkIn.closeAt.toDateTime(),
            passportDeadlineAt = checkIn.passportDeadlineAt.toDateTime(),
            provideDetailsBefore = checkIn.passportDeadlineHoursBeforeDeparture?.let {
                // The raw hour value is converted with toInt() before a whole-hour Duration is
                // built. A null value leaves the field null, and the boarding-pass offset below is
                // handled the same way.
                Duration.standardHours(it.toInt().toLong())
            },
            boardingPassesBefore = checkIn.boardingPassExpectedHoursBeforeDeparture?.let {
                Duration.standardHours(it.toInt().toLong())
            },
            checkInDocument = checkIn.checkInDocument?.mapCheckInDocument(),
            passengerCheckIns = mapPassengerCheckIns(checkIn.passengerList.orEmpty().filterNotNull()),
        )
    }

    private fun ICheckInDocument.mapCheckInDocument(): CheckInDocument =
        CheckInDocument(
            id = id.orEmpty(),
            url = info?.url,
        )

    /**
     * A passenger check-in with no passenger is dropped. A status the factory does not recognise
     * falls back to CheckInStatus.Simple.Unknown instead of dropping the entry.
     */
    private fun mapPassengerCheckIns(passengerCheckIns: List<IPassengerCheckIn>): List<PassengerCheckIn> =
        passengerCheckIns.mapNotNull { passengerCheckIn ->
            val checkInStatus = checkInStatusFactory.createSimpleCheckInStatus(passengerCheckIn.status) ?: CheckInStatus.Simple.Unknown
            val passenger = passengerCheckIn.passenger ?: return@mapNotNull null
            PassengerCheckIn(
                passengerId = passenger.id,
                status = checkInStatus,
                passes = mapPasses(passengerCheckIn),
            )
        }

    /**
     * Each of the four passes is null when its source is absent. A source with no id gets an empty
     * id, and its URL may be null.
     */
    private fun mapPasses(passengerCheckIn: IPassengerCheckIn): Passes =
        Passes(
            airline = passengerCheckIn.pkPass?.let { passFactory.createAirlineMobilePass(it.id.orEmpty(), it.info?.url) },
            generated = passengerCheckIn.generatedPkPass?.let { passFactory.createGeneratedMobilePass(it.id.orEmpty(), it.info?.url) },
            printable = passengerCheckIn.boardingPass?.let { passFactory.createPrintablePass(it.id.orEmpty(), it.info?.url) },
            checkInDocument = passengerCheckIn.checkInDocument?.let { passFactory.createCheckInDocumentPass(it.id.orEmpty(), it.info?.url) },
        )

    /**
     * runCatching catches any failure from the adapter, including an unparsable string, and turns
     * it into null.
     */
    private fun String?.toDateTime(): DateTime? {
        return runCatching { moshi.adapter(DateTime::class.java).fromJsonValue(this) }.getOrNull()
    }
}
