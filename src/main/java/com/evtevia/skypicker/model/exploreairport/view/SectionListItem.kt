/*
 * Holds one airport section row, built field by field or from a TerminalItem through two secondary
 * constructors that copy its fields. The short form fixes section to GENERAL and viewType to 0.
 * The long form takes section, viewType and terms from the caller. Only terminalId and redeemed
 * can change after construction.
 */
package com.evtevia.skypicker.model.exploreairport.view

import com.evtevia.skypicker.model.exploreairport.network.AmenitiesItem
import com.evtevia.skypicker.model.exploreairport.network.Bullet
import com.evtevia.skypicker.model.exploreairport.network.TerminalItem
import com.evtevia.skypicker.model.exploreairport.view.ListItem.Section
import com.evtevia.skypicker.model.exploreairport.view.ListItem.Section.GENERAL

class SectionListItem(
    section: Section,
    viewType: Int,
    val id: Int = -1,
    var terminalId: Int = -2,
    val image: String = "",
    val title: String = "",
    val description: String = "",
    val amenities: List<Int> = mutableListOf(),
    val amenitiesData: List<AmenitiesItem> = mutableListOf(),
    val terms: String = "",
    val bullets: List<Bullet> = mutableListOf(),
    var redeemed: Boolean = false
) : ListItem(section, viewType) {

    /**
     * terms stays empty in this form, and redeemed starts false in both forms.
     */
    constructor(item: TerminalItem) : this(
            section = GENERAL,
            viewType = 0,
            id = item.id,
            terminalId = item.terminalId,
            image = item.image,
            title = item.title,
            description = item.description,
            amenities = item.amenities,
            amenitiesData = item.amenitiesData,
            bullets = item.bullets,
            redeemed = false)

    constructor(item: TerminalItem, section: Section, viewType: Int, terms: String) : this(
            section = section,
            viewType = viewType,
            id = item.id,
            terminalId = item.terminalId,
            image = item.image,
            title = item.title,
            description = item.description,
            amenities = item.amenities,
            amenitiesData = item.amenitiesData,
            terms = terms,
            bullets = item.bullets,
            redeemed = false)
}
