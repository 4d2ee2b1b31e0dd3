/*
 * Wraps a network message for the app's logic layer, filling each missing field with a default: a
 * random id, empty strings, zero priority and the current time in epoch seconds. toNetworkMessage
 * rebuilds a network message from these fields and the kept data. Subclasses decide validity
 * through isValid. Ordering looks only at timestamps, while equality and hashCode cover every
 * field except data.
 */
package com.evtevia.skypicker.model.notification.logic

import com.draviria.mobile.util.extension.hash
import com.draviria.mobile.util.model.JsonObject
import com.evtevia.skypicker.extension.toDateTime
import com.evtevia.skypicker.model.notification.network.Message as NMessage
import java.util.UUID
import kotlin.math.sign

abstract class Message(message: NMessage) : JsonObject(), IMessage {

    override val type = message.type
    /**
     * The fallback is the hash of a fresh random UUID, so the same id-less input gets a different
     * id each time it is wrapped.
     */
    override val id = message.id ?: UUID.randomUUID().hashCode()
    override val title = message.title ?: message.data.title ?: ""
    override val message = message.message ?:  message.data.message ?: ""
    val priority = message.priority ?: 0
    /**
     * Dividing milliseconds by 1000 gives seconds, for example 1700000000123 becomes 1700000000.
     */
    override val timestamp = message.timestamp ?: System.currentTimeMillis() / 1000L
    val target = message.target ?: ""
    var seen = message.seen
    override var attributed = message.attributed
    private val data = message.data

    abstract fun isValid(): Boolean

    fun toNetworkMessage(): NMessage = NMessage(type, id, title, message, priority,
            timestamp, target, seen, attributed, data)

    /**
     * Only the sign of the difference is returned, for example timestamps 100 and 160 give -1.
     */
    open override fun compareTo(other: IMessage): Int = (timestamp - other.timestamp).sign

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        } else if (other !is Message) {
            return false
        } else {
            // data is left out, so two messages that differ only in data are equal.
            return type == other.type && id == other.id && title == other.title
                    && message == other.message && priority == other.priority
                    && timestamp == other.timestamp && target == other.target
                    && seen == other.seen && attributed == other.attributed
        }
    }

    override fun hashCode() = hash(type, id, title, message, priority, timestamp, target, seen, attributed)

    // Compares both timestamps down to the minute.
    private fun isTimestampEqual(thatTimestamp: Long?): Boolean = with(timestamp.toDateTime()) {
        thatTimestamp?.let {
            it.toDateTime()?.let { that ->
                year().get() == that.year().get()
                        && dayOfYear().get() == that.dayOfYear().get()
                        && minuteOfDay().get() == that.minuteOfDay().get()
            } ?: false
        } ?: false
    }
}
