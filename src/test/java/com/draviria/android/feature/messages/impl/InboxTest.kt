/*
 * Runs the inbox feature against the global Koin context and WithStandInServer's server. It covers
 * syncing message history into storage, loading and marking messages, a Firebase push handled by
 * the messaging service, wiping and re-syncing across sign-out and sign-in, showing the inbox
 * through the messages navigation graph, and parsing message links. Screen tests keep their
 * ActivityControllers in fields so that closeScreens can take them down after each test.
 * restartApp runs App.onCreate again on the same files, after clearing DataStore's record of open
 * files and App's prerequisites flag.
 */
package com.draviria.android.feature.messages.impl

import android.content.Intent
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.draviria.android.app.App
import com.draviria.android.feature.account.api.domain.ILoginFacade
import com.draviria.android.feature.account.signInStoredAccount
import com.draviria.android.feature.deeplink.api.domain.ParserComponent
import com.draviria.android.feature.messages.api.domain.model.DetailedMessage
import com.draviria.android.feature.messages.api.domain.model.TramMessage
import com.draviria.android.feature.messages.api.navigation.IMessagesNavContracts
import com.draviria.android.feature.messages.api.navigation.MessagesRootDestination
import com.draviria.android.feature.messages.impl.deeplink.AccountMessagesParserComponent
import com.draviria.android.feature.messages.impl.domain.repository.MessageHistoryRepository
import com.draviria.android.feature.messages.impl.domain.repository.MessagesRepository
import com.draviria.android.feature.messages.impl.domain.repository.TramMessagesRepository
import com.draviria.android.feature.messages.impl.domain.usecase.LoadMessageByIdUseCase
import com.draviria.android.feature.messages.impl.domain.usecase.LoadNotificationMessagesUseCase
import com.draviria.android.feature.messages.impl.domain.usecase.MarkMessageAsReadAndInteractedUseCase
import com.draviria.android.feature.messages.impl.domain.usecase.MarkNotificationMessagesAsReadUseCase
import com.draviria.android.feature.messages.impl.service.FirebaseMessagingService
import com.draviria.android.feature.messages.impl.storage.MessagesPreferences
import com.draviria.android.feature.messages.impl.ui.detail.MessageDetailActivity
import com.draviria.android.feature.messages.impl.ui.detail.MessageDetailViewModel
import com.draviria.android.feature.splash.api.initialization.IAwaitAppPrerequisitesUseCase
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.ui.compose.AppTheme
import com.draviria.android.shared.ui.navigation.NavHost
import com.draviria.android.shared.ui.navigation.rememberNavController
import com.draviria.android.shared.ui.view.extension.createArgumentsMap
import com.draviria.navigationcompose.typed.createRoutePattern
import java.time.Duration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.After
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import com.draviria.android.feature.WithStandInServer
import com.draviria.android.feature.idleUntil
import com.draviria.android.feature.screenNode
import com.draviria.android.feature.splash.impl.ui.SplashActivity
import com.draviria.android.feature.tag
import com.draviria.android.feature.texts

/** The inbox as App's Koin graph builds it, against the server stand-in's message history. */
@RunWith(RobolectricTestRunner::class)
class InboxTest : WithStandInServer() {

    /**
     * getValue throws if the user has no inbox on the server, and first throws if no message has
     * that id. The server keys messages by bare id, while the app stores the same message as
     * "tram:" followed by that id.
     */
    private fun onServer(userId: String, id: String) = server.data.inboxMessages.getValue(userId).first { it.id == id }

    @Test
    fun inboxListsTheServersMessagesOpensOneAndMarksItRead() = runBlocking {
        server.signInStoredAccount("u-ann", "ann@example.com", "ann-token")
        // What a sync does: the history since the last fetch, stored.
        getKoin().get<MessageHistoryRepository>().downloadAndStoreMessages()

        // Invoking the use case gives a flow, and first() takes the list it holds at that moment.
        val notifications = getKoin().get<LoadNotificationMessagesUseCase>()().first()
        // The Notifications list holds only these two messages; the order is not checked.
        assertEquals(setOf("tram:1001", "tram:1002"), notifications.map { it.id }.toSet())
        assertTrue(notifications.none { it.isRead })

        // The use case returns a general message, so it is cast to reach its badge and detail.
        val message = getKoin().get<LoadMessageByIdUseCase>()("tram:1002") as TramMessage
        assertEquals(TramMessage.Badge.ActionRequired, message.badge)
        assertEquals("Check-in is open", message.getDetail("en").title)
        // single() fails unless the English detail has exactly one button.
        val button = message.getDetail("en").components.filterIsInstance<DetailedMessage.Detail.Component.Button>().single()
        assertEquals("Check in", button.action.title)

        // Taking its action marks it read and interacted, here and (through its events) on the server.
        getKoin().get<MarkMessageAsReadAndInteractedUseCase>()(message)
        // Loading the message again reads the flags as stored after the use case ran.
        val stored = getKoin().get<LoadMessageByIdUseCase>()("tram:1002")!!
        assertTrue(stored.isRead && stored.isInteracted)
        // The server recorded both the read time and the interaction time for the bare id.
        assertNotNull(onServer("u-ann", "1002").readAt)
        assertNotNull(onServer("u-ann", "1002").interactedAt)
        // The server took them, so none waits to be sent again.
        assertTrue(getKoin().get<TramMessagesRepository>().getMessagesWithPendingReadEvent().isEmpty())

        // Seeing the Notifications page marks its other messages read here; the offer stays unread.
        getKoin().get<MarkNotificationMessagesAsReadUseCase>()()
        // Marking the Notifications page sets message 1001 read.
        assertTrue(getKoin().get<LoadMessageByIdUseCase>()("tram:1001")!!.isRead)
        // The offer counts as unread whether it is stored unread or not stored at all.
        assertFalse(getKoin().get<LoadMessageByIdUseCase>()("tram:1003")?.isRead ?: false)
    }

