/*
 * Exposes tab badge counts as an Observable by writing each unread-message count into one shared
 * TabNotifications as the profile count.
 */
package com.draviria.android.notification.engine

import com.draviria.android.architecture.engine.Engine
import com.draviria.android.feature.messages.api.domain.ICountUnreadMessagesUseCase
import com.evtevia.skypicker.model.TabNotifications
import io.reactivex.Observable
import kotlinx.coroutines.rx2.asObservable

class NotificationEngine(
        private val countUnreadMessagesUseCase: ICountUnreadMessagesUseCase
) : Engine() {

    private val _tabNotifications = TabNotifications()

    val tabNotifications: Observable<TabNotifications>
        get() = countUnreadMessagesUseCase().asObservable().map {
            // Every emission is the same instance, changed in place, so a subscriber holding an
            // earlier value sees it update.
            _tabNotifications.apply {
                setProfileCount(it)
            }
        }
}
