/*
 * Wraps the horizontal list of nomad pages as a single travel item.
 */
package com.draviria.android.search.travelform.viewmodel

class NomadCardsVisual(
    val pages: List<INomadHorizontalItem>
) : ITravelItem {

    override val itemType = TravelItemType.NOMAD_CARDS
    /**
     * The id is the fixed enum name, so it stays the same whatever the pages hold.
     */
    override val itemId = TravelItemType.NOMAD_CARDS.name

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is NomadCardsVisual) return false

        // List equality compares the pages element by element, in order.
        if (pages != other.pages) return false

        return true
    }

    override fun hashCode(): Int {
        return pages.hashCode()
    }

    override fun toString(): String {
        return "NomadCardsVisual(pages=$pages)"
    }
}
