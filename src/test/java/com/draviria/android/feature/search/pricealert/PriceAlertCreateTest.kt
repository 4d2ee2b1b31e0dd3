package com.draviria.android.feature.search.pricealert

import android.Manifest
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.draviria.android.appinstance.api.domain.IAppInstanceRepository
import com.draviria.android.feature.account.signInStoredAccount
import com.draviria.android.feature.click
import com.draviria.android.feature.screenNode
import com.draviria.android.feature.tag
import com.draviria.android.feature.currency.api.Money
import com.draviria.android.feature.deeplink.api.domain.usecase.IParseDeeplinkUseCase
import com.draviria.android.feature.deeplink.api.domain.usecase.IParseDeeplinkUseCase.ComponentsSet
import com.draviria.android.feature.search.pricealert.api.IPriceAlertNavContracts
import com.draviria.android.feature.search.pricealert.impl.domain.PriceAlert
import com.draviria.android.feature.search.pricealert.impl.domain.PriceAlertsEngine
import com.draviria.android.feature.search.pricealert.impl.ui.create.PriceAlertPickerViewModel
import com.draviria.android.feature.search.pricealert.impl.ui.create.PriceAlertPickerViewModel.NavigationAction
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.shared.ui.view.extension.createArgumentsMap
import com.draviria.android.shared.ui.view.extension.showPicker
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.draviria.android.feature.WithStandInServer
import com.draviria.android.feature.idleUntil
import java.time.LocalDate
import java.util.concurrent.CopyOnWriteArrayList
import server.DataSet

