/*
 * Describes one GraphQL read that fetches refer-a-friend promotion values for a given currency id
 * and holds the typed result. The query object gives the Apollo runtime its text, name, fixed id
 * and root field. It writes its single variable through the variables adapter and supplies a
 * response adapter that builds the nested Data tree. Data holds an optional
 * ReferFriendPromoValues, which holds three optional money objects, each an optional BigDecimal
 * amount with an optional currency code. Every class compares by value and combines its field
 * hashes with the 31-multiplier scheme, so equal responses or equal queries match as map keys.
 */
package com.draviria.android.feature.referfriend.impl.network.plexus

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.draviria.android.feature.referfriend.impl.network.plexus.adapter.PromoValuesQuery_ResponseAdapter
import com.draviria.android.feature.referfriend.impl.network.plexus.adapter.PromoValuesQuery_VariablesAdapter
import java.math.BigDecimal

/**
 * currencyId is the only variable the operation declares, and the document marks it String!, so it
 * is non-null here.
 */
class PromoValuesQuery(
   val currencyId: String
) : Query<PromoValuesQuery.Data> {

   /**
    * Returns the companion constant, so the text that is sent and the fields Data models come from
    * one place.
    */
   override fun document(): String = OPERATION_DOCUMENT

   override fun name(): String = "PromoValuesQuery"

   /**
    * Describes the top-level selection as a field named data of the schema's Query type, which
    * matches the Query.Data this class produces.
    */
   override fun rootField(): CompiledField =
     CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

   override fun id(): String = "b23d151f8a5f899861a915aa638810c726e1bf38279c975bbba7a5b4ca360fed"

   override fun adapter(): Adapter<Data> = PromoValuesQuery_ResponseAdapter.Data.obj()

   /**
    * Passes this query to the variables adapter, which takes currencyId from it and writes it into
    * the request's variables JSON through the given writer.
    */
   override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
      PromoValuesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
   }

   /**
    * Equality and hashing follow the one nullable field, and Kotlin's hashCode on a null reference
    * returns 0, so a Data with no promo values hashes to 0.
    */
   class Data(
      val referFriendPromoValues: ReferFriendPromoValues?
   ) : Query.Data {

      override fun equals(other: Any?): kotlin.Boolean {
         if (this === other) return true
         if (other !is Data) return false
         return this.referFriendPromoValues == other.referFriendPromoValues
      }

      override fun hashCode(): Int {
         return referFriendPromoValues.hashCode()
      }

      override fun toString(): kotlin.String {
         return "Data(referFriendPromoValues=$referFriendPromoValues)"
      }

      class ReferFriendPromoValues(
         val inviteeAmount: InviteeAmount?,
         val inviterAmount: InviterAmount?,
         val minimumBookingValue: MinimumBookingValue?
      ) {

         override fun equals(other: Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is ReferFriendPromoValues) return false
            if (this.inviteeAmount != other.inviteeAmount) return false
            if (this.inviterAmount != other.inviterAmount) return false
            if (this.minimumBookingValue != other.minimumBookingValue) return false
            return true
         }

         /**
          * Worked example: if all three parts are null, each hashCode is 0, so result = 31 * (31 *
          * 0 + 0) + 0 = 0; only non-null parts move the hash.
          */
         override fun hashCode(): Int {
            var result = inviteeAmount.hashCode()
            result = 31 * result + inviterAmount.hashCode()
            result = 31 * result + minimumBookingValue.hashCode()
            return result
         }

         override fun toString(): kotlin.String {
            return "ReferFriendPromoValues(inviteeAmount=$inviteeAmount, inviterAmount=$inviterAmount, minimumBookingValue=$minimumBookingValue)"
         }

         /**
          * amount is compared with BigDecimal.equals, which counts scale, so amounts of 5.0 and
          * 5.00 make two InviteeAmount objects unequal even with the same currency.
          */
         class InviteeAmount(
            val amount: BigDecimal?,
            val currency: Currency?
         ) {

            override fun equals(other: Any?): kotlin.Boolean {
               if (this === other) return true
               if (other !is InviteeAmount) return false
               if (this.amount != other.amount) return false
               if (this.currency != other.currency) return false
               return true
            }

            override fun hashCode(): Int {
               var result = amount.hashCode()
               result = 31 * result + currency.hashCode()
               return result
            }

            override fun toString(): kotlin.String {
               return "InviteeAmount(amount=$amount, currency=$currency)"
            }

            /**
             * Each money class nests its own Currency type, so the !is check below returns false
             * against InviterAmount.Currency or MinimumBookingValue.Currency even when the codes
             * match.
             */
            class Currency(
               val code: String?
            ) {

               override fun equals(other: Any?): kotlin.Boolean {
                  if (this === other) return true
                  if (other !is Currency) return false
                  return this.code == other.code
               }

               override fun hashCode(): Int {
                  return code.hashCode()
               }

               override fun toString(): kotlin.String {
                  return "Currency(code=$code)"
               }
            }
         }

         /**
          * Has the same shape and rules as InviteeAmount but is a separate type, so an
          * InviterAmount never equals an InviteeAmount with the same values.
          */
         class InviterAmount(
            val amount: BigDecimal?,
            val currency: Currency?
         ) {

            override fun equals(other: Any?): kotlin.Boolean {
               if (this === other) return true
               if (other !is InviterAmount) return false
               if (this.amount != other.amount) return false
               if (this.currency != other.currency) return false
               return true
            }

            override fun hashCode(): Int {
               var result = amount.hashCode()
               result = 31 * result + currency.hashCode()
               return result
            }

            override fun toString(): kotlin.String {
               return "InviterAmount(amount=$amount, currency=$currency)"
            }

            class Currency(
               val code: String?
            ) {

               override fun equals(other: Any?): kotlin.Boolean {
                  if (this === other) return true
                  if (other !is Currency) return false
                  return this.code == other.code
               }

               override fun hashCode(): Int {
                  return code.hashCode()
               }

               override fun toString(): kotlin.String {
                  return "Currency(code=$code)"
               }
            }
         }

         /**
          * Holds the same amount-plus-currency pair as the other two, again as its own type with
          * its own nested Currency.
          */
         class MinimumBookingValue(
            val amount: BigDecimal?,
            val currency: Currency?
         ) {

            override fun equals(other: Any?): kotlin.Boolean {
               if (this === other) return true
               if (other !is MinimumBookingValue) return false
               if (this.amount != other.amount) return false
               if (this.currency != other.currency) return false
               return true
            }

            override fun hashCode(): Int {
               var result = amount.hashCode()
               result = 31 * result + currency.hashCode()
               return result
            }

            override fun toString(): kotlin.String {
               return "MinimumBookingValue(amount=$amount, currency=$currency)"
            }

            /**
             * Equal only to another MinimumBookingValue.Currency with the same code; two null
             * codes count as equal and both hash to 0.
             */
            class Currency(
               val code: String?
            ) {

               override fun equals(other: Any?): kotlin.Boolean {
                  if (this === other) return true
                  if (other !is Currency) return false
                  return this.code == other.code
               }

               override fun hashCode(): Int {
                  return code.hashCode()
               }

               override fun toString(): kotlin.String {
                  return "Currency(code=$code)"
               }
            }
         }
      }
   }

   /**
    * Two queries are equal exactly when currencyId matches, since that is the only state this
    * class holds.
    */
   override fun equals(other: Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is PromoValuesQuery) return false
      if (this.currencyId != other.currencyId) return false
      return true
   }

   override fun hashCode(): Int {
      return currencyId.hashCode()
   }

   override fun toString(): kotlin.String {
      return "PromoValuesQuery(currencyId=$currencyId)"
   }

   companion object {
      /**
       * The backslash before each dollar sign stops Kotlin string templating, so the text keeps
       * $currencyId as a GraphQL variable. The selection lists the same fields the nested Data
       * classes hold, so a field added here must also be added to those classes and to the
       * response adapter.
       */
      val OPERATION_DOCUMENT: String = "query PromoValuesQuery(\$currencyId: String!) { referFriendPromoValues(currencyId: \$currencyId) { inviteeAmount { amount currency { code } } inviterAmount { amount currency { code } } minimumBookingValue { amount currency { code } } } }"
   }
}
