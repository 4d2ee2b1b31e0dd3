/*
 * Five ordered ratings, each carrying its numeric score from 1 to 5.
 */
package com.draviria.android.feature.search.results.ui.feedback

enum class Rate(val value: Int) {
    One(1), Two(2), Three(3), Four(4), Five(5)
}
