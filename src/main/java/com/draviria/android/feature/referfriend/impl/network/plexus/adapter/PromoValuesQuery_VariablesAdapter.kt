/*
 * Serializes the promo values query's variables for Apollo by writing the currencyId name and then
 * its value through the string adapter.
 */
package com.draviria.android.feature.referfriend.impl.network.plexus.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.draviria.android.feature.referfriend.impl.network.plexus.PromoValuesQuery

/**
 * Writes the operation's one variable ({"currencyId": ...}); it never reads them.
 */
object PromoValuesQuery_VariablesAdapter : Adapter<PromoValuesQuery> {
    /**
     * A call here would mean the variables type appeared as output; error throws an
     * IllegalStateException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PromoValuesQuery =
        error("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PromoValuesQuery) {
        writer.name("currencyId")
        // StringAdapter handles a non-null String, so currencyId is always written as a JSON
        // string.
        StringAdapter.toJson(writer, customScalarAdapters, value.currencyId)
    }
}
