package com.draviria.android.feature.settings

import android.content.Context
import android.content.SharedPreferences
import com.android.keystore.AndroidKeyStoreStandIn
import com.draviria.android.feature.booking.webview.R
import com.draviria.android.feature.settings.api.domain.IEditableStringPreference
import com.draviria.android.feature.settings.api.domain.IListPreference
import com.draviria.android.feature.settings.api.domain.PreferenceCategory
import com.draviria.android.feature.settings.impl.ui.PreferencesViewModel
import com.draviria.android.shared.remoteconfig.domain.AbTestConfig
import com.draviria.android.shared.units.length.Length
import com.draviria.android.shared.units.length.LengthFormatter
import com.draviria.android.shared.units.preference.UnitsPreferenceRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import server.StandInServer

/** The app settings as the running App builds them: each feature's entries, changed and kept. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    companion object {
        private val server = StandInServer()

        @BeforeClass
        @JvmStatic
        fun setUpClass() {
            AndroidKeyStoreStandIn.install()
            server.startForApp()
        }

        @AfterClass
        @JvmStatic
        fun tearDownClass() = server.stop()
    }

    @After
    fun tearDown() = stopKoin()

    private fun <T> settle(block: suspend () -> T): T = runBlocking {
        withTimeout(30_000) { block() }.also { shadowOf(Looper.getMainLooper()).idle() }
    }

    private fun viewModel() = getKoin().get<PreferencesViewModel>()

    @Test
    fun `the units picked on the app preferences are kept and used for lengths`() {
        val units = settle { viewModel().getListPreference(PreferenceCategory.MAIN, "units").first() }!!
        assertEquals(listOf("Metric", "Imperial"), units.values.values.toList())
        assertEquals("Metric", units.value.value)

        units.setValue(units.values.entries.first { it.value == "Imperial" }.key)
        settle { Thread.sleep(200) }

        assertEquals("1", getKoin().get<LengthFormatter>().format(Length.centimeters(160_934), LengthFormatter.Unit.Distance))
        // Kept: a repository read afresh from the stored preferences, and the list built again.
        assertFalse(UnitsPreferenceRepository(getKoin().get<SharedPreferences>()).isUsingMetricSystem().value)
        val again = settle { viewModel().getListPreference(PreferenceCategory.MAIN, "units").first() }!!
        assertEquals("Imperial", again.value.value)
    }

    @Test
    fun `a custom endpoint is saved only as a valid url, and an A-B test is forced and given back to remote config`() {
        val context = getKoin().get<Context>()
        val key = context.getString(R.string.pref_key_debug_booking_webview_url)
        val url = settle { viewModel().getStringPreference(PreferenceCategory.DEBUG, key).first() } as IEditableStringPreference
        assertEquals("https://www.tripsite.example/", url.value.value)
        assertNotNull(url.validate("not a url"))
        assertNull(url.validate("http://127.0.0.1:8080/booking/"))
        url.setValue("http://127.0.0.1:8080/booking/")
        assertEquals("http://127.0.0.1:8080/booking/", getKoin().get<SharedPreferences>().getString(key, null))

        val abTestConfig = getKoin().get<AbTestConfig>()
        val abTest = abTestConfig.allAbTests.first()
        val preferences = settle { viewModel().get(PreferenceCategory.AB_TESTS).first() }.flatMap { it.preferences }
        val test = preferences.filterIsInstance<IListPreference>().first { it.id == abTest.firebaseKey }
        val remote = abTestConfig.getVariant(abTest)
        val forced = abTest.variants.first { it != remote }

        test.setValue(forced.firebaseValue)
        settle { Thread.sleep(200) }
        assertEquals(forced, abTestConfig.getVariant(abTest))
        assertTrue(test.isValueInsteadOfSummary)

        test.setValue("")
        settle { Thread.sleep(200) }
        assertEquals(remote, abTestConfig.getVariant(abTest))
    }
}
