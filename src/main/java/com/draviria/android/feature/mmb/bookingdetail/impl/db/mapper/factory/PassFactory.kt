/*
 * Builds each kind of Pass from an id and an optional url: airline or generated mobile passes,
 * printable passes and check-in documents. Each method passes both values through unchanged.
 */
package com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.factory

import com.draviria.android.feature.mmb.bookingdetail.api.model.checkin.Pass

class PassFactory {

    fun createAirlineMobilePass(id: String, url: String?): Pass.Mobile.Airline =
        Pass.Mobile.Airline(id = id, url = url)

    fun createGeneratedMobilePass(id: String, url: String?): Pass.Mobile.Generated =
        Pass.Mobile.Generated(id = id, url = url)

    fun createPrintablePass(id: String, url: String?): Pass.Printable =
        Pass.Printable(id = id, url = url)

    fun createCheckInDocumentPass(id: String, url: String?): Pass.CheckInDocument =
        Pass.CheckInDocument(id = id, url = url)
}
