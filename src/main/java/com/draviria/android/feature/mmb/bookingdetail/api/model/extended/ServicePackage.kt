/*
 * Enumerates service package levels; ordinals and compareTo follow declaration order, None first.
 */
package com.draviria.android.feature.mmb.bookingdetail.api.model.extended

enum class ServicePackage {
    None,
    Basic,
    Plus,
    Premium,
}