    @Test
    fun readingAMessageRhinoPushedTellsRhinoItWasOpened() {
        server.signInStoredAccount("u-dee", "dee@example.com", "dee-token")
        // The check-in message, pushed by Rhino as Firebase delivers it.
        val push = Intent("com.google.firebase.MESSAGING_EVENT").putExtra("google.message_id", "0:3")
            .putExtra("id", "p-3").putExtra("type", "check_in_open").putExtra("title", "Check-in is open")
            .putExtra("data", """{"message":"Check in online before your flight.","message_history_id":"1002","rhino_id":"rh-1002"}""")
        // create() runs the service's onCreate, and startCommand delivers the intent with flags 0
        // and start id 1.
        Robolectric.buildService(FirebaseMessagingService::class.java, push).create().startCommand(0, 1)
        // Kept in the inbox once the push is handled.
        val stored = getKoin().get<MessagesRepository>()
        // The push is handled asynchronously, so the test polls until the message is stored.
        idleUntil { runBlocking { stored.loadMessageById("tram:1002") } != null }

        runBlocking { getKoin().get<MarkMessageAsReadAndInteractedUseCase>()(stored.loadMessageById("tram:1002")!!) }
        // These are the request bodies the server received at that endpoint, read as maps.
        val events = server.data.received("notifications.example/events").map { it as Map<*, *> }
        // Exactly one event is sent: the rhino id from the push data, paired with the event type
        // "open".
        assertEquals(listOf("rh-1002" to "open"), events.map { it["rhino_id"] to it["event_type"] })
    }

    @Test
    fun aRefusedDownloadStoresNothingAndTheNextOneStartsOver() = runBlocking {
        server.signInStoredAccount("u-bob", "bob@example.com", "bob-token")
        // The token is removed right after sign-in, so the download request is refused.
        server.data.sessions.remove("bob-token")
        val history = getKoin().get<MessageHistoryRepository>()
        history.downloadAndStoreMessages()
        assertTrue(getKoin().get<LoadNotificationMessagesUseCase>()().first().isEmpty())
        // No fetch time is recorded after a refused download, so the next download asks for the
        // whole history.
        assertNull(getKoin().get<MessagesPreferences>().lastTramMessagesFetchedAt)

        // Restoring the session lets the second download succeed.
        server.data.sessions["bob-token"] = "bob@example.com"
        history.downloadAndStoreMessages()
        assertEquals(2, getKoin().get<LoadNotificationMessagesUseCase>()().first().size)
        assertNotNull(getKoin().get<MessagesPreferences>().lastTramMessagesFetchedAt)
    }

    @Test
    fun afterSigningOutAndInAgainTheInboxListsItsMessagesAgain() = runBlocking {
        // Each call of the use case gives a new flow, so every wait below observes the current
        // storage.
        val notifications = getKoin().get<LoadNotificationMessagesUseCase>()
        // Signing in syncs the messages and signing out wipes them: each sign-in lists them again.
        repeat(2) {
            signInTraveller()
            // The sync runs after sign-in completes, so the test waits up to 10 s for both
            // messages to appear.
            withTimeout(10_000) { notifications().first { it.size == 2 } }
            getKoin().get<ILoginFacade>().signOut(invalidateServerToken = true)
            // Signing out clears the stored messages, so this waits for an empty list.
            withTimeout(10_000) { notifications().first { it.isEmpty() } }
        }
    }

    @Test
    fun aSignedInUserWithConversationsSeesTheConversationsPage() {
        // signInTraveller is a suspend function, so it runs inside runBlocking.
        runBlocking { signInTraveller() }
        showInbox()
        // The Conversations tab must be present in the composed inbox screen.
        screenNode { it.tag == "inbox_tab_Conversations" }
    }

