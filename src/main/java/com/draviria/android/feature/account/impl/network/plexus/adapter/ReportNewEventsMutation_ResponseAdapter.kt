/*
 * Converts the JSON response of ReportNewEventsMutation to and from nested Kotlin data classes,
 * three levels deep: Data holds newEvents, NewEvents holds events, and Events holds the
 * androidUsed timestamp. Each level's fromJson walks the keys of one JSON object and passes each
 * nested value to the adapter one level down. Those adapters are wrapped with obj() and
 * nullable(), so a JSON null gives a null property. toJson runs the same path in reverse, writing
 * every key in a fixed order, null values included.
 */
package com.draviria.android.feature.account.impl.network.plexus.adapter

import com.apollographql.apollo3.adapter.JavaOffsetDateTimeAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.draviria.android.feature.account.impl.network.plexus.ReportNewEventsMutation
import java.time.OffsetDateTime

public object ReportNewEventsMutation_ResponseAdapter {
  public object Data : Adapter<ReportNewEventsMutation.Data> {
    /**
     * The position of each name in this list is the index that selectName returns, so the when
     * branches below must follow the same order.
     */
    private val RESPONSE_NAMES: List<String> = listOf("newEvents")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReportNewEventsMutation.Data {
      var newEvents: ReportNewEventsMutation.Data.NewEvents? = null
      // selectName passes over keys that are not in RESPONSE_NAMES and returns -1 once the object
      // has no more keys, which ends the loop. A missing newEvents key leaves the field null, and
      // a repeated key keeps the last value read.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> newEvents = NewEvents.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ReportNewEventsMutation.Data(
        newEvents = newEvents
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ReportNewEventsMutation.Data,
    ) {
      writer.name("newEvents")
      // A null newEvents is written as a JSON null rather than skipped, so the key is always
      // present in the output.
      NewEvents.obj().nullable().toJson(writer, customScalarAdapters, value.newEvents)
    }

    private object NewEvents : Adapter<ReportNewEventsMutation.Data.NewEvents> {
      private val RESPONSE_NAMES: List<String> = listOf("events")

      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReportNewEventsMutation.Data.NewEvents {
        var events: ReportNewEventsMutation.Data.NewEvents.Events? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> events = Events.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return ReportNewEventsMutation.Data.NewEvents(
          events = events
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: ReportNewEventsMutation.Data.NewEvents,
      ) {
        writer.name("events")
        Events.obj().nullable().toJson(writer, customScalarAdapters, value.events)
      }

      private object Events : Adapter<ReportNewEventsMutation.Data.NewEvents.Events> {
        private val RESPONSE_NAMES: List<String> = listOf("androidUsed")

        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            ReportNewEventsMutation.Data.NewEvents.Events {
          var androidUsed: OffsetDateTime? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // The timestamp is read through the library's OffsetDateTime adapter, which parses
              // the scalar as an ISO-8601 string. nullable() passes a JSON null through as null
              // before it reaches that parser.
              0 -> androidUsed = JavaOffsetDateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return ReportNewEventsMutation.Data.NewEvents.Events(
            androidUsed = androidUsed
          )
        }

        public override
            fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: ReportNewEventsMutation.Data.NewEvents.Events,
        ) {
          writer.name("androidUsed")
          JavaOffsetDateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.androidUsed)
        }
      }
    }
  }
}
