/*
 * Payment states of a guarantee, with a separate legacy value.
 */
package com.draviria.android.guarantee.model.logic

enum class PaidGuarantee {
    LEGACY, PAID, NOT_PAID
}
