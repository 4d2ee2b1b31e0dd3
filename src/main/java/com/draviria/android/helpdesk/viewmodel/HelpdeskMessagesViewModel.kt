/*
 * Loads helpdesk message requests, maps them to list items and turns clicks into navigation
 * actions. A fetch starts from try-again, swipe-to-refresh or reloadMessageRequests. It runs on
 * the io scheduler, sets Loading or Refreshing when subscribed, and then on the main thread stores
 * the raw list, publishes items and sets Empty, Loaded or Error while sending a tracking event.
 * The raw list is kept so that a later click can look up its details for tracking.
 */
package com.draviria.android.helpdesk.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import com.draviria.android.architecture.extension.liveData
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.helpdesk.HelpdeskEngine
import com.draviria.android.helpdesk.exception.EmptyMessageRequestsException
import com.draviria.android.helpdesk.model.network.MessageRequest
import com.draviria.android.helpdesk.model.visual.HelpdeskMessageVisual
import com.draviria.android.helpdesk.model.visual.factory.MessageRequestVisualFactory
import com.draviria.android.helpdesk.tracking.HelpdeskEventTracker
import com.skypicker.main.R
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.logging.event.model.enums.Source
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class HelpdeskMessagesViewModel(
        savedState: SavedStateHandle,
        private val resources: ResourcesHelper,
        private val helpdeskEngine: HelpdeskEngine,
        private val messageRequestVisualFactory: MessageRequestVisualFactory,
        private val eventTracker: HelpdeskEventTracker
) : BaseViewModel<HelpdeskMessagesViewModel.Arguments>(savedState) {

    /**
     * Stays null until the first successful fetch. It is replaced on each success and left as it
     * was on error.
     */
    private var messages: List<MessageRequest>? = null

    /**
     * Entries the factory cannot map are dropped, so this can hold fewer items than messages.
     */
    val visualMessages: LiveData<List<HelpdeskMessageVisual>> by liveData()

    fun getTitle() = resources.getString(R.string.mobile_helpdesk_messages_helpdesk_title)

    /**
     * Both flags are true only when no booking id was passed, meaning the list covers the whole
     * account.
     */
    fun isShowAllVisible() = arguments.bookingId == null

    fun isTripInfoVisible() = arguments.bookingId == null

    override fun createDefaultArguments() = Arguments(Source.PROFILE)

    /**
     * The URL comes from appending the raw id to a fixed path. Tracking runs before navigation and
     * does nothing when the id is not in the last loaded list.
     */
    fun onHelpdeskMessageClick(id: String) {
        Timber.d("onHelpdeskMessageClick(): id: $id")

        val url = "https://www.travel.example/help/contact/message/$id"

        trackMessageRequestClick(id)

        sendNavigationAction(NavigationAction.MessageSelectedAction(url))
    }

    fun onAllMessagesClick() {
        Timber.d("onAllMessagesClick()")

        sendNavigationAction(NavigationAction.AllMessagesAction)
    }

    fun onContactUsClicked() {
        Timber.d("onContactUsClicked()")

        sendNavigationAction(NavigationAction.ContactUsAction)
    }

    fun onTryAgainClick() {
        Timber.d("onTryAgainClick()")

        fetchMessageRequests()
    }

    fun onSwipeToRefresh() {
        Timber.d("onSwipeToRefresh()")

        // Marks the fetch as a refresh, so the view shows Refreshing instead of the full Loading
        // state.
        fetchMessageRequests(isRefresh = true)
    }

    fun reloadMessageRequests() {
        fetchMessageRequests()
    }

    private fun fetchMessageRequests(isRefresh: Boolean = false) {
        // Because doOnSubscribe sits below subscribeOn, the state change runs on the calling
        // thread before the request goes out on io. Results come back on the main thread, where
        // LiveData.setValue is allowed.
        val disposable = downloadMessageRequests()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    when (isRefresh) {
                        true -> setViewState(HelpdeskMessagesViewState.Refreshing)
                        else -> setViewState(ViewState.Loading)
                    }
                }
                .subscribe(
                        this::onMessagesNext,
                        this::onMessagesError
                )

        disposable.storeDisposable(this)
    }

    /**
     * A booking id narrows the query to that booking. Without one, all requests for the account
     * are fetched.
     */
    private fun downloadMessageRequests(): Single<List<MessageRequest>> =
            when (val bookingId = arguments.bookingId) {
                null -> helpdeskEngine.fetchHelpdeskMessageRequestsForAccount()
                else -> helpdeskEngine.fetchHelpdeskMessageRequestsForBooking(bookingId)
            }

    private fun onMessagesNext(messageRequest: List<MessageRequest>) {
        Timber.d("onMessagesNext()")

        messages = messageRequest

        // For example, three requests with one unmappable give two items. The state is judged on
        // items, so a non-empty raw list that maps to nothing shows Empty.
        val items = messageRequest.mapNotNullTo(ArrayList()) {
            messageRequestVisualFactory.from(it)
        }

        // Items are published before the state changes, so the view already has the list when it
        // reacts to Loaded.
        visualMessages.setValue(items)

        when {
            items.isEmpty() -> {
                eventTracker.onHelpdeskListEmpty(arguments.source)
                setViewState(HelpdeskMessagesViewState.Empty)
            }
            else -> {
                eventTracker.onHelpdeskListSuccess(arguments.source)
                setViewState(ViewState.Loaded)
            }
        }
    }

    private fun onMessagesError(throwable: Throwable) {
        Timber.e(throwable, "onMessagesError()")

        // An EmptyMessageRequestsException is tracked and shown as Empty, like an empty success.
        // Any other error shows its message, or an empty string if it has none. On both paths
        // visualMessages keeps its previous value.
        when (throwable) {
            is EmptyMessageRequestsException -> {
                eventTracker.onHelpdeskListEmpty(arguments.source)
                setViewState(HelpdeskMessagesViewState.Empty)
            }
            else -> {
                eventTracker.onHelpdeskListError(arguments.source)
                setViewState(ViewState.Error(throwable.message.orEmpty()))
            }
        }
    }

    private fun trackMessageRequestClick(id: String) {
        // Tracking is skipped, while navigation still proceeds, when nothing has loaded yet or the
        // id is absent from the last list.
        val messages = this.messages ?: return
        val messageRequest = messages.find { it.id == id } ?: return

        // Missing fields become empty strings, so the event always gets four non-null values.
        eventTracker.onHelpdeskMessageClicked(
                messageId = messageRequest.id.orEmpty(),
                requestState = messageRequest.state?.type?.name.orEmpty(),
                type = messageRequest.type?.name.orEmpty(),
                additionalInfo = messageRequest.state?.additionalInfo.orEmpty()
        )
    }

    /**
     * A null bookingId selects the account-wide listing and shows the show-all and trip-info
     * parts.
     */
    class Arguments(
            var source: Source,
            var bookingId: Int? = null
    ) : PersistentData()

    /**
     * Adds screen-specific states to the shared ViewState set: Empty for no items, and Refreshing
     * for a swipe-driven reload.
     */
    object HelpdeskMessagesViewState {

        object Empty : ViewState()

        object Refreshing : ViewState()
    }

    /**
     * Being sealed lets the view handle every action exhaustively. Only MessageSelectedAction
     * carries data, the URL to open.
     */
    sealed class NavigationAction : BaseNavigationAction() {

        class MessageSelectedAction(val url: String) : NavigationAction()

        object AllMessagesAction : NavigationAction()

        object ContactUsAction : NavigationAction()
    }
}
