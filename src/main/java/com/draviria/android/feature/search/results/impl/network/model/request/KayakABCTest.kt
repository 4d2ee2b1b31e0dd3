/*
 * Names the three arms of this test as enum constants, with no extra data.
 */
package com.draviria.android.feature.search.results.impl.network.model.request

enum class KayakABCTest {
    EXISTING_RULES,
    NEW_RULES,
    REMOVE_KAYAK_COMPLETELY
}
