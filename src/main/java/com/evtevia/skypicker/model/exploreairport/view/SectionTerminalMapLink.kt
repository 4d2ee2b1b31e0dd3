/*
 * Declares a terminal row with an id, key, optional icon and title, always of view type 3.
 */
package com.evtevia.skypicker.model.exploreairport.view

import com.evtevia.skypicker.model.exploreairport.view.ListItem.Section

class SectionTerminalMapLink(
    section: Section,
    val id: Int = -1,
    val key: String = "",
    val icon: Int?,
    val title: String
    
) : TerminalListItem(section, 3)
