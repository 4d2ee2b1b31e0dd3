/*
 * Models one place chosen in the travel form, with Moshi codegen and Java `Serializable` so it can
 * be stored or passed around. The nested `Default` object builds instances from a place-picker
 * result, from an `RPlace`, or as the "anywhere" placeholder. Each factory maps missing source
 * data to empty values rather than nulls.
 */
package com.draviria.android.search.travelform.model

import com.draviria.android.search.placepicker.model.PlacePickerInfo
import com.draviria.android.search.placepicker.model.StationParent
import com.squareup.moshi.JsonClass
import com.evtevia.skypicker.model.init.GeoPoint
import com.evtevia.skypicker.realm.RPlace
import com.evtevia.skypicker.realm.RPlace.PlaceType
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TravelPlace(
  val id: String,
  val name: String,
  val type: TravelPlaceType,
  val placeType: PlaceType = PlaceType.AIRPORT,
  val position: GeoPoint = GeoPoint(),
  val cityName: CityName = CityName(""),
  val cityId: CityId = CityId(""),
  val apiRepresentation: String = id
) : Serializable {
  /**
   * Both values are fixed at construction, unlike the two getters below, which check `type` on
   * every access.
   */
  val isCurrentPosition: Boolean = type == TravelPlaceType.YOUR_LOCATION
  val legacyId: String = id

  val isGeneralType: Boolean
    get() = type in TravelPlaceType.generalTypes

  val isSpecificType: Boolean
    get() = type in TravelPlaceType.specificTypes

  companion object {
    const val YOUR_LOCATION = "your_location"
    const val ANY_WHERE = "anywhere"
    /**
     * `newInstanceFromRPlace` prepends this to airport ids for the API form.
     */
    const val AIRPORT_ID_PREFIX = "airport:"
  }

  @JsonClass(generateAdapter = true)
  data class CityName(val value: String) : Serializable

  @JsonClass(generateAdapter = true)
  data class CityId(val value: String) : Serializable

  object Default {
    fun newInstanceFromInfo(place: PlacePickerInfo): TravelPlace {
      val parent = place.parent
      // Station places take the parent's city name; any other parent falls back to the place's own
      // display name.
      val cityName = when (parent) {
        is StationParent -> parent.cityName
        else -> place.detail.name
      }

      return TravelPlace(
          id = place.legacyId,
          name = place.detail.name,
          type = place.type,
          placeType = TravelPlaceType.toPlaceType(place.type),
          position = place.detail.position ?: GeoPoint.getEmptyInstance(),
          cityName = CityName(cityName),
          cityId = CityId(place.legacyId))
    }

    fun newInstanceFromRPlace(place: RPlace): TravelPlace {
      return TravelPlace(
          id = place.id ?: "",
          name = place.name ?: "",
          type = TravelPlaceType.fromPlaceType(place.placeType),
          placeType = place.placeType,
          position = place.position ?: GeoPoint(),
          cityName = CityName(place.cityName ?: ""),
          cityId = CityId(place.cityId ?: ""),
          apiRepresentation = if (place.isAirport) "$AIRPORT_ID_PREFIX${place.id}" else place.id ?: ""
      )
    }

    /**
     * The literal id matches `ANY_WHERE`; `placeType` keeps its `AIRPORT` default.
     */
    fun newInstanceAnywhere(): TravelPlace = TravelPlace(
        "anywhere",
        "",
        TravelPlaceType.ANYWHERE,
        position = GeoPoint(),
        cityName = CityName(""),
        cityId = CityId(""))
  }
}
