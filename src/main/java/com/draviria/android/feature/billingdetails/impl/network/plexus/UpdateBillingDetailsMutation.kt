/*
 * Defines a GraphQL mutation that edits a billing address as either a business or a personal
 * record, plus the typed response it parses. When the operation runs, serializeVariables writes
 * the two constructor inputs as variables and adapter() turns the reply's data object into Data.
 * Data branches through sealed interfaces: success carries a personal, business or other billing
 * address, and error carries a reason. Every response class has an Other fallback holding only
 * __typename.
 */
package com.draviria.android.feature.billingdetails.impl.network.plexus

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.draviria.android.feature.billingdetails.impl.network.plexus.adapter.UpdateBillingDetailsMutation_ResponseAdapter
import com.draviria.android.feature.billingdetails.impl.network.plexus.adapter.UpdateBillingDetailsMutation_VariablesAdapter
import com.draviria.android.feature.billingdetails.impl.network.plexus.fragment.AddressFields
import com.draviria.android.feature.billingdetails.impl.network.plexus.fragment.BillingAddressFields
import com.draviria.android.feature.billingdetails.impl.network.plexus.fragment.BusinessBillingAddressBillingAddressFields
import com.draviria.android.feature.billingdetails.impl.network.plexus.fragment.PersonalBillingAddressBillingAddressFields
import com.draviria.android.feature.graphql.plexus.network.type.BillingAddressErrorReason
import com.draviria.android.feature.graphql.plexus.network.type.EditPersonalBillingAddress
import com.draviria.android.feature.graphql.plexus.network.type.UpdateBusinessBillingAddress
import java.io.IOException

/**
 * Both inputs default to Optional.Absent, which differs from Optional.Present(null), so equals and
 * hashCode treat those two cases as different operations.
 */
