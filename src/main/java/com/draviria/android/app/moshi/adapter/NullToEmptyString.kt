package com.draviria.android.app.moshi.adapter

import com.squareup.moshi.JsonQualifier

/**
 * Annotates a property which gets json string value nullable but we want it to be non null. If the json's string value is null we want to
 * convert the value to empty string.
 */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class NullToEmptyString
