package com.draviria.android.managemybooking

import android.content.Context
import android.os.Environment
import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.managemybooking.adapter.passengers.PassengerDetailsAdapter
import com.draviria.android.managemybooking.connector.DestinationPickerConnector
import com.draviria.android.managemybooking.connector.DestinationPickerEmitter
import com.draviria.android.managemybooking.connector.DestinationPickerObserver
import com.draviria.android.managemybooking.connector.PassportFormConnector
import com.draviria.android.managemybooking.connector.PassportFormEmitter
import com.draviria.android.managemybooking.connector.PassportFormObserver
import com.draviria.android.managemybooking.engine.BookingEngine
import com.draviria.android.managemybooking.model.ui.PassengerDetailVisual
import com.draviria.android.managemybooking.model.ui.PassengerDetailsContainer
import com.evtevia.skypicker.model.boardingpasses.TicketType
import com.evtevia.skypicker.utils.DocumentUtils
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner

/**
 * The old manage-my-booking part as App's Koin graph holds it: one passport-form and one destination-picker
 * connector, handed out as their emitters and observers too (what one screen emits the other observes), and the
 * old engine the old screens take.
 */
@RunWith(RobolectricTestRunner::class)
class OldManageBookingModuleTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun connectorsAreSharedAsEmittersAndObserversAndTheOldEngineResolves() {
        val koin = getKoin()
        val passportForm = koin.get<PassportFormConnector>()
        assertSame(passportForm, koin.get<PassportFormEmitter>())
        assertSame(passportForm, koin.get<PassportFormObserver>())

        val destinationPicker = koin.get<DestinationPickerConnector>()
        assertSame(destinationPicker, koin.get<DestinationPickerEmitter>())
        assertSame(destinationPicker, koin.get<DestinationPickerObserver>())

        assertNotNull(koin.get<BookingEngine>())
    }

    /** The old ticket screens find a downloaded ticket by its file name: passenger 12's pass is not passenger 1's. */
    @Test
    fun aPassengersBoardingPassIsFoundInItsOwnFileOnly() {
        val context = getKoin().get<Context>()
        val resources = getKoin().get<ResourcesHelper>()
        val type = TicketType.BOARDING_TICKET
        fun id(passenger: Int) = DocumentUtils.assembleBoardingPassId(passenger, "r")
        fun store(passenger: Int) = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
            DocumentUtils.composeTicketFileName(resources, type, id(passenger), "7")).apply { parentFile?.mkdirs(); writeText("%PDF") }

        store(12)
        assertNull(DocumentUtils.getTicketOccurrence(context, resources, type, id(1)))
        assertEquals(store(1), DocumentUtils.getTicketOccurrence(context, resources, type, id(1)))
    }

    /** The old passenger list: a row that a removal shifts up is bound again, so its buttons report its new index. */
    @Test
    fun aPassengerRowShiftedByARemovalIsBoundAgain() {
        val adapter = PassengerDetailsAdapter({}, {}, {})
        var rebound = false
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                rebound = true
            }
        })

        adapter.setPassengerDetails(PassengerDetailsContainer(listOf(PassengerDetailVisual(id = 1), PassengerDetailVisual(id = 2))))
        adapter.setPassengerDetails(PassengerDetailsContainer(listOf(PassengerDetailVisual(id = 2))))
        assertTrue(rebound)
    }
}
