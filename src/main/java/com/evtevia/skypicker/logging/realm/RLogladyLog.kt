/*
 * Realm-persisted log entry that holds a name, properties, timestamp, category and destinations as
 * plain strings, with a random UUID string as its id unless one is given. Every constructor
 * parameter has a default, so the class can be built with no arguments.
 */
package com.evtevia.skypicker.logging.realm

import io.realm.RealmObject
import java.util.UUID

open class RLogladyLog(
        private var id: String = UUID.randomUUID().toString(),
        private var name: String = "",
        private var properties: String = "",
        private var timestamp: String = "",
        private var category: String = "",
        private var destinations: String = ""
) : RealmObject(), ILog {
    override fun getId(): String = id
    open fun getName(): String = name
    open fun getProperties(): String = properties
    fun getTimestamp(): String = timestamp
    fun getCategory(): String = category
    fun getDestinations(): String = destinations

    override fun toString(): String = "RLogladyLog { id: ${getId()}, name: '${getName()}', properties: '${getProperties()}', " +
            "timestamp: $timestamp, category: '$category', destinations: '$destinations' }"
}
