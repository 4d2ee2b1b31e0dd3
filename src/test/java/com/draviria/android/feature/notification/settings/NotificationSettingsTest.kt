/*
 * Runs notification settings through the Koin graph against preferences the server keeps per
 * email. setUp prepares the app-instance repository before each test. A test signs in an account
 * on the server and builds the view models with a SavedStateHandle, plus a bottom-sheet
 * destination where needed. It then polls with idleUntil until the shared allowed-channels state
 * matches what is expected. Saved choices are read back from server.data.notificationPreferences,
 * keyed by email.
 */
package com.draviria.android.feature.notification.settings

import android.app.NotificationManager
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.draviria.android.appinstance.api.domain.IAppInstanceRepository
import com.draviria.android.feature.account.signInStoredAccount
import com.draviria.android.feature.notification.settings.impl.domain.Channel
import com.draviria.android.feature.notification.settings.impl.domain.NotificationSetting
import com.draviria.android.feature.notification.settings.impl.ui.Destinations
import com.draviria.android.feature.notification.settings.impl.ui.NotificationChannelsViewModel
import com.draviria.android.feature.notification.settings.impl.ui.NotificationSettingsViewModel
import com.draviria.android.feature.notification.settings.impl.usecase.GetAllSettingsWithChannelsUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.draviria.android.feature.WithStandInServer
import com.draviria.android.feature.idleUntil

/** Notification settings as App's Koin graph builds them, against the server stand-in's Plexus preferences. */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsTest : WithStandInServer() {

    @Before
    fun setUp() {
        // Blocks until prepare has finished, so it completes before any view model in a test is
        // built.
        runBlocking { getKoin().get<IAppInstanceRepository>().prepare() }
    }

    @Test
    fun theSignedInUsersSettingsLoadAndTurningPushOffIsSaved() {
        server.signInStoredAccount("u-max", "max@example.com", "max-token")
        // The channels allowed per setting, read by the test; turning off push in the sheet is
        // expected to change this same state.
        val allowed = getKoin().get<GetAllSettingsWithChannelsUseCase>()()
        val settings = getKoin().get<NotificationSettingsViewModel> { parametersOf(SavedStateHandle()) }
        // Waiting for PriceAlerts to be non-empty, as well as for loading to end, makes sure the
        // server's preferences have arrived before the check.
        idleUntil { !settings.isLoading.value && allowed.value.get(NotificationSetting.PriceAlerts).isNotEmpty() }
        assertEquals(setOf(Channel.PushNotification), allowed.value.get(NotificationSetting.TripUpdates))

        val sheet = getKoin().get<NotificationChannelsViewModel> {
            parametersOf(SavedStateHandle(), Destinations.NotificationChannelsBottomSheet(NotificationSetting.PriceAlerts))
        }
        // Turns off push for PriceAlerts, the setting this sheet was opened for.
        sheet.onPushNotificationsCheckedChange(false)
        // The change shows in allowed once PriceAlerts has no channels left.
        idleUntil { allowed.value.get(NotificationSetting.PriceAlerts).isEmpty() }

        // getValue throws if nothing was saved for this email, which fails the test.
        val saved = server.data.notificationPreferences.getValue("max@example.com")
        assertFalse(saved.getValue("priceAlerts"))
        // Only priceAlerts was saved as false; every other saved key stayed true.
        assertEquals(setOf("priceAlerts"), saved.filterValues { !it }.keys)
    }

    @Test
    fun turningPushOnWithoutThePermissionAsksForItAndSavesNothingYet() {
        server.signInStoredAccount("u-ada", "ada@example.com", "ada-token")
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Turns off notifications on the system NotificationManager, so the app sees them as not
        // allowed.
        shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val sheet = getKoin().get<NotificationChannelsViewModel> {
            parametersOf(SavedStateHandle(), Destinations.NotificationChannelsBottomSheet(NotificationSetting.TripUpdates))
        }
        sheet.onPushNotificationsCheckedChange(true)
        var action: NotificationChannelsViewModel.NavigationAction? = null
        idleUntil {
            // Each poll waits at most 10 ms for the first navigation action, so it never stalls
            // idleUntil; null means none has been emitted yet.
            action = runBlocking { withTimeoutOrNull(10) { sheet.navigationAction.first() } }
            action != null
        }
        assertEquals(NotificationChannelsViewModel.NavigationAction.TurnOnNotificationsAction, action)
        assertFalse(server.data.notificationPreferences.containsKey("ada@example.com"))
    }
}
