/*
 * Serializes the referral query's variables for the request. toJson writes only the field name and
 * its string value through Apollo's StringAdapter and opens no object itself, so the caller must
 * already have started the enclosing JSON object and closes it afterwards.
 */
package com.draviria.android.feature.referfriend.impl.network.plexus.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.draviria.android.feature.referfriend.impl.network.plexus.ReferFriendQuery

/**
 * Writes the operation's one variable ({"currencyId": ...}); it never reads them.
 */
object ReferFriendQuery_VariablesAdapter : Adapter<ReferFriendQuery> {
    /**
     * Variables only go out with the request, so reading them back throws IllegalStateException
     * through error().
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReferFriendQuery =
        error("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReferFriendQuery) {
        writer.name("currencyId")
        StringAdapter.toJson(writer, customScalarAdapters, value.currencyId)
    }
}
