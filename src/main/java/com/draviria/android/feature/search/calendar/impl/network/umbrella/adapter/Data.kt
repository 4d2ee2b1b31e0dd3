package com.draviria.android.feature.search.calendar.impl.network.umbrella.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonReaders
import com.apollographql.apollo3.api.json.JsonWriter
import com.draviria.android.feature.graphql.umbrella.network.type.PriceRating
import com.draviria.android.feature.graphql.umbrella.network.type.adapter.PriceRating_ResponseAdapter
import com.draviria.android.feature.search.calendar.impl.network.umbrella.ItineraryPricesCalendarWrapperQuery

object ItineraryPricesCalendarWrapperQuery_ResponseAdapter {
  /**
   * NAME_SHADOWING covers the local __typename copies that shadow their parameters.
   * LocalVariableName covers the underscore-prefixed locals.
   */
  @Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName")
  object Data: Adapter<ItineraryPricesCalendarWrapperQuery.Data> {
    /**
     * Each position in this list is the branch number in fromJson. Reordering or inserting names
     * without renumbering the branches assigns values to the wrong fields.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "itineraryPricesCalendar",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ItineraryPricesCalendarWrapperQuery.Data {

      var _itineraryPricesCalendar: ItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendar? = null

      // selectName returns the index of the next name in RESPONSE_NAMES; any other result ends the
      // loop. Fields may arrive in any order. A field that never arrives stays null in the built
      // object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // _obj opens and closes the JSON object around the polymorphic adapter. That is why
          // ItineraryPricesCalendar and the concrete adapters never call beginObject or endObject
          // themselves. A JSON null leaves the field null.
          0 -> _itineraryPricesCalendar = ItineraryPricesCalendar.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Data is always built, even when itineraryPricesCalendar is absent from the response. In
      // that case the field is null.
      return ItineraryPricesCalendarWrapperQuery.Data(
          itineraryPricesCalendar = _itineraryPricesCalendar
      )
    }

    /**
     * Only the field name and value are written. Opening and closing the surrounding JSON object
     * is left to the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ItineraryPricesCalendarWrapperQuery.Data) {
      writer.name("itineraryPricesCalendar")
      ItineraryPricesCalendar.obj().nullable().toJson(writer, customScalarAdapters, value.itineraryPricesCalendar)
    }

    private object ItineraryPricesCalendar: Adapter<ItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendar> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendar {
        // The typename is read before any other field because it decides which concrete adapter
        // parses the rest of this object. Each concrete adapter receives the name as a parameter
        // instead of finding it in its own field loop.
        val __typename = JsonReaders.readTypename(
            reader = reader,
        )
        // Picks the concrete adapter by __typename; unknown types fall back to Other
        return when(__typename) {
             "ItineraryPricesCalendar" -> ItineraryPricesCalendarItineraryPricesCalendar.fromJson(reader, customScalarAdapters, __typename)
             "AppError" -> AppErrorItineraryPricesCalendar.fromJson(reader, customScalarAdapters, __typename)
            else -> {
              // Any typename not listed above lands here, so a new server type parses without
              // failing. The raw name is kept, so toJson writes it back unchanged.
              OtherItineraryPricesCalendar.fromJson(reader, customScalarAdapters, __typename)
            }
        }
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendar) {
        // Dispatch goes by the runtime class of the value, mirroring the typename dispatch in
        // fromJson. A value of any type not listed here writes nothing.
        when(value) {
          is ItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarItineraryPricesCalendar -> ItineraryPricesCalendarItineraryPricesCalendar.toJson(writer, customScalarAdapters, value)
          is ItineraryPricesCalendarWrapperQuery.Data.AppErrorItineraryPricesCalendar -> AppErrorItineraryPricesCalendar.toJson(writer, customScalarAdapters, value)
          is ItineraryPricesCalendarWrapperQuery.Data.OtherItineraryPricesCalendar -> OtherItineraryPricesCalendar.toJson(writer, customScalarAdapters, value)
        }
      }
    }

    /**
     * This is not an Adapter, because its fromJson needs the typename already read by
     * ItineraryPricesCalendar. It is called only through that dispatcher.
     */
    object ItineraryPricesCalendarItineraryPricesCalendar {
      private val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "calendar",
        "priceRatingLegend",
      )

      fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, __typename: String): ItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarItineraryPricesCalendar {
        // This is a mutable copy of the parameter, so that branch 0 can overwrite it if the reader
        // yields __typename again during the field loop.
        var __typename = __typename

        var _calendar: List<ItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarItineraryPricesCalendar.Calendar?>? = null
        var _priceRatingLegend: ItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarItineraryPricesCalendar.PriceRatingLegend? = null

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // StringAdapter is non-nullable: a JSON null for __typename fails the parse instead of
            // yielding a null name.
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            // Both the list and each entry are nullable. For example, "calendar": [null, {"date":
            // "x", "ratedPrice": null}] yields a two-element list whose first entry is null.
            1 -> _calendar = Calendar.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
            2 -> _priceRatingLegend = PriceRatingLegend.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return ItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarItineraryPricesCalendar(
            __typename = __typename,
            calendar = _calendar,
            priceRatingLegend = _priceRatingLegend
        )
      }

      fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarItineraryPricesCalendar) {
        // __typename is written first, so output from this adapter carries the name that
        // ItineraryPricesCalendar.fromJson needs to pick the same concrete type again.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("calendar")
        Calendar.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.calendar)
        writer.name("priceRatingLegend")
        PriceRatingLegend.obj().nullable().toJson(writer, customScalarAdapters, value.priceRatingLegend)
      }

      /**
       * Each calendar entry pairs a date with a ratedPrice. Either may be null independently.
       */
      private object Calendar: Adapter<ItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarItineraryPricesCalendar.Calendar> {
        private val RESPONSE_NAMES: List<String> = listOf(
          "date",
          "ratedPrice",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarItineraryPricesCalendar.Calendar {

          // A date missing from the JSON and a JSON null both leave this null, so the two cases
          // cannot be told apart afterwards.
          var _date: Any? = null
          var _ratedPrice: ItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarItineraryPricesCalendar.Calendar.RatedPrice? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // date is read as an untyped JSON value, so it stays whatever the JSON held: string,
              // number, map or list. Callers must convert it themselves.
              0 -> _date = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
              1 -> _ratedPrice = RatedPrice.obj().nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return ItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarItineraryPricesCalendar.Calendar(
              date = _date,
              ratedPrice = _ratedPrice
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarItineraryPricesCalendar.Calendar) {
          writer.name("date")
          NullableAnyAdapter.toJson(writer, customScalarAdapters, value.date)
          writer.name("ratedPrice")
          RatedPrice.obj().nullable().toJson(writer, customScalarAdapters, value.ratedPrice)
        }

        /**
         * Both price and rating may be null independently, so a rating can exist without an
         * amount.
         */
        private object RatedPrice: Adapter<ItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarItineraryPricesCalendar.Calendar.RatedPrice> {
          private val RESPONSE_NAMES: List<String> = listOf(
            "price",
            "rating",
          )

          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarItineraryPricesCalendar.Calendar.RatedPrice {

            var _price: ItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarItineraryPricesCalendar.Calendar.RatedPrice.Price? = null
            var _rating: PriceRating? = null

            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _price = Price.obj().nullable().fromJson(reader, customScalarAdapters)
                // Reading the rating enum is delegated to the shared PriceRating adapter. Only the
                // null case is handled here.
                1 -> _rating = PriceRating_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            return ItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarItineraryPricesCalendar.Calendar.RatedPrice(
                price = _price,
                rating = _rating
            )
          }

          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarItineraryPricesCalendar.Calendar.RatedPrice) {
            writer.name("price")
            Price.obj().nullable().toJson(writer, customScalarAdapters, value.price)
            writer.name("rating")
            PriceRating_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.rating)
          }

          private object Price: Adapter<ItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarItineraryPricesCalendar.Calendar.RatedPrice.Price> {
            private val RESPONSE_NAMES: List<String> = listOf(
              "amount",
            )

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarItineraryPricesCalendar.Calendar.RatedPrice.Price {

              var _amount: String? = null

              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  // The amount stays text. No numeric parsing or rounding happens here, so "12.50"
                  // reaches the model as "12.50".
                  0 -> _amount = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                  else -> break
                }
              }
              return ItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarItineraryPricesCalendar.Calendar.RatedPrice.Price(
                  amount = _amount
              )
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarItineraryPricesCalendar.Calendar.RatedPrice.Price) {
              writer.name("amount")
              NullableStringAdapter.toJson(writer, customScalarAdapters, value.amount)
            }
          }
        }
      }

      /**
       * The three thresholds have identical shape but separate adapters, because each maps to its
       * own model class. A change to one must be repeated in the others.
       */
      private object PriceRatingLegend: Adapter<ItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarItineraryPricesCalendar.PriceRatingLegend> {
        private val RESPONSE_NAMES: List<String> = listOf(
          "cheapThreshold",
          "averageThreshold",
          "expensiveThreshold",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarItineraryPricesCalendar.PriceRatingLegend {

          var _cheapThreshold: ItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarItineraryPricesCalendar.PriceRatingLegend.CheapThreshold? = null
          var _averageThreshold: ItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarItineraryPricesCalendar.PriceRatingLegend.AverageThreshold? = null
          var _expensiveThreshold: ItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarItineraryPricesCalendar.PriceRatingLegend.ExpensiveThreshold? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _cheapThreshold = CheapThreshold.obj().nullable().fromJson(reader, customScalarAdapters)
              1 -> _averageThreshold = AverageThreshold.obj().nullable().fromJson(reader, customScalarAdapters)
              2 -> _expensiveThreshold = ExpensiveThreshold.obj().nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return ItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarItineraryPricesCalendar.PriceRatingLegend(
              cheapThreshold = _cheapThreshold,
              averageThreshold = _averageThreshold,
              expensiveThreshold = _expensiveThreshold
          )
        }

        /**
         * Fields are written in the same order as RESPONSE_NAMES. fromJson does not depend on that
         * order.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarItineraryPricesCalendar.PriceRatingLegend) {
          writer.name("cheapThreshold")
          CheapThreshold.obj().nullable().toJson(writer, customScalarAdapters, value.cheapThreshold)
          writer.name("averageThreshold")
          AverageThreshold.obj().nullable().toJson(writer, customScalarAdapters, value.averageThreshold)
          writer.name("expensiveThreshold")
          ExpensiveThreshold.obj().nullable().toJson(writer, customScalarAdapters, value.expensiveThreshold)
        }

        private object CheapThreshold: Adapter<ItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarItineraryPricesCalendar.PriceRatingLegend.CheapThreshold> {
          private val RESPONSE_NAMES: List<String> = listOf(
            "amount",
          )

          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarItineraryPricesCalendar.PriceRatingLegend.CheapThreshold {

            var _amount: String? = null

            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _amount = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            return ItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarItineraryPricesCalendar.PriceRatingLegend.CheapThreshold(
                amount = _amount
            )
          }

          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarItineraryPricesCalendar.PriceRatingLegend.CheapThreshold) {
            writer.name("amount")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.amount)
          }
        }

        private object AverageThreshold: Adapter<ItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarItineraryPricesCalendar.PriceRatingLegend.AverageThreshold> {
          private val RESPONSE_NAMES: List<String> = listOf(
            "amount",
          )

          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarItineraryPricesCalendar.PriceRatingLegend.AverageThreshold {

            var _amount: String? = null

            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _amount = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            return ItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarItineraryPricesCalendar.PriceRatingLegend.AverageThreshold(
                amount = _amount
            )
          }

          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarItineraryPricesCalendar.PriceRatingLegend.AverageThreshold) {
            writer.name("amount")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.amount)
          }
        }

        private object ExpensiveThreshold: Adapter<ItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarItineraryPricesCalendar.PriceRatingLegend.ExpensiveThreshold> {
          private val RESPONSE_NAMES: List<String> = listOf(
            "amount",
          )

          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarItineraryPricesCalendar.PriceRatingLegend.ExpensiveThreshold {

            var _amount: String? = null

            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _amount = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            return ItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarItineraryPricesCalendar.PriceRatingLegend.ExpensiveThreshold(
                amount = _amount
            )
          }

          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarItineraryPricesCalendar.PriceRatingLegend.ExpensiveThreshold) {
            writer.name("amount")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.amount)
          }
        }
      }
    }

    /**
     * An AppError result is parsed as ordinary data and does not throw. Both code and message may
     * be null.
     */
    object AppErrorItineraryPricesCalendar {
      private val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "code",
        "message",
      )

      fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, __typename: String): ItineraryPricesCalendarWrapperQuery.Data.AppErrorItineraryPricesCalendar {
        var __typename = __typename

        var _code: String? = null
        var _message: String? = null

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> _code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            2 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return ItineraryPricesCalendarWrapperQuery.Data.AppErrorItineraryPricesCalendar(
            __typename = __typename,
            code = _code,
            message = _message
        )
      }

      fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ItineraryPricesCalendarWrapperQuery.Data.AppErrorItineraryPricesCalendar) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("code")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
        writer.name("message")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
      }
    }

    /**
     * Only __typename is read for an unrecognised type. Its other fields are not mapped to any
     * property.
     */
    object OtherItineraryPricesCalendar {
      private val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
      )

      fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, __typename: String): ItineraryPricesCalendarWrapperQuery.Data.OtherItineraryPricesCalendar {
        var __typename = __typename

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return ItineraryPricesCalendarWrapperQuery.Data.OtherItineraryPricesCalendar(
            __typename = __typename
        )
      }

      fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ItineraryPricesCalendarWrapperQuery.Data.OtherItineraryPricesCalendar) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      }
    }
  }
}
