/*
 * Person-name input with required first and last names; middle defaults to Optional.Absent.
 */
package com.draviria.android.feature.graphql.plexus.network.type

import com.apollographql.apollo3.api.Optional

data class PersonNameInput(
    val first: String,
    val last: String,
    val middle: Optional<String?> = Optional.Absent
)
