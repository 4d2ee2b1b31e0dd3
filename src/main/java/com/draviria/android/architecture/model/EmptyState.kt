/*
 * State type holding one optional value that defaults to null.
 */
package com.draviria.android.architecture.model

public data class EmptyState(val void: Any? = null) : PersistentData()
