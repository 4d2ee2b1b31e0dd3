/*
 * Two attribution kinds, GENERAL and BOOKING, with no behaviour attached here.
 */
package com.draviria.android.feature.attribution.api.domain

enum class Attribution {
    GENERAL,
    BOOKING,
}
