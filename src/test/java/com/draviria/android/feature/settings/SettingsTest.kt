/*
 * Tests exercise settings through the running application's Koin graph and the server object
 * inherited from WithStandInServer. UI tests host the settings navigation graph in a bare
 * AppCompatActivity. They then find Compose semantics nodes by test tag or text, click them
 * through their OnClick action, and poll with idleUntil until the screen or the server shows the
 * change. Other tests call the view model, repositories and login facade directly. They wrap
 * suspend calls in settle, which bounds each call with a timeout and then drains the main looper.
 */
package com.draviria.android.feature.settings

import android.content.Context
import android.content.SharedPreferences
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.draviria.android.feature.booking.webview.R
import com.draviria.android.feature.account.api.domain.IHomeLocationEngine
import com.draviria.android.feature.account.api.domain.ILoginFacade
import com.draviria.android.feature.account.signInStoredAccount
import com.draviria.android.feature.places.api.domain.IPlaceRepository
import com.draviria.android.feature.splash.impl.domain.initialization.InitEngine
import com.draviria.android.feature.tracking.event.model.common.Source
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.draviria.android.feature.settings.api.domain.IEditableStringPreference
import com.draviria.android.feature.settings.api.domain.IListPreference
import com.draviria.android.feature.settings.api.domain.PreferenceCategory
import com.draviria.android.feature.settings.api.navigation.ISettingsNavContracts
import com.draviria.android.feature.settings.api.navigation.SettingsRootDestination
import com.draviria.android.feature.settings.impl.ui.PreferencesViewModel
import com.draviria.android.shared.remoteconfig.domain.AbTestConfig
import com.draviria.android.shared.ui.compose.AppTheme
import com.draviria.android.shared.ui.navigation.NavHost
import com.draviria.android.shared.ui.navigation.rememberNavController
import com.draviria.android.shared.units.length.Length
import com.draviria.android.shared.units.length.LengthFormatter
import com.draviria.android.shared.units.preference.UnitsPreferenceRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import com.draviria.navigationcompose.typed.createRoutePattern
import com.draviria.android.feature.WithStandInServer
import com.draviria.android.feature.idleUntil
import com.draviria.android.feature.screenNodes
import com.draviria.android.feature.tree

/** The app settings as the running App builds them: each feature's entries, changed and kept. */
@RunWith(RobolectricTestRunner::class)
// Tall enough that the lazy list composes every row of the main settings screen (it does not scroll).
@Config(qualifiers = "h2000dp")
class SettingsTest : WithStandInServer() {

    /**
     * settle blocks on the suspend block and cancels it with a timeout failure after 30 seconds.
     * It then drains the main looper so work the block posted there runs before the caller
     * asserts.
     */
    private fun <T> settle(block: suspend () -> T): T = runBlocking {
        withTimeout(30_000) { block() }.also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /**
     * The view model is resolved from Koin on every call rather than kept in a field.
     */
    private fun viewModel() = getKoin().get<PreferencesViewModel>()

    @Test
    fun `the units picked on the app preferences screen are kept and used for lengths`() {
        openSettings()
        // valueOf waits for the tagged row to be composed before reading its value slot.
        assertEquals("Metric", valueOf("units_preference"))

        tap { it.config.getOrNull(SemanticsProperties.TestTag) == "units_preference" }
        // The first tap opens the units choice. The second clicks the option whose text is exactly
        // Imperial.
        tap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Imperial" } }

        idleUntil { valueOf("units_preference") == "Imperial" }
        // 160,934 cm is 1,609.34 m, which is one mile, so the imperial formatter prints 1.
        assertEquals("1", getKoin().get<LengthFormatter>().format(Length.centimeters(160_934), LengthFormatter.Unit.Distance))
        // Kept: a repository read afresh from the stored preferences says imperial too.
        assertFalse(UnitsPreferenceRepository(getKoin().get<SharedPreferences>()).isUsingMetricSystem().value)
    }

    @Test
    fun `the home location entry opens the place picker over the settings`() {
        val activity = openSettings()
        tap { it.config.getOrNull(SemanticsProperties.TestTag) == "home_location_preference" }
        // The picker arrives as a fragment tagged PlacePickerFragment on the activity's fragment
        // manager. The wait ends once that fragment is added.
        idleUntil { activity.supportFragmentManager.findFragmentByTag("PlacePickerFragment")?.isAdded == true }
    }

    @Test
    fun `a home location kept by its id is read back as its place`() {
        // As the preference keeps the picked ids, and the engine shows them after a restart.
        val places = settle { getKoin().get<IPlaceRepository>().getPlacesById(listOf("City:prague_cz")) }
        // getPlacesById returns a map keyed by id, so the result is looked up by the same id that
        // was requested.
        assertEquals("Prague", places["City:prague_cz"]?.name)
    }

    @Test
    fun `a home location picked while signed in comes back after signing out and in`() {
        // The account is signed in first, so the home location is set while signed in to that
        // account.
        server.signInStoredAccount("u-hal", "hal@example.com", "hal-token")
        val prague = settle { getKoin().get<IPlaceRepository>().getPlacesById(listOf("City:prague_cz")) }
        // The fetched places are stored as the home locations, with ACCOUNT as the source.
        settle { getKoin().get<IHomeLocationEngine>().setHomeLocations(prague.values.toList(), Source.ACCOUNT) }
        // Then readied as the splash readies the app: its foreground steps start the account's synchronization (picked
        // while one reads the server's, a place can be overwritten by what the server held: not tried here).
        val init = CoroutineScope(Dispatchers.IO).launch { getKoin().get<InitEngine>().awaitInitialization() }
        idleUntil { init.isCompleted }
        // This wait ends only when the server holds the picked id for this email, which shows the
        // synchronization sent it.
        idleUntil { server.data.homeLocations["hal@example.com"] == listOf("City:prague_cz") }

        val facade = getKoin().get<ILoginFacade>()
        settle { facade.signOut(invalidateServerToken = true) }
        // After the account signs out and back in by email, the preference row must show Prague
        // again.
        settle { facade.signInByEmail("hal@example.com", "pass-word1", Source.ACCOUNT) }
        openSettings()
        idleUntil { valueOf("home_location_preference") == "Prague" }
    }

    @Test
    fun `a currency picked while signed in is kept by the server`() {
        server.signInStoredAccount("u-cyd", "cyd@example.com", "cyd-token")
        // The app is initialized for the signed-in account before the settings open, in the same
        // way as the home location test.
        val init = CoroutineScope(Dispatchers.IO).launch { getKoin().get<InitEngine>().awaitInitialization() }
        idleUntil { init.isCompleted }
        openSettings()
        tap { it.config.getOrNull(SemanticsProperties.TestTag) == "currency_preference" }
        // This matches any option whose text contains Czech Koruna, not only an exact match.
        tap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { "Czech Koruna" in it.text } }
        // The wait ends once the server's user record holds the code CZK, which shows the pick
        // reached the server.
        idleUntil { server.data.users["cyd@example.com"]?.currency == "CZK" }
    }

