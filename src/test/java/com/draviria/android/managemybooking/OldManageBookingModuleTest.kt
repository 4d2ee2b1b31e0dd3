package com.draviria.android.managemybooking

import com.draviria.android.managemybooking.connector.DestinationPickerConnector
import com.draviria.android.managemybooking.connector.DestinationPickerEmitter
import com.draviria.android.managemybooking.connector.DestinationPickerObserver
import com.draviria.android.managemybooking.connector.PassportFormConnector
import com.draviria.android.managemybooking.connector.PassportFormEmitter
import com.draviria.android.managemybooking.connector.PassportFormObserver
import com.draviria.android.managemybooking.engine.BookingEngine
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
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
}
