package com.draviria.android.feature.pushnotification.impl

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.draviria.android.feature.pushnotification.impl.domain.PushTokenRepository
import com.draviria.android.feature.pushnotification.impl.storage.DataStoreMapper
import com.draviria.android.feature.pushnotification.impl.storage.DataStoreProvider
import com.draviria.android.feature.pushnotification.impl.storage.migration.InitialMigration
import com.draviria.android.feature.pushnotification.impl.storage.migration.RhinoMigration
import com.draviria.android.shared.base.locale.ILocaleProvider
import com.draviria.android.shared.base.domain.model.CountryState
import com.draviria.android.shared.base.locale.Nationality
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import com.draviria.android.feature.account.api.domain.ILoginFacade
import com.draviria.android.feature.idleUntil
import com.draviria.android.feature.splash.api.initialization.IAwaitAppPrerequisitesUseCase
import com.draviria.android.feature.tracking.event.model.common.Source
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.withTimeout
import org.koin.java.KoinJavaComponent.getKoin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.draviria.android.feature.WithStandInServer

/**
 * The push token: registered with the server for a signed-in user (App's start, remote settings from the server
 * stand-in); the older version's token is carried over into DataStore on first read.
 */
@RunWith(RobolectricTestRunner::class)
class PushTokenTest : WithStandInServer() {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * A preferences file private to this test takes the place of the older version's storage.
     * InitialMigration reaches it through a lambda.
     */
    private val preferences = context.getSharedPreferences("push-token-test", Context.MODE_PRIVATE)
    private val mapper = DataStoreMapper()

    /** An English device's locale, in place of the shared base's LocaleProvider. */
    private val english = object : ILocaleProvider {
        // The migrated token's language is expected to be "en", which this stub supplies.
        override val languageCode = "en"
        override val countryCode = "GB"
        override val localeCode = "en-GB"
        override val resourceLocaleCode = "en"
        override val localeFlow = flowOf(Locale.UK)
        // Nationality and state lookups return null and an empty list.
        override fun getNationalityByCode(code: String): Nationality? = null
        override fun getStatesOf(countryCode: String): List<CountryState> = emptyList()
        override fun getLocationsApiLocale() = "en-GB"
    }

    private val repository = PushTokenRepository(
        DataStoreProvider(context, InitialMigration(mapper, { preferences }, english), RhinoMigration(mapper)),
        mapper,
    )

    @Test
    fun aSignedInUsersTokenIsRegisteredWithTheServer() {
        runBlocking {
            // withTimeout throws once 10 seconds pass, so prerequisites that never complete fail
            // the test instead of hanging it.
            withTimeout(10_000) { getKoin().get<IAwaitAppPrerequisitesUseCase>()() }
            getKoin().get<ILoginFacade>().signUpByEmail("pat@example.com", "pat-Pass12")
            getKoin().get<ILoginFacade>().signInByEmail("pat@example.com", "pat-Pass12", Source.ACCOUNT)
        }
        val tokens = "notifications.example/account-api/v1/accounts/${server.data.users.getValue("pat@example.com").id}/tokens"
        idleUntil { server.data.received(tokens).isNotEmpty() }
        // single() requires exactly one registration on that path.
        val registration = server.data.received(tokens).single() as Map<*, *>
        assertEquals(FirebaseMessaging.getInstance().blockingGetToken(), registration["token"])
        assertEquals("pat@example.com", registration["email"])
    }

    @Test
    fun olderVersionsRegisteredTokenCountsAsRegisteredForTheCurrentLanguage() = runBlocking {
        // commit writes synchronously, unlike apply, so the old JSON entry is already stored when
        // the first read runs the migrations.
        preferences.edit().putString("pref_key_messaging_token", """{"token":"old-token","isUserTokenRegistrationPending":false}""").commit()

        // Taking the first value of the flow is the read that triggers the migrations.
        val stored = repository.getPushToken().first()

        assertEquals("old-token", stored?.token)
        assertEquals("en", stored?.language)
        // A timestamp is set because the old entry had no pending registration. The old key must
        // then be gone from the preferences.
        assertNotNull(stored?.registeredAt)
        assertEquals(false, preferences.contains("pref_key_messaging_token"))
    }
}
