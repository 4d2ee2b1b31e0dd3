package com.draviria.android.feature.messages.impl

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.draviria.android.feature.idleUntil
import com.draviria.android.feature.messages.api.domain.model.TramMessage
import com.draviria.android.feature.messages.impl.domain.repository.MessagesRepository
import com.draviria.android.feature.messages.impl.service.FirebaseMessagingService
import com.draviria.android.feature.splash.impl.ui.SplashActivity
import com.draviria.android.feature.tracking.sender.EventSender
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import com.draviria.android.feature.WithStandInServer

/**
 * A Tram data push, delivered to the manifest's messaging service as Firebase delivers it: with App's start (its
 * remote settings from the server stand-in) it is kept in the inbox and shown as a notification that opens it; an
 * Exponea one, the app open, is tracked as delivered and shown as an offer.
 */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest : WithStandInServer() {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun tramDataMessageIsKeptInTheInboxAndShownAsANotification() {
        val push = Intent("com.google.firebase.MESSAGING_EVENT")
            .putExtra("google.message_id", "0:1")
            .putExtra("id", "p-1")
            .putExtra("type", "booking_confirmed")
            .putExtra("title", "Your booking is confirmed")
            .putExtra(
                "data",
                """{"message":"Have a nice flight","url":"https://www.draviria.com/en/manage/7","url_type":"deeplink","bid":"7","message_history_id":"42"}""",
            )
        val notification = deliver(push)
        assertEquals("booking_information", notification.channelId)
        assertEquals("Your booking is confirmed", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Have a nice flight", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // A tap opens the app's splash, which takes the user to the message's action.
        assertEquals(SplashActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component?.className)
        val stored = runBlocking { getKoin().get<MessagesRepository>().loadMessageById("tram:42") } as TramMessage
        assertEquals(7, stored.bookingId)
    }

    @Test
    fun exponeaDataMessageIsTrackedAsDeliveredAndShownAsAnOfferUnderFirebasesMessageId() {
        // The app is open (its start readies the tracking) when the push comes; the onboarding animates, as in the start.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        try {
            idleUntil { getKoin().get<EventSender>().initializationFinish.replayCache.isNotEmpty() }
            val push = Intent("com.google.firebase.MESSAGING_EVENT").putExtra("google.message_id", "0:2")
                .putExtra("source", "xnpe_platform").putExtra("title", "Fares dropped").putExtra("message", "Prague from 20 EUR")
            val notification = deliver(push)
            assertEquals("offers", notification.channelId)
            assertEquals("Prague from 20 EUR", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
            idleUntil { "category=Push, action=Delivered" in server.data.received("tracking.example/mobile").toString() }
        } finally {
            splash.pause().stop().destroy()
        }
    }

    private fun deliver(push: Intent): Notification {
        Robolectric.buildService(FirebaseMessagingService::class.java, push).create().startCommand(0, 1)
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        idleUntil { notifications.allNotifications.isNotEmpty() }
        return notifications.allNotifications.single()
    }
}
