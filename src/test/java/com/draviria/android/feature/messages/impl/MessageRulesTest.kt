/*
 * Checks message rules using objects built by hand, without Koin. PushMessageFactory reads a
 * RemoteMessage's data into a push, and MessageFactory turns that push into an ExponeaMessage, a
 * TramMessage, or nothing. MessageSerializer round-trips messages and actions, mergeWithRemote
 * combines local and server state of one message, toChannel picks a message's notification
 * channel, and NotificationEventFactory reports how channel settings changed.
 */
package com.draviria.android.feature.messages.impl

import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import com.draviria.android.feature.messages.api.domain.model.DetailedMessage
import com.draviria.android.feature.messages.api.domain.model.ExponeaMessage
import com.draviria.android.feature.messages.api.domain.model.Message
import com.draviria.android.feature.messages.api.domain.model.TramMessage
import com.draviria.android.feature.messages.impl.domain.factory.ExponeaMessageFactory
import com.draviria.android.feature.messages.impl.domain.factory.MessageFactory
import com.draviria.android.feature.messages.impl.domain.factory.TramMessageFactory
import com.draviria.android.feature.messages.impl.domain.usecase.HandleReceivedMessageUseCase.Companion.toChannel
import com.draviria.android.feature.messages.impl.navigation.MessageSerializer
import com.draviria.android.feature.messages.impl.network.PushMessageFactory
import com.draviria.android.feature.notification.api.domain.Channel
import com.draviria.android.feature.notification.impl.domain.ChannelState
import com.draviria.android.feature.notification.impl.domain.tracking.NotificationEventFactory
import com.google.firebase.messaging.RemoteMessage
import com.squareup.moshi.Moshi
import kotlinx.collections.immutable.persistentListOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Rules of push reading, message redirect parsing and notification channels. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MessageRulesTest {

    /**
     * One Moshi instance, with no adapters added, is shared by the push factory and the Exponea
     * factory.
     */
    private val moshi = Moshi.Builder().build()
    private val pushMessageFactory = PushMessageFactory(moshi)
    /**
     * MessageFactory hands each push to either the Exponea factory or the Tram factory.
     */
    private val messageFactory = MessageFactory(ExponeaMessageFactory(moshi), TramMessageFactory())

    /**
     * Each pair becomes a string extra in the Bundle that RemoteMessage wraps; its data map is
     * read from these extras.
     */
    private fun remoteMessage(vararg data: Pair<String, String>) =
        RemoteMessage(Bundle().apply { data.forEach { (key, value) -> putString(key, value) } })

    @Test
    fun pushesAreReadByTheirSourceAndSilentOrUnknownOnesGiveNoMessage() {
        // The "source" value puts this push on the Exponea path. The actions and attributes values
        // are JSON text read with Moshi.
        val exponea = pushMessageFactory.fromRemoteMessage(
            remoteMessage(
                "source" to "xnpe_platform",
                "notification_id" to "5",
                "title" to "Sale",
                "message" to "Cheap flights",
                "url" to "https://www.draviria.com/en/deals",
                "actions" to """[{"title":"Open","action":"browser","url":"https://www.draviria.com/en/"}]""",
                "attributes" to """{"message_history_id":"h-1"}""",
            )
        )!!
        // The id is "exponea:" followed by notification_id, so "5" gives "exponea:5".
        val offer = messageFactory.fromPushMessage(exponea) as ExponeaMessage
        assertEquals("exponea:5", offer.id)
        // The history id is read from inside the attributes JSON.
        assertEquals("h-1", offer.messageHistoryId)
        // The single entry in the actions JSON becomes the single secondary action, and its
        // "browser" value maps to the Browser type.
        assertEquals(Message.Action.Type.Browser, offer.secondaryActions.single().type)
        // No sent time or time to live in the push: it never expires.
        assertNull(exponea.sentTime)
        assertNull(exponea.ttl)

        // A silent push is still read into a push, but it produces no message.
        val silent = pushMessageFactory.fromRemoteMessage(remoteMessage("source" to "xnpe_platform", "notification_id" to "6", "silent" to "true"))!!
        assertNull(messageFactory.fromPushMessage(silent))
        // A payload with only this key is not read as a push at all.
        assertNull(pushMessageFactory.fromRemoteMessage(remoteMessage("af-uinstall-tracking" to "true")))

        // A Tram push without its history id has no base id to keep it under.
        val tram = messageFactory.fromPushMessage(pushMessageFactory.fromRemoteMessage(remoteMessage("id" to "1", "type" to "t", "title" to "Hi"))!!) as TramMessage
        // The push carries no message_history_id, so hasBaseId is false.
        assertEquals(false, tram.hasBaseId)
        // The push's title is returned even when "de" is requested.
        assertEquals("Hi", tram.getTexts("de").title)
    }

    @Test
    fun serializedMessageAndActionReadBackAndUnreadableTextThrows() {
        // The serializer needs no dependencies.
        val serializer = MessageSerializer()
        val action = Message.Action(title = "Check in", type = Message.Action.Type.Deeplink("checkin"), url = "https://www.draviria.com/en/checkin")
        // The message includes a nested detail with a promo code component in a persistent list,
        // so the round trip covers nested types.
        val message = TramMessage(
            id = "tram:1",
            texts = mapOf("en" to Message.Texts("Check in", "Online check-in is open")),
            primaryAction = action,
            detail = mapOf("en" to DetailedMessage.Detail("Check in", persistentListOf(DetailedMessage.Detail.Component.PromoCode("X1")))),
            category = TramMessage.Category.AccountUpdate,
        )

        // Decoding the encoded text must give an equal message.
        assertEquals(message, serializer.decodeMessage(serializer.encodeMessage(message)))
        assertEquals(action, serializer.decodeAction(serializer.encodeAction(action)))
        // Any Exception type passes this check; unreadable text is never decoded into a message.
        assertThrows(Exception::class.java) { serializer.decodeMessage("not a message") }
    }

    @Test
    fun mergeKeepsTheEarlierTimesAndTheLocalRhinoIdWhenTheRemoteHasNone() {
        // The local copy has readAt 100, no interaction yet, a rhino id, and a pending read event.
        val local = TramMessage(id = "tram:1", readAt = 100, interactedAt = null, rhinoId = "r-1", isReadEventPending = true)
        // The remote copy has a later readAt of 200, an interactedAt of 300, a new badge, and no
        // rhino id.
        val remote = TramMessage(id = "tram:1", readAt = 200, interactedAt = 300, badge = TramMessage.Badge.Resolved)

        val merged = local.mergeWithRemote(remote) as TramMessage

        // Of the two read times, 100 and 200, the earlier one (100) is kept.
        assertEquals(100L, merged.readAt)
        // The local copy has no interaction time, so the remote 300 is used.
        assertEquals(300L, merged.interactedAt)
        // The remote copy has no rhino id, so the local "r-1" is kept.
        assertEquals("r-1", merged.rhinoId)
        // The badge comes from the remote copy.
        assertEquals(TramMessage.Badge.Resolved, merged.badge)
        // The pending read-event flag is kept from the local copy.
        assertEquals(true, merged.isReadEventPending)
    }

    @Test
    fun messagesGoToTheChannelOfTheirCategoryAndChannelsAreTrackedAsOnOrOff() {
        // Tram messages follow their category: AccountUpdate goes to ACCOUNT_INFORMATION,
        // BookingUpdate to BOOKING_INFORMATION, and MarketingCampaign to OFFERS.
        assertEquals(Channel.ACCOUNT_INFORMATION, TramMessage(category = TramMessage.Category.AccountUpdate).toChannel())
        assertEquals(Channel.BOOKING_INFORMATION, TramMessage(category = TramMessage.Category.BookingUpdate).toChannel())
        assertEquals(Channel.OFFERS, TramMessage(category = TramMessage.Category.MarketingCampaign).toChannel())
        // An ExponeaMessage built with defaults goes to OFFERS.
        assertEquals(Channel.OFFERS, ExponeaMessage().toChannel())

        val factory = NotificationEventFactory()
        // Before the change, booking information is HIGH and offers is DEFAULT.
        val before = listOf(
            ChannelState(Channel.BOOKING_INFORMATION, NotificationManagerCompat.IMPORTANCE_HIGH),
            ChannelState(Channel.OFFERS, NotificationManagerCompat.IMPORTANCE_DEFAULT),
        )
        // After the change, booking drops to LOW, offers goes to NONE, and a new account
        // information channel appears at DEFAULT.
        val after = listOf(
            ChannelState(Channel.BOOKING_INFORMATION, NotificationManagerCompat.IMPORTANCE_LOW),
            ChannelState(Channel.OFFERS, NotificationManagerCompat.IMPORTANCE_NONE),
            ChannelState(Channel.ACCOUNT_INFORMATION, NotificationManagerCompat.IMPORTANCE_DEFAULT),
        )

        // With notifications enabled overall, each channel is reported by its own importance.
        val event = factory.createPreferencesChanged(before, after, notificationsEnabled = true)

        // A channel is reported as 1 unless its importance is NONE: booking at LOW gives 1, offers
        // at NONE gives 0, and account at DEFAULT gives 1.
        assertEquals(mapOf("booking_information" to 1, "offers" to 0, "account_information" to 1), event.pushNotificationChannels)
        // A lower importance is still on; only a switch or a new channel counts as a change.
        assertEquals(mapOf("offers" to 0, "account_information" to 1), event.changedChannels)
    }
}
