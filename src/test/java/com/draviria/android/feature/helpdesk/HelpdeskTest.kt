/*
 * Checks helpdesk conversations using objects from the global Koin context and WithStandInServer's
 * server. The remote data source fetches a user's conversations, the visual factory turns them
 * into rows, HelpdeskEngine counts the unread ones, the list view model follows a message token to
 * a navigation action, and HelpdeskParserComponent maps help links to the list screen. Each
 * server-backed test first signs in a stored account, and requests only succeed while the server's
 * `sessions` map holds that account's token.
 */
package com.draviria.android.feature.helpdesk

import android.os.Looper
import com.draviria.android.feature.account.signInStoredAccount
import com.draviria.android.feature.deeplink.api.domain.ParserComponent
import com.draviria.android.feature.helpdesk.deeplink.HelpdeskParserComponent
import com.draviria.android.feature.helpdesk.domain.model.HelpdeskDataResult
import com.draviria.android.feature.helpdesk.network.HelpdeskRemoteDataSource
import com.draviria.android.feature.helpdesk.ui.HelpdeskConversationListActivity
import com.draviria.android.feature.helpdesk.ui.HelpdeskConversationListViewModel
import com.draviria.android.feature.helpdesk.ui.HelpdeskConversationListViewModel.NavigationAction
import com.draviria.android.feature.helpdesk.ui.model.HelpdeskConversationVisualFactory
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.ui.view.extension.createArgumentsMap
import com.draviria.android.shared.ui.view.state.ViewState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.draviria.android.feature.WithStandInServer

/** The helpdesk conversations as App's Koin graph builds them, against the server stand-in's help GraphQL. */
@RunWith(RobolectricTestRunner::class)
class HelpdeskTest : WithStandInServer() {

    @Test
    fun theConversationListShowsTheUsersConversationsAndCountsTheUnreadOnes() = runBlocking {
        // The user id given here is the one passed to getHelpdeskData.
        server.signInStoredAccount("u-eva", "eva@example.com", "eva-token")
        // The cast fails the test if the result is not Valid. The second argument is null, so
        // every conversation of the user is returned.
        val result = getKoin().get<HelpdeskRemoteDataSource>().getHelpdeskData("u-eva", null) as HelpdeskDataResult.Valid
        // The bound factory method turns each summary into a row.
        val rows = result.data.conversationSummaries.map(getKoin().get<HelpdeskConversationVisualFactory>()::from)
        assertEquals(listOf("Baggage", "Refund"), rows.map { it.title })
        val baggage = rows.first()
        // The newest message, its link reduced to its text.
        assertEquals("We need a photo of your bag.", baggage.preview)
        assertTrue(baggage.tripInfo.contains("London"))
        // The first row is unread and the second is read, which is why the engine below reports a
        // count of 1.
        assertEquals(listOf(true, false), rows.map { it.hasUnreadMessages })

        val engine = getKoin().get<HelpdeskEngine>()
        // The count is read only after the engine has been given the loaded result.
        engine.onLoaded(result)
        assertEquals(1, engine.unreadConversationsCount.first())
    }

    @Test
    fun aBookingsListHoldsItsConversationsOnlyAndAnotherAccountIsRefused() = runBlocking {
        server.signInStoredAccount("u-finn", "finn@example.com", "finn-token")
        val source = getKoin().get<HelpdeskRemoteDataSource>()
        // Passing a booking id narrows the result to that booking's single conversation.
        val booking = source.getHelpdeskData("u-finn", 10_000_001) as HelpdeskDataResult.Valid
        assertEquals(listOf("ab12-cd34-ef56-gh78-ij90"), booking.data.conversationSummaries.map { it.id })
        // A user id that differs from the signed-in account is refused rather than answered.
        assertEquals(HelpdeskDataResult.UnauthorizedError, source.getHelpdeskData("u-someone-else", null))

        // Removing the token from the server's sessions makes the same user's request unauthorized
        // as well.
        server.data.sessions.remove("finn-token")
        assertEquals(HelpdeskDataResult.UnauthorizedError, source.getHelpdeskData("u-finn", null))
    }

    @Test
    fun aMessageLinkOpensItsConversationOnceTheListIsLoadedOrSaysItIsNotFound() {
        server.signInStoredAccount("u-gus", "gus@example.com", "gus-token")
        // The token matches a conversation in the user's list.
        val found = loadedModel(HelpdeskConversationListViewModel.Arguments(Source.DEEPLINK, messageToken = "kl12-mn34-op56-qr78-st90"))
        // Both conversations are shown, and the show-all control stays hidden.
        assertEquals(2, found.visualConversations.value.size)
        assertFalse(found.isShowAllVisible)
        // navigationAction is a flow. The one-second timeout makes a missing emission fail the
        // test instead of hanging it.
        assertEquals(NavigationAction.ConversationSelectedAction("kl12-mn34-op56-qr78-st90"), runBlocking { withTimeout(1_000) { found.navigationAction.first() } })

        // A token absent from the loaded list gives MessageNotFoundAction.
        val missing = loadedModel(HelpdeskConversationListViewModel.Arguments(Source.DEEPLINK, messageToken = "zz12-zz34-zz56-zz78-zz90"))
        assertEquals(NavigationAction.MessageNotFoundAction, runBlocking { withTimeout(1_000) { missing.navigationAction.first() } })
    }

    @Test
    fun helpdeskLinksOpenTheConversationListWithTheirMessageToken() {
        // The parser is built directly, without Koin.
        val parser: ParserComponent = HelpdeskParserComponent()
        // The token is the last path segment, and it follows a language segment.
        val link = "https://www.draviria.com/en/help/contact/message/ab12-cd34-ef56-gh78-ij90".toHttpUrl()
        assertTrue(parser.isLinkRecognized(link))
        val navigable = parser.parseLink(link)!!
        assertEquals(HelpdeskConversationListActivity::class.java, navigable.activityClass)
        // The expected value is the map form that createArgumentsMap produces, because the
        // navigable carries its arguments in that form.
        assertEquals(
            HelpdeskConversationListViewModel.Arguments(Source.DEEPLINK, messageToken = "ab12-cd34-ef56-gh78-ij90").createArgumentsMap(),
            navigable.arguments,
        )
        // No readable token: the whole list.
        val noToken = parser.parseLink("https://www.draviria.com/help/contact/message/".toHttpUrl())!!
        assertEquals(HelpdeskConversationListViewModel.Arguments(Source.DEEPLINK).createArgumentsMap(), noToken.arguments)
        // A help path without the message segment is not recognised.
        assertFalse(parser.isLinkRecognized("https://www.draviria.com/en/help/contact/".toHttpUrl()))
    }

    /** The list's view model as Koin builds it, once its first load has come back. */
    private fun loadedModel(arguments: HelpdeskConversationListViewModel.Arguments): HelpdeskConversationListViewModel {
        // parametersOf passes the arguments to the view model's Koin definition.
        val model = getKoin().get<HelpdeskConversationListViewModel> { parametersOf(arguments) }
        // This starts the first load, and the loop below waits for it to finish.
        model.reloadConversations()
        // Each of up to 200 rounds advances the main looper by 50 ms of virtual time and sleeps 20
        // ms of real time for background work, so the wait is at most about 4 s.
        repeat(200) {
            // The model is returned as soon as the view state leaves Loading.
            if (model.viewState.value != ViewState.Loading) return model
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        // If the load is still running after the last round, the model is returned anyway and the
        // test's own assertions decide the outcome.
        return model
    }
}
