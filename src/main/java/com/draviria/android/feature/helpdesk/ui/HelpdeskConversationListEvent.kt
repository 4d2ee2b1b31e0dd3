package com.draviria.android.feature.helpdesk.ui

/**
 * What the user does on the helpdesk conversation list.
 */
sealed interface HelpdeskConversationListEvent {
    data object OnRefresh : HelpdeskConversationListEvent
    data object OnContactUsClick : HelpdeskConversationListEvent
    data object OnViewAllClick : HelpdeskConversationListEvent
    data class OnConversationClick(val conversationId: String) : HelpdeskConversationListEvent
}