public class UpdateBillingDetailsMutation(
  public val business: Optional<UpdateBusinessBillingAddress?> = Optional.Absent,
  public val personal: Optional<EditPersonalBillingAddress?> = Optional.Absent
) : Mutation<UpdateBillingDetailsMutation.Data> {
  /**
   * obj() wraps the generated Data adapter so it reads the whole JSON object of the response's
   * data field.
   */
  override fun adapter(): Adapter<Data> = UpdateBillingDetailsMutation_ResponseAdapter.Data.obj()

  /**
   * The identifier is a fixed literal, not computed from document(), so editing OPERATION_DOCUMENT
   * leaves this value unchanged.
   */
  override fun id(): String = "902aa5091b91878cc7cb0ce0c88495a1403d4efd5786ccdeba0e1ec9e6ce9153"

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Declares the response root as a field named data whose type is the schema's Mutation object.
   */
  override fun rootField(): CompiledField =
    CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

  override fun name(): String = "UpdateBillingDetailsMutation"

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The variables adapter receives this instance and reads business and personal from it;
    // IOException from the writer propagates to the caller.
    UpdateBillingDetailsMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Identity is decided only by the two inputs, so two instances with equal Optionals compare
   * equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UpdateBillingDetailsMutation) return false
    if (business != other.business) return false
    if (personal != other.personal) return false
    return true
  }

  /**
   * Example: if business hashes to 2 and personal to 5, the result is 2 * 31 + 5 = 67.
   */
  override fun hashCode(): Int = business.hashCode() * 31 + personal.hashCode()

  override fun toString(): String =
      "UpdateBillingDetailsMutation(business=" + business + ", personal=" + personal + ")"


  /**
   * editBillingAddress is null when the server returns null, and otherwise holds one of three
   * EditBillingAddress classes.
   */
  public data class Data(
    public val editBillingAddress: EditBillingAddress?
  ) : Mutation.Data {
    /**
     * Valid types: [UpdateBillingAddressResponseEditBillingAddress], [BillingAddressErrorEditBillingAddress]
     */
    public sealed interface EditBillingAddress

    /**
     * Success branch, matching the document's UpdateBillingAddressResponse fragment. Its
     * billingAddress may still be null.
     */
    public data class UpdateBillingAddressResponseEditBillingAddress(
      public val __typename: String,
      public val billingAddress: BillingAddress?
    ) : EditBillingAddress {
      /**
       * Valid types: [OtherBillingAddress], [PersonalBillingAddressBillingAddress], [BusinessBillingAddressBillingAddress]
       */
      public sealed interface BillingAddress : BillingAddressFields

      /**
       * Fallback for billing address types other than personal or business, for which the document
       * requests only __typename.
       */
      public data class OtherBillingAddress(
        public val __typename: String
      ) : BillingAddress,
          BillingAddressFields

      /**
       * A personal billing address
       */
      public data class PersonalBillingAddressBillingAddress(
        public val __typename: String,
        override val
            id: String,
        /**
         * A person's name
         */
        override val personName: PersonName?,
        override val taxId: String?,
        override val address: Address?
      ) : BillingAddress,
          PersonalBillingAddressBillingAddressFields {
        /**
         * A person's name
         */
        public data class PersonName(
          override val first: String?,
          override val last: String?
        ) : PersonalBillingAddressBillingAddressFields.PersonName

        /**
         * Implements both the shared AddressFields fragment and the personal fragment's Address,
         * so code written against either interface accepts it.
         */
        public data class Address(
          public val __typename: String,
          /**
           * Street address
           */
          override val streetAddress: String?,
          /**
           * City
           */
          override val city: String?,
          /**
           * Postal code
           */
          override val postalCode: String?,
          override val country2: Country2?,
          /**
           * Region
           */
          override val state2: State2?
        ) : AddressFields, PersonalBillingAddressBillingAddressFields.Address {
          /**
           * Holds only code, the single field the AddressFields fragment selects under country2.
           */
          public data class Country2(
            /**
             * Country's code
             */
            override val code: String?
          ) : AddressFields.Country2

          public data class State2(
            override val code: String?
          ) : AddressFields.State2

          /**
           * Empty companion, giving the class a static scope that other code can extend.
           */
          public companion object
        }
      }

      /**
       * A business billing address
       */
      public data class BusinessBillingAddressBillingAddress(
        public val __typename: String,
        override val
            id: String,
        override val companyName: String?,
        override val companyId: String?,
        override val taxId: String?,
        override val address: Address?
      ) : BillingAddress,
          BusinessBillingAddressBillingAddressFields {
        /**
         * Same fields as the personal Address but a separate type, so business and personal
         * addresses can't be swapped at compile time.
         */
        public data class Address(
          public val __typename: String,
          /**
           * Street address
           */
          override val streetAddress: String?,
          /**
           * City
           */
          override val city: String?,
          /**
           * Postal code
           */
          override val postalCode: String?,
          override val country2: Country2?,
          /**
           * Region
           */
          override val state2: State2?
        ) : AddressFields, BusinessBillingAddressBillingAddressFields.Address {
          public data class Country2(
            /**
             * Country's code
             */
            override val code: String?
          ) : AddressFields.Country2

          public data class State2(
            override val code: String?
          ) : AddressFields.State2

          public companion object
        }
      }
    }

    /**
     * Error branch, matching the document's BillingAddressError fragment. reason may be null even
     * when this branch is chosen.
     */
    public data class BillingAddressErrorEditBillingAddress(
      public val __typename: String,
      public val reason: BillingAddressErrorReason?
    ) : EditBillingAddress

    /**
     * Catch-all for editBillingAddress typenames that match neither the success nor the error
     * fragment.
     */
    public data class OtherEditBillingAddress(
      public val __typename: String
    ) : EditBillingAddress
  }

  public companion object {
    /**
     * The getter returns the operation followed by its AddressFields and BillingAddressFields
     * fragments, and the escaped dollar signs keep the GraphQL variable names literal in the
     * Kotlin string.
     */
    public val OPERATION_DOCUMENT: String
      get() =
        "mutation UpdateBillingDetailsMutation(\$business: UpdateBusinessBillingAddress, \$personal: EditPersonalBillingAddress) { editBillingAddress(business: \$business, personal: \$personal) { __typename ... on UpdateBillingAddressResponse { billingAddress { __typename ...BillingAddressFields } } ... on BillingAddressError { reason } } }  fragment AddressFields on Address { streetAddress city postalCode country2 { code } state2 { code } }  fragment BillingAddressFields on BillingAddress { __typename ... on PersonalBillingAddress { id personName { first last } taxId address { __typename ...AddressFields } } ... on BusinessBillingAddress { id companyName companyId taxId address { __typename ...AddressFields } } }"
  }
}
