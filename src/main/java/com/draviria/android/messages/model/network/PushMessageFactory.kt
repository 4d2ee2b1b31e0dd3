/*
 * Declares an internal class built from a Moshi instance; the messages module creates a new one on
 * each request.
 */
package com.draviria.android.messages.model.network

import com.squareup.moshi.Moshi

internal class PushMessageFactory(
    moshi: Moshi
)
