/*
 * Carries one named event and its properties, which can be reassigned after construction.
 */
package com.evtevia.skypicker.logging.event.sender

import com.draviria.mobile.util.model.JsonObject
import com.evtevia.skypicker.logging.event.base.ISenderEvent

class LogmoleEvent(val name: String,
                   var properties: Map<String, Any>) : JsonObject(), ISenderEvent