    @Test
    fun aUserSignedInBeforeTheAppStartedSeesTheConversationsPage() {
        runBlocking { signInTraveller() }
        // The app restarts after sign-in, so the signed-in state has to come back from the kept
        // files.
        restartApp()
        // The launcher readies the app for its screens before it shows the first (the onboarding, not finished).
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        // setup() takes the activity through create, start and resume. The controller is kept so
        // closeScreens can end it.
        launcher = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        // Startup is done once the onboarding shows this text.
        screenNode { node -> node.texts().any { it.contains("your data your choice") } }
        showInbox()
        screenNode { it.tag == "inbox_tab_Conversations" }
    }

    /**
     * Both fields stay null in tests that do not open the screen, and the safe calls in
     * closeScreens skip them.
     */
    private var launcher: ActivityController<SplashActivity>? = null
    private var inbox: ActivityController<AppCompatActivity>? = null

    // The onboarding's header and the inbox's loading indicator animate forever: left open, they would keep later
    // tests' loopers from idling.
    @After
    fun closeScreens() {
        // Each controller goes through pause, stop and destroy, in the order of the activity
        // lifecycle.
        launcher?.pause()?.stop()?.destroy()
        inbox?.pause()?.stop()?.destroy()
    }

    /**
     * Android ends the app's process and starts it again on the data it kept: App starts anew on the same files.
     * The ended process's DataStores let go of their files, and the new App has its prerequisites still to prepare.
     */
    private fun restartApp() {
        (Class.forName("androidx.datastore.core.SingleProcessDataStore").getDeclaredField("activeFiles").apply { isAccessible = true }.get(null) as MutableSet<*>).clear()
        // The same App instance stands in for the restarted process's application.
        val app = ApplicationProvider.getApplicationContext<App>()
        // App's private flag is set back to false, so the second onCreate has its prerequisites
        // still to prepare.
        @Suppress("UNCHECKED_CAST")
        (App::class.java.getDeclaredField("prerequisitesPrepared").apply { isAccessible = true }.get(app) as MutableStateFlow<Boolean>).value = false
        app.onCreate()
    }

    /** The inbox, opened through the messages feature's navigation graph. */
    private fun showInbox() {
        // A plain AppCompatActivity hosts the Compose content. Its controller is kept for
        // closeScreens.
        inbox = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        inbox!!.get().setContent {
            AppTheme {
                val navController = rememberNavController()
                // The start destination is MessagesRootDestination's route pattern, and the graph
                // comes from the messages feature's navigation contract in Koin.
                NavHost(navController, createRoutePattern<MessagesRootDestination>()) {
                    getKoin().get<IMessagesNavContracts>().navigationGraph(this, navController)
                }
            }
        }
    }

    /** The stand-in's traveller, signed in by e-mail once the app is started. */
    private suspend fun signInTraveller() = withTimeout(10_000) {
        // The app's prerequisites are awaited before signing in. Both steps together must finish
        // within 10 s.
        getKoin().get<IAwaitAppPrerequisitesUseCase>()()
        // These credentials sign in the server's traveller account.
        getKoin().get<ILoginFacade>().signInByEmail("traveller@example.com", "Traveller-1234", Source.ACCOUNT)
    }

    @Test
    fun messageLinksOpenTheirDetailWithOrWithoutLanguage() {
        // The parser is built directly, without Koin.
        val parser: ParserComponent = AccountMessagesParserComponent()
        // Notification id 1002 becomes the message id "tram:1002", and the origin query becomes
        // the second argument.
        val link = "https://www.draviria.com/en/user/inbox/notification/1002?origin=email".toHttpUrl()
        assertTrue(parser.isLinkRecognized(link))
        val navigable = parser.parseLink(link)!!
        assertEquals(MessageDetailActivity::class.java, navigable.activityClass)
        // The expected value is the map form the navigable carries.
        assertEquals(MessageDetailViewModel.Arguments("tram:1002", "email").createArgumentsMap(), navigable.arguments)

        // A link without a language segment still parses. With no origin query, the second
        // argument is null.
        val noLanguage = parser.parseLink("https://www.draviria.com/user/inbox/notification/7".toHttpUrl())!!
        assertEquals(MessageDetailViewModel.Arguments("tram:7", null).createArgumentsMap(), noLanguage.arguments)
        // No id: nothing to open; another inbox page is no message link.
        assertNull(parser.parseLink("https://www.draviria.com/en/user/inbox/notification/".toHttpUrl()))
        // The offers path is not treated as a message link.
        assertFalse(parser.isLinkRecognized("https://www.draviria.com/en/user/inbox/offers/1".toHttpUrl()))
    }
}
