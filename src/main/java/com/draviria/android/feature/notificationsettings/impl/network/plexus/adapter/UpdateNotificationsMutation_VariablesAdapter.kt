/*
 * Turns the six notification toggles of an UpdateNotificationsMutation into GraphQL request
 * variables as JSON, and refuses to read them back. It writes only name/value pairs and no braces,
 * so the writer must already be inside an object when it is called.
 */
package com.draviria.android.feature.notificationsettings.impl.network.plexus.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.draviria.android.feature.notificationsettings.impl.network.plexus.UpdateNotificationsMutation

internal object UpdateNotificationsMutation_VariablesAdapter : Adapter<UpdateNotificationsMutation> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): UpdateNotificationsMutation {
        // The variables are only ever sent, never parsed from a response, so every call here
        // throws.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdateNotificationsMutation
    ) {
        // Each name call must be followed straight away by its value, or the writer's object state
        // goes out of step.
        writer.name("dealPromotions")
        // BooleanAdapter writes a JSON true or false for each flag.
        BooleanAdapter.toJson(writer, customScalarAdapters, value.dealPromotions)
        writer.name("friendReferrals")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.friendReferrals)
        writer.name("priceAlerts")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.priceAlerts)
        writer.name("surveysFeedback")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.surveysFeedback)
        writer.name("tripUpdates")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.tripUpdates)
        writer.name("unfinishedBookings")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.unfinishedBookings)
    }
}
