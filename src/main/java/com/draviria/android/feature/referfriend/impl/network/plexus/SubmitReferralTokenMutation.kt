/*
 * Describes one GraphQL write that submits a referral linking token and holds the typed outcome.
 * The mutation gives the Apollo runtime its text, name, fixed id and root field. It writes its
 * single variable through the variables adapter and supplies a response adapter that builds Data.
 * Data's field is a sealed SubmitReferralToken whose variants are a success response, four named
 * errors sharing ErrorSubmitReferralToken, and a variant that keeps only __typename. Every class
 * compares and hashes by value, and the error variants compare by both __typename and error.
 */
package com.draviria.android.feature.referfriend.impl.network.plexus

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.draviria.android.feature.referfriend.impl.network.plexus.adapter.SubmitReferralTokenMutation_ResponseAdapter
import com.draviria.android.feature.referfriend.impl.network.plexus.adapter.SubmitReferralTokenMutation_VariablesAdapter

/**
 * linkingToken is the only state. The document places it inside an input object argument, and
 * equals, hashCode and toString each use it alone.
 */
class SubmitReferralTokenMutation(
   val linkingToken: String
) : Mutation<SubmitReferralTokenMutation.Data> {

   override fun document(): String = OPERATION_DOCUMENT

   override fun name(): String = "SubmitReferralTokenMutation"

   /**
    * Marks the top-level selection as a data field of the schema's Mutation type, which matches
    * the Mutation.Data this class produces.
    */
   override fun rootField(): CompiledField =
     CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

   override fun id(): String = "97d623ced98401f882bbc9fb9dfddad774247573b3093af9522f94bfd303bc6b"

   override fun adapter(): Adapter<Data> = SubmitReferralTokenMutation_ResponseAdapter.Data.obj()

   /**
    * Hands this mutation to the variables adapter, which takes linkingToken from it and writes it
    * into the variables JSON.
    */
   override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
      SubmitReferralTokenMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
   }

   /**
    * submitReferralToken is nullable, so a null result hashes to 0 and equals only another Data
    * whose field is also null.
    */
   class Data(
      val submitReferralToken: SubmitReferralToken?
   ) : Mutation.Data {

      override fun equals(other: Any?): kotlin.Boolean {
         if (this === other) return true
         if (other !is Data) return false
         return this.submitReferralToken == other.submitReferralToken
      }

      override fun hashCode(): Int {
         return submitReferralToken.hashCode()
      }

      override fun toString(): kotlin.String {
         return "Data(submitReferralToken=$submitReferralToken)"
      }

      /**
       * Because this is sealed, a Kotlin when over it is exhaustive only if it covers the success
       * class, the four error classes (or ErrorSubmitReferralToken) and OtherSubmitReferralToken.
       */
      sealed interface SubmitReferralToken

      /**
       * Shared view of the four error variants. The document aliases __typename as error on the
       * Error branch, so error holds a type name, not a message.
       */
      sealed interface ErrorSubmitReferralToken : SubmitReferralToken {
         val __typename: String

         val error: String
      }

      /**
       * success is nullable; when it is null its hash part is 0, so hashCode reduces to 31 *
       * __typename.hashCode().
       */
      class SubmitReferralTokenResponseSubmitReferralToken(
         val __typename: String,
         val success: kotlin.Boolean?
      ) : SubmitReferralToken {

         override fun equals(other: Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is SubmitReferralTokenResponseSubmitReferralToken) return false
            if (this.__typename != other.__typename) return false
            if (this.success != other.success) return false
            return true
         }

         override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + success.hashCode()
            return result
         }

         override fun toString(): kotlin.String {
            return "SubmitReferralTokenResponseSubmitReferralToken(__typename=$__typename, success=$success)"
         }
      }

      /**
       * Each named error class is compared only against its own class, so a general error and an
       * expired-token error with identical strings are still unequal.
       */
      class ErrorGeneralErrorSubmitReferralToken(
         override val __typename: String,
         override val error: String
      ) : SubmitReferralToken, ErrorSubmitReferralToken {

         override fun equals(other: Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is ErrorGeneralErrorSubmitReferralToken) return false
            if (this.__typename != other.__typename) return false
            if (this.error != other.error) return false
            return true
         }

         override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + error.hashCode()
            return result
         }

         override fun toString(): kotlin.String {
            return "ErrorGeneralErrorSubmitReferralToken(__typename=$__typename, error=$error)"
         }
      }

      /**
       * Follows the same equality and hashing rules as the general error, keyed on both __typename
       * and error.
       */
      class ErrorExpiredTokenErrorSubmitReferralToken(
         override val __typename: String,
         override val error: String
      ) : SubmitReferralToken, ErrorSubmitReferralToken {

         override fun equals(other: Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is ErrorExpiredTokenErrorSubmitReferralToken) return false
            if (this.__typename != other.__typename) return false
            if (this.error != other.error) return false
            return true
         }

         override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + error.hashCode()
            return result
         }

         override fun toString(): kotlin.String {
            return "ErrorExpiredTokenErrorSubmitReferralToken(__typename=$__typename, error=$error)"
         }
      }

      /**
       * Has the same two-field shape as the other error variants, and hashCode = 31 *
       * __typename.hashCode() + error.hashCode().
       */
      class ErrorReferralTokenOwnerErrorSubmitReferralToken(
         override val __typename: String,
         override val error: String
      ) : SubmitReferralToken, ErrorSubmitReferralToken {

         override fun equals(other: Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is ErrorReferralTokenOwnerErrorSubmitReferralToken) return false
            if (this.__typename != other.__typename) return false
            if (this.error != other.error) return false
            return true
         }

         override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + error.hashCode()
            return result
         }

         override fun toString(): kotlin.String {
            return "ErrorReferralTokenOwnerErrorSubmitReferralToken(__typename=$__typename, error=$error)"
         }
      }

      /**
       * Uses the same rules again; code that needs only the error string can handle all four
       * through ErrorSubmitReferralToken.
       */
      class ErrorReferFriendNotEligibleErrorSubmitReferralToken(
         override val __typename: String,
         override val error: String
      ) : SubmitReferralToken, ErrorSubmitReferralToken {

         override fun equals(other: Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is ErrorReferFriendNotEligibleErrorSubmitReferralToken) return false
            if (this.__typename != other.__typename) return false
            if (this.error != other.error) return false
            return true
         }

         override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + error.hashCode()
            return result
         }

         override fun toString(): kotlin.String {
            return "ErrorReferFriendNotEligibleErrorSubmitReferralToken(__typename=$__typename, error=$error)"
         }
      }

      /**
       * Carries only __typename, with no success or error field. It does not implement
       * ErrorSubmitReferralToken, so a check for that interface skips it and it needs its own
       * branch.
       */
      class OtherSubmitReferralToken(
         val __typename: String
      ) : SubmitReferralToken {

         override fun equals(other: Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is OtherSubmitReferralToken) return false
            return this.__typename == other.__typename
         }

         override fun hashCode(): Int {
            return __typename.hashCode()
         }

         override fun toString(): kotlin.String {
            return "OtherSubmitReferralToken(__typename=$__typename)"
         }
      }
   }

   /**
    * Equality rests on linkingToken alone, matching hashCode below.
    */
   override fun equals(other: Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is SubmitReferralTokenMutation) return false
      if (this.linkingToken != other.linkingToken) return false
      return true
   }

   override fun hashCode(): Int {
      return linkingToken.hashCode()
   }

   override fun toString(): kotlin.String {
      return "SubmitReferralTokenMutation(linkingToken=$linkingToken)"
   }

   companion object {
      /**
       * The dollar escapes keep $linkingToken as a GraphQL variable. __typename is selected once
       * at the top and again in each error fragment. success is asked for only on
       * SubmitReferralTokenResponse, and the last fragment on the Error interface aliases
       * __typename as error, which is the field the error variants' error property matches.
       */
      val OPERATION_DOCUMENT: String = "mutation SubmitReferralTokenMutation(\$linkingToken: String!) { submitReferralToken(input: { linkingToken: \$linkingToken } ) { __typename ... on SubmitReferralTokenResponse { success } ... on ExpiredTokenError { __typename } ... on GeneralError { __typename } ... on ReferFriendNotEligibleError { __typename } ... on ReferralTokenOwnerError { __typename } ... on Error { error: __typename } } }"
   }
}
