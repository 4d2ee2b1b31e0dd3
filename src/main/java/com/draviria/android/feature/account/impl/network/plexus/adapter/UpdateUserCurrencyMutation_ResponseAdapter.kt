/*
 * Converts the JSON response of UpdateUserCurrencyMutation to and from nested data classes along
 * the single path updateLocale, locale, currency, code. Each level has one field, read by its
 * selectName index into a local variable and wrapped with obj() and nullable(). A JSON null or a
 * missing key at any level therefore ends the chain with a null property at that level. toJson
 * writes the same single field at each level and emits null values as JSON null. No level reads
 * __typename, so no result type is checked or dispatched on here.
 */
package com.draviria.android.feature.account.impl.network.plexus.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.draviria.android.feature.account.impl.network.plexus.UpdateUserCurrencyMutation

public object UpdateUserCurrencyMutation_ResponseAdapter {
  public object Data : Adapter<UpdateUserCurrencyMutation.Data> {
    /**
     * Index 0 returned by selectName corresponds to the key updateLocale, the only branch in the
     * when below.
     */
    private val RESPONSE_NAMES: List<String> = listOf("updateLocale")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateUserCurrencyMutation.Data {
      var _updateLocale: UpdateUserCurrencyMutation.Data.UpdateLocale? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // For example, {"updateLocale":{"locale":null}} gives Data(updateLocale =
          // UpdateLocale(locale = null)).
          0 -> _updateLocale = UpdateLocale.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the key never appears, updateLocale stays null and no exception is thrown, unlike a
      // required field.
      return UpdateUserCurrencyMutation.Data(
        updateLocale = _updateLocale
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateUserCurrencyMutation.Data,
    ) {
      writer.name("updateLocale")
      // A null updateLocale is written as "updateLocale": null rather than being left out.
      UpdateLocale.obj().nullable().toJson(writer, customScalarAdapters, value.updateLocale)
    }

    private object UpdateLocale : Adapter<UpdateUserCurrencyMutation.Data.UpdateLocale> {
      private val RESPONSE_NAMES: List<String> = listOf("locale")

      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          UpdateUserCurrencyMutation.Data.UpdateLocale {
        var _locale: UpdateUserCurrencyMutation.Data.UpdateLocale.Locale? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // obj() consumes the braces of the locale object, so Locale sees only the key
            // currency.
            0 -> _locale = Locale.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return UpdateUserCurrencyMutation.Data.UpdateLocale(
          locale = _locale
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: UpdateUserCurrencyMutation.Data.UpdateLocale,
      ) {
        writer.name("locale")
        Locale.obj().nullable().toJson(writer, customScalarAdapters, value.locale)
      }

      private object Locale : Adapter<UpdateUserCurrencyMutation.Data.UpdateLocale.Locale> {
        private val RESPONSE_NAMES: List<String> = listOf("currency")

        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            UpdateUserCurrencyMutation.Data.UpdateLocale.Locale {
          var _currency: UpdateUserCurrencyMutation.Data.UpdateLocale.Locale.Currency? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // A missing currency key and a JSON null both yield Locale(currency = null).
              0 -> _currency = Currency.obj().nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return UpdateUserCurrencyMutation.Data.UpdateLocale.Locale(
            currency = _currency
          )
        }

        public override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: UpdateUserCurrencyMutation.Data.UpdateLocale.Locale,
        ) {
          writer.name("currency")
          Currency.obj().nullable().toJson(writer, customScalarAdapters, value.currency)
        }

        private object Currency : Adapter<UpdateUserCurrencyMutation.Data.UpdateLocale.Locale.Currency> {
          private val RESPONSE_NAMES: List<String> = listOf("code")

          public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              UpdateUserCurrencyMutation.Data.UpdateLocale.Locale.Currency {
            var _code: String? = null
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                // code is the only leaf value; {"code":"EUR"} gives Currency(code = "EUR"), while
                // {"code":null} or a missing key gives Currency(code = null).
                0 -> _code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            return UpdateUserCurrencyMutation.Data.UpdateLocale.Locale.Currency(
              code = _code
            )
          }

          public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: UpdateUserCurrencyMutation.Data.UpdateLocale.Locale.Currency,
          ) {
            writer.name("code")
            // NullableStringAdapter writes a null code as JSON null, so the written object always
            // contains the code key.
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
          }
        }
      }
    }
  }
}