    private fun openSettings(): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The app theme wraps a navigation host that starts at SettingsRootDestination's route.
        // The settings graph is resolved from Koin inside the host's builder.
        activity.setContent {
            AppTheme {
                val navController = rememberNavController()
                NavHost(navController, createRoutePattern<SettingsRootDestination>()) {
                    getKoin().get<ISettingsNavContracts>().navigationGraph(this, navController)
                }
            }
        }
        return activity
    }

    private fun tap(match: (SemanticsNode) -> Boolean) {
        idleUntil { screenNodes().any(match) }
        val node = screenNodes().first(match)
        // tap waits for a match, then walks from that node up through its parents to the first one
        // with a click action and invokes it, so tapping a label clicks the row that holds it.
        // first throws if no ancestor can be clicked.
        generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    // The text shown in the value slot of the row tagged [tag].
    private fun valueOf(tag: String): String? {
        idleUntil { screenNodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == tag } }
        // Inside the tagged row's subtree, this finds the node tagged preferenceValue and returns
        // the first text in that node's subtree. It returns null if the row has no value slot or
        // the slot has no text.
        return screenNodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }.tree()
            .firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "preferenceValue" }
            ?.tree()?.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }?.firstOrNull()?.text
    }

    @Test
    fun `a custom endpoint is saved only as a valid url, and an A-B test is forced and given back to remote config`() {
        val context = getKoin().get<Context>()
        // The key string comes from the booking web view module's resources.
        val key = context.getString(R.string.pref_key_debug_booking_webview_url)
        // The first value emitted for the key is cast to IEditableStringPreference, and the cast
        // fails the test if the entry is not editable.
        val url = settle { viewModel().getStringPreference(PreferenceCategory.DEBUG, key).first() } as IEditableStringPreference
        assertEquals("https://www.draviria.com/", url.value.value)
        assertNotNull(url.validate("not a url"))
        // validate returns something non-null for input it rejects and null for input it accepts.
        assertNull(url.validate("http://127.0.0.1:8080/booking/"))
        url.setValue("http://127.0.0.1:8080/booking/")
        // setValue writes straight to the shared preferences under the same key.
        assertEquals("http://127.0.0.1:8080/booking/", getKoin().get<SharedPreferences>().getString(key, null))

        val abTestConfig = getKoin().get<AbTestConfig>()
        val abTest = abTestConfig.allAbTests.first()
        val preferences = settle { viewModel().get(PreferenceCategory.AB_TESTS).first() }.flatMap { it.preferences }
        val test = preferences.filterIsInstance<IListPreference>().first { it.id == abTest.firebaseKey }
        val remote = abTestConfig.getVariant(abTest)
        // forced is any variant other than the one remote config gives now, so the override can be
        // observed. This needs an A/B test with at least two variants.
        val forced = abTest.variants.first { it != remote }

        test.setValue(forced.firebaseValue)
        // The sleep inside settle gives the write time to apply, and settle then drains the main
        // looper.
        settle { Thread.sleep(200) }
        assertEquals(forced, abTestConfig.getVariant(abTest))
        assertTrue(test.isValueInsteadOfSummary)

        // An empty value clears the override, so the variant goes back to the remote one.
        test.setValue("")
        settle { Thread.sleep(200) }
        assertEquals(remote, abTestConfig.getVariant(abTest))
    }
}
