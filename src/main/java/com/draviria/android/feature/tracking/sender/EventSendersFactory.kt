/*
 * Turns the configuration's per-sender switches into a list of classic senders, fetching each
 * enabled one from the Koin graph through KoinComponent.get.
 */
package com.draviria.android.feature.tracking.sender

import com.draviria.android.feature.tracking.configuration.Configuration
import com.draviria.android.feature.tracking.sender.base.IEventSender
import com.draviria.android.feature.tracking.sender.exponea.ExponeaEventSender
import com.draviria.android.feature.tracking.sender.facebook.FacebookEventSender
import com.draviria.android.feature.tracking.sender.firebase.FirebaseEventSender
import com.draviria.android.feature.tracking.sender.loglady.LogladyEventSender
import com.draviria.android.feature.tracking.sender.logmole.LogmoleEventSender
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Creates the classic senders the configuration enables, each a new instance.
 */
class EventSendersFactory(
    private val configuration: Configuration,
) : KoinComponent {

    /**
     * The order is fixed whatever the configuration says: Loglady, Logmole, Firebase, Facebook,
     * Exponea. With every switch off, the list is empty. A sender type with no Koin definition
     * throws here, but only when its switch is on.
     */
    fun createEventSenders(): List<IEventSender> = buildList {
        if (configuration.isLogladyEnabled) add(get<LogladyEventSender>())
        if (configuration.isLogmoleEnabled) add(get<LogmoleEventSender>())
        if (configuration.isFirebaseEnabled) add(get<FirebaseEventSender>())
        if (configuration.isFacebookEnabled) add(get<FacebookEventSender>())
        if (configuration.isExponeaEnabled) add(get<ExponeaEventSender>())
    }
}
