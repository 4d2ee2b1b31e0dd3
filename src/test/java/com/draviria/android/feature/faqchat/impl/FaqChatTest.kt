/*
 * Drives QueryFaqChatUseCase from the global Koin context against the server that
 * WithStandInServer provides. The first call, with no question, opens an empty conversation. The
 * second call passes a question together with the previous result's faqChat, so the answer lands
 * in that same conversation.
 */
package com.draviria.android.feature.faqchat.impl

import com.draviria.android.appinstance.api.domain.IAppInstanceRepository
import com.draviria.android.feature.faqchat.impl.domain.usecase.QueryFaqChatUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import com.draviria.android.feature.WithStandInServer

/** The FAQ chat bot as App's Koin graph builds it, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class FaqChatTest : WithStandInServer() {

    @Test
    fun theBotAnswersAQuestionInTheConversationSoFar() = runBlocking {
        // Every request carries the app instance's visitor id, which keys the conversation.
        getKoin().get<IAppInstanceRepository>().prepare()
        val query = getKoin().get<QueryFaqChatUseCase>()

        // Passing no question and no earlier chat gives a new, empty conversation.
        val opened = query(null, null, null)
        assertFalse(opened.failed)
        assertTrue(opened.faqChat.conversation.messages.isEmpty())

        // Passing opened.faqChat continues that conversation instead of starting a new one.
        val answered = query(null, "How much baggage can I take?", opened.faqChat)
        val messages = answered.faqChat.conversation.messages
        // The user's question comes first, followed by the bot's reply.
        assertEquals(listOf(true, false), messages.map { it.isUser })
        assertEquals("How much baggage can I take?", messages.first().content)
        // Only a phrase of the reply is checked, not its full text.
        assertTrue(messages.last().content.contains("baggage allowance"))
    }
}
