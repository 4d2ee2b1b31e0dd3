/*
 * Padding for four sides, where any side left out stays null.
 */
package com.evtevia.skypicker.model

import com.draviria.mobile.util.model.JsonObject

data class Padding @JvmOverloads constructor(val left: Int? = null, val top: Int? = null, val right: Int? = null, val bottom: Int? = null) : JsonObject()
