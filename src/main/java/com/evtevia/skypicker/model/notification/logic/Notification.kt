/*
 * Immutable holder of a notification's display and click fields, each a required non-null string.
 */
package com.evtevia.skypicker.model.notification.logic

import com.draviria.mobile.util.model.JsonObject

class Notification(val tag: String, val title: String, val body: String, val link: String,
                   val icon: String, val color: String, val sound: String, val clickAction: String)
    : JsonObject()
