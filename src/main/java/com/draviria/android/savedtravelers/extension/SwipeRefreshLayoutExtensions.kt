/*
 * Extension functions that wrap SwipeRefreshLayout setters, plus isRefreshing, which drives the
 * refresh indicator from a LiveData of ViewState through the view tree's lifecycle owner.
 */
package com.draviria.android.savedtravelers.extension

import androidx.annotation.ColorInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import com.draviria.android.architecture.jetpack.state.ViewState

fun SwipeRefreshLayout.setColorScheme(@ColorInt colorScheme: Int) {
    setColorSchemeColors(colorScheme)
}

fun SwipeRefreshLayout.setOnRefresh(listener: OnRefreshListener?) {
    setOnRefreshListener(listener)
}

fun SwipeRefreshLayout.isRefreshing(viewState: LiveData<ViewState>) {
    // If the view tree has no lifecycle owner, nothing is observed and the indicator is never
    // updated; each call adds another observer.
    findViewTreeLifecycleOwner()?.let {
        // The indicator shows only while the state is ViewState.Loading; any other state hides it.
        viewState.observe(it) { state ->
            isRefreshing = state == ViewState.Loading
        }
    }
}
