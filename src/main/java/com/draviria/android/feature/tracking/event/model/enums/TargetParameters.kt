/*
 * Optional destination details; each field defaults to null, so callers set only what applies.
 */
package com.draviria.android.feature.tracking.event.model.enums

class TargetParameters(
    val target: Target? = null,
    val mmbScreen: MmbScreen? = null,
    val category: Category? = null,
)
