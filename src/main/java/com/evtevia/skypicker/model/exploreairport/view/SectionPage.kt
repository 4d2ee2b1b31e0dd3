/*
 * Groups titled SectionListItem rows under one section, as a JsonObject that defaults to GENERAL
 * with empty fields.
 */
package com.evtevia.skypicker.model.exploreairport.view

import com.draviria.mobile.util.model.JsonObject
import com.evtevia.skypicker.model.exploreairport.view.ListItem.Section
import com.evtevia.skypicker.model.exploreairport.view.ListItem.Section.GENERAL

data class SectionPage(
    var section: Section = GENERAL,
    var title: String = "",
    var items: List<SectionListItem> = mutableListOf()
) : JsonObject()
