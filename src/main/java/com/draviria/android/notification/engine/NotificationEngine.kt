package com.draviria.android.notification.engine

import com.draviria.android.architecture.engine.Engine
import com.draviria.android.messages.engine.MessagesEngine
import com.evtevia.skypicker.model.TabNotifications
import io.reactivex.Observable

class NotificationEngine(
        private val messagesEngine: MessagesEngine
) : Engine() {

    private val _tabNotifications = TabNotifications()

    /**
     * The same TabNotifications instance is updated and re-emitted for every count, so subscribers
     * receive one shared, mutable object.
     */
    val tabNotifications: Observable<TabNotifications>
        get() = messagesEngine.unseenMessagesCountSubject.map {
            _tabNotifications.apply {
                setProfileCount(it)
            }
        }
}
