/*
 * A header row with a title. It uses view type 0, and type defaults to -1.
 */
package com.evtevia.skypicker.model.exploreairport.view

class SectionHeader(section: Section,
                    val type: Int = -1,
                    val title: String) : TerminalListItem(section, 0)
