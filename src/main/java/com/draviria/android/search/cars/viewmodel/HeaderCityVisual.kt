/*
 * Place name and an optional icon resource for one end of the search header; a null icon means
 * none.
 */
package com.draviria.android.search.cars.viewmodel

class HeaderCityVisual(
        val name: String,
        val icon: Int?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is HeaderCityVisual) return false

        if (name != other.name) return false
        if (icon != other.icon) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // A null icon contributes 0 to the hash.
        result = 31 * result + (icon?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HeaderCityVisual(name=$name, icon=$icon)"
    }

}
