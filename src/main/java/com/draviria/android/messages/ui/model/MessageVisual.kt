/*
 * Display data for one message row. Every field has a default, so MessageVisual() builds an empty
 * row, and the adapter reads timestamp as seconds.
 */
package com.draviria.android.messages.ui.model

import com.draviria.android.messages.model.Action

class MessageVisual(
        val icon: Int = 0,
        val title: String = "",
        val timestamp: Long = 0L,
        val time: String = "",
        val message: String = "",
        val imageUrls: List<String> = listOf(),
        val primaryAction: Action = Action(),
        val secondaryActions: List<Action> = listOf()
)
