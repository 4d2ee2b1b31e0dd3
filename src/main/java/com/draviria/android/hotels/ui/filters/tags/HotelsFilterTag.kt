/*
 * Models filter tags as persistent data. Each tag has a filter type, a label string resource, a
 * display order and a selected state. The sorting tag counts as selected once a sorting option is
 * set.
 */
package com.draviria.android.hotels.ui.filters.tags

import androidx.annotation.IntRange
import androidx.annotation.StringRes
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.hotels.domain.model.network.HotelsFilterType
import com.draviria.android.hotels.domain.model.network.HotelsSortingOptions
import com.skypicker.main.R

/**
 * All tags used in search filter.
 * Position of tags in which is tag placed on arguments on [HotelsFilterTags] list.
 */
abstract class HotelsFilterTag(
    val tagType: HotelsFilterType,
    @StringRes val textResourceId: Int
) : PersistentData() {

    /**
     * Annotated as non-negative. Outside code can only read it, because the setter is protected.
     */
    @get:IntRange(from = 0)
    abstract var order: Int
        protected set

    abstract val isSelected: Boolean

    class SortingTag : HotelsFilterTag(
        tagType = HotelsFilterType.SORT,
        textResourceId = R.string.mobile_hotels_search_filter_order_by
    ) {

        /**
         * Null means no sorting has been chosen. Assigning any option flips isSelected to true.
         */
        var sortBy: HotelsSortingOptions? = null

        override var order = 0
            protected set

        override val isSelected: Boolean
            get() = sortBy != null
    }
}
