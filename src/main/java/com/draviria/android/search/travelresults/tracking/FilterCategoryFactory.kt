/*
 * Turns a search filter tag into the category label that tracking events report. The constructor
 * picks the label once from the tag's runtime type, and callers read it from the one property.
 */
package com.draviria.android.search.travelresults.tracking

import com.draviria.android.search.travelresults.model.tag.AirportsTag
import com.draviria.android.search.travelresults.model.tag.BagsTag
import com.draviria.android.search.travelresults.model.tag.CarriersTag
import com.draviria.android.search.travelresults.model.tag.DaysTag
import com.draviria.android.search.travelresults.model.tag.DurationTag
import com.draviria.android.search.travelresults.model.tag.MoreTag
import com.draviria.android.search.travelresults.model.tag.PriceTag
import com.draviria.android.search.travelresults.model.tag.SearchTag
import com.draviria.android.search.travelresults.model.tag.SortTag
import com.draviria.android.search.travelresults.model.tag.StopsTag
import com.draviria.android.search.travelresults.model.tag.ThingsToDoTag
import com.draviria.android.search.travelresults.model.tag.TimesTag
import com.draviria.android.search.travelresults.model.tag.TransportTag

class FilterCategoryFactory(searchTag: SearchTag) {

    /**
     * Worked out once at construction and never changed. The branches are tested in order, so a
     * tag that matches two listed types gets the label of the earlier branch. Any other SearchTag
     * type, for example a subclass not listed here, gets "Unknown Filter".
     */
    val filterCategory: String = when (searchTag) {
        is BagsTag -> "Bags"
        is SortTag -> "Sort"
        is TransportTag -> "Transport"
        is StopsTag -> "Stops"
        is DurationTag -> "Duration"
        is TimesTag -> "Times"
        is DaysTag -> "Days"
        is PriceTag -> "Price"
        is CarriersTag -> "Carriers"
        is AirportsTag -> "Airports"
        is MoreTag -> "More"
        is ThingsToDoTag -> "Things to Do"
        else -> "Unknown Filter"
    }
}
