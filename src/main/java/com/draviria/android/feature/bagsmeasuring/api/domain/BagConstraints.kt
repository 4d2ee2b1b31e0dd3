package com.draviria.android.feature.bagsmeasuring.api.domain

import java.io.Serializable

/**
 * The largest bag a booking allows, as whole centimetres per side.
 */
data class BagConstraints(
    val dimensions: List<Int>,
) : Serializable
