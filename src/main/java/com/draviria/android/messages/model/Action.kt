package com.draviria.android.messages.model

import com.draviria.android.core.model.ActivityNavigable
import com.draviria.android.core.model.INavigable

/**
 * All defaults let Action() be built with an empty title.
 */
data class Action(
    val navigable: INavigable = ActivityNavigable(),
    val title: String = ""
)
