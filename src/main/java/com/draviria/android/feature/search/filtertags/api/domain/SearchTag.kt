/*
 * Base for search filter tags, each bound to one type. Equality and hashing use only that type, so
 * tags of the same type with different values or selection compare equal, and a hash set keeps
 * only one tag per type.
 */
package com.draviria.android.feature.search.filtertags.api.domain

import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.shared.utils.extension.hash

import java.io.Serializable

abstract class SearchTag(
    val type: SearchTagType
) : Serializable, ISearchTag {
    abstract val isSelected: Boolean
    private var isDisabled = false

    override fun equals(other: Any?): Boolean = other === this || other is SearchTag && this.type == other.type
    override fun hashCode(): Int = hash(this.type)
    override fun toString(): String = """SearchTag {"type":$type,"isSelected":$isSelected,"isDisabled":$isDisabled}"""

    abstract fun createNew(travelParams: TravelParams): SearchTag
}
