/*
 * Accumulates language, platform and extended-field query parameters in one map kept across calls,
 * through chained setters, and hands out copies of it.
 */
package com.draviria.android.feature.mmb.base.impl.network

import com.draviria.android.feature.mmb.base.api.network.IMamboQueryBuilder

import java.util.HashMap

internal class MamboQueryBuilder : IMamboQueryBuilder {

    private val queryMap = HashMap<String, String>()

    override fun language(language: String): IMamboQueryBuilder = apply { queryMap[LANGUAGE] = language }

    override fun platform(platform: String): IMamboQueryBuilder = apply { queryMap[PLATFORM] = platform }

    override fun extendedFields(fields: List<IMamboQueryBuilder.ExtendedFields>): IMamboQueryBuilder = apply {
        // The values are joined with commas, so two fields with values a and b give "a,b", and an
        // empty list stores an empty string; a later call replaces the earlier entry.
        queryMap[EXTENDED_FIELDS] = fields.joinToString(",") { it.value }
    }

    /**
     * Returns a copy, so setters called afterwards do not alter maps already built.
     */
    override fun buildQuery(): Map<String, String> = HashMap(queryMap)

    private companion object {
        const val LANGUAGE = "language"
        const val PLATFORM = "platform"
        const val EXTENDED_FIELDS = "extended_fields"
    }
}
