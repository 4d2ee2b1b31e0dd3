/*
 * Declares a terminal row of view type 4 that carries only a section.
 */
package com.evtevia.skypicker.model.exploreairport.view

import com.evtevia.skypicker.model.exploreairport.view.ListItem.Section

class ShowMoreItem(section:Section)
    : TerminalListItem(section, 4)
