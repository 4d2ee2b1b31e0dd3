package com.draviria.android.feature.realm.api.domain.deprecated

interface IBag {
    /**
     * Sizes are in centimetres and weight in kilograms; category holds a Category realmValue or
     * null when the bag's category is not known.
     */
    val id: Int
    val category: String?
    val height: Int
    val length: Int
    val width: Int
    val weight: Int

    enum class Category constructor(val realmValue: String?) {
        CABIN_BAG("cabin_bag"),
        HOLD_BAG("hold_bag"),
        PERSONAL_ITEM("personal_item")
    }
}
