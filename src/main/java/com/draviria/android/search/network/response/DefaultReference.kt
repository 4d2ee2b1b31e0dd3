/*
 * Reference that holds a required legacyId and name, both non-null strings.
 */
package com.draviria.android.search.network.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DefaultReference(
    val legacyId: String,
    val name: String
)
