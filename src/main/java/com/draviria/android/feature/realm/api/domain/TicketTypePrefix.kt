/*
 * Pairs each ticket type with a lowercase string prefix.
 */
package com.draviria.android.feature.realm.api.domain

enum class TicketTypePrefix(val prefix: String) {
    INVOICE("invoice"),
    /**
     * Same prefix as INVOICE, so a prefix alone cannot tell these two apart.
     */
    RUSSIAN_INVOICE("invoice"),
    E("e"),
    BOARDING("boarding"),
    TRANSFER("transfer"),
    PK_PASS("pkpass"),
    CHECK_IN_DOCUMENT("check_in_document"),
    UNKNOWN("?");
}
