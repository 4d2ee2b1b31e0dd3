/*
 * Describes a GraphQL mutation that sends a list of home locations to updateHomeLocations and
 * reads back the resulting locations as a connection of edges and nodes. Variables are written
 * through the variables adapter. The reply is parsed through the response adapter into Data. Each
 * node is polymorphic, so which Kotlin type holds it depends on the node's __typename.
 */
package com.draviria.android.feature.account.impl.network.plexus

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.draviria.android.feature.account.impl.network.plexus.adapter.UpdateHomeLocationsMutation_ResponseAdapter
import com.draviria.android.feature.account.impl.network.plexus.adapter.UpdateHomeLocationsMutation_VariablesAdapter
import com.draviria.android.feature.graphql.plexus.network.type.HomeLocationInput

/**
 * The list is required, unlike an Optional variable, so it has no unset state. An empty list is
 * still a valid value of the declared [HomeLocationInput!]! type.
 */
data class UpdateHomeLocationsMutation(
  val input: List<HomeLocationInput>,
) : Mutation<UpdateHomeLocationsMutation.Data> {
  override fun id(): String = "b54d9d372ebf47fe1504f0146886547bcde77cc70abeba568baeee1a09b00cc0"

  override fun document(): String = OPERATION_DOCUMENT

  override fun rootField(): CompiledField =
    CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

  override fun name(): String = "UpdateHomeLocationsMutation"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UpdateHomeLocationsMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UpdateHomeLocationsMutation_ResponseAdapter.Data.obj()


  data class Data(
    val updateHomeLocations: UpdateHomeLocations?,
  ) : Mutation.Data {
    // __typename is non-null because the document always selects it here. homeLocations sits
    // inside the ... on UpdateHomeLocationsPayload fragment, so it can be null when the payload is
    // another type.
    data class UpdateHomeLocations(
      val __typename: String,
      val homeLocations: HomeLocations?,
    ) {
      data class HomeLocations(
        val edges: List<Edge?>?,
      ) {
        data class Edge(
          val node: Node?,
        ) {
          /**
           * The interface is sealed, so a when over Node is exhaustive. Only IdHomeLocationNode
           * carries locationId, which matches the ... on IdHomeLocation fragment. OtherNode keeps
           * just __typename for nodes outside that fragment.
           */
          sealed interface Node

          data class IdHomeLocationNode(
            val __typename: String,
            val locationId: String?,
          ) : Node

          data class OtherNode(
            val __typename: String,
          ) : Node
        }
      }
    }
  }

  companion object {
    /**
     * The list variable is nested under the homeLocations key of the mutation's input object.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation UpdateHomeLocationsMutation(${'$'}input: [HomeLocationInput!]!) { updateHomeLocations(input: { homeLocations: ${'$'}input } ) { __typename ... on UpdateHomeLocationsPayload { homeLocations { edges { node { __typename ... on IdHomeLocation { locationId } } } } } } }"
  }
}
