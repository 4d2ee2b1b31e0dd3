/*
 * Shares one abstract base for terminal rows, passing section and viewType to ListItem.
 */
package com.evtevia.skypicker.model.exploreairport.view

import com.evtevia.skypicker.model.exploreairport.view.ListItem.Section

abstract class TerminalListItem(section:Section, viewType: Int)
    : ListItem(section, viewType)
