package com.draviria.android.feature.thankyoupage

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.draviria.android.feature.mmb.detail.api.navigation.IMmbDetailTabNavContracts
import com.draviria.android.feature.mmb.detail.api.navigation.MmbDetailArguments
import com.draviria.android.feature.notification.api.domain.INotificationPermissionRepository
import com.draviria.android.feature.tabnavigation.api.ui.TabNavigationFragment
import com.draviria.android.feature.thankyoupage.api.IThankYouPageNavContracts
import com.draviria.android.shared.ui.view.base.initialization.IBaseInitEngine
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.draviria.android.feature.composeNodes
import com.draviria.android.feature.texts

/** The thank-you page the booking web view ends in, as App's Koin graph builds it: it shows the booked booking. */
@RunWith(RobolectricTestRunner::class)
class ThankYouPageJobTest {

    // Stand-ins loaded over App's graph: the app counts as started; notifications count as allowed,
    // so the page asks for no permission.
    private val others = module {
        single { Moshi.Builder().build() }
        single<IBaseInitEngine> { IBaseInitEngine { true } }
        // Both MMB detail entry points throw if called; this test only reads the page and opens
        // nothing from it.
        single<IMmbDetailTabNavContracts> {
            object : IMmbDetailTabNavContracts {
                override fun createMmbDetail(arguments: MmbDetailArguments): Intent = error("not used")
                override fun createMmbDetailFragment(arguments: MmbDetailArguments): TabNavigationFragment = error("not used")
            }
        }
        // Permission is reported as granted, not permanently denied and not requestable. Marking
        // and refreshing do nothing, so the flows never change during the test.
        single<INotificationPermissionRepository> {
            object : INotificationPermissionRepository {
                override val hasNotificationPermission = flowOf(true)
                override val permissionPermanentlyDenied = flowOf(false)
                override val canRequestPermission = flowOf(false)
                override suspend fun markPermissionAsPermanentlyDenied() = Unit
                override suspend fun refreshPermissionStatus() = Unit
            }
        }
    }

    @Before
    fun setUp() {
        loadKoinModules(others)
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun showsTheBookedBookingAndWhatComesNext() {
        // Uses the Robolectric application context; the booking id set here is the number the
        // second assertion expects in the page's text.
        val intent = getKoin().get<IThankYouPageNavContracts>().createIntent(
            ApplicationProvider.getApplicationContext(),
            IThankYouPageNavContracts.ThankYouPageParams(bookingId = 456, authToken = "abc"),
        )
        // The intent must be explicit (component!!); the class it names is loaded by reflection
        // and taken through create, start and resume.
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().get()
        // Runs the main looper's queued work so composition has happened before the nodes are
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        // The joined list doubles as each assertion's message, so a failure prints every text the
        // page shows.
        val texts = composeNodes(activity.window.decorView).flatMap { it.texts() }
        assertTrue(texts.toString(), texts.contains("Booking finished thanks heading"))
        // The expected text ends in 456, the bookingId passed into the intent params.
        assertTrue(texts.toString(), texts.contains("Mobile booking thank you page booking number 456"))
        assertTrue(texts.toString(), texts.contains("Mobile thank you page manage my booking"))
    }
}
