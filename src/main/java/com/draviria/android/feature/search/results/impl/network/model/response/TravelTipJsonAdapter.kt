/*
 * Reads and writes the sealed TravelTip by dispatching on the "__typename" field of each JSON
 * object to the adapter of one of ten registered subtypes. The polymorphic adapter is assembled
 * once per instance, and fromJson and toJson only delegate to it.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

class TravelTipJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TravelTip>() {
  /**
   * Each label must equal the "__typename" string sent for that subtype. Because of
   * withDefaultValue(null), an unknown label reads as null. A subtype added to TravelTip needs its
   * own withSubtype entry here before it can be read or written.
   */
  @Suppress("UNCHECKED_CAST")
  private val runtimeAdapter: JsonAdapter<TravelTip> =
      PolymorphicJsonAdapterFactory.of(TravelTip::class.java, "__typename")
          .withSubtype(TravelTip.TravelTipDateMoney::class.java, "TravelTipDateMoney")
          .withSubtype(TravelTip.TravelTipDateSome::class.java, "TravelTipDateSome")
          .withSubtype(TravelTip.TravelTipDateTime::class.java, "TravelTipDateTime")
          .withSubtype(TravelTip.TravelTipDestinationRadiusMoney::class.java,
          "TravelTipDestinationRadiusMoney")
          .withSubtype(TravelTip.TravelTipDestinationRadiusTime::class.java,
          "TravelTipDestinationRadiusTime")
          .withSubtype(TravelTip.TravelTipExtend::class.java, "TravelTipExtend")
          .withSubtype(TravelTip.TravelTipNomad::class.java, "TravelTipNomad")
          .withSubtype(TravelTip.TravelTipRadiusMoney::class.java, "TravelTipRadiusMoney")
          .withSubtype(TravelTip.TravelTipRadiusSome::class.java, "TravelTipRadiusSome")
          .withSubtype(TravelTip.TravelTipRadiusTime::class.java, "TravelTipRadiusTime")
          .withDefaultValue(null)
          .create(TravelTip::class.java, emptySet(), moshi) as JsonAdapter<TravelTip>

  public override fun fromJson(reader: JsonReader): TravelTip? = runtimeAdapter.fromJson(reader)

  public override fun toJson(writer: JsonWriter, `value`: TravelTip?): Unit =
      runtimeAdapter.toJson(writer, value)

  public override fun toString(): String = "GeneratedSealedJsonAdapter(TravelTip)"
}
