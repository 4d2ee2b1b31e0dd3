/*
 * Moshi qualifier annotation, kept at runtime so Moshi can find it when choosing adapters.
 */
package com.draviria.android.shared.serialization.moshi.adapter

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class NullToEmptyString
