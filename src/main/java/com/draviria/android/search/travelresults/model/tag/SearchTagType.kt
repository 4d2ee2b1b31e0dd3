/*
 * Lists every tag kind with two ordering ranks and a factory that builds the matching SearchTag
 * from TravelParams, and the companion lists group the kinds allowed for each trip mode.
 */
package com.draviria.android.search.travelresults.model.tag

import com.draviria.android.search.travelform.model.TravelParams

enum class SearchTagType(
  val defaultOrder: Int,
  val getHomeOrder: Int,
  private val selectedTagCreator: (TravelParams) -> SearchTag
) {

  SORT(
    1,
    1,
    { SortTag(it) }
  ),
  COUNTRIES(
    2,
    2,
    { CountriesTag.create(it) }
  ),
  THINGS_TO_DO(
    3,
    99,
    { ThingsToDoTag(it) }
  ),
  TRANSPORT(
    4,
    3,
    { TransportTag(it) }
  ),
  STOPS(
    5,
    5,
    { StopsTag(it) }
  ),
  DURATION(
    6,
    4,
    { DurationTag(it) }
  ),
  BAGS(
    7,
    7,
    { BagsTag(it) }
  ),
  TIMES(
    8,
    8,
    { TimesTag(it) }
  ),
  DAYS(
    9,
    6,
    { DaysTag(it) }
  ),
  PRICE(
    10,
    9,
    { PriceTag(it) }
  ),
  AIRPORTS(
    11,
    10,
    { AirportsTag.create(it) }
  ),
  CARRIERS(
    12,
    98,
    { CarriersTag.create(it) }
  ),
  MORE(
    13,
    99,
    { MoreTag(it) }
  );

  /**
   * Lowercased enum name, for example THINGS_TO_DO gives things_to_do.
   */
  val tagName: String
    get() = name.lowercase()

  /**
   * Delegates to the entry's factory. COUNTRIES, AIRPORTS and CARRIERS go through a create
   * function instead of a constructor.
   */
  fun create(travel: TravelParams): SearchTag = selectedTagCreator(travel)

  companion object {
    val ONE_WAY_TAGS = listOf(
      SORT,
      COUNTRIES,
      TRANSPORT,
      STOPS,
      DURATION,
      BAGS,
      TIMES,
      DAYS,
      CARRIERS,
      PRICE,
    )

    // Same entries as ONE_WAY_TAGS, with MORE appended last.
    val RETURN_TAGS = ONE_WAY_TAGS + MORE

    val MULTICITY_TAGS = listOf(
      SORT,
      TRANSPORT,
      STOPS,
      BAGS,
    )

    val NOMAD_TAGS = listOf(
      SORT,
      TRANSPORT,
      STOPS,
    )

    val AGGREGATION_TAGS = listOf(
      SORT,
      THINGS_TO_DO,
      TRANSPORT,
      STOPS,
      BAGS,
      PRICE
    )
  }
}
