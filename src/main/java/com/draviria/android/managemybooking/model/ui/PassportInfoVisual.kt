/*
 * Holds passport details as strings that default to empty, plus fill-info styling and a visibility
 * flag.
 */
package com.draviria.android.managemybooking.model.ui

import android.graphics.Color
import com.draviria.mobile.util.model.JsonObject

data class PassportInfoVisual(
  val name: String = "",
  val dateOfBirth: String = "",
  val icon: String = "",
  val number: String = "",
  val expiration: String = "",
  val fillInfoText: String = "",
  val fillInfoColor: Int = Color.TRANSPARENT,
  val showSavedDataContainer: Boolean = false
) : JsonObject()
