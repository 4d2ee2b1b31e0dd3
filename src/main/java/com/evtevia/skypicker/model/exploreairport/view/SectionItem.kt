/*
 * An entry row under a section, with view type 1. The id defaults to -1, the key to empty, and the
 * icon may be null.
 */
package com.evtevia.skypicker.model.exploreairport.view

class SectionItem(section: Section,
                  val type: Int,
                  val id: Int = -1,
                  val key: String = "",
                  val icon: Int?,
                  val title: String,
                  val category: Int) : TerminalListItem(section, 1)
