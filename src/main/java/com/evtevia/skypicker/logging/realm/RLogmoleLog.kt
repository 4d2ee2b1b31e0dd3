/*
 * Realm-persisted log entry with only a name and a properties string. The id defaults to a fresh
 * random UUID string, and the defaults allow a no-argument constructor.
 */
package com.evtevia.skypicker.logging.realm

import io.realm.RealmObject
import java.util.UUID

open class RLogmoleLog(
        private var id: String = UUID.randomUUID().toString(),
        private var name: String = "",
        private var properties: String = ""
) : RealmObject(), ILog {
    override fun getId(): String = id
    open fun getName(): String = name
    open fun getProperties(): String = properties
    override fun toString(): String = "RLogmoleLog { id: ${getId()}, name: '${getName()}', properties: '${getProperties()}', }"
}
