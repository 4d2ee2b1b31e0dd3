/*
 * Turns a JSON object into a PriceAlert and back, with id as its only required field. fromJson
 * walks the object's names once. It matches each name against the options list by index and passes
 * the value to the sub-adapter for that field's type. The other seven fields stay null when
 * absent. Problems with id are gathered into a set and thrown as one JsonDataException only after
 * endObject, so the reader has already moved past the object. toJson writes the same eight names
 * in options order.
 */
package com.draviria.android.feature.search.pricealert.impl.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PriceAlertJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PriceAlert>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches 0 to 7
   * must follow this exact order. Adding a field means appending a name and a branch with the
   * matching index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "createdAt", "itinerary",
      "currentPrice", "priceDifference", "searchDeeplink", "itineraryDeeplink", "searchParams")

  /**
   * Used only for id. The String adapter from moshi can still yield null for a JSON null, which
   * fromJson checks.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "createdAt")

  private val nullableItineraryAdapter: JsonAdapter<Itinerary?> = moshi.adapter(Itinerary::class.java,
      emptySet(), "itinerary")

  /**
   * Shared by currentPrice and priceDifference, since both are Money.
   */
  private val nullableMoneyAdapter: JsonAdapter<Money?> = moshi.adapter(Money::class.java,
      emptySet(), "currentPrice")

  private val nullableSearchParamsAdapter: JsonAdapter<SearchParams?> =
      moshi.adapter(SearchParams::class.java, emptySet(), "searchParams")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PriceAlert").append(')')
    }

  override fun fromJson(reader: JsonReader): PriceAlert {
    var id: String? = null
    var createdAt: String? = null
    var itinerary: Itinerary? = null
    var currentPrice: Money? = null
    var priceDifference: Money? = null
    var searchDeeplink: String? = null
    var itineraryDeeplink: String? = null
    var searchParams: SearchParams? = null
    // Errors are collected and reported together once the whole object has been read.
    var errors: Set<String?> = emptySet()
    // Keeps the two id errors apart. With {"id":null} only the unexpected-null message is added.
    // With {} the flag stays false and the missing-property message is added instead, so each
    // input reports one id error.
    var idWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val idValue = stringAdapter.fromJson(reader)
          if (idValue == null) {
            errors = errors + Util.unexpectedNull("id", "id", reader).message
            idWasNull = true
          } else {
            id = idValue
          }
        }
        // If a name appears twice, the later value overwrites the earlier one; the same holds for
        // every branch.
        1 -> createdAt = nullableStringAdapter.fromJson(reader)
        2 -> itinerary = nullableItineraryAdapter.fromJson(reader)
        3 -> currentPrice = nullableMoneyAdapter.fromJson(reader)
        4 -> priceDifference = nullableMoneyAdapter.fromJson(reader)
        5 -> searchDeeplink = nullableStringAdapter.fromJson(reader)
        6 -> itineraryDeeplink = nullableStringAdapter.fromJson(reader)
        7 -> searchParams = nullableSearchParamsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (!idWasNull && id == null) {
      errors = errors + Util.missingProperty("id", "id", reader).message
    }
    // Any error stops construction, so the id!! below is reached only when id is set.
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return PriceAlert(
        id = id!!,
        createdAt = createdAt,
        itinerary = itinerary,
        currentPrice = currentPrice,
        priceDifference = priceDifference,
        searchDeeplink = searchDeeplink,
        itineraryDeeplink = itineraryDeeplink,
        searchParams = searchParams,
    )
  }

  override fun toJson(writer: JsonWriter, `value`: PriceAlert?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every name is written even when its value is null; whether null entries reach the output
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("createdAt")
    nullableStringAdapter.toJson(writer, value.createdAt)
    writer.name("itinerary")
    nullableItineraryAdapter.toJson(writer, value.itinerary)
    writer.name("currentPrice")
    nullableMoneyAdapter.toJson(writer, value.currentPrice)
    writer.name("priceDifference")
    nullableMoneyAdapter.toJson(writer, value.priceDifference)
    writer.name("searchDeeplink")
    nullableStringAdapter.toJson(writer, value.searchDeeplink)
    writer.name("itineraryDeeplink")
    nullableStringAdapter.toJson(writer, value.itineraryDeeplink)
    writer.name("searchParams")
    nullableSearchParamsAdapter.toJson(writer, value.searchParams)
    writer.endObject()
  }
}
