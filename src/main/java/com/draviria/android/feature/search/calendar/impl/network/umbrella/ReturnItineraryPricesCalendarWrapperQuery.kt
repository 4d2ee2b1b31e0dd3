/*
 * Describes one GraphQL query for Apollo Kotlin that fetches a return-trip price calendar. The
 * three nullable inputs are written out as variables by the variables adapter, the fixed operation
 * text in the companion object is sent as the document, and the response adapter parses the reply
 * into Data. The result field is an interface with three shapes: a calendar of dated, rated prices
 * plus a legend of price thresholds; an error with a code and a message; or a fallback holding
 * only the type name. Callers pick a shape with the two cast helpers or a type check, and every
 * class defines value equality, hashing and toString over all of its fields.
 */
package com.draviria.android.feature.search.calendar.impl.network.umbrella

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.draviria.android.feature.graphql.umbrella.network.type.ItinerariesFilterInput
import com.draviria.android.feature.graphql.umbrella.network.type.ItinerariesOptionsInput
import com.draviria.android.feature.graphql.umbrella.network.type.PriceRating
import com.draviria.android.feature.graphql.umbrella.network.type.SearchReturnPricesCalendarInput
import com.draviria.android.feature.search.calendar.impl.network.umbrella.adapter.ReturnItineraryPricesCalendarWrapperQuery_ResponseAdapter
import com.draviria.android.feature.search.calendar.impl.network.umbrella.adapter.ReturnItineraryPricesCalendarWrapperQuery_VariablesAdapter

import java.io.IOException

@Suppress(
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "RemoveRedundantQualifierName",
  "UnusedImport",
  "RedundantExplicitType",
  "LocalVariableName",
  "RedundantSuspendModifier",
  "FunctionName",
  "MemberVisibilityCanBePrivate",
  "UNUSED_EXPRESSION"
)
/**
 * Holds the query's variables; two queries with equal search, filter and options compare equal and
 * hash alike, so a query can be used as a key in hashed collections.
 */
