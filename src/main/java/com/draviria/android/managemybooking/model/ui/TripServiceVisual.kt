/*
 * Holds a name and an optional note that only this class can set, and compares instances by those
 * two values.
 */
package com.draviria.android.managemybooking.model.ui

class TripServiceVisual(
    name: String,
    note: String?,
) {
    var name: String = name
        private set

    var note: String? = note
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TripServiceVisual) return false

        return name == other.name &&
            note == other.note
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // A null note adds 0 to the hash, so two objects with equal names and null notes hash
        // alike.
        result = 31 * result + (note?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TripServiceVisual(name=$name, note=$note)"
    }
}
