package com.draviria.android.shared.serialization.moshi.adapter

/**
 * `@FallbackEnum(name = "X")` on an enum: an unknown JSON value reads as X. The served moshi-lazy-adapters
 * annotation; its ADAPTER_FACTORY is the one the app's Moshi adds.
 */
typealias FallbackEnum = com.serjltt.moshi.adapters.FallbackEnum
