/*
 * Inline wrapper around the tokenizationData JSON string taken from a Google Pay result.
 */
package com.draviria.android.feature.booking.googlepay.api

@JvmInline
value class TokenizationResult(val json: String)
