/*
 * Loads one message by id and exposes its header texts and detail components as separate state
 * flows for the screen. Loading runs once from init and again on each refresh click, always
 * through load. load keeps the last TramMessage that loaded in a private field, and the action
 * handlers and onDisplayed do nothing until that field is set. A clicked action is tracked, turned
 * into a Navigable by InterpretMessageActionUseCase and sent through the navigation delegate. The
 * toast request after a promo code is copied goes out the same way.
 */
package com.draviria.android.feature.messages.impl.ui.detail

import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.deeplink.api.Navigable
import com.draviria.android.feature.messages.api.domain.model.DetailedMessage
import com.draviria.android.feature.messages.api.domain.model.Message
import com.draviria.android.feature.messages.api.domain.model.TramMessage
import com.draviria.android.feature.messages.impl.domain.tracking.MessagesEventTracker
import com.draviria.android.feature.messages.impl.domain.usecase.InterpretMessageActionUseCase
import com.draviria.android.feature.messages.impl.domain.usecase.LoadMessageByIdUseCase
import com.draviria.android.feature.messages.impl.ui.MessageFormatter
import com.draviria.android.feature.mmb.bookinglist.api.domain.usecase.IGetBookingUseCase
import com.draviria.android.shared.base.locale.ILocaleProvider
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.ui.navigation.INavigationDelegate
import com.draviria.android.shared.ui.navigation.NavigationDelegate
import com.draviria.android.shared.utils.PersistentData
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.joda.time.DateTime

/**
 * The detail of one Tram message: its header (booking, time, title, trip) and its components. The
 * message is read from the store, or downloaded when it is not stored; refreshing downloads it again.
 */
class MessageDetailViewModel(
    private val arguments: Arguments,
    private val localeProvider: ILocaleProvider,
    private val getBookingUseCase: IGetBookingUseCase,
    private val loadMessageByIdUseCase: LoadMessageByIdUseCase,
    private val interpretMessageActionUseCase: InterpretMessageActionUseCase,
    private val messageFormatter: MessageFormatter,
    private val eventTracker: MessagesEventTracker,
) : ComposeViewModel(), INavigationDelegate<MessageDetailViewModel.NavigationAction> by NavigationDelegate() {

    /**
     * [messageId] is the app's id of the message ("tram:<id>"); [origin] where the link came from
     * (null when opened in the app).
     */
    data class Arguments(val messageId: String, val origin: String?) : PersistentData

    /**
     * True until the first load returns, whether it found a message or not; refreshes use
     * isRefreshing instead.
     */
    private val _isLoading = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    /**
     * Raised only when no message has loaded yet; a later successful load clears it.
     */
    private val _isError = MutableStateFlow(false)
    val isError: StateFlow<Boolean> = _isError.asStateFlow()

    /**
     * The header texts start empty and stay empty for a message with no bookingId.
     */
    private val _bookingNumber = MutableStateFlow("")
    val bookingNumber: StateFlow<String> = _bookingNumber.asStateFlow()

    private val _time = MutableStateFlow("")
    val time: StateFlow<String> = _time.asStateFlow()

    private val _title = MutableStateFlow("")
    val title: StateFlow<String> = _title.asStateFlow()

    private val _tripInfo = MutableStateFlow("")
    val tripInfo: StateFlow<String> = _tripInfo.asStateFlow()

    private val _detailComponents = MutableStateFlow<ImmutableList<DetailedMessage.Detail.Component>>(persistentListOf())
    val detailComponents: StateFlow<ImmutableList<DetailedMessage.Detail.Component>> = _detailComponents.asStateFlow()

    /**
     * The last message that loaded; null until the first success and never set back to null by a
     * failed refresh.
     */
    private var message: TramMessage? = null

    /**
     * The loading flag is cleared after load returns, even when nothing was found, so the screen
     * moves on to either content or the error state.
     */
    init {
        viewModelScope.launch {
            load(refresh = false)
            _isLoading.value = false
        }
    }

    /**
     * Tracks the opening once the message is there (a message that could not be loaded is not tracked).
     */
    fun onDisplayed() {
        // If called before the first load has finished, message is still null, nothing is tracked
        // and nothing retries it later.
        viewModelScope.launch {
            val message = message ?: return@launch
            eventTracker.onDetailOpened(message, arguments.origin)
        }
    }

    /**
     * isRefreshing brackets the reload so a refresh indicator can follow it; isLoading is not
     * touched.
     */
    fun onRefreshClick() {
        viewModelScope.launch {
            _isRefreshing.value = true
            load(refresh = true)
            _isRefreshing.value = false
        }
    }

    /**
     * Text and button clicks differ only in the tracking event; both navigate the same way.
     */
    fun onTextActionClick(action: Message.Action) {
        val message = message ?: return
        eventTracker.onDetailTextActionClicked(message, action)
        navigate(message, action)
    }

    fun onButtonActionClick(action: Message.Action) {
        val message = message ?: return
        eventTracker.onDetailButtonActionClicked(message, action)
        navigate(message, action)
    }

    fun onPromoCodeCopied() {
        sendNavigationAction(NavigationAction.PromoCodeCopiedToastAction)
    }

    /**
     * The use case runs inside launch, so the click handler returns at once and the navigation
     * action is sent once the Navigable is ready.
     */
    private fun navigate(message: TramMessage, action: Message.Action) {
        viewModelScope.launch {
            val navigable = interpretMessageActionUseCase(message, action, keepInMessagesHost = true)
            sendNavigationAction(NavigationAction.NavigableAction(navigable))
        }
    }

    private suspend fun load(refresh: Boolean) {
        // A null result and a message of any kind other than TramMessage are both treated as not
        // found.
        val message = loadMessageByIdUseCase(arguments.messageId, refresh) as? TramMessage
        // A refresh that fails keeps what is shown.
        if (message == null) {
            if (this.message == null) _isError.value = true
            return
        }
        this.message = message
        _isError.value = false
        // The language code is read once per load, so the detail follows the language at the time
        // of that load.
        val detail = message.getDetail(localeProvider.languageCode)
        _bookingNumber.value = message.bookingId?.let(messageFormatter::formatBookingNumber).orEmpty()
        _time.value = messageFormatter.formatDateAndTime(DateTime(message.createdAt))
        // An empty detail title falls back to the message's own title in the same language, e.g. a
        // detail title "" with a text title "Flight changed" shows "Flight changed".
        _title.value = detail.title.ifEmpty { message.getTexts(localeProvider.languageCode).title }
        _detailComponents.value = detail.components
        // Set last, after the other fields; a booking the lookup does not find gives an empty trip
        // line, as does a missing bookingId.
        _tripInfo.value = message.bookingId?.let { getBookingUseCase(it) }?.let(messageFormatter::formatTripInfo).orEmpty()
    }

    /**
     * What the hosting screen receives from the navigation delegate.
     */
    sealed interface NavigationAction {
        class NavigableAction(val navigable: Navigable) : NavigationAction
        object PromoCodeCopiedToastAction : NavigationAction
    }
}
