/*
 * Turns the JSON response of ReturnItineraryPricesCalendarWrapperQuery into its Kotlin Data model,
 * and writes that model back out as JSON. Data reads one top-level field, and hands it to the
 * private ReturnItineraryPricesCalendar adapter. That adapter reads the __typename first and then
 * picks one of three branch readers: AppError, ItineraryPricesCalendar, or a catch-all for any
 * other typename. The ItineraryPricesCalendar branch goes down through nested private adapters for
 * the calendar days, their rated prices and the price-rating legend thresholds. Each reader
 * collects fields into local nullable variables until selectName stops matching, then builds the
 * model in one constructor call. Each writer emits the fields in the fixed order of its
 * RESPONSE_NAMES list.
 */
package com.draviria.android.feature.search.calendar.impl.network.umbrella.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.draviria.android.feature.graphql.umbrella.network.type.PriceRating
import com.draviria.android.feature.graphql.umbrella.network.type.adapter.PriceRating_ResponseAdapter
import com.draviria.android.feature.search.calendar.impl.network.umbrella.ReturnItineraryPricesCalendarWrapperQuery

/**
 * Holds no state of its own; every nested adapter is a stateless object, so one instance can serve
 * any number of readers and writers.
 */
object ReturnItineraryPricesCalendarWrapperQuery_ResponseAdapter {

    /**
     * @return [ReturnItineraryPricesCalendarWrapperQuery.Data]
     */
    object Data : Adapter<ReturnItineraryPricesCalendarWrapperQuery.Data> {
        /**
         * Index 0 in this list is the value selectName returns for the one field Data understands;
         * any other result ends the read loop.
         */
        private val RESPONSE_NAMES: List<String> = listOf("returnItineraryPricesCalendar")

        /**
         * Reads the fields of the top-level object one at a time, and the loop stops on the first
         * selectName result that is not 0. If the field is absent, the result is Data with a null
         * returnItineraryPricesCalendar rather than an error.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReturnItineraryPricesCalendarWrapperQuery.Data {
          // Starts as null so that a missing field and a JSON null both give the same null result.
          var _returnItineraryPricesCalendar: ReturnItineraryPricesCalendarWrapperQuery.Data.ReturnItineraryPricesCalendar? = null

          // Loops rather than reading once, because selectName is asked again after each value
          // until it reports no more matching names.
          while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                  // obj() wraps the polymorphic adapter in the object's begin/end, and nullable()
                  // lets a JSON null pass through as a Kotlin null without reaching the typename
                  // dispatch.
                  0 -> _returnItineraryPricesCalendar = ReturnItineraryPricesCalendar.obj().nullable().fromJson(reader, customScalarAdapters)
                  else -> break
              }
          }

          // Builds the model only after the loop, so a field read later would overwrite an earlier
          // one instead of creating a second Data.
          return ReturnItineraryPricesCalendarWrapperQuery.Data(
            returnItineraryPricesCalendar = _returnItineraryPricesCalendar
          )
        }

        /**
         * Always writes the field name, even when the value is null; nullable() then writes a JSON
         * null in place of an object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReturnItineraryPricesCalendarWrapperQuery.Data) {
          writer.name("returnItineraryPricesCalendar")
          // Writing goes through the same obj().nullable() chain as reading, so the JSON shape
          // written here matches the one fromJson accepts.
          ReturnItineraryPricesCalendar.obj().nullable().toJson(writer, customScalarAdapters, value.returnItineraryPricesCalendar)

        }

            /**
          * @return [ReturnItineraryPricesCalendarWrapperQuery.Data.AppErrorReturnItineraryPricesCalendar]
          */
        object AppErrorReturnItineraryPricesCalendar {
          /**
           * Branch reader for typename "AppError"; unlike the Adapter objects it takes the
           * typename already read by the dispatcher as an extra parameter. Index 0 re-accepts
           * __typename in case the reader yields it again, and indexes 1 and 2 are the nullable
           * error code and message.
           */
          private val RESPONSE_NAMES: List<String> = listOf("__typename", "code", "message")

