/*
 * Adapts booking navigation to the activity result API: the booking arguments become a launch
 * intent through the injected navigation contracts, and whatever comes back is reduced to one
 * flag.
 */
package com.draviria.android.feature.booking.api.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.draviria.android.feature.booking.api.model.BookingArguments
import com.draviria.android.feature.deeplink.api.toIntent

/**
 * Contract used to start an activity which returns the result.
 */
class BookingResultLauncher(
    private val bookingContracts: IBookingNavContracts
) : ActivityResultContract<BookingArguments, BookingResult>() {

    /**
     * Builds the destination from the contracts, then turns it into an Intent with the deeplink
     * toIntent helper.
     */
    override fun createIntent(context: Context, input: BookingArguments): Intent =
        bookingContracts.createBooking(input).toIntent(context)

    override fun parseResult(resultCode: Int, intent: Intent?): BookingResult {
        // A cancelled or failed result and a missing intent are treated the same and both give
        // false.
        val skipToSearchResults = if (resultCode == Activity.RESULT_OK && intent != null) {
            // Falls back to false when the finished screen did not set this extra.
            intent.getBooleanExtra("skip_to_search_list_booking_result", false)
        } else {
            false
        }

        return BookingResult(skipToSearchResults)
    }
}
