/*
 * Hotel search inputs. Both times default to the moment of construction, and the birthdays default
 * to an empty list.
 */
package com.evtevia.skypicker.model.exploreairport.view

import com.draviria.mobile.util.model.JsonObject
import org.joda.time.DateTime
import org.joda.time.LocalDate

data class HotelsData(
        val checkInTime: DateTime = DateTime(),
        val checkOutTime: DateTime? = DateTime(),
        val passengersBirthdays: List<LocalDate>? = listOf()) : JsonObject()
