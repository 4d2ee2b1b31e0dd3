/*
 * Enumerates the activity categories a destination can be tagged with, each paired with the string
 * the API uses for it; toString adds a location prefix, and enumValueOrNull maps an API string
 * back to a constant.
 */
package com.draviria.android.search.travelresults.model.tag

enum class ThingToDo(val apiRepresentation: String) {

    SIGHTSEEING("sightseeing&culture"),
    NATURE("nature"),
    ACTIVITIES("activities"),
    FAMILY_FUN("family fun"),
    BEACH("beach"),
    NIGHTLIFE("nightlife"),
    ROMANCE("romance"),
    SPORTS("sports"),
    EVENTS("events"),
    ADVENTURE("adventure"),
    DIVING_SNORKELING("diving&snorkeling"),
    UNUSUAL("unusual"),
    FOOD_DRINKS("food&drink"),
    WINTER_SPORTS("winter sports"),
    MUSIC("music"),
    SHORT_BREAK("short break"),
    SKIING("skiing"),
    SURFING("surfing");

    /**
     * For example, BEACH becomes "location:beach".
     */
    override fun toString(): String {
        return "location:$apiRepresentation"
    }

    companion object {
        /**
         * Matches on apiRepresentation rather than the constant name: "family fun" gives
         * FAMILY_FUN, while "FAMILY_FUN" or "location:beach" give null.
         */
        fun enumValueOrNull(name: String): ThingToDo? {
            return values().firstOrNull { it.apiRepresentation == name }
        }
    }
}
