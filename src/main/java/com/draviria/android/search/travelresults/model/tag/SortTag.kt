/*
 * Sort chip that is selected when the params' sort differs from the default for their request
 * type. modify writes its stored sortType back, and reset clears it to null.
 */
package com.draviria.android.search.travelresults.model.tag

import com.draviria.android.search.travelform.model.SortType
import com.draviria.android.search.travelform.model.TravelParams
import com.skypicker.main.R

class SortTag(
  travelParams: TravelParams
) : SearchTag(
  SearchTagType.SORT,
  R.string.mobile_search_tags_sorting,
) {

  /**
   * Computed once here, so later changes to the params are not reflected. createNew builds a tag
   * for new params.
   */
  private val isSelected: Boolean = shouldBeSelected(travelParams)
  val sortType: SortType = travelParams.sortType()

  constructor(sortType: SortType) : this(
    TravelParams(sortType = sortType).apply {
      if (SortType.POPULAR == sortType) {
        flightRequestType = TravelParams.FlightRequestType.AGGREGATED_FLIGHTS
      } else {
        flightRequestType = TravelParams.FlightRequestType.CLASSIC_FLIGHTS
      }
    }
  )

  override fun isSelected(): Boolean = isSelected

  override fun modify(travelParams: TravelParams): TravelParams = travelParams.copy(sortType = sortType)

  override fun reset(travelParams: TravelParams): TravelParams = travelParams.copy(sortType = null)

  fun createNew_2(travelParams: TravelParams): SearchTag {
    return createNew(travelParams)
  }

  override fun createNew(travel: TravelParams): SortTag {
    return SortTag(travel)
  }

  override fun shouldBeSelected(travelParams: TravelParams): Boolean {
    return if (travelParams.flightRequestType() == TravelParams.FlightRequestType.AGGREGATED_FLIGHTS) {
      SortType.POPULAR != travelParams.sortType()
    } else {
      SortType.RECOMMENDED != travelParams.sortType()
    }
  }
}
