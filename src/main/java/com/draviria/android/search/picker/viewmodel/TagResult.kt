/*
 * Result of a tag picker: the chosen tag plus an isEmpty flag; empty results still carry a tag.
 */
package com.draviria.android.search.picker.viewmodel

import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.search.travelresults.model.tag.SearchTag

open class TagResult<T : SearchTag>(val tag: T, val isEmpty: Boolean = false) : PersistentData()
