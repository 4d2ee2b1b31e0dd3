/*
 * Handles a tap on a message action and returns the Navigable the app should move to. The typed
 * overload runs on the default dispatcher. On a message's first interaction it parses attribution
 * from the action URL, then marks the message read and interacted, tracks the redirection and asks
 * the interpreter for the destination. The string overload decodes the serialized message and
 * action, feeds them into the typed overload and turns any failure into null.
 */
package com.draviria.android.feature.messages.impl.domain.usecase

import com.draviria.android.feature.deeplink.api.Navigable
import com.draviria.android.feature.deeplink.api.domain.usecase.IParseDeeplinkUseCase
import com.draviria.android.feature.messages.api.domain.IRedirectMessageActionUseCase
import com.draviria.android.feature.messages.api.domain.model.Message
import com.draviria.android.feature.messages.impl.domain.tracking.MessagesEventTracker
import com.draviria.android.feature.messages.impl.navigation.MessageSerializer
import com.draviria.android.shared.utils.coroutines.Dispatchers
import com.draviria.android.shared.utils.extension.getOrElseWithLog
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import timber.log.Timber

internal class RedirectMessageActionUseCase(
    private val dispatchers: Dispatchers,
    private val parseDeeplinkUseCase: IParseDeeplinkUseCase,
    private val markMessageAsReadAndInteractedUseCase: MarkMessageAsReadAndInteractedUseCase,
    private val interpretMessageActionUseCase: InterpretMessageActionUseCase,
    private val messageSerializer: MessageSerializer,
    private val eventTracker: MessagesEventTracker,
) : IRedirectMessageActionUseCase {

    override suspend operator fun invoke(
        message: Message,
        action: Message.Action,
        keepInMessagesHost: Boolean,
    ): Navigable = withContext(dispatchers.default) {
        // Deeplink attribution is parsed only on the first interaction with the message.
        if (!message.isInteracted && !action.isEmpty()) {
            // A URL that okhttp cannot parse yields null, so attribution is skipped without error;
            // the parse result itself is discarded either way.
            action.url.toHttpUrlOrNull()?.let { url ->
                parseDeeplinkUseCase(url, IParseDeeplinkUseCase.ComponentsSet.AttributionOnly)
            }
        }

        // This comes after the isInteracted check above, which reads the message as passed in, so
        // that check sees the state from before this call.
        markMessageAsReadAndInteractedUseCase(message)

        eventTracker.onActionRedirection(message, action)

        // The returned Navigable is the interpreter's result, which depends on keepInMessagesHost
        // being passed through unchanged.
        interpretMessageActionUseCase(message, action, keepInMessagesHost)
    }

    override suspend operator fun invoke(
        message: String,
        action: String,
        keepInMessagesHost: Boolean,
    ): Navigable? {
        return withContext(dispatchers.default) {
            // An exception from either decode call or from the typed overload is logged through
            // Timber.wtf here, and the caller gets null instead of a Navigable.
            runCatching {
                invoke(
                    message = messageSerializer.decodeMessage(message),
                    action = messageSerializer.decodeAction(action),
                    keepInMessagesHost = keepInMessagesHost,
                )
            }.getOrElseWithLog { exception ->
                Timber.wtf(exception)
                null
            }
        }
    }
}
