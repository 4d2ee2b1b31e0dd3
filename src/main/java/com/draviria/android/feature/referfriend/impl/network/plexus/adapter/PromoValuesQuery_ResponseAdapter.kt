/*
 * Converts the JSON reply of the promo values query to and from the nested PromoValuesQuery.Data
 * model, with one adapter object for each level. Data holds referFriendPromoValues, which carries
 * three amount objects: inviteeAmount, inviterAmount and minimumBookingValue. Each of these pairs
 * a BigDecimal amount with a Currency that holds a string code. Each fromJson loops on selectName
 * over its own RESPONSE_NAMES, passes every matched field to a child adapter wrapped in obj() and
 * nullable(), and builds the value from the collected locals. Each toJson walks the same tree in a
 * fixed order and writes every key, including null ones.
 */
package com.draviria.android.feature.referfriend.impl.network.plexus.adapter

import com.apollographql.apollo3.adapter.BigDecimalAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.draviria.android.feature.referfriend.impl.network.plexus.PromoValuesQuery
import java.math.BigDecimal

object PromoValuesQuery_ResponseAdapter {
  object Data : Adapter<PromoValuesQuery.Data> {
    /**
     * A name's position in this list is the case number matched in fromJson, so reordering names
     * means renumbering the when branches.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "referFriendPromoValues"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PromoValuesQuery.Data {
      var _referFriendPromoValues: PromoValuesQuery.Data.ReferFriendPromoValues? = null
      // Fields may arrive in any order. A repeated key overwrites the local, so the last value
      // wins. A key that never appears leaves the local null. The else branch ends the loop once
      // selectName reports no further listed name.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a null field. obj() opens and closes the nested
          // object, which the child adapter never does itself.
          0 -> _referFriendPromoValues =
              ReferFriendPromoValues.obj().nullable().fromJson(reader,
              customScalarAdapters)

          else -> break
        }
      }
      return PromoValuesQuery.Data(referFriendPromoValues = _referFriendPromoValues)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PromoValuesQuery.Data,
    ) {
      // Only the name and the value are written here; the braces come from the obj() wrapper
      // around this adapter.
      writer.name("referFriendPromoValues")
      ReferFriendPromoValues.obj().nullable().toJson(writer, customScalarAdapters,
          value.referFriendPromoValues)
    }

    /**
     * Reads the three amount objects, and each of them may be null on its own.
     */
    private object ReferFriendPromoValues : Adapter<PromoValuesQuery.Data.ReferFriendPromoValues> {
      private val RESPONSE_NAMES: List<String> = listOf(
        "inviteeAmount",
        "inviterAmount",
        "minimumBookingValue"
      )

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          PromoValuesQuery.Data.ReferFriendPromoValues {
        var _inviteeAmount: PromoValuesQuery.Data.ReferFriendPromoValues.InviteeAmount? = null
        var _inviterAmount: PromoValuesQuery.Data.ReferFriendPromoValues.InviterAmount? = null
        var _minimumBookingValue: PromoValuesQuery.Data.ReferFriendPromoValues.MinimumBookingValue?
            = null
        // Branches 0, 1 and 2 follow RESPONSE_NAMES order. An object that holds only inviterAmount
        // yields inviteeAmount and minimumBookingValue as null, with inviterAmount parsed.
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _inviteeAmount = InviteeAmount.obj().nullable().fromJson(reader,
                customScalarAdapters)
            1 -> _inviterAmount = InviterAmount.obj().nullable().fromJson(reader,
                customScalarAdapters)
            2 -> _minimumBookingValue =
                MinimumBookingValue.obj().nullable().fromJson(reader,
                customScalarAdapters)
            else -> break
          }
        }
        return PromoValuesQuery.Data.ReferFriendPromoValues(inviteeAmount = _inviteeAmount,
            inviterAmount = _inviterAmount, minimumBookingValue = _minimumBookingValue)
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: PromoValuesQuery.Data.ReferFriendPromoValues,
      ) {
        // Keys are always written in list order, whatever order they were read in. A round trip
        // can therefore reorder keys but never drops one, and null fields are written as explicit
        // nulls.
        writer.name("inviteeAmount")
        InviteeAmount.obj().nullable().toJson(writer, customScalarAdapters,
            value.inviteeAmount)

        writer.name("inviterAmount")
        InviterAmount.obj().nullable().toJson(writer, customScalarAdapters,
            value.inviterAmount)

        writer.name("minimumBookingValue")
        MinimumBookingValue.obj().nullable().toJson(writer, customScalarAdapters,
            value.minimumBookingValue)
      }

