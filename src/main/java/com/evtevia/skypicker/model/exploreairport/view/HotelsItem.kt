/*
 * A list row for the hotels section that passes view type 2.
 */
package com.evtevia.skypicker.model.exploreairport.view

class HotelsItem : TerminalListItem(Section.HOTELS, 2)
