/*
 * Maps a booking's stored fare type string onto the FareType model.
 */
package com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.extended

import com.draviria.android.feature.mmb.bookingdetail.api.model.extended.FareType
import com.draviria.android.feature.realm.api.domain.deprecated.IBooking

internal class FareTypeMapper {

    /**
     * The value is compared exactly, with no case folding, against each realm value. A null or any
     * unmatched value yields FareType.None.
     */
    fun from(source: IBooking): FareType = when (source.fareType) {
        IBooking.FareType.LEGACY.realmValue -> FareType.Legacy
        IBooking.FareType.SAVER.realmValue -> FareType.Saver
        IBooking.FareType.STANDARD.realmValue -> FareType.Standard
        IBooking.FareType.FLEXI.realmValue -> FareType.Flexi
        else -> FareType.None
    }
}
