/*
 * Stores one passenger's check-in for one segment in Realm and exposes it through
 * IPassengerCheckIn. The secondary constructor builds it from a CheckInPassengerResponse plus
 * passenger and pass objects the caller has already resolved. equals, hashCode and toString then
 * give it value semantics keyed on the id.
 */
package com.evtevia.skypicker.realm

import com.draviria.android.feature.mmb.base.api.network.response.bookingdetail.CheckInPassengerResponse
import com.draviria.android.feature.realm.api.domain.deprecated.IPassengerCheckIn
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

@Suppress("JpaObjectClassSignatureInspection")
open class RPassengerCheckIn(
    @PrimaryKey open var id: String = "",

    override var status: String = "",
    var airportFee: Double = .0,
    var airportFeeCurrency: String = "",
    override var passenger: RPassenger? = null,
    override var boardingPass: RBoardingPass? = null,
    override var pkPass: RPkPass? = null,
    override var generatedPkPass: RPkPass? = null,
    override var checkInDocument: RPkPass? = null
) : RealmObject(), IPassengerCheckIn {

    /**
     * Builds the primary key as segmentCode, a colon, then the response passengerId; "ABC" and 5
     * give "ABC:5", so each passenger gets a separate record per segment. A missing airportFee
     * becomes 0.0 with an empty currency.
     */
    constructor(
        segmentCode: String,
        checkInPassenger: CheckInPassengerResponse,
        relevantPassenger: RPassenger,
        boardingPass: RBoardingPass?,
        pkPass: RPkPass?,
        generatedPkPass: RPkPass?,
        checkInDocument: RPkPass?
    ) : this(
        id = segmentCode + ":" + checkInPassenger.passengerId,
        status = checkInPassenger.status,
        airportFee = checkInPassenger.airportFee?.amount ?: .0,
        airportFeeCurrency = checkInPassenger.airportFee?.currency ?: "",
        passenger = relevantPassenger,
        boardingPass = boardingPass,
        pkPass = pkPass,
        generatedPkPass = generatedPkPass,
        checkInDocument = checkInDocument
    )

    /**
     * Compares id, status, fee, currency, boardingPass, pkPass and generatedPkPass; passenger and
     * checkInDocument are not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RPassengerCheckIn) return false
        if (id != other.id) return false
        if (status != other.status) return false
        if (airportFee != other.airportFee) return false
        if (airportFeeCurrency != other.airportFeeCurrency) return false
        if (boardingPass != other.boardingPass) return false
        if (pkPass != other.pkPass) return false
        if (generatedPkPass != other.generatedPkPass) return false
        return true
    }

    /**
     * Hashes only id, which equals always compares, so equal objects share a hash code.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "RPassengerCheckIn(id='$id', status='$status', airportFee=$airportFee, airportFeeCurrency='$airportFeeCurrency', boardingPass=$boardingPass, pkPass=$pkPass, generatedPkPass=$generatedPkPass)"
    }
}
