package com.draviria.android.feature.search.rooms.impl.ui.adapter

/**
 * A child's age the guest picker offers, 0 to 17 years; an entry's position is its age.
 */
enum class AgeChildren(val age: Int) {
    ZERO(0),
    ONE(1),
    TWO(2),
    THREE(3),
    FOUR(4),
    FIVE(5),
    SIX(6),
    SEVEN(7),
    EIGHT(8),
    NINE(9),
    TEN(10),
    ELEVEN(11),
    TWELVE(12),
    THIRTEEN(13),
    FOURTEEN(14),
    FIFTEEN(15),
    SIXTEEN(16),
    SEVENTEEN(17)
}
