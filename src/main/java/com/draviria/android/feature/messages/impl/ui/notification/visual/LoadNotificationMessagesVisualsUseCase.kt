/*
 * Turns the stored notification messages into display rows, newest first by createdAt. It rebuilds
 * all rows whenever the message list or the locale emits. The locale value itself is ignored: its
 * emission only triggers the factory again, and the factory reads the current language code.
 */
package com.draviria.android.feature.messages.impl.ui.notification.visual

import com.draviria.android.feature.messages.impl.domain.usecase.LoadNotificationMessagesUseCase
import com.draviria.android.shared.base.locale.ILocaleProvider
import com.draviria.android.shared.utils.coroutines.Dispatchers
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

/**
 * The rows of the Notifications page, newest first, made again when the messages or the language
 * change.
 */
class LoadNotificationMessagesVisualsUseCase(
    private val dispatchers: Dispatchers,
    private val localeProvider: ILocaleProvider,
    private val loadNotificationMessagesUseCase: LoadNotificationMessagesUseCase,
    private val visualFactory: NotificationMessageVisualFactory,
) {
    /**
     * flowOn moves the sorting and row building, the factory's booking lookups included, onto the
     * default dispatcher, away from the collector.
     */
    operator fun invoke(): Flow<ImmutableList<NotificationMessageVisual>> =
        combine(loadNotificationMessagesUseCase(), localeProvider.localeFlow) { messages, _ ->
            messages.sortedByDescending { it.createdAt }.map { visualFactory.create(it) }.toImmutableList()
        }.flowOn(dispatchers.default)
}
