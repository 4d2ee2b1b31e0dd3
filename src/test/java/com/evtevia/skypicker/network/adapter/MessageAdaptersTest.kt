/*
 * Takes old push and inbox messages from their raw data to typed messages. MessageFactory first
 * turns a push's property map into a network message, then into the subtype asked for. Moshi
 * adapters are also checked directly: the data field's two encodings and the fallback for unknown
 * types. Both moshi and factory are lazy, so they are built on first use, after Robolectric has
 * started the app. tearDown stops Koin so the next test's app can start its own.
 */
package com.evtevia.skypicker.network.adapter

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.notification.model.MessageFactory
import com.evtevia.skypicker.model.notification.logic.IMessage
import com.evtevia.skypicker.model.notification.logic.Message
import com.evtevia.skypicker.model.notification.logic.MarketingMessage
import com.evtevia.skypicker.model.notification.logic.OtherMessage
import com.evtevia.skypicker.model.notification.logic.PriceAlertMessage
import com.evtevia.skypicker.model.notification.logic.RichMessage
import com.evtevia.skypicker.model.notification.logic.aspect.IActionsMessage
import com.evtevia.skypicker.model.notification.logic.aspect.ILinkMessage
import com.evtevia.skypicker.model.notification.network.Message as NetworkMessage
import com.serjltt.moshi.adapters.FallbackEnum
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner

/** Old push and inbox messages: from their JSON to the message of their type (the app's Moshi adapters). */
@RunWith(RobolectricTestRunner::class)
class MessageAdaptersTest {

    // The app's Moshi (serializationModule's), or, should App's graph have none, the same adapters in its order.
    private val moshi: Moshi by lazy {
        // getOrNull returns the Moshi bound in the started Koin graph. The builder runs only when
        // none is bound, and it adds the factories in a fixed order because Moshi uses the first
        // adapter that matches a type.
        getKoin().getOrNull() ?: Moshi.Builder()
            .add(FallbackEnum.ADAPTER_FACTORY)
            .add(SingleToArray.ADAPTER_FACTORY)
            .add(BooleanToStringAdapter.ADAPTER_FACTORY)
            .add(MessageAdapter())
            .add(MessageDataAdapter())
            .add(ExponeaMessageAttributesAdapter())
            .add(ExponeaMessageActionsAdapter())
            .build()
    }

    /**
     * Built on first use, with a ResourcesHelper made from the Robolectric application's context
     * and resources.
     */
    private val factory by lazy {
        val context = ApplicationProvider.getApplicationContext<Context>()
        MessageFactory(moshi, ResourcesHelper(context, context.resources, context.assets, context.resources.displayMetrics))
    }

    @After
    fun tearDown() {
        // The lazy moshi reads the global Koin, so each test's Koin must be stopped before the
        // next app starts.
        stopKoin()
    }

    @Test
    fun pricePushBecomesAPriceAlertWithItsSearch() {
        val data = mapOf(
            "type" to "watchdog",
            "title" to "Prague to London is cheaper",
            "data" to """{"url":"www.example.com/deal","wid":12,"search_json":{"flyFrom":"PRG","to":"LON","dateFrom":"01/03/2027"}}""",
        )
        // The id is given as a string and the network id is its hashCode. The sent time is in
        // milliseconds and the timestamp in seconds: 1_700_000_000_999 becomes 1_700_000_000, and
        // the last 999 ms are dropped. No priority is given, so it is 0.
        val network = factory.create(mapOf(
            MessageFactory.Property.ID to "0:1700000000000%abc",
            MessageFactory.Property.SENT_TIME to 1_700_000_000_999L,
            MessageFactory.Property.DATA to data,
        ))!!
        assertEquals("0:1700000000000%abc".hashCode(), network.id)
        assertEquals(1_700_000_000L, network.timestamp)
        assertEquals(0, network.priority)

        // The data's search_json becomes the alert's search forms: here a single form, PRG to LON.
        val message = factory.create<PriceAlertMessage>(network)
        assertEquals("Prague to London is cheaper", message.title)
        assertEquals(listOf("PRG"), message.searchForms.map { it.flyFrom })
        assertEquals("LON", message.searchForms.single().to)
        assertTrue(message.isValid())
    }

    @Test
    fun exponeaPushReadsItsStringEncodedAttributesAndActions() {
        val data = mapOf(
            "title" to "Spring sale",
            "message" to "Fly for less",
            "image" to "https://example.com/a.png",
            "sound" to null,
            "url" to "https://example.com/sale",
            "action" to "browser",
            "actions" to """[{"action":"deeplink","title":"Open","url":"https://example.com/x"}]""",
            "attributes" to """{"action_id":7,"campaign_id":"c1","campaign_name":"Spring"}""",
        )
        // Only DATA is given, with no "type" key, yet the message comes out as
        // EXPONEA_RICH_MARKETING.
        val network = factory.create(mapOf(MessageFactory.Property.DATA to data))!!
        assertEquals(IMessage.Type.EXPONEA_RICH_MARKETING, network.type)

        // "actions" and "attributes" arrive as JSON text inside the data map, and the adapters
        // parse them. action_id 7 becomes the Long 7, "browser" becomes UrlType.BROWSER, and
        // "deeplink" becomes ActionType.DEEPLINK.
        val message = factory.create<RichMessage>(network)
        assertEquals(ILinkMessage.UrlType.BROWSER, message.urlType)
        assertEquals(7L, message.actionId)
        assertEquals("c1", message.campaignId)
        assertEquals("Spring", message.campaignName)
        // One image gives a one-item list, and a null sound gives an empty list.
        assertEquals(listOf("https://example.com/a.png"), message.images)
        assertEquals(emptyList<String>(), message.sounds)
        assertEquals(listOf(IActionsMessage.Action(IActionsMessage.ActionType.DEEPLINK, "Open", "https://example.com/x")), message.actions)
    }

    @Test
    fun dataReadsAsObjectOrStringOnlyAndTypeFallsBackToOther() {
        // data may be a JSON object or a string holding the same object; both read to equal
        // fields.
        val adapter = moshi.adapter(NetworkMessage::class.java)
        val asObject = adapter.fromJson("""{"type":"marketing","data":{"title":"Deal","url":"example.com"}}""")!!
        val asString = adapter.fromJson("""{"type":"marketing","data":"{\"title\":\"Deal\",\"url\":\"example.com\"}"}""")!!
        assertEquals("Deal", asObject.data.title)
        assertEquals(asObject.data.url, asString.data.url)
        assertEquals(asObject.data.title, asString.data.title)
        // Any other JSON kind, such as the number 5, fails the read.
        assertThrows(JsonDataException::class.java) {
            adapter.fromJson("""{"type":"marketing","data":5}""")
        }

        // Reading as Message picks the subtype from "type", so "marketing" gives a
        // MarketingMessage.
        val messages = moshi.adapter(Message::class.java)
        val marketing = messages.fromJson("""{"type":"marketing","id":3,"timestamp":5,"data":{"title":"Deal","url":"example.com"}}""")
        assertTrue(marketing is MarketingMessage)
        // The title comes from the data when the message has none; written back, it reads back equal.
        assertEquals("Deal", marketing!!.title)
        // Writing the message and reading it back must give an equal message.
        assertEquals(marketing, messages.fromJson(messages.toJson(marketing)))

        // An unknown type reads as OtherMessage with type OTHER instead of failing, even with no
        // data.
        val unknown = messages.fromJson("""{"type":"no_such_type","id":4,"timestamp":5}""")
        assertTrue(unknown is OtherMessage)
        assertEquals(IMessage.Type.OTHER, unknown!!.type)
    }
}
