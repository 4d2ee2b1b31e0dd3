package com.draviria.android.shared.network

/**
 * Call timeouts, from the shortest to the longest.
 */
enum class Timeout {
    SHORT, NORMAL, LONG, LONGER, EXTRA_LONG, ULTRA_LONG,
}
