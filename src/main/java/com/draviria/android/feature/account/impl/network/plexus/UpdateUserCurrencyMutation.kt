/*
 * Sends a GraphQL mutation that sets the user's currency through the updateLocale field and reads
 * back the resulting currency code. serializeVariables passes this instance to the variables
 * adapter, which writes the constructor's currency as the $currency variable. The response adapter
 * turns the reply into the Data → UpdateLocale → Locale → Currency chain. Every level of that
 * chain is nullable, so a caller must check each step before reaching code.
 */
package com.draviria.android.feature.account.impl.network.plexus

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.draviria.android.feature.account.impl.network.plexus.adapter.UpdateUserCurrencyMutation_ResponseAdapter
import com.draviria.android.feature.account.impl.network.plexus.adapter.UpdateUserCurrencyMutation_VariablesAdapter

/**
 * Because this is a data class, equality and hashCode depend only on currency.
 */
public data class UpdateUserCurrencyMutation(
  public val currency: String,
) : Mutation<UpdateUserCurrencyMutation.Data> {
  override fun id(): String = "abf0c9960e87e2b291ababb9d0bf70b018245db16af947685d34716df87e5831"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "UpdateUserCurrencyMutation"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      = UpdateUserCurrencyMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * obj() wraps the generated Data adapter so it can be used as the adapter for the whole response
   * object.
   */
  override fun adapter(): Adapter<Data> = UpdateUserCurrencyMutation_ResponseAdapter.Data.obj()

  /**
   * Describes the root of the response as a field named data of type Mutation.
   */
  override fun rootField(): CompiledField =
    CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

  /**
   * Data is not a data class, so the equals and hashCode below give it value equality based on
   * updateLocale alone.
   */
  public class Data(
    public val updateLocale: UpdateLocale?,
  ) : Mutation.Data {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (updateLocale != other.updateLocale) return false

      return true
    }

    public override fun hashCode(): Int {
      // A null updateLocale hashes to 0, so two empty responses hash alike, which keeps hashCode
      // consistent with equals.
      val result = updateLocale?.hashCode() ?: 0
      return result
    }

    public override fun toString(): String = "Data(updateLocale=${updateLocale})"

    public class UpdateLocale(
      public val locale: Locale?,
    ) {
      public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateLocale) return false

        if (locale != other.locale) return false

        return true
      }

      public override fun hashCode(): Int {
        val result = locale?.hashCode() ?: 0
        return result
      }

      public override fun toString(): String = "UpdateLocale(locale=${locale})"

      /**
       * Mirrors the locale { currency { code } } selection, one class per nesting level of the
       * document.
       */
      public class Locale(
        public val currency: Currency?,
      ) {
        public override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is Locale) return false

          if (currency != other.currency) return false

          return true
        }

        public override fun hashCode(): Int {
          val result = currency?.hashCode() ?: 0
          return result
        }

        public override fun toString(): String = "Locale(currency=${currency})"

        /**
         * code is null whenever the server returns no code, even when the Currency object itself
         * is present.
         */
        public class Currency(
          public val code: String?,
        ) {
          public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Currency) return false

            if (code != other.code) return false

            return true
          }

          public override fun hashCode(): Int {
            val result = code?.hashCode() ?: 0
            return result
          }

          public override fun toString(): String = "Currency(code=${code})"
        }
      }
    }
  }

  public companion object {
    /**
     * Each read rebuilds the string because this is a getter. ${'$'} yields a literal dollar sign,
     * so the server receives $currency as a GraphQL variable instead of Kotlin interpolating it.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation UpdateUserCurrencyMutation(${'$'}currency: String!) { updateLocale(input: { currency: ${'$'}currency } ) { locale { currency { code } } } }"
  }
}
