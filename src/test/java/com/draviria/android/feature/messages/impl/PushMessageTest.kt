package com.draviria.android.feature.messages.impl

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.feature.messages.api.domain.model.TramMessage
import com.draviria.android.feature.messages.impl.db.MessageWithRelationsFactory
import com.draviria.android.feature.messages.impl.domain.factory.ExponeaMessageFactory
import com.draviria.android.feature.messages.impl.domain.factory.MessageFactory
import com.draviria.android.feature.messages.impl.domain.factory.TramMessageFactory
import com.draviria.android.feature.messages.impl.domain.repository.MessagesRepository
import com.draviria.android.feature.messages.impl.domain.usecase.HandleReceivedMessageUseCase
import com.draviria.android.feature.messages.impl.navigation.MessageSerializer
import com.draviria.android.feature.messages.impl.network.PushMessageFactory
import com.draviria.android.feature.messages.impl.network.model.push.PushMessage
import com.draviria.android.feature.notification.api.domain.usecase.IShowNotificationUseCase
import com.draviria.android.feature.splash.api.navigation.ISplashNavContracts
import com.draviria.android.shared.base.domain.model.CountryState
import com.draviria.android.shared.base.locale.ILocaleProvider
import com.draviria.android.shared.base.locale.Nationality
import com.google.firebase.messaging.RemoteMessage
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A Tram data push, as Firebase delivers it, through to the inbox and a shown notification (App's Koin). */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /** The splash is not in the build yet: its launch intent carries the message and action as the splash's does. */
    private val splash = object : ISplashNavContracts {
        override fun createSplash(activityNavigable: ActivityNavigable): Intent = error("not reached")
        override fun createSplash(message: String, action: String): Intent =
            Intent(Intent.ACTION_VIEW).putExtra("message", message).putExtra("action", action)
    }

    /** The shared base's LocaleProvider is not written yet: an English device. */
    private val english = object : ILocaleProvider {
        override val languageCode = "en"
        override val countryCode = "GB"
        override val localeCode = "en-GB"
        override val resourceLocaleCode = "en"
        override val localeFlow = flowOf(Locale.UK)
        override fun getNationalityByCode(code: String): Nationality? = null
        override fun getStatesOf(countryCode: String): List<CountryState> = emptyList()
        override fun getLocationsApiLocale() = "en-GB"
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun tramDataMessageIsKeptInTheInboxAndShownAsANotification() = runBlocking {
        val koin = getKoin()
        // App's Koin holds no Moshi yet (its serialization module is not loaded): one as built there.
        val moshi = Moshi.Builder().build()
        val remoteMessage = RemoteMessage(Bundle().apply {
            putString("google.message_id", "0:1")
            putString("id", "p-1")
            putString("type", "booking_confirmed")
            putString("title", "Your booking is confirmed")
            putString(
                "data",
                """{"message":"Have a nice flight","url":"https://www.draviria.com/en/manage/7","url_type":"deeplink","bid":"7","message_history_id":"42"}""",
            )
        })

        // As FirebaseMessagingService reads it and hands it to the reception worker as JSON.
        val pushMessage = PushMessageFactory(moshi).fromRemoteMessage(remoteMessage)!!
        val adapter = moshi.adapter(PushMessage::class.java)
        val workerInput = adapter.fromJson(adapter.toJson(pushMessage))!!

        val messageFactory = MessageFactory(ExponeaMessageFactory(moshi), TramMessageFactory())
        val message = messageFactory.fromPushMessage(workerInput)!!
        val repository = MessagesRepository(koin.get(), koin.get(), messageFactory, MessageWithRelationsFactory())
        val serializer = MessageSerializer()
        HandleReceivedMessageUseCase(repository, english, koin.get<IShowNotificationUseCase>(), splash, serializer)(message)

        val stored = repository.loadMessageById("tram:42") as TramMessage
        assertEquals(7, stored.bookingId)
        assertEquals("Have a nice flight", stored.getTexts("en").message)

        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("booking_information", notification.channelId)
        assertEquals("Your booking is confirmed", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(stored.id, serializer.decodeMessage(tap.getStringExtra("message")!!).id)
        assertEquals("https://www.draviria.com/en/manage/7", serializer.decodeAction(tap.getStringExtra("action")!!).url)
    }
}
