/*
 * Lists the four load outcomes of the list screen, including SignIn.
 */
package com.draviria.android.feature.ancillaries.farelock.account.impl.ui.list

enum class LoadingState {
    Loading,
    SignIn,
    Failed,
    Loaded
}
