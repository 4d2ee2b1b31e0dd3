/*
 * A code-and-name pair usable with both kotlinx and Java serialization; `toString` returns only
 * the name.
 */
package com.draviria.android.shared.base.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class CountryState(
    val code: String = "",
    val name: String = "",
) : java.io.Serializable {

    override fun toString(): String {
        return name
    }
}
