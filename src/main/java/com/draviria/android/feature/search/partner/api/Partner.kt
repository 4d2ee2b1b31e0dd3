/*
 * Value holding a partner id and an optional Joda-Time creation instant.
 */
package com.draviria.android.feature.search.partner.api

import org.joda.time.Instant

data class Partner(
    val id: String,
    val createdAt: Instant?,
)
