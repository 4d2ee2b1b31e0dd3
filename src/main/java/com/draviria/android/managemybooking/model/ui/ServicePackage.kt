/*
 * Holds a text, an icon string and three optional color ints, as a data class extending
 * JsonObject.
 */
package com.draviria.android.managemybooking.model.ui

import com.draviria.mobile.util.model.JsonObject

data class ServicePackage(
    val text: String,
    val textColor: Int?,
    val iconChar: String,
    val iconColor: Int?,
    val background: Int?,
) : JsonObject()