      /**
       * One of three adapters with the same amount and currency shape. They stay separate because
       * each targets its own nested model type, so a change to one shape must be repeated in the
       * other two.
       */
      private object InviteeAmount :
          Adapter<PromoValuesQuery.Data.ReferFriendPromoValues.InviteeAmount> {
        private val RESPONSE_NAMES: List<String> = listOf(
          "amount",
          "currency"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            PromoValuesQuery.Data.ReferFriendPromoValues.InviteeAmount {
          var _amount: BigDecimal? = null
          var _currency:
              PromoValuesQuery.Data.ReferFriendPromoValues.InviteeAmount.Currency? = null
          // For {"amount": 12.50, "currency": {"code": "EUR"}}, branch 0 parses 12.50 through
          // BigDecimalAdapter and branch 1 parses the currency object, giving InviteeAmount with
          // amount 12.50 and currency code "EUR".
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _amount = BigDecimalAdapter.nullable().fromJson(reader,
                  customScalarAdapters)
              1 -> _currency = Currency.obj().nullable().fromJson(reader,
                  customScalarAdapters)
              else -> break
            }
          }
          return PromoValuesQuery.Data.ReferFriendPromoValues.InviteeAmount(amount = _amount,
              currency = _currency)
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: PromoValuesQuery.Data.ReferFriendPromoValues.InviteeAmount,
        ) {
          // Amount is written before currency, the same order as in RESPONSE_NAMES.
          writer.name("amount")
          BigDecimalAdapter.nullable().toJson(writer, customScalarAdapters, value.amount)

          writer.name("currency")
          Currency.obj().nullable().toJson(writer, customScalarAdapters,
              value.currency)
        }

