/*
 * Derives the visible pages and each page's unread count from the login state, the helpdesk data
 * and the unread-message counters, and holds the selected page. Both derived flows become
 * StateFlows that start from placeholders: only Offers, and no counts. They keep those values
 * until their sources emit. A selection is stored as given even if that page is not visible;
 * InboxScreen handles the fallback.
 */
package com.draviria.android.feature.messages.impl.ui.inbox

import com.draviria.android.feature.account.api.domain.Account
import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.helpdesk.HelpdeskEngine
import com.draviria.android.feature.helpdesk.domain.model.HelpdeskDataResult
import com.draviria.android.feature.messages.api.domain.ICountUnreadMessagesUseCase
import com.draviria.android.feature.messages.api.domain.model.InboxPage
import com.draviria.android.feature.messages.impl.domain.tracking.MessagesEventTracker
import com.draviria.android.feature.messages.impl.ui.Destinations
import com.draviria.android.shared.ui.compose.ComposeViewModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine

/**
 * The inbox's pages and their unread counts. Notifications come only to a signed-in user;
 * conversations show once the user has some. The page to open first comes with the destination
 * (a page that is not shown falls back to the first one shown).
 */
internal class InboxViewModel(
    destination: Destinations.Inbox,
    loginEngine: ILoginEngine,
    helpdeskEngine: HelpdeskEngine,
    countUnreadMessagesUseCase: ICountUnreadMessagesUseCase,
    private val eventTracker: MessagesEventTracker,
) : ComposeViewModel() {

    /**
     * The list order is the tab order, and Offers is always present; e.g. an account that is not
     * Account.User and has no conversation summaries sees Offers alone.
     */
    val pages: StateFlow<ImmutableList<InboxPage>> = combine(loginEngine.account, helpdeskEngine.data) { account, helpdesk ->
        listOfNotNull(
            InboxPage.Notifications.takeIf { account is Account.User },
            InboxPage.Offers,
            InboxPage.Conversations.takeIf { (helpdesk as? HelpdeskDataResult.Valid)?.data?.conversationSummaries?.isNotEmpty() == true },
        ).toImmutableList()
    }.stateIn(persistentListOf(InboxPage.Offers))

    /**
     * combine emits nothing until all three sources have emitted once, so until then the map stays
     * empty and no badges show.
     */
    val unreadCounts: StateFlow<Map<InboxPage, Int>> = combine(
        countUnreadMessagesUseCase(setOf(InboxPage.Notifications)),
        countUnreadMessagesUseCase(setOf(InboxPage.Offers)),
        helpdeskEngine.unreadConversationsCount,
    ) { notifications, offers, conversations ->
        mapOf(InboxPage.Notifications to notifications, InboxPage.Offers to offers, InboxPage.Conversations to conversations)
    }.stateIn(emptyMap())

    private val _selectedPage = MutableStateFlow(destination.page)
    val selectedPage: StateFlow<InboxPage> = _selectedPage.asStateFlow()

    /**
     * Every call is tracked, including selecting the page that is already selected.
     */
    fun onPageSelected(page: InboxPage) {
        _selectedPage.value = page
        eventTracker.onInboxPageSelected(page)
    }
}
