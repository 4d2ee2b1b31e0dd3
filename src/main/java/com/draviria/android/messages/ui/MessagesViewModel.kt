/*
 * Backs a messages screen. It turns the messages engine's Rx message stream into display models on
 * the default dispatcher and exposes them as LiveData, along with flags and empty-state text that
 * depend on login. The view state starts as Loading and becomes Loaded each time a mapped list
 * arrives. Pull-to-refresh sets Loading again, but only for a logged-in user, and then asks the
 * engine to download. Clicks become navigation actions, and showing the screen records the open
 * and then, in a coroutine, clears notifications before marking every message seen.
 */
package com.draviria.android.messages.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.architecture.extension.lazyLiveData
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.model.EmptyArguments
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.core.model.INavigable
import com.draviria.android.extension.convertSecondsToMillis
import com.draviria.android.login.engine.LoginEngine
import com.draviria.android.messages.builder.ActionBuilder
import com.draviria.android.messages.engine.MessagesEngine
import com.draviria.android.messages.model.Action
import com.draviria.android.messages.tracking.MessagesEventTracker
import com.draviria.android.messages.ui.model.MessageVisual
import com.draviria.android.notification.helper.NotificationHelper
import com.draviria.android.notification.model.getIcon
import com.draviria.android.notification.model.getVisibleMessage
import com.draviria.android.notification.model.getVisibleTitle
import com.skypicker.main.R
import com.evtevia.skypicker.extension.toDateTime
import com.evtevia.skypicker.model.notification.logic.Message
import com.evtevia.skypicker.model.notification.logic.aspect.IImageMessage
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import timber.log.Timber

class MessagesViewModel(
    savedState: SavedStateHandle,
    dispatchers: Dispatchers,
    private val resources: ResourcesHelper,
    private val notificationHelper: NotificationHelper,
    private val unitsHelper: UnitsHelper,
    private val messagesEngine: MessagesEngine,
    private val loginEngine: LoginEngine,
    private val eventTracker: MessagesEventTracker
) : BaseViewModel<EmptyArguments>(savedState) {

    ////////////////////////////////////////////////////////////////////////////////////////////////

    private val messages = messagesEngine.messagesSubject
        .asFlow()
        .map { createMessageVisuals(it) }
        .flowOn(dispatchers.default)
        .onEach { setViewState(ViewState.Loaded) }
        .stateIn(emptyList())

    /**
     * Emits the visuals held in messages, starting from the empty list passed to stateIn until the
     * first mapped list arrives.
     */
    val messageVisuals = messages.asLiveData()

    /**
     * Is false for the initial empty list as well as for an empty download, so the empty state
     * shows until real content exists.
     */
    val isContentVisible = messages.map { it.isNotEmpty() }.asLiveData()

    /**
     * Recomputed on every user emission, so the button hides as soon as the user subject reports a
     * logged-in user.
     */
    val isSignInButtonVisible = loginEngine.userSubject
        .asFlow()
        .map { !it.isLoggedIn() }
        .asLiveData()

    /**
     * The emitted user only triggers recomputation; the branch is chosen by querying loginEngine
     * again each time.
     */
    val emptySubtitleText: LiveData<String> = loginEngine.userSubject
        .asFlow()
        .map {
            val message = when {
                // Checked before the general logged-in case, so this text wins whenever both
                // checks would hold.
                loginEngine.isLoggedInNsu() -> R.string.mobile_messages_empty_subtitle_bid
                loginEngine.isLoggedIn() -> R.string.mobile_messages_description
                else -> R.string.mobile_messages_empty_subtitle
            }
            resources.getString(message)
        }
        .asLiveData()

    ////////////////////////////////////////////////////////////////////////////////////////////////

    init {
        // Sets the value directly on viewState, so the screen shows Loading before the message
        // flow delivers anything.
        viewState.setValue(ViewState.Loading)
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////

    fun onPullToRefresh() {
        Timber.d("onPullToRefresh()")
        requestMessages()
    }

    fun onSignInButtonClick() {
        Timber.d("onSignInButtonClick()")
        sendNavigationAction(NavigationAction.SignInAction)
    }

    fun onActionClicked(action: Action) {
        val navigableAction = NavigationAction.NavigableAction(action.navigable)
        sendNavigationAction(navigableAction)
    }

    fun onDisplayed() {
        eventTracker.onMessageListOpen()
        setAllMessagesSeen()
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // BASEVIEWMODEL
    ////////////////////////////////////////////////////////////////////////////////////////////////

    override fun createDefaultArguments() = EmptyArguments()

    ////////////////////////////////////////////////////////////////////////////////////////////////

    private suspend fun createMessageVisuals(messages: List<Message>): List<MessageVisual> {
        Timber.d("createMessageVisuals(): messages: $messages")
        // Messages are mapped one at a time, and each waits for both action builds. The list is
        // therefore emitted only after every builder finishes, and an error from any awaited build
        // propagates out of the mapping.
        val visuals = messages.map { message ->
            val builder = ActionBuilder.get(message)
            MessageVisual(
                icon = message.getIcon(),
                title = message.getVisibleTitle(resources),
                timestamp = message.timestamp,
                time = formatMessageArrivalTime(message),
                text = message.getVisibleMessage(),
                images = when {
                    // Only messages implementing IImageMessage carry images; all others get an
                    // empty list.
                    message is IImageMessage -> message.getImages()
                    else -> emptyList()
                },
                primaryAction = builder.buildPrimaryAction().await(),
                secondaryActions = builder.buildSecondaryActions().await()
            )
        }
        return visuals
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // PRIVATE
    ////////////////////////////////////////////////////////////////////////////////////////////////

    private fun formatMessageArrivalTime(message: Message): String {
        // The stored timestamp is converted to milliseconds before being turned into a date-time
        // and formatted as a time of day.
        val timestamp = message.timestamp.convertSecondsToMillis()
        val dateTime = timestamp.toDateTime()
        return unitsHelper.formatTime(dateTime, UnitsHelper.TimeOutput.TIME)
    }

    private fun requestMessages() {
        Timber.d("requestMessages()")
        // Without a logged-in user nothing is downloaded and the view state is left unchanged, so
        // no spinner is started.
        when {
            loginEngine.isLoggedIn() -> {
                setViewState(ViewState.Loading)
                messagesEngine.downloadMessages()
            }
            else -> {
                Timber.w("requestMessages(): not logged in")
            }
        }
    }

    private fun setAllMessagesSeen() {
        // Runs in viewModelScope, so the work is cancelled with the ViewModel; notifications are
        // cleared before the engine marks the messages seen.
        viewModelScope.launch {
            notificationHelper.cancelAllNotifications()
            messagesEngine.setAllMessagesSeen()
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // NESTED TYPES
    ////////////////////////////////////////////////////////////////////////////////////////////////

    sealed class NavigationAction : BaseNavigationAction() {
        /**
         * Carries no data, so a single object serves every sign-in request.
         */
        object SignInAction : NavigationAction()

        /**
         * Wraps the destination taken from a clicked Action so the screen can route to it.
         */
        class NavigableAction(val navigable: INavigable) : NavigationAction()
    }
}
