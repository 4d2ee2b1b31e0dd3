/*
 * Names three guarantee payment states: legacy, paid and not paid.
 */
package com.draviria.android.managemybooking.model

enum class PaidGuarantee {
    LEGACY, PAID, NOT_PAID
}
