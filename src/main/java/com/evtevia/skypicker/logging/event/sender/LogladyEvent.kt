/*
 * Carries one timestamped, categorized event with its properties and a per-destination flag map;
 * properties can be reassigned after construction.
 */
package com.evtevia.skypicker.logging.event.sender

import com.draviria.mobile.util.model.JsonObject
import com.evtevia.skypicker.logging.event.base.ISenderEvent
import org.joda.time.DateTime

class LogladyEvent(val timestamp: DateTime, val category: String, val name: String,
                   var properties: Map<String, Any>, val destinations: Map<String, Boolean>) : JsonObject(), ISenderEvent
