/*
 * Sends a list of Event inputs to newEvents and reads back a single androidUsed timestamp from the
 * result. serializeVariables hands this instance to the variables adapter, which writes the events
 * list as the $events variable. The response adapter parses the reply into nested Data, NewEvents
 * and Events objects, and any level may be null. As a data class, two mutations are equal when
 * their event lists are equal.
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
import com.draviria.android.feature.account.impl.network.plexus.adapter.ReportNewEventsMutation_ResponseAdapter
import com.draviria.android.feature.account.impl.network.plexus.adapter.ReportNewEventsMutation_VariablesAdapter
import com.draviria.android.feature.graphql.plexus.network.type.Event
import java.time.OffsetDateTime

data class ReportNewEventsMutation(
	val events: List<Event>,
) : Mutation<ReportNewEventsMutation.Data> {

	/**
	 * Fixed identifier string returned as the operation id.
	 */
	override fun id(): String = "7ba894ca8f344e736e76af6325c70a03cab7557f8e3e53747138db794cc387cf"

	override fun document(): String = OPERATION_DOCUMENT

	override fun name(): String = "ReportNewEventsMutation"

	@Suppress("UNCHECKED_CAST")
	override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
		// Writes the events property of this instance as the operation's variables.
		ReportNewEventsMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
	}

	override fun adapter(): Adapter<Data> = ReportNewEventsMutation_ResponseAdapter.Data.obj()

	override fun rootField(): CompiledField =
		CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

	data class Data(
		val newEvents: NewEvents?,
	) : Mutation.Data {

		data class NewEvents(
			val events: Events?,
		) {

			data class Events(
				val androidUsed: OffsetDateTime?,
			)
		}
	}

	companion object {

		/**
		 * The ${'$'} escape puts a literal dollar sign in the string, so $events stays a GraphQL
		 * variable and is not read as a Kotlin template.
		 */
		val OPERATION_DOCUMENT: String
			get() = "mutation ReportNewEventsMutation(${'$'}events: [Event!]!) { newEvents(input: { events: ${'$'}events } ) { events { androidUsed } } }"
	}
}
