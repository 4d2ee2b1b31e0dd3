/*
 * Describes a GraphQL query that takes no variables and asks for the current viewer and, when that
 * viewer is a user, the location ids of its home locations. The query document selects __typename
 * next to inline fragments on Unauthorized, User and IdHomeLocation. Data models each shape as a
 * sealed-interface variant: UnauthorizedViewer, UserViewer and OtherViewer, and inside a user's
 * edges IdHomeLocationNode and OtherNode. The response adapter from adapter() builds these
 * objects, and the as... helpers cast down to one variant.
 */
package com.draviria.android.feature.account.impl.network.plexus

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.draviria.android.feature.account.impl.network.plexus.adapter.HomeLocationsQuery_ResponseAdapter
import com.draviria.android.feature.graphql.plexus.network.type.UnauthorizedReason

class HomeLocationsQuery : Query<HomeLocationsQuery.Data> {

	/**
	 * The query has no fields, so any two instances are equal, and hashCode below returns the same
	 * class-based value for all of them.
	 */
	override fun equals(other: Any?): Boolean = other != null && other::class == HomeLocationsQuery::class

	override fun hashCode(): Int = HomeLocationsQuery::class.hashCode()

	/**
	 * Fixed identifier string returned as the operation id, kept next to the full document text.
	 */
	override fun id(): String = "db26373c7d4879fb96e0b878f335accf9def0022c278f0ccd522b230be61f714"

	override fun document(): String = OPERATION_DOCUMENT

	/**
	 * The root field is named "data" and typed as the schema's Query object.
	 */
	override fun rootField(): CompiledField =
	  CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

	override fun name(): String = "HomeLocationsQuery"

	/**
	 * Writes nothing, because the query declares no variables.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
	}

	/**
	 * obj() wraps the generated Data adapter so it reads the response as a JSON object.
	 */
	override fun adapter(): Adapter<Data> = HomeLocationsQuery_ResponseAdapter.Data.obj()

	data class Data(
		val viewer: Viewer?,
	) : Query.Data {

		sealed interface Viewer {

			companion object {

				/**
				 * Returns null when the viewer is a UserViewer or an OtherViewer.
				 */
				fun Viewer.asUnauthorized(): UnauthorizedViewer? = this as? UnauthorizedViewer
			}
		}


		class UnauthorizedViewer(
			val __typename: String,
			val reason: UnauthorizedReason?,
		) : Viewer {

			override fun equals(other: Any?): Boolean {
				if (this === other) return true
				if (other !is UnauthorizedViewer) return false
				if (__typename != other.__typename) return false
				if (reason != other.reason) return false
				return true
			}

			/**
			 * Example: with reason null the second term adds 0, so the hash is 31 times the
			 * __typename hash.
			 */
			override fun hashCode(): Int {
				var result = __typename.hashCode()
				result = 31 * result + (reason?.hashCode() ?: 0)
				return result
			}

			override fun toString(): String {
				return "UnauthorizedViewer(" +
						"__typename=$__typename, " +
						"reason=$reason" +
						")"
			}
		}

		// Carries homeLocations only for viewers that matched the User fragment, and it may still
		// be null.
		class UserViewer(
			val __typename: String,
			val homeLocations: HomeLocations?,
		) : Viewer {

			override fun equals(other: Any?): Boolean {
				if (this === other) return true
				if (other !is UserViewer) return false
				if (__typename != other.__typename) return false
				if (homeLocations != other.homeLocations) return false
				return true
			}

			override fun hashCode(): Int {
				var result = __typename.hashCode()
				result = 31 * result + (homeLocations?.hashCode() ?: 0)
				return result
			}

			override fun toString(): String {
				return "UserViewer(" +
						"__typename=$__typename, " +
						"homeLocations=$homeLocations" +
						")"
			}

			/**
			 * The edges list and each of its elements may be null, so readers must check both
			 * levels.
			 */
			data class HomeLocations(
				val edges: List<Edge?>?,
			) {

				data class Edge(
					val node: Node?,
				) {

					sealed interface Node {

						companion object {

							/**
							 * Returns null for an OtherNode.
							 */
							fun Node.asIdHomeLocation(): IdHomeLocationNode? = this as? IdHomeLocationNode
						}
					}


					class IdHomeLocationNode(
						val __typename: String,
						val locationId: String?,
					) : Node {

						override fun equals(other: Any?): Boolean {
							if (this === other) return true
							if (other !is IdHomeLocationNode) return false
							if (__typename != other.__typename) return false
							if (locationId != other.locationId) return false
							return true
						}

						override fun hashCode(): Int {
							var result = __typename.hashCode()
							result = 31 * result + (locationId?.hashCode() ?: 0)
							return result
						}

						override fun toString(): String {
							return "IdHomeLocationNode(" +
									"__typename=$__typename, " +
									"locationId=$locationId" +
									")"
						}
					}

					/**
					 * Node variant with only __typename and no locationId.
					 */
					class OtherNode(
						val __typename: String,
					) : Node {

						override fun equals(other: Any?): Boolean {
							if (this === other) return true
							if (other !is OtherNode) return false
							if (__typename != other.__typename) return false
							return true
						}

						override fun hashCode(): Int {
							var result = __typename.hashCode()
							return result
						}

						override fun toString(): String {
							return "OtherNode(" +
									"__typename=$__typename" +
									")"
						}
					}
				}
			}
		}

		// Viewer variant with only __typename, carrying neither a reason nor home locations.
		class OtherViewer(
			val __typename: String,
		) : Viewer {

			override fun equals(other: Any?): Boolean {
				if (this === other) return true
				if (other !is OtherViewer) return false
				if (__typename != other.__typename) return false
				return true
			}

			override fun hashCode(): Int {
				var result = __typename.hashCode()
				return result
			}

			override fun toString(): String {
				return "OtherViewer(" +
						"__typename=$__typename" +
						")"
			}
		}
	}

	companion object {

		/**
		 * The fragments and fields here match the variants and properties of Data, so changing one
		 * means changing the other.
		 */
		val OPERATION_DOCUMENT: String
			get() = "query HomeLocationsQuery { viewer { __typename ... on Unauthorized { reason } ... on User { homeLocations { edges { node { __typename ... on IdHomeLocation { locationId } } } } } } }"
	}
}
