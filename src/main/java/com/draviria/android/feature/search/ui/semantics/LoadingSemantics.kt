package com.draviria.android.feature.search.ui.semantics

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

/**
 * On merge the parent's value always wins, and a child's value is dropped even when the parent has
 * none.
 */
private val LoadingKey = SemanticsPropertyKey<Boolean>("is_loading") { parentValue, _ -> parentValue }

private var SemanticsPropertyReceiver.isLoading by LoadingKey

/**
 * Sets the "is_loading" semantics property of the element without merging its descendants' semantics.
 */
fun Modifier.loadingSemantics(isLoading: Boolean) = semantics(mergeDescendants = false) {
    this.isLoading = isLoading
}
