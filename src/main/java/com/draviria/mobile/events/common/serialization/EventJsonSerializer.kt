package com.draviria.mobile.events.common.serialization

import com.draviria.mobile.events.common.Event
import com.draviria.mobile.events.common.GlobalProperties
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/**
 * Writes the properties of one event: the global properties and the event's own serializable
 * fields in one flat JSON object. Defaults and nulls are written; an event field wins over a
 * global one of the same name.
 */
class EventJsonSerializer {

    private val json = Json {
        encodeDefaults = true
        explicitNulls = true
    }

    fun <T : Event> serialize(event: T, serializer: KSerializer<T>, globalProperties: GlobalProperties): String {
        val global = json.encodeToJsonElement(GlobalProperties.serializer(), globalProperties).jsonObject
        val properties = json.encodeToJsonElement(serializer, event).jsonObject
        return JsonObject(global + properties).toString()
    }
}