        /**
         * Nested here because its target is InviteeAmount.Currency; the other two amount adapters
         * each hold a copy of the same shape for their own Currency type.
         */
        private object Currency :
            Adapter<PromoValuesQuery.Data.ReferFriendPromoValues.InviteeAmount.Currency> {
          private val RESPONSE_NAMES: List<String> = listOf(
            "code"
          )

          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              PromoValuesQuery.Data.ReferFriendPromoValues.InviteeAmount.Currency {
            var _code: String? = null
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                // code is a scalar, so NullableStringAdapter reads it directly with no obj()
                // wrapper, and a JSON null gives a null code.
                0 -> _code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            return PromoValuesQuery.Data.ReferFriendPromoValues.InviteeAmount.Currency(code = _code)
          }

          override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: PromoValuesQuery.Data.ReferFriendPromoValues.InviteeAmount.Currency,
          ) {
            // The key is always present; a null code is written as JSON null.
            writer.name("code")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
          }
        }
      }

      /**
       * Same pair of amount and currency as InviteeAmount, mapped onto the inviter's model type.
       */
      private object InviterAmount :
          Adapter<PromoValuesQuery.Data.ReferFriendPromoValues.InviterAmount> {
        private val RESPONSE_NAMES: List<String> = listOf(
          "amount",
          "currency"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            PromoValuesQuery.Data.ReferFriendPromoValues.InviterAmount {
          var _amount: BigDecimal? = null
          var _currency:
              PromoValuesQuery.Data.ReferFriendPromoValues.InviterAmount.Currency? = null
          // A missing amount or currency key leaves that field null, and the object is still
          // built.
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _amount = BigDecimalAdapter.nullable().fromJson(reader,
                  customScalarAdapters)
              1 -> _currency = Currency.obj().nullable().fromJson(reader,
                  customScalarAdapters)
              else -> break
            }
          }
          return PromoValuesQuery.Data.ReferFriendPromoValues.InviterAmount(amount = _amount,
              currency = _currency)
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: PromoValuesQuery.Data.ReferFriendPromoValues.InviterAmount,
        ) {
          // Keeps the amount-then-currency order used by the other two amount adapters.
          writer.name("amount")
          BigDecimalAdapter.nullable().toJson(writer, customScalarAdapters, value.amount)

          writer.name("currency")
          Currency.obj().nullable().toJson(writer, customScalarAdapters,
              value.currency)
        }

        /**
         * Copy of the Currency adapter, typed for InviterAmount.Currency.
         */
        private object Currency :
            Adapter<PromoValuesQuery.Data.ReferFriendPromoValues.InviterAmount.Currency> {
          private val RESPONSE_NAMES: List<String> = listOf(
            "code"
          )

          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              PromoValuesQuery.Data.ReferFriendPromoValues.InviterAmount.Currency {
            var _code: String? = null
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                // A JSON null or an absent key both end up as a null code.
                0 -> _code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            return PromoValuesQuery.Data.ReferFriendPromoValues.InviterAmount.Currency(code = _code)
          }

          override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: PromoValuesQuery.Data.ReferFriendPromoValues.InviterAmount.Currency,
          ) {
            writer.name("code")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
          }
        }
      }

      /**
       * Third copy of the amount and currency shape, for minimumBookingValue. Its amount is a
       * BigDecimal, like the two reward amounts.
       */
      private object MinimumBookingValue :
          Adapter<PromoValuesQuery.Data.ReferFriendPromoValues.MinimumBookingValue> {
        private val RESPONSE_NAMES: List<String> = listOf(
          "amount",
          "currency"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            PromoValuesQuery.Data.ReferFriendPromoValues.MinimumBookingValue {
          var _amount: BigDecimal? = null
          var _currency:
              PromoValuesQuery.Data.ReferFriendPromoValues.MinimumBookingValue.Currency? = null
          // A missing amount or currency key likewise leaves that field null.
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _amount = BigDecimalAdapter.nullable().fromJson(reader,
                  customScalarAdapters)
              1 -> _currency = Currency.obj().nullable().fromJson(reader,
                  customScalarAdapters)
              else -> break
            }
          }
          return PromoValuesQuery.Data.ReferFriendPromoValues.MinimumBookingValue(amount = _amount,
              currency = _currency)
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: PromoValuesQuery.Data.ReferFriendPromoValues.MinimumBookingValue,
        ) {
          // Written in the same order as the reward amounts, so all three objects serialize with
          // identical key order.
          writer.name("amount")
          BigDecimalAdapter.nullable().toJson(writer, customScalarAdapters, value.amount)

          writer.name("currency")
          Currency.obj().nullable().toJson(writer, customScalarAdapters,
              value.currency)
        }

        /**
         * Copy of the Currency adapter, typed for MinimumBookingValue.Currency.
         */
        private object Currency :
            Adapter<PromoValuesQuery.Data.ReferFriendPromoValues.MinimumBookingValue.Currency> {
          private val RESPONSE_NAMES: List<String> = listOf(
            "code"
          )

          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              PromoValuesQuery.Data.ReferFriendPromoValues.MinimumBookingValue.Currency {
            var _code: String? = null
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                // Unknown keys inside the currency object never match index 0, so only code is
                // kept.
                0 -> _code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            return PromoValuesQuery.Data.ReferFriendPromoValues.MinimumBookingValue.Currency(code =
                _code)
          }

          override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: PromoValuesQuery.Data.ReferFriendPromoValues.MinimumBookingValue.Currency,
          ) {
            // A null code is written as an explicit JSON null.
            writer.name("code")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
          }
        }
      }
    }
  }
}