public class ReturnItineraryPricesCalendarWrapperQuery(
  public val search: SearchReturnPricesCalendarInput?,
  public val filter: ItinerariesFilterInput?,
  public val options: ItinerariesOptionsInput?
) : Query<ReturnItineraryPricesCalendarWrapperQuery.Data> {
  /**
   * Returns a fixed identifier string for this operation that does not depend on the variables;
   * Apollo can use it to refer to the operation, for example with persisted queries.
   */
  public override fun id(): String = "7b894267c251950186aa88072dce7363615cbec12ceda613df7a17ff08658b5b"

  /**
   * Matches the operation name written after the query keyword in OPERATION_DOCUMENT.
   */
  public override fun name(): String = "ReturnItineraryPricesCalendarWrapperQuery"


  /**
   * Names the root of the response tree: a field called data of type Query, from which Apollo
   * walks the selected fields.
   */
  override fun rootField(): CompiledField =

      CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

  public override fun document(): String = OPERATION_DOCUMENT

  /**
   * Writes search, filter and options into the JSON variables object through the variables
   * adapter; an IOException from the writer propagates to the caller.
   */
  @Throws(IOException::class)
  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit {
    ReturnItineraryPricesCalendarWrapperQuery_VariablesAdapter.toJson(writer, customScalarAdapters,
        this)
  }

  /**
   * obj() wraps the Data adapter so that it reads the response's JSON object.
   */
  public override fun adapter(): Adapter<Data> =
      ReturnItineraryPricesCalendarWrapperQuery_ResponseAdapter.Data.obj()

  /**
   * Compares the three inputs with ==, so a null input equals only another null input.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ReturnItineraryPricesCalendarWrapperQuery) return false
    if (search != other.search) return false
    if (filter != other.filter) return false
    if (options != other.options) return false
    return true
  }

  /**
   * Multiplies by 31 at each step; hashCode on a null input uses Kotlin's Any?.hashCode and yields
   * 0, so a query with all three inputs null hashes to 0 (0, then 31*0+0, then 31*0+0).
   */
  public override fun hashCode(): Int {
    var result = search.hashCode()
    result = 31 * result + filter.hashCode()
    result = 31 * result + options.hashCode()
    return result
  }

  public override fun toString(): String =
      "ReturnItineraryPricesCalendarWrapperQuery(search=$search, filter=$filter, options=$options)"

  /**
   * Top-level response; returnItineraryPricesCalendar is null when the reply carries no value for
   * that field.
   */
  public class Data(
    public val returnItineraryPricesCalendar: ReturnItineraryPricesCalendar?
  ) : Query.Data {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (returnItineraryPricesCalendar != other.returnItineraryPricesCalendar) return false
      return true
    }

    public override fun hashCode(): Int = returnItineraryPricesCalendar.hashCode()

    public override fun toString(): String =
        "Data(returnItineraryPricesCalendar=$returnItineraryPricesCalendar)"

    /**
     * Common type of the result shapes: the query selects __typename plus fragments on
     * ItineraryPricesCalendar and AppError, which match the two specific classes below, and
     * OtherReturnItineraryPricesCalendar carries only the type name.
     */
    public interface ReturnItineraryPricesCalendar {
      public companion object {
        /**
         * Uses an as? cast, so it returns null for the error and fallback shapes and callers can
         * chain, for example asItineraryPricesCalendar()?.calendar.
         */
        public fun ReturnItineraryPricesCalendar.asItineraryPricesCalendar(): ItineraryPricesCalendarReturnItineraryPricesCalendar? =
            this as? ItineraryPricesCalendarReturnItineraryPricesCalendar

        public fun ReturnItineraryPricesCalendar.asAppError(): AppErrorReturnItineraryPricesCalendar? =
            this as? AppErrorReturnItineraryPricesCalendar
      }
    }

    /**
     * Filled from the AppError fragment; code and message may each be null, and a null field adds
     * 0 to the hash.
     */
    public class AppErrorReturnItineraryPricesCalendar(
      public val __typename: String,
      public val code: String?,
      public val message: String?
    ) : ReturnItineraryPricesCalendar {
      public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppErrorReturnItineraryPricesCalendar) return false
        if (__typename != other.__typename) return false
        if (code != other.code) return false
        if (message != other.message) return false
        return true
      }

      public override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
      }

      public override fun toString(): String =
          "AppErrorReturnItineraryPricesCalendar(__typename=$__typename, code=$code, message=$message)"
    }

    /**
     * Filled from the ItineraryPricesCalendar fragment; calendar may be null and may also contain
     * null entries, so consumers have to handle both a missing list and gaps inside it.
     */
    public class ItineraryPricesCalendarReturnItineraryPricesCalendar(
      public val __typename: String,
      public val calendar: List<Calendar?>?,
      public val priceRatingLegend: PriceRatingLegend?
    ) : ReturnItineraryPricesCalendar {
      public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItineraryPricesCalendarReturnItineraryPricesCalendar) return false
        if (__typename != other.__typename) return false
        if (calendar != other.calendar) return false
        if (priceRatingLegend != other.priceRatingLegend) return false
        return true
      }

      public override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = 31 * result + (calendar?.hashCode() ?: 0)
        result = 31 * result + (priceRatingLegend?.hashCode() ?: 0)
        return result
      }

      public override fun toString(): String =
          "ItineraryPricesCalendarReturnItineraryPricesCalendar(__typename=$__typename, calendar=$calendar, priceRatingLegend=$priceRatingLegend)"

      /**
       * date is typed Any?, so callers must check or cast its runtime type before use, and
       * equality and hashing rely on that type's own equals and hashCode.
       */
      public class Calendar(
        public val date: Any?,
        public val ratedPrice: RatedPrice?
      ) {
        public override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is Calendar) return false
          if (date != other.date) return false
          if (ratedPrice != other.ratedPrice) return false
          return true
        }

        public override fun hashCode(): Int {
          var result = date.hashCode()
          result = 31 * result + (ratedPrice?.hashCode() ?: 0)
          return result
        }

        public override fun toString(): String = "Calendar(date=$date, ratedPrice=$ratedPrice)"

        /**
         * Pairs a price with a value of the schema's PriceRating enum; either may be null, and
         * hashing a null one yields 0 via Any?.hashCode.
         */
        public class RatedPrice(
          public val price: Price?,
          public val rating: PriceRating?
        ) {
          public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RatedPrice) return false
            if (price != other.price) return false
            if (rating != other.rating) return false
            return true
          }

          public override fun hashCode(): Int {
            var result = price.hashCode()
            result = 31 * result + rating.hashCode()
            return result
          }

          public override fun toString(): String = "RatedPrice(price=$price, rating=$rating)"

          /**
           * amount is kept as a String, not a number, so equality is textual: "10" and "10.0"
           * differ, and comparing prices numerically needs parsing first.
           */
          public class Price(
            public val amount: String?
          ) {
            public override fun equals(other: Any?): Boolean {
              if (this === other) return true
              if (other !is Price) return false
              if (amount != other.amount) return false
              return true
            }

            public override fun hashCode(): Int = amount.hashCode()

            public override fun toString(): String = "Price(amount=$amount)"
          }
        }
      }

      /**
       * Each threshold carries its amount as text in the same form as Price.amount, and any of the
       * three can be absent.
       */
      public class PriceRatingLegend(
        public val cheapThreshold: CheapThreshold?,
        public val averageThreshold: AverageThreshold?,
        public val expensiveThreshold: ExpensiveThreshold?
      ) {
        public override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is PriceRatingLegend) return false
          if (cheapThreshold != other.cheapThreshold) return false
          if (averageThreshold != other.averageThreshold) return false
          if (expensiveThreshold != other.expensiveThreshold) return false
          return true
        }

        public override fun hashCode(): Int {
          var result = cheapThreshold.hashCode()
          result = 31 * result + (averageThreshold?.hashCode() ?: 0)
          result = 31 * result + (expensiveThreshold?.hashCode() ?: 0)
          return result
        }

        public override fun toString(): String =
            "PriceRatingLegend(cheapThreshold=$cheapThreshold, averageThreshold=$averageThreshold, expensiveThreshold=$expensiveThreshold)"

        public class CheapThreshold(
          public val amount: String?
        ) {
          public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CheapThreshold) return false
            if (amount != other.amount) return false
            return true
          }

          public override fun hashCode(): Int = amount.hashCode()

          public override fun toString(): String = "CheapThreshold(amount=$amount)"
        }

        public class AverageThreshold(
          public val amount: String?
        ) {
          public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AverageThreshold) return false
            if (amount != other.amount) return false
            return true
          }

          public override fun hashCode(): Int = amount.hashCode()

          public override fun toString(): String = "AverageThreshold(amount=$amount)"
        }

        public class ExpensiveThreshold(
          public val amount: String?
        ) {
          public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ExpensiveThreshold) return false
            if (amount != other.amount) return false
            return true
          }

          public override fun hashCode(): Int = amount.hashCode()

          public override fun toString(): String = "ExpensiveThreshold(amount=$amount)"
        }
      }
    }

    /**
     * Holds only __typename, for a result whose type matches neither fragment; neither cast helper
     * returns this shape.
     */
    public class OtherReturnItineraryPricesCalendar(
      public val __typename: String
    ) : ReturnItineraryPricesCalendar {
      public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OtherReturnItineraryPricesCalendar) return false
        if (__typename != other.__typename) return false
        return true
      }

      public override fun hashCode(): Int = __typename.hashCode()

      public override fun toString(): String =
          "OtherReturnItineraryPricesCalendar(__typename=$__typename)"
    }
  }

  public companion object {
    /**
     * A getter returns the same literal on each call; the dollar signs are escaped so that the
     * variable names reach the server as $search, $filter and $options. Selecting __typename next
     * to the two fragments is what lets the reply be told apart as one of the three Data shapes.
     */
    public val OPERATION_DOCUMENT: String
      get() =
          "query ReturnItineraryPricesCalendarWrapperQuery(\$search: SearchReturnPricesCalendarInput, \$filter: ItinerariesFilterInput, \$options: ItinerariesOptionsInput) { returnItineraryPricesCalendar(search: \$search, filter: \$filter, options: \$options) { __typename ... on ItineraryPricesCalendar { calendar { date ratedPrice { price { amount } rating } } priceRatingLegend { cheapThreshold { amount } averageThreshold { amount } expensiveThreshold { amount } } } ... on AppError { code message } } }"
  }
}
