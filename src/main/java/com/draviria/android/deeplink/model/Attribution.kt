/*
 * Declares two attribution kinds, GENERAL and BOOKING, with no further data.
 */
package com.draviria.android.deeplink.model

enum class Attribution {
    GENERAL,
    BOOKING,
}
