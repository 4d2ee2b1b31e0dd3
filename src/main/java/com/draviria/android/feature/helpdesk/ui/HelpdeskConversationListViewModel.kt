/*
 * Drives the helpdesk conversation list screen. reloadConversations fetches through
 * HelpdeskRemoteDataSource and publishes viewState (Loading, Refreshing, Loaded or Error) and
 * visualConversations, the rows built by the visual factory. onEvent turns user actions into
 * either a reload or a NavigationAction sent through the delegate. Nothing loads until
 * reloadConversations is called or OnRefresh arrives.
 */
package com.draviria.android.feature.helpdesk.ui

import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.helpdesk.HelpdeskEngine
import com.draviria.android.feature.helpdesk.domain.model.HelpdeskDataResult
import com.draviria.android.feature.helpdesk.network.HelpdeskRemoteDataSource
import com.draviria.android.feature.helpdesk.tracking.HelpdeskEventTracker
import com.draviria.android.feature.helpdesk.ui.model.HelpdeskConversationVisual
import com.draviria.android.feature.helpdesk.ui.model.HelpdeskConversationVisualFactory
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.ui.navigation.INavigationDelegate
import com.draviria.android.shared.ui.navigation.NavigationDelegate
import com.draviria.android.shared.ui.view.state.ViewState
import com.draviria.android.shared.utils.PersistentData
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The signed-in user's helpdesk conversations (those of one booking when [Arguments.bookingId] is
 * set), loaded from the help server and handed to [HelpdeskEngine] for the unread counts. A
 * message link ([Arguments.messageToken]) opens its conversation once the list is loaded.
 */
class HelpdeskConversationListViewModel(
    private val arguments: Arguments,
    private val loginEngine: ILoginEngine,
    private val remoteDataSource: HelpdeskRemoteDataSource,
    private val helpdeskEngine: HelpdeskEngine,
    private val visualFactory: HelpdeskConversationVisualFactory,
    private val eventTracker: HelpdeskEventTracker,
) : ComposeViewModel(), INavigationDelegate<HelpdeskConversationListViewModel.NavigationAction> by NavigationDelegate() {

    /**
     * The activity reads these from intent extras. source tags every tracking event, bookingId
     * narrows the query, and messageToken is compared with conversation ids.
     */
    data class Arguments(
        val source: Source,
        val bookingId: Int? = null,
        val messageToken: String? = null,
    ) : PersistentData

    /**
     * Requests that the screen carries out. MessageNotFoundAction goes out only when a message
     * link matches no loaded conversation.
     */
    sealed interface NavigationAction {
        data class ConversationSelectedAction(val conversationId: String) : NavigationAction
        data object MessageNotFoundAction : NavigationAction
        data object ContactUsAction : NavigationAction
        data object AllConversationsAction : NavigationAction
    }

    /** Reloading while conversations are shown: they stay, with the refresh indicator. */
    object HelpdeskConversationListViewState {
        object Refreshing : ViewState()
    }

    private val _viewState = MutableStateFlow<ViewState>(ViewState.Loading)
    val viewState: StateFlow<ViewState> = _viewState.asStateFlow()

    /**
     * Holds the rows of the last Valid load. An error leaves them in place, so a failed refresh
     * keeps the old rows while viewState is Error.
     */
    private val _visualConversations = MutableStateFlow<ImmutableList<HelpdeskConversationVisual>>(persistentListOf())
    val visualConversations: StateFlow<ImmutableList<HelpdeskConversationVisual>> = _visualConversations.asStateFlow()

    /** A booking's list shows a few; "view all" opens every conversation of the account. */
    val isShowAllVisible: Boolean = arguments.bookingId != null

    /**
     * Set on the first Valid load that has a message link, so later refreshes never navigate for
     * the link again, even after a miss.
     */
    private var messageTokenHandled = false

    fun reloadConversations() {
        // Decided from the rows that existed before this load: shown rows give Refreshing and no
        // rows give Loading. For example, a retry after a first error shows Loading again.
        _viewState.value = if (_visualConversations.value.isEmpty()) ViewState.Loading else HelpdeskConversationListViewState.Refreshing
        viewModelScope.launch {
            val result = remoteDataSource.getHelpdeskData(loginEngine.user?.id, arguments.bookingId)
            // Every result reaches the engine, errors included, so its unread count follows this
            // load; for example, an Offline result makes that count 0.
            helpdeskEngine.onLoaded(result)
            if (result is HelpdeskDataResult.Valid) {
                _visualConversations.value = result.data.conversationSummaries.map(visualFactory::from).toImmutableList()
                _viewState.value = ViewState.Loaded
                // Empty and success are told apart by the rows just set, so a Valid answer with no
                // conversations is tracked as empty.
                if (_visualConversations.value.isEmpty()) eventTracker.onHelpdeskListEmpty(arguments.source) else eventTracker.onHelpdeskListSuccess(arguments.source)
                // Must run after the rows are set, because it searches them for the linked
                // conversation.
                openLinkedConversation()
            } else {
                // Any non-Valid result, such as Offline or UnknownError, lands here, and its
                // toString becomes the error text.
                _viewState.value = ViewState.Error(result.toString())
                eventTracker.onHelpdeskListError(arguments.source)
            }
        }
    }

    fun onEvent(event: HelpdeskConversationListEvent) {
        when (event) {
            HelpdeskConversationListEvent.OnRefresh -> reloadConversations()
            HelpdeskConversationListEvent.OnContactUsClick -> sendNavigationAction(NavigationAction.ContactUsAction)
            HelpdeskConversationListEvent.OnViewAllClick -> sendNavigationAction(NavigationAction.AllConversationsAction)
            is HelpdeskConversationListEvent.OnConversationClick ->
                sendNavigationAction(NavigationAction.ConversationSelectedAction(event.conversationId))
        }
    }

    private fun openLinkedConversation() {
        val token = arguments.messageToken ?: return
        if (messageTokenHandled) return
        messageTokenHandled = true
        // The token must equal a row id exactly. With no such row, for example in a list narrowed
        // by bookingId that lacks it, MessageNotFoundAction is sent instead.
        val conversation = _visualConversations.value.firstOrNull { it.id == token }
        sendNavigationAction(
            if (conversation != null) NavigationAction.ConversationSelectedAction(conversation.id) else NavigationAction.MessageNotFoundAction
        )
    }
}
