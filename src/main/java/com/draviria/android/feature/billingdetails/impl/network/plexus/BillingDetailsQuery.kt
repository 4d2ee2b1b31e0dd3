/*
 * Defines one GraphQL query, run through the Apollo Kotlin runtime, that fetches the current
 * viewer and, when the viewer is a user, that user's billing addresses. The query object supplies
 * the operation text, name, identifier and response adapter. The runtime sends the text and then
 * passes the JSON reply through BillingDetailsQuery_ResponseAdapter.Data to build the nested Data
 * classes. Wherever the schema may return one of several types, the Data tree uses a sealed
 * interface, and each type named in the query has its own implementation. The query takes no
 * variables, so an instance holds no state.
 */
package com.draviria.android.feature.billingdetails.impl.network.plexus

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.draviria.android.feature.billingdetails.impl.network.plexus.adapter.BillingDetailsQuery_ResponseAdapter
import com.draviria.android.feature.billingdetails.impl.network.plexus.fragment.AddressFields
import com.draviria.android.feature.billingdetails.impl.network.plexus.fragment.BillingAddressFields
import com.draviria.android.feature.billingdetails.impl.network.plexus.fragment.BusinessBillingAddressBillingAddressFields
import com.draviria.android.feature.billingdetails.impl.network.plexus.fragment.PersonalBillingAddressBillingAddressFields
import com.draviria.android.feature.graphql.plexus.network.type.UnauthorizedReason

public class BillingDetailsQuery() : Query<BillingDetailsQuery.Data> {
  /**
   * Apollo can send this fixed identifier in place of the full document when persisted queries are
   * used.
   */
  public override fun id(): String = "9f2b48db20e3bdfe401a7c3e3081640e1ba055b20c48e3dee5e998266cafbf12"

  public override fun document(): String = OPERATION_DOCUMENT

  /**
   * The root is the schema's Query type, under the "data" key that wraps every GraphQL response.
   */
  override fun rootField(): CompiledField =
    CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

  public override fun name(): String = "BillingDetailsQuery"

  /**
   * The hash depends only on the class, which matches equals below: with no variables, any two
   * instances describe the same request.
   */
  public override fun hashCode(): Int {
    return this::class.hashCode()
  }

  public override fun equals(other: Any?): Boolean =
      other != null && other::class == this::class

  /**
   * obj() wraps the field adapter so that it reads and writes the enclosing JSON object around the
   * fields.
   */
  public override fun adapter(): Adapter<Data> = BillingDetailsQuery_ResponseAdapter.Data.obj()

  /**
   * Left empty because the operation declares no variables, so there is nothing to write.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
  }

  /**
   * viewer is nullable, so a reply whose viewer is null parses to Data(viewer = null) instead of
   * failing.
   */
  public data class Data(
    public val viewer: Viewer?,
  ) : Query.Data {
    /**
     * The inline fragments on Unauthorized and User in OPERATION_DOCUMENT match the first two
     * implementations. OtherViewer keeps only __typename for any other type.
     */
    public sealed interface Viewer

    public data class UnauthorizedViewer(
      public val __typename: String,
      public val reason: UnauthorizedReason?,
    ) : Viewer

    public data class UserViewer(
      public val __typename: String,
      public val billingAddresses: BillingAddresses?,
    ) : Viewer {
      /**
       * The list, each Edge and each node are all nullable, so callers must handle null entries. A
       * null list and an empty list are distinct.
       */
      public data class BillingAddresses(
        public val edges: List<Edge?>?,
      ) {
        public data class Edge(
          public val node: Node?,
        ) {
          /**
           * Node extends BillingAddressFields, so code written against the fragment interfaces
           * accepts any node. The Personal and Business variants carry the fields of their
           * fragment branch, and OtherNode carries only the type name.
           */
          public sealed interface Node : BillingAddressFields

          public data class PersonalBillingAddressNode(
            public val __typename: String,
            public override val id: String,
            public override val personName: PersonName?,
            public override val taxId: String?,
            public override val address: Address?,
          ) : Node, PersonalBillingAddressBillingAddressFields {
            /**
             * Each node type has its own Address class because each implements that node
             * fragment's Address interface. Both also implement AddressFields, so shared address
             * code serves either kind.
             */
            public data class Address(
              public val __typename: String,
              public override val streetAddress: String?,
              public override val city: String?,
              public override val postalCode: String?,
              public override val country2: Country2?,
              public override val state2: State2?,
            ) : PersonalBillingAddressBillingAddressFields.Address, AddressFields {
              public data class Country2(
                public override val code: String?,
              ) : AddressFields.Country2

              public data class State2(
                public override val code: String?,
              ) : AddressFields.State2

              public companion object
            }

            public data class PersonName(
              public override val first: String?,
              public override val last: String?,
            ) : PersonalBillingAddressBillingAddressFields.PersonName
          }

          public data class BusinessBillingAddressNode(
            public val __typename: String,
            public override val id: String,
            public override val companyName: String?,
            public override val companyId: String?,
            public override val taxId: String?,
            public override val address: Address?,
          ) : Node, BusinessBillingAddressBillingAddressFields {
            public data class Address(
              public val __typename: String,
              public override val streetAddress: String?,
              public override val city: String?,
              public override val postalCode: String?,
              public override val country2: Country2?,
              public override val state2: State2?,
            ) : BusinessBillingAddressBillingAddressFields.Address, AddressFields {
              public data class Country2(
                public override val code: String?,
              ) : AddressFields.Country2

              public data class State2(
                public override val code: String?,
              ) : AddressFields.State2

              public companion object
            }
          }

          public data class OtherNode(
            public val __typename: String,
          ) : Node, BillingAddressFields
        }
      }
    }

    public data class OtherViewer(
      public val __typename: String,
    ) : Viewer
  }

  public companion object {
    /**
     * Joins the operation with the two fragments it spreads. Each piece after the first begins
     * with a space, which keeps the tokens apart. The selections here must match what the response
     * adapter reads and what the Data classes hold.
     */
    public val OPERATION_DOCUMENT: String =
        "query BillingDetailsQuery { viewer { __typename ... on Unauthorized { reason } ... on User { billingAddresses { edges { node { __typename ...BillingAddressFields } } } } } } " +
        " fragment AddressFields on Address { streetAddress city postalCode country2 { code } state2 { code } } " +
        " fragment BillingAddressFields on BillingAddress { __typename ... on PersonalBillingAddress { id personName { first last } taxId address { __typename ...AddressFields } } ... on BusinessBillingAddress { id companyName companyId taxId address { __typename ...AddressFields } } }"
  }
}
