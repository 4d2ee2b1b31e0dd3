/*
 * Implements a no-argument callback that does nothing when invoked.
 */
package com.draviria.android.feature.messages.impl.ui.notification

private object PreviewContentEmptyAction : () -> Unit {
    override fun invoke() = Unit
}
