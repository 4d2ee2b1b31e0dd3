package com.draviria.android.feature.mmb.database.bookingdetails

import kotlinx.coroutines.flow.Flow

/**
 * The stored booking details: the answer's body as it came, one per booking id.
 */
interface BookingDetailsDao {

    fun observe(bookingId: Int): Flow<String?>

    suspend fun insertOrReplace(bookingId: Int, json: String)
}
