/*
 * Five conversions share one shape: a category and an action go in and a list of sender events
 * comes out, so one event may yield none or several.
 */
package com.draviria.android.feature.tracking.event.base

import com.draviria.android.feature.tracking.event.sender.ExponeaEvent
import com.draviria.android.feature.tracking.event.sender.FacebookEvent
import com.draviria.android.feature.tracking.event.sender.FirebaseEvent
import com.draviria.android.feature.tracking.event.sender.LogladyEvent
import com.draviria.android.feature.tracking.event.sender.LogmoleEvent

/**
 * A classic tracking event; each method turns it into the events of one sender.
 */
interface ILogEvent {

    /**
     * Only this conversion also takes a destinations map, from String keys to Boolean flags.
     */
    fun toLogladyEvent(category: String, action: String, destinations: Map<String, Boolean>): List<LogladyEvent>

    fun toLogmoleEvent(category: String, action: String): List<LogmoleEvent>

    fun toFirebaseEvent(category: String, action: String): List<FirebaseEvent>

    fun toFacebookEvent(category: String, action: String): List<FacebookEvent>

    /**
     * ClickedPush, DeliveredPush and IdentifyUser override this method and ignore category and
     * action.
     */
    fun toExponeaEvent(category: String, action: String): List<ExponeaEvent>
}
