/*
 * Nests four pass shapes, each a required id with a nullable url, under Pass and Pass.Mobile;
 * Passes keeps at most one of each kind.
 */
package com.draviria.android.feature.mmb.bookingdetail.api.model.checkin

sealed class Pass {

    data class CheckInDocument(
        val id: String,
        val url: String?
    )

    sealed class Mobile {

        data class Airline(
            val id: String,
            val url: String?
        )

        data class Generated(
            val id: String,
            val url: String?
        )
    }

    data class Printable(
        val id: String,
        val url: String?
    )
}
