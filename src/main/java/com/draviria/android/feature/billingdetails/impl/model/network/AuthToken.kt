/*
 * Wraps the Authorization header value in its own type, apart from plain strings.
 */
package com.draviria.android.feature.billingdetails.impl.model.network

@JvmInline
internal value class AuthToken(val value: String)
