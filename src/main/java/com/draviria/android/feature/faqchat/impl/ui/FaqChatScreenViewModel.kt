/*
 * Runs an FAQ chat screen. The typed query is kept in saved state, and on each send it goes to the
 * query use case together with the logged-in user's token secret and the current chat, and the
 * returned chat becomes the state the UI observes. A send sets loading and emits on a refresh
 * trigger. A successful answer clears the query, while a failed answer or an exception shows the
 * error dialog. Loading and query together produce a placeholder message while an answer is
 * pending, and close or web-page requests go out through the navigation delegate.
 */
package com.draviria.android.feature.faqchat.impl.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.faqchat.api.remoteconfig.FaqChatFeature
import com.draviria.android.feature.faqchat.impl.domain.model.FaqChat
import com.draviria.android.feature.faqchat.impl.domain.model.FaqChat.FaqChatMessage
import com.draviria.android.feature.faqchat.impl.domain.model.FaqChatResult
import com.draviria.android.feature.faqchat.impl.domain.tracking.FaqChatEventTracker
import com.draviria.android.feature.faqchat.impl.domain.usecase.QueryFaqChatUseCase
import com.draviria.android.feature.webview.api.domain.WebViewPage
import com.draviria.android.shared.base.helper.IErrorReporting
import com.draviria.android.shared.remoteconfig.domain.FeatureConfig
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.ui.navigation.INavigationDelegate
import com.draviria.android.shared.ui.navigation.NavigationDelegate
import com.draviria.android.shared.ui.view.base.viewmodel.ISavedStateHolder
import com.draviria.android.shared.ui.view.extension.savedMutableStateFlow
import com.draviria.android.shared.utils.coroutines.Dispatchers
import com.draviria.mobile.events.account.faqchat.DisplayedEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

internal class FaqChatScreenViewModel(
    override val state: SavedStateHandle,
    private val dispatchers: Dispatchers,
    private val loginEngine: ILoginEngine,
    private val errorReporting: IErrorReporting,
    private val eventTracker: FaqChatEventTracker,
    private val queryFaqChatUseCase: QueryFaqChatUseCase,
    private val featureConfig: FeatureConfig,
) : ComposeViewModel(), ISavedStateHolder, INavigationDelegate<FaqChatScreenViewModel.NavigationAction> by NavigationDelegate() {

    companion object

    /**
     * Requests the screen's host handles: closing the screen, or opening a page in a web view.
     */
    sealed interface NavigationAction {
        object CloseAction : NavigationAction
        class WebViewAction(val webViewPage: WebViewPage) : NavigationAction
    }

    /**
     * The single buffer slot lets an emit finish without waiting while the collector is still
     * busy. A further send then waits inside its own launched coroutine.
     */
    private val refreshTrigger = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /**
     * Starts true because the first query runs as soon as the chat flow is collected.
     */
    private val _isLoading = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading

    /**
     * Held in saved state, so a typed but unsent query survives process recreation.
     */
    private val _query by savedMutableStateFlow("", viewModelScope)
    val query: StateFlow<String> = _query

    // Queries once on start and again on every refresh trigger
    private val faqChatResult: Flow<FaqChatResult> = refreshTrigger
        .onStart { emit(Unit) }
        .mapNotNull {
            // Returning null skips this round in mapNotNull, so faqChat keeps its previous chat
            // instead of becoming null.
            try {
                queryFaqChatUseCase(loginEngine.user?.token?.secret, query.value, faqChat.value)
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that stopping collection is not reported or shown as
                // an error dialog.
                throw e
            } catch (e: Exception) {
                errorReporting.log(e)
                _isErrorDialogVisible.value = true
                _isLoading.value = false
                null
            }
        }
        .onEach { if (it.failed) _isErrorDialogVisible.value = true else updateQuery("") }

    val faqChat: StateFlow<FaqChat?> = faqChatResult
        .catch {
            errorReporting.log(it)
            _isLoading.value = false
        }
        .map { it.faqChat }
        .onEach { _isLoading.value = false }
        .flowOn(dispatchers.default)
        .stateIn(null)

    private val _isErrorDialogVisible by savedMutableStateFlow(false, viewModelScope)
    val isErrorDialogVisible: StateFlow<Boolean> = _isErrorDialogVisible

    // Message shown while a non-blank query is being answered
    val pendingMessage: StateFlow<FaqChatMessage?> = combine(query, isLoading) { query, isLoading ->
        if (isLoading && query.isNotBlank()) FaqChatMessage.createPendingMessage(query) else null
    }.stateIn(null)

    fun hideErrorDialog() {
        _isErrorDialogVisible.value = false
    }

    fun updateQuery(newQuery: String) {
        // Input longer than 300 characters is ignored, not truncated, so a 301-character paste
        // leaves the previous query in place.
        if (newQuery.length <= 300) _query.value = newQuery
    }

    fun onSendQuery() {
        eventTracker.onSendButtonClicked()
        // Loading is set before the emit, so the pending message appears at once.
        _isLoading.value = true
        viewModelScope.launch {
            refreshTrigger.emit(Unit)
        }
    }

    fun onDisplay() {
        eventTracker.onDisplayed(DisplayedEvent.NavigationSource.Profile)
        viewModelScope.launch(dispatchers.default) {
            // Stores the feature as enabled each time the screen is displayed.
            featureConfig.setFeaturePreference(FaqChatFeature, FeatureConfig.FeaturePreference.ENABLED)
        }
    }

    fun onReadTermsClick() {
        eventTracker.onTermsButtonClicked()
        sendNavigationAction(NavigationAction.WebViewAction(webViewPage = WebViewPage.Custom(url = "https://www.travel-help.example/en/help/search/article/419/")))
    }

    fun onLinkClick(url: String) {
        // Links from chat messages open in the same web view action as the terms page.
        sendNavigationAction(NavigationAction.WebViewAction(webViewPage = WebViewPage.Custom(url = url)))
    }

    fun close() {
        eventTracker.onClosed()
        sendNavigationAction(NavigationAction.CloseAction)
    }
}
