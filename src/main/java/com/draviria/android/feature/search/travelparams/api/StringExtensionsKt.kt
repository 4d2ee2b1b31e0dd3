/*
 * Drops everything from the first '~' on; ids without '~' come back unchanged.
 */
package com.draviria.android.feature.search.travelparams.api

fun String.normalizeSectorId(): String = substringBefore("~")
