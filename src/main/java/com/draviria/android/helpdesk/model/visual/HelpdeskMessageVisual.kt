/*
 * Holds display-ready text and a resolved colour for one message row.
 */
package com.draviria.android.helpdesk.model.visual

data class HelpdeskMessageVisual(
    val id: String,
    val title: String,
    val subtitle: String,
    val trip: String,
    val subtitleColor: Int
)