          /**
           * Called only from ReturnItineraryPricesCalendar.fromJson after the typename has been
           * read, so the reader is already inside the object. Fields that are not sent stay null,
           * and the passed-in typename stays unless index 0 overwrites it.
           */
          fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, __typename: String): ReturnItineraryPricesCalendarWrapperQuery.Data.AppErrorReturnItineraryPricesCalendar {
            var _code: String? = null
            var _message: String? = null
            // Shadows the parameter with a var so the loop can replace it; with no __typename
            // field in the remaining input, the dispatcher's value is kept.
            var __typename = __typename
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // StringAdapter is the non-null reader, so a JSON null here fails instead of
                    // clearing the typename.
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    // code and message both use the nullable string reader, so an error with
                    // neither field still builds, with both values null.
                    1 -> _code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The constructed object is one subtype of Data.ReturnItineraryPricesCalendar, which
            // is what the dispatcher returns.
            return ReturnItineraryPricesCalendarWrapperQuery.Data.AppErrorReturnItineraryPricesCalendar(
              code = _code,
              message = _message,
              __typename = __typename
            )
          }

          /**
           * Writes __typename first, so the output begins with the field that
           * ReturnItineraryPricesCalendar.fromJson reads before choosing a branch. The error
           * fields follow after it.
           */
          fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReturnItineraryPricesCalendarWrapperQuery.Data.AppErrorReturnItineraryPricesCalendar) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("code")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)

            writer.name("message")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
          }
        }

            /**
          * @return [ReturnItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarReturnItineraryPricesCalendar]
          */
        object ItineraryPricesCalendarReturnItineraryPricesCalendar {
          /**
           * Branch reader for typename "ItineraryPricesCalendar": index 1 is the list of day
           * entries, and index 2 is the legend object that holds the three price thresholds.
           */
          private val RESPONSE_NAMES: List<String> = listOf("__typename", "calendar", "priceRatingLegend")

          /**
           * Same pattern as the AppError branch. The dispatcher supplies the typename, and each
           * field is delegated to the private Calendar or PriceRatingLegend adapter as the loop
           * reaches it.
           */
          fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, __typename: String): ReturnItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarReturnItineraryPricesCalendar {
            // Two levels of nullability: the whole list may be null, and each element may be null
            // on its own.
            var _calendar: List<ReturnItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarReturnItineraryPricesCalendar.Calendar?>? = null
            var _priceRatingLegend: ReturnItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarReturnItineraryPricesCalendar.PriceRatingLegend? = null
            var __typename = __typename
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Reading from the inside out: obj() reads one day object, and the first
                    // nullable() allows a null element. list() reads the array, and the outer
                    // nullable() allows the whole field to be null. Example: [{...}, null] gives a
                    // two-element list whose second entry is null, while a null field gives a null
                    // list.
                    1 -> _calendar = Calendar.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    // A missing or null legend gives a null priceRatingLegend; a present one is
                    // decoded by PriceRatingLegend below.
                    2 -> _priceRatingLegend = PriceRatingLegend.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return ReturnItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarReturnItineraryPricesCalendar(
              calendar = _calendar,
              priceRatingLegend = _priceRatingLegend,
              __typename = __typename
            )
          }

          /**
           * Field order is __typename, calendar, then priceRatingLegend, matching RESPONSE_NAMES.
           * A null list or legend is written as an explicit JSON null.
           */
          fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReturnItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarReturnItineraryPricesCalendar) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("calendar")
            // Uses the same four-part adapter chain as the read side, so null elements inside the
            // list are written back as nulls at their positions.
            Calendar.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.calendar)

            writer.name("priceRatingLegend")
            PriceRatingLegend.obj().nullable().toJson(writer, customScalarAdapters, value.priceRatingLegend)
          }

                    /**
           * @return [ReturnItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarReturnItineraryPricesCalendar.PriceRatingLegend]
           */
          private object PriceRatingLegend : Adapter<ReturnItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarReturnItineraryPricesCalendar.PriceRatingLegend> {
            /**
             * Three threshold objects of the same shape, each with a single amount field, decoded
             * by three separate private adapters.
             */
            private val RESPONSE_NAMES: List<String> = listOf("cheapThreshold", "averageThreshold", "expensiveThreshold")

            /**
             * Each threshold is read on its own and may be missing, so a legend can come back with
             * any mix of null and filled thresholds.
             */
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReturnItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarReturnItineraryPricesCalendar.PriceRatingLegend {
              var _cheapThreshold: ReturnItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarReturnItineraryPricesCalendar.PriceRatingLegend.CheapThreshold? = null
              var _averageThreshold: ReturnItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarReturnItineraryPricesCalendar.PriceRatingLegend.AverageThreshold? = null
              var _expensiveThreshold: ReturnItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarReturnItineraryPricesCalendar.PriceRatingLegend.ExpensiveThreshold? = null

              while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                      // The cheap, average and expensive thresholds are kept apart by their
                      // selectName index, 0, 1 and 2, and never by their position in the JSON.
                      0 -> _cheapThreshold = CheapThreshold.obj().nullable().fromJson(reader, customScalarAdapters)
                      1 -> _averageThreshold = AverageThreshold.obj().nullable().fromJson(reader, customScalarAdapters)
                      2 -> _expensiveThreshold = ExpensiveThreshold.obj().nullable().fromJson(reader, customScalarAdapters)
                      else -> break
                  }
              }

              return ReturnItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarReturnItineraryPricesCalendar.PriceRatingLegend(
                cheapThreshold = _cheapThreshold,
                averageThreshold = _averageThreshold,
                expensiveThreshold = _expensiveThreshold
              )
            }

            /**
             * Always writes all three names, even for null thresholds, so the output object always
             * has the three keys in the order cheap, average, expensive.
             */
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReturnItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarReturnItineraryPricesCalendar.PriceRatingLegend) {
              writer.name("cheapThreshold")
              CheapThreshold.obj().nullable().toJson(writer, customScalarAdapters, value.cheapThreshold)

              writer.name("averageThreshold")
              AverageThreshold.obj().nullable().toJson(writer, customScalarAdapters, value.averageThreshold)

              writer.name("expensiveThreshold")
              ExpensiveThreshold.obj().nullable().toJson(writer, customScalarAdapters, value.expensiveThreshold)
            }

                        /**
             * @return [ReturnItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarReturnItineraryPricesCalendar.PriceRatingLegend.AverageThreshold]
             */
            private object AverageThreshold : Adapter<ReturnItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarReturnItineraryPricesCalendar.PriceRatingLegend.AverageThreshold> {
              /**
               * The amount is read as a nullable string, not a number, so any parsing into a
               * numeric or money type is left to the caller.
               */
              private val RESPONSE_NAMES: List<String> = listOf("amount")

              /**
               * Same single-field loop as the other amount readers. A missing amount gives an
               * AverageThreshold whose amount is null, not a null threshold.
               */
              override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReturnItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarReturnItineraryPricesCalendar.PriceRatingLegend.AverageThreshold {
                var _amount: String? = null

                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> _amount = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }

                return ReturnItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarReturnItineraryPricesCalendar.PriceRatingLegend.AverageThreshold(
                  amount = _amount
                )
              }

              override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReturnItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarReturnItineraryPricesCalendar.PriceRatingLegend.AverageThreshold) {
                writer.name("amount")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.amount)
              }
            }

                        /**
             * @return [ReturnItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarReturnItineraryPricesCalendar.PriceRatingLegend.CheapThreshold]
             */
            private object CheapThreshold : Adapter<ReturnItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarReturnItineraryPricesCalendar.PriceRatingLegend.CheapThreshold> {
              /**
               * Same shape as AverageThreshold, but it builds the CheapThreshold model type, which
               * is why it is a separate object.
               */
              private val RESPONSE_NAMES: List<String> = listOf("amount")

              override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReturnItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarReturnItineraryPricesCalendar.PriceRatingLegend.CheapThreshold {
                var _amount: String? = null

                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> _amount = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }

                return ReturnItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarReturnItineraryPricesCalendar.PriceRatingLegend.CheapThreshold(
                  amount = _amount
                )
              }

              override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReturnItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarReturnItineraryPricesCalendar.PriceRatingLegend.CheapThreshold) {
                writer.name("amount")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.amount)
              }
            }

                        /**
             * @return [ReturnItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarReturnItineraryPricesCalendar.PriceRatingLegend.ExpensiveThreshold]
             */
            private object ExpensiveThreshold : Adapter<ReturnItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarReturnItineraryPricesCalendar.PriceRatingLegend.ExpensiveThreshold> {
              /**
               * Same shape again for the expensive threshold; changing the amount field means
               * changing all three threshold adapters, plus Price further below.
               */
              private val RESPONSE_NAMES: List<String> = listOf("amount")

              override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReturnItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarReturnItineraryPricesCalendar.PriceRatingLegend.ExpensiveThreshold {
                var _amount: String? = null

                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> _amount = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }

                return ReturnItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarReturnItineraryPricesCalendar.PriceRatingLegend.ExpensiveThreshold(
                  amount = _amount
                )
              }

              override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReturnItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarReturnItineraryPricesCalendar.PriceRatingLegend.ExpensiveThreshold) {
                writer.name("amount")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.amount)
              }
            }

          }

                    /**
           * @return [ReturnItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarReturnItineraryPricesCalendar.Calendar]
           */
          private object Calendar : Adapter<ReturnItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarReturnItineraryPricesCalendar.Calendar> {
            /**
             * One calendar day: index 0 is the date, and index 1 is the rated price for that day.
             */
            private val RESPONSE_NAMES: List<String> = listOf("date", "ratedPrice")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReturnItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarReturnItineraryPricesCalendar.Calendar {
              // The date is held as Any? because it is read with NullableAnyAdapter, so it keeps
              // whatever JSON value arrived (string, number, map or list) and callers must cast
              // it.
              var _date: Any? = null
              var _ratedPrice: ReturnItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarReturnItineraryPricesCalendar.Calendar.RatedPrice? = null

              while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                      // No custom scalar type is involved here, so the date is not turned into a
                      // date type during reading.
                      0 -> _date = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                      // A day without a price comes back with a null ratedPrice, but the date is
                      // still kept.
                      1 -> _ratedPrice = RatedPrice.obj().nullable().fromJson(reader, customScalarAdapters)
                      else -> break
                  }
              }

              return ReturnItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarReturnItineraryPricesCalendar.Calendar(
                date = _date,
                ratedPrice = _ratedPrice
              )
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReturnItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarReturnItineraryPricesCalendar.Calendar) {
              writer.name("date")
              NullableAnyAdapter.toJson(writer, customScalarAdapters, value.date)

              writer.name("ratedPrice")
              RatedPrice.obj().nullable().toJson(writer, customScalarAdapters, value.ratedPrice)
            }

                        /**
             * @return [ReturnItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarReturnItineraryPricesCalendar.Calendar.RatedPrice]
             */
            private object RatedPrice : Adapter<ReturnItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarReturnItineraryPricesCalendar.Calendar.RatedPrice> {
              /**
               * A rated price pairs an amount object (index 0) with an enum rating (index 1).
               */
              private val RESPONSE_NAMES: List<String> = listOf("price", "rating")

              override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReturnItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarReturnItineraryPricesCalendar.Calendar.RatedPrice {
                var _price: ReturnItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarReturnItineraryPricesCalendar.Calendar.RatedPrice.Price? = null
                // Typed as the generated PriceRating enum, not a string, because it goes through
                // PriceRating_ResponseAdapter.
                var _rating: PriceRating? = null

                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> _price = Price.obj().nullable().fromJson(reader, customScalarAdapters)
                        // Only the null case is handled here, through nullable(); turning a
                        // non-null value into a PriceRating constant is left to
                        // PriceRating_ResponseAdapter.
                        1 -> _rating = PriceRating_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }

                return ReturnItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarReturnItineraryPricesCalendar.Calendar.RatedPrice(
                  price = _price,
                  rating = _rating
                )
              }

              override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReturnItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarReturnItineraryPricesCalendar.Calendar.RatedPrice) {
                writer.name("price")
                Price.obj().nullable().toJson(writer, customScalarAdapters, value.price)

                writer.name("rating")
                // Writes the rating back through the same enum adapter, so reading and writing use
                // one mapping between JSON values and PriceRating constants.
                PriceRating_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.rating)
              }

                            /**
               * @return [ReturnItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarReturnItineraryPricesCalendar.Calendar.RatedPrice.Price]
               */
              private object Price : Adapter<ReturnItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarReturnItineraryPricesCalendar.Calendar.RatedPrice.Price> {
                /**
                 * Same single amount-string shape as the legend thresholds, but nested under a
                 * day's rated price.
                 */
                private val RESPONSE_NAMES: List<String> = listOf("amount")

                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReturnItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarReturnItineraryPricesCalendar.Calendar.RatedPrice.Price {
                  // Stays null when the amount key is missing or null; the Price object itself is
                  // still built.
                  var _amount: String? = null

                  while (true) {
                      when (reader.selectName(RESPONSE_NAMES)) {
                          0 -> _amount = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                          else -> break
                      }
                  }

                  return ReturnItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarReturnItineraryPricesCalendar.Calendar.RatedPrice.Price(
                    amount = _amount
                  )
                }

                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReturnItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarReturnItineraryPricesCalendar.Calendar.RatedPrice.Price) {
                  writer.name("amount")
                  NullableStringAdapter.toJson(writer, customScalarAdapters, value.amount)
                }
              }

            }

          }

        }

            /**
          * @return [ReturnItineraryPricesCalendarWrapperQuery.Data.OtherReturnItineraryPricesCalendar]
          */
        object OtherReturnItineraryPricesCalendar {
          /**
           * Only __typename is listed, so for an unknown type the loop ends on the first other
           * field, and only the typename is kept.
           */
          private val RESPONSE_NAMES: List<String> = listOf("__typename")

          /**
           * Fallback branch for any typename other than "AppError" or "ItineraryPricesCalendar".
           * Example: typename "SomethingNew" lands here and gives an object that carries just that
           * string, so new server types do not make the read fail.
           */
          fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, __typename: String): ReturnItineraryPricesCalendarWrapperQuery.Data.OtherReturnItineraryPricesCalendar {
            var __typename = __typename
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return ReturnItineraryPricesCalendarWrapperQuery.Data.OtherReturnItineraryPricesCalendar(
              __typename = __typename
            )
          }

          fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReturnItineraryPricesCalendarWrapperQuery.Data.OtherReturnItineraryPricesCalendar) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

          }
        }

        /**
         * Private dispatcher for the polymorphic field. It is reached only through Data, wrapped
         * in obj().nullable(), so it never sees a JSON null.
         */
        private object ReturnItineraryPricesCalendar : Adapter<ReturnItineraryPricesCalendarWrapperQuery.Data.ReturnItineraryPricesCalendar> {
          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReturnItineraryPricesCalendarWrapperQuery.Data.ReturnItineraryPricesCalendar {
            // The typename has to be known before any other field is read, because it decides
            // which branch reader takes the rest of the object.
            val typename = reader.readTypename()
            // The string match is exact: "AppError" and "ItineraryPricesCalendar" get their own
            // readers, and every other value, with any difference in case, goes to the Other
            // branch.
            return when(typename) {

              "AppError" -> AppErrorReturnItineraryPricesCalendar.fromJson(reader, customScalarAdapters, typename)

              "ItineraryPricesCalendar" -> ItineraryPricesCalendarReturnItineraryPricesCalendar.fromJson(reader, customScalarAdapters, typename)

              else -> OtherReturnItineraryPricesCalendar.fromJson(reader, customScalarAdapters, typename)
            }
          }

          /**
           * Write dispatch follows the runtime subtype of the value and not its __typename string,
           * so an Other value holding "AppError" is still written with only its __typename.
           */
          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReturnItineraryPricesCalendarWrapperQuery.Data.ReturnItineraryPricesCalendar) {
            // The when has no else, so a value of any fourth subtype would match none of the
            // branches and write no fields.
            when (value) {
              is ReturnItineraryPricesCalendarWrapperQuery.Data.AppErrorReturnItineraryPricesCalendar -> AppErrorReturnItineraryPricesCalendar.toJson(writer, customScalarAdapters, value)

              is ReturnItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarReturnItineraryPricesCalendar -> ItineraryPricesCalendarReturnItineraryPricesCalendar.toJson(writer, customScalarAdapters, value)

              is ReturnItineraryPricesCalendarWrapperQuery.Data.OtherReturnItineraryPricesCalendar -> OtherReturnItineraryPricesCalendar.toJson(writer, customScalarAdapters, value)

            }
          }
        }



    }

}
