/*
 * Converts a RecentSearchResponse to and from a JSON object with four optional keys: createdAt,
 * searchType, search and filter. Each key's value is handed to its own nested adapter, which is
 * taken from Moshi once when this adapter is built. fromJson matches incoming names against a
 * prebuilt options table and fills nullable locals, so any key that is absent leaves its property
 * null. toJson writes all four names in a fixed order.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

public class RecentSearchResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RecentSearchResponse>() {
  /**
   * The order of these names fixes the index that selectName returns in fromJson (createdAt is 0,
   * filter is 3), so any reordering must be matched in the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("createdAt",
      "searchType",
      "search",
      "filter")

  /**
   * Each nested adapter is requested with no qualifier annotations, so Moshi returns whatever
   * adapter it has registered for the plain type.
   */
  private val createdAtAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "createdAt")

  private val searchTypeAdapter: JsonAdapter<SearchType?> = moshi.adapter<SearchType?>(SearchType::class.java,
      emptySet(), "searchType")

  private val searchAdapter: JsonAdapter<SearchArguments?> = moshi.adapter<SearchArguments?>(SearchArguments::class.java,
      emptySet(), "search")

  private val filterAdapter: JsonAdapter<ItinerariesFilterArguments?> =
      moshi.adapter<ItinerariesFilterArguments?>(ItinerariesFilterArguments::class.java, emptySet(),
      "filter")

  override fun fromJson(reader: JsonReader): RecentSearchResponse? {
    val errors = emptySet<String>()
    var createdAt: String? = null
    var searchType: SearchType? = null
    var search: SearchArguments? = null
    var filter: ItinerariesFilterArguments? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice keeps its last value, because each branch simply overwrites the
      // local.
      when (reader.selectName(options)) {
        0 -> createdAt = createdAtAdapter.fromJson(reader)
        1 -> searchType = searchTypeAdapter.fromJson(reader)
        2 -> search = searchAdapter.fromJson(reader)
        3 -> filter = filterAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including any nested object or array, so the loop
          // resumes at the next name.
          reader.skipValue()
        }
      }
    }
    // The loop ends only when hasNext is false, so the reader is at the closing brace that
    // endObject expects.
    reader.endObject()
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return RecentSearchResponse(
        createdAt = createdAt,
        searchType = searchType,
        search = search,
        filter = filter,
    )
  }

  override fun toJson(writer: JsonWriter, `value`: RecentSearchResponse?) {
    // A null response is rejected here rather than written as JSON null.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each name is written whether or not its property is null; how a null is emitted is left to
    // the nested adapter and the writer.
    writer.beginObject()
    writer.name("createdAt")
    createdAtAdapter.toJson(writer, value.createdAt)
    writer.name("searchType")
    searchTypeAdapter.toJson(writer, value.searchType)
    writer.name("search")
    searchAdapter.toJson(writer, value.search)
    writer.name("filter")
    filterAdapter.toJson(writer, value.filter)
    writer.endObject()
  }

  /**
   * 43 is only the builder's initial capacity; the result reads
   * GeneratedJsonAdapter(RecentSearchResponse).
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("RecentSearchResponse").append(')')
    }
}
