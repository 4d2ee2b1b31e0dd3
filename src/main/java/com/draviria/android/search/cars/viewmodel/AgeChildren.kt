/*
 * Lists the child ages from 0 to 17 that can be picked, each paired with a text resource id. A
 * NONE entry carries -1 for both its age and its resource id. The companion object exposes every
 * entry as one list.
 */
package com.draviria.android.search.cars.viewmodel

import com.skypicker.main.R

enum class AgeChildren(val age: Int, val textResourceId: Int) {
    /**
     * NONE holds -1 rather than a real resource id, so any code that turns textResourceId into
     * text needs to handle this entry separately.
     */
    NONE(-1, -1),
    /**
     * All eighteen real ages share one resource id, so only the age value tells them apart.
     */
    ZERO(0, R.string.mobile_search_rooms_picker_text_years_old),
    ONE(1, R.string.mobile_search_rooms_picker_text_years_old),
    TWO(2, R.string.mobile_search_rooms_picker_text_years_old),
    THREE(3, R.string.mobile_search_rooms_picker_text_years_old),
    FOUR(4, R.string.mobile_search_rooms_picker_text_years_old),
    FIVE(5, R.string.mobile_search_rooms_picker_text_years_old),
    SIX(6, R.string.mobile_search_rooms_picker_text_years_old),
    SEVEN(7, R.string.mobile_search_rooms_picker_text_years_old),
    EIGHT(8, R.string.mobile_search_rooms_picker_text_years_old),
    NINE(9, R.string.mobile_search_rooms_picker_text_years_old),
    TEN(10, R.string.mobile_search_rooms_picker_text_years_old),
    ELEVEN(11, R.string.mobile_search_rooms_picker_text_years_old),
    TWELVE(12, R.string.mobile_search_rooms_picker_text_years_old),
    THIRTEEN(13, R.string.mobile_search_rooms_picker_text_years_old),
    FOURTEEN(14, R.string.mobile_search_rooms_picker_text_years_old),
    FIFTEEN(15, R.string.mobile_search_rooms_picker_text_years_old),
    SIXTEEN(16, R.string.mobile_search_rooms_picker_text_years_old),
    SEVENTEEN(17, R.string.mobile_search_rooms_picker_text_years_old);

    companion object {
        /**
         * The list is built once, on first access, in declaration order, so NONE comes first,
         * followed by ages 0 through 17.
         */
        val ALL_AGES: List<AgeChildren> by lazy { values().toList() }
    }
}