/** Creating a price alert from the results' picker, as App's Koin graph builds it, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class PriceAlertCreateTest : WithStandInServer() {

    @Before
    fun setUp() {
        // Each test needs the app instance prepared first, and runBlocking holds the test until
        // that finishes.
        runBlocking { getKoin().get<IAppInstanceRepository>().prepare() }
    }

    @Test
    fun aSignedInUserCreatesTheAlertOnceAndASecondOneOnTheSameSearchIsADuplicate() {
        // The email given here is the key the test later reads from `server.data.priceAlerts`.
        server.signInStoredAccount("u-eva", "eva@example.com", "eva-token")
        // The fingerprint `fp-prg-bcn` is what the stored alert must carry, as checked below.
        val arguments = PriceAlertPickerViewModel.Arguments(TravelParams(), Money(120.0), "fp-prg-bcn")

        val picker = picker(arguments)
        // The observer is attached before the click, so the first action emitted lands in the
        // list.
        val actions = picker.actions()
        picker.onCreatePriceAlertClick()
        idleUntil { actions.isNotEmpty() }
        // A click alone creates nothing: it asks for the notification permission, and creation
        // follows `onNotificationPermissionResult`.
        assertEquals(NavigationAction.AskForNotificationPermission, actions.first())
        picker.onNotificationPermissionResult()
        // The wait looks for `ShowSuccess` anywhere in the list, because the permission request is
        // already its first entry.
        idleUntil { NavigationAction.ShowSuccess in actions }

        val alert = server.data.priceAlerts.getValue("eva@example.com").single()
        assertEquals("fp-prg-bcn", alert.searchFingerprint)
        assertEquals(alert.id, picker.getCreatedPriceAlertId())
        // Only the presence of a currency and a positive amount is checked, not the 120.0 passed
        // in.
        assertTrue(alert.currency.isNotEmpty() && alert.amount.toDouble() > 0)

        // A second view model with the same arguments goes straight to the permission result and
        // skips the click. It must end in exactly one duplicate error, while the server still
        // holds a single alert.
        val again = picker(arguments)
        val againActions = again.actions()
        again.onNotificationPermissionResult()
        idleUntil { againActions.isNotEmpty() }
        assertEquals(NavigationAction.ShowError("error_duplicate"), againActions.single())
        assertEquals(1, server.data.priceAlerts.getValue("eva@example.com").size)
    }

    @Test
    fun theCreatedAlertReachesTheScreenThatOpenedThePickerBeforeItCloses() {
        server.signInStoredAccount("u-ada", "ada@example.com", "ada-token")
        // This test answers no permission prompt, so the permission is granted before the picker
        // opens.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // A plain activity with an empty FrameLayout as content only hosts the picker fragment.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().apply { setContentView(FrameLayout(this)) }
        var createdId: String? = null
        // The listener is registered before the picker is shown, and it records the id that the
        // picker sends back under its result key.
        activity.supportFragmentManager.setFragmentResultListener("price_alert_fragment_create_key", activity) { _, result ->
            createdId = result.getString("key_created_price_alert_id")
        }
        activity.showPicker(getKoin().get<IPriceAlertNavContracts>().createPriceAlertPicker(TravelParams(), Money(95.0), "fp-prg-vie"))

        // The button is found by its tag in the screen's node tree.
        screenNode { it.tag == "set_price_alert_button" }.click()
        // This waits until the picker fragment is no longer in the fragment manager, that is,
        // until it has been dismissed.
        idleUntil { activity.supportFragmentManager.findFragmentByTag("PriceAlertPickerFragment") == null }
        // Whatever is still queued on the main looper runs now, before `createdId` is read.
        shadowOf(Looper.getMainLooper()).idle()

        // The id delivered to the opening screen must equal the one alert the server stored.
        assertEquals(server.data.priceAlerts.getValue("ada@example.com").single().id, createdId)
    }

    @Test
    fun theUsersAlertsAreListedOneShowsItsDealAndOneIsDeleted() = runBlocking {
        server.signInStoredAccount("u-max", "max@example.com", "max-token")
        val engine = getKoin().get<PriceAlertsEngine>()

        val alerts = engine.load()
        assertEquals(listOf("Prague", "Vienna"), alerts.map { it.travel.sectors.single().from.single().name })
        // The first alert has exactly one deal, and its price is formatted as "89 EUR".
        assertEquals(listOf("89 EUR"), engine.loadDeals(alerts.first().id).map { it.formattedPrice })
        assertTrue(engine.delete(alerts.first().id))
        // After the delete, only the second alert's id remains.
        assertEquals(listOf(alerts.last().id), engine.load().map { it.id })
    }

    @Test
    fun aDealOfAMultiCityTripIsLeftOutOfTheAlertsDeals() = runBlocking {
        server.signInStoredAccount("u-ivo", "ivo@example.com", "ivo-token")
        // The departure is counted from today, not fixed.
        val departure = LocalDate.now().plusDays(25).toString()
        // The account's alerts are replaced by one multi-city alert from PRG to VIE.
        server.data.priceAlerts["ivo@example.com"] = CopyOnWriteArrayList(
            listOf(DataSet.PriceAlert("pa-prg-lhr-vie", "fp-prg-lhr-vie", "150", "EUR", "en", "PRG", "VIE", departure, multiCity = true)),
        )

        // Its only deal belongs to the multi-city trip, so the engine returns an empty list.
        assertEquals(emptyList<PriceAlert.Deal>(), getKoin().get<PriceAlertsEngine>().loadDeals("pa-prg-lhr-vie"))
    }

    @Test
    fun anAlertsSearchAndItsDealsBookingOpenInTheApp() = runBlocking {
        server.signInStoredAccount("u-eve", "eve@example.com", "eve-token")
        val engine = getKoin().get<PriceAlertsEngine>()
        val alert = engine.load().first()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The system hands the link to the app's launcher, whose deep link parser picks the screen.
        fun opened(link: String) = listOf(
            app.packageManager.resolveActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName), 0)?.activityInfo?.name,
            getKoin().get<IParseDeeplinkUseCase>()(link.toHttpUrl(), ComponentsSet.DefaultOrder)?.activityClass?.simpleName,
        )

        val splash = "com.draviria.android.feature.splash.impl.ui.SplashActivity"
        assertEquals(listOf(splash, "TabNavigationActivity"), opened(alert.searchDeepLink))
        // `single()` requires exactly one deal, and `!!` fails if it has no booking link.
        assertEquals(listOf(splash, "BookingWebViewActivity"), opened(engine.loadDeals(alert.id).single().bookingDeepLink!!))
    }

    @Test
    fun aSignedOutUserIsSentToSignInFirst() {
        // No account is signed in here.
        val picker = picker(PriceAlertPickerViewModel.Arguments(TravelParams(), Money(80.0), "fp-any"))
        val actions = picker.actions()
        picker.onCreatePriceAlertClick()
        idleUntil { actions.isNotEmpty() }
        // The only action is `ShowLogin`: no permission request comes before it.
        assertEquals(listOf(NavigationAction.ShowLogin), actions)
        // No alert with this fingerprint exists for any account.
        assertTrue(server.data.priceAlerts.values.flatten().none { it.searchFingerprint == "fp-any" })
    }

    /**
     * Koin receives the `SavedStateHandle` as a parameter, built from the arguments' map.
     */
    private fun picker(arguments: PriceAlertPickerViewModel.Arguments): PriceAlertPickerViewModel =
        getKoin().get { parametersOf(SavedStateHandle(arguments.createArgumentsMap())) }

    /**
     * Each emission is appended to the returned list; the observer stays attached for the rest of
     * the test.
     */
    private fun PriceAlertPickerViewModel.actions(): MutableList<BaseNavigationAction> =
        mutableListOf<BaseNavigationAction>().also { list -> navigationAction.observeForever { list += it } }
}
