/*
 * Declares how one log event becomes lists of sender-specific events, with one conversion per
 * sender type. Each conversion takes a package name and an event name; the first also takes
 * boolean flags and the last an EventNameFormat. Each may return null.
 */
package com.evtevia.skypicker.logging.event.base

import com.evtevia.skypicker.logging.event.sender.ExponeaEvent
import com.evtevia.skypicker.logging.event.sender.FacebookEvent
import com.evtevia.skypicker.logging.event.sender.FirebaseEvent
import com.evtevia.skypicker.logging.event.sender.LogladyEvent
import com.evtevia.skypicker.logging.event.sender.LogmoleEvent

interface ILogEvent {

    fun toLogladyEvent(packageName: String, eventName: String, flags: Map<String, Boolean>): List<LogladyEvent>?

    fun toLogmoleEvent(packageName: String, eventName: String): List<LogmoleEvent>?

    fun toFirebaseEvent(packageName: String, eventName: String): List<FirebaseEvent>?

    fun toFacebookEvent(packageName: String, eventName: String): List<FacebookEvent>?

    fun toExponeaEvent(eventNameFormat: EventNameFormat, packageName: String, eventName: String): List<ExponeaEvent>?
}
