/*
 * Checks the status text and colour RBooking picks for each display status. Both are compared with
 * what the app's own ResourcesHelper, taken from Koin, resolves. A null status reads as the
 * unknown label. Koin is stopped after each test so the next Robolectric app can start its own.
 */
package com.evtevia.skypicker.realm

import com.draviria.android.core.helper.EventHelper.BookingDisplayStatus
import com.draviria.android.core.helper.ResourcesHelper
import com.skypicker.main.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner

/** The booking header's status line: label and tone of each display status, the unknown label when there is none. */
@RunWith(RobolectricTestRunner::class)
class RBookingDisplayStatusTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun labelsAndTonesOfTheStatuses() {
        // The helper is the one App's Koin graph provides. getKoin works only while the
        // Robolectric app has Koin started.
        val resources = getKoin().get<ResourcesHelper>()

        assertEquals(resources.getString(R.string.mmb_bookinglist_item_status_confirmed), RBooking.getDisplayStatusString(resources, BookingDisplayStatus.CONFIRMED))
        // PENDING shows the processing label, not a pending one.
        assertEquals(resources.getString(R.string.mmb_bookinglist_item_status_processing), RBooking.getDisplayStatusString(resources, BookingDisplayStatus.PENDING))
        assertEquals(resources.getString(R.string.mmb_bookinglist_item_status_unknown), RBooking.getDisplayStatusString(resources, null))

        // Green is for CONFIRMED, orange for ACTION_REQUIRED and light ink for TRAVELLED.
        assertEquals(resources.getColor(R.color.orbit_green_normal), RBooking.getDisplayStatusColor(resources, BookingDisplayStatus.CONFIRMED))
        assertEquals(resources.getColor(R.color.orbit_orange_normal), RBooking.getDisplayStatusColor(resources, BookingDisplayStatus.ACTION_REQUIRED))
        assertEquals(resources.getColor(R.color.orbit_ink_light), RBooking.getDisplayStatusColor(resources, BookingDisplayStatus.TRAVELLED))
    }
}
