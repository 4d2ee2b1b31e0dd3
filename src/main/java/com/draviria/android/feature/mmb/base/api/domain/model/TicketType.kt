/*
 * Lists the document kinds used to pick download file names and notification behaviour.
 */
package com.draviria.android.feature.mmb.base.api.domain.model

enum class TicketType {
    E_TICKET,
    TRANSFER_TICKET,
    BOARDING_TICKET,
    INVOICE_TICKET,
    RUSSIAN_INVOICE_TICKET,
    PK_PASS,
    NATIVE_E_TICKET,
    TERMS_CONDITIONS,
    GENERATED_MOBILE,
    CHECK_IN_DOCUMENT,
}
