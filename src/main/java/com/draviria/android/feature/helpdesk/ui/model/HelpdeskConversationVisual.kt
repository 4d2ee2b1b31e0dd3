/*
 * Display-ready row for one helpdesk conversation, with every field already formatted as text;
 * Serializable so it can be passed around whole.
 */
package com.draviria.android.feature.helpdesk.ui.model

import java.io.Serializable

data class HelpdeskConversationVisual(
    val id: String,
    val title: String,
    val preview: String,
    val time: String,
    val tripInfo: String,
    val hasUnreadMessages: Boolean,
) : Serializable
