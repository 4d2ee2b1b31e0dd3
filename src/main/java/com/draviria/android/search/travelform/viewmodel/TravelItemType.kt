/*
 * Lists the kinds of items in the travel form, each tagged with a distinct view type number.
 */
package com.draviria.android.search.travelform.viewmodel

enum class TravelItemType constructor(val itemViewType: Int) {

    ONE_WAY(0),
    RETURN(1),
    MULTI_CITY_SEGMENT(2),
    NOMAD_DEPARTURE(3),
    NOMAD_STOPOVER(4),
    NOMAD_CARDS(5),
    NOMAD_FINAL_DESTINATION(6)
}
