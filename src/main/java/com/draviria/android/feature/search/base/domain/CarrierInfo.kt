/*
 * Serializable value holding a carrier's name and code, compared by value.
 */
package com.draviria.android.feature.search.base.domain

import java.io.Serializable

data class CarrierInfo(
    val name: String,
    val code: String
) : Serializable
