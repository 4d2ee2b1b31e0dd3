/*
 * Converts the enum type this object is typed on between Kotlin and a JSON string. It reads
 * through the enum's safeValueOf and writes its rawValue.
 */
package com.draviria.android.feature.graphql.umbrella.network.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.draviria.android.feature.graphql.umbrella.network.type.KayakABCTest

object KayakABCTest_ResponseAdapter : Adapter<KayakABCTest> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): KayakABCTest {
    // The !! rejects null: a null from nextString throws a NullPointerException.
    val rawValue = reader.nextString()!!
    return KayakABCTest.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: KayakABCTest,
  ) {
    writer.value(value.rawValue)
  }
}
