/*
 * Gives NotificationEngine a stub unread-count use case that emits 3 and then 5, and checks that
 * the profile badge count in tabNotifications follows each value in order.
 */
package com.draviria.android.notification

import com.draviria.android.feature.messages.api.domain.ICountUnreadMessagesUseCase
import com.draviria.android.feature.messages.api.domain.model.InboxPage
import com.draviria.android.notification.engine.NotificationEngine
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test

/** The old tab bar's profile badge counts the running inbox's unread messages. */
class NotificationEngineTest {

    @Test
    fun profileCountIsTheInboxUnreadCount() {
        val countUnread = object : ICountUnreadMessagesUseCase {
            override fun invoke(pages: Set<InboxPage>) = flowOf(3, 5)
        }

        // toList and blockingGet wait for the stream to complete, which happens once the two-value
        // flow ends.
        val counts = NotificationEngine(countUnread).tabNotifications.map { it.profileNotification.count }.toList().blockingGet()

        assertEquals(listOf(3, 5), counts)
    }
}
