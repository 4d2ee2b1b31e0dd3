/*
 * Scrolls a RecyclerView with a LinearLayoutManager to a target position by jumping near it and
 * then smooth-scrolling the last stretch. The public extension pads the target by
 * slowFinishNumberItems and compares that padded position with the visible range. If the padded
 * position lies outside that range, it jumps; otherwise it smooth-scrolls the whole way. The jump
 * helper registers a one-shot layout listener before calling scrollToPosition, so the smooth
 * scroll starts after the jump's layout pass.
 */
package com.draviria.android.feature.search.results.ui.extensions

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

// Jumps to the given position, then smooth-scrolls to the required one after the next layout pass.
private fun scrollFastInSlowOut(recyclerView: RecyclerView, position: Int, requiredPosition: Int) {
    recyclerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // The listener removes itself first, so later layout passes, including those the
            // smooth scroll causes, don't start another scroll.
            view.removeOnLayoutChangeListener(this)
            recyclerView.smoothScrollToPosition(requiredPosition)
        }
    })
    recyclerView.scrollToPosition(position)
}

internal fun RecyclerView.smoothScrollFastInSlowOut(requiredPosition: Int, slowFinishNumberItems: Int) {
    val layoutManager = this.layoutManager as? LinearLayoutManager ?: error(
        "Only LinearLayoutManager is supported.")
    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
    // With requiredPosition 50 and slowFinishNumberItems 5, the jump lands on 55 when scrolling up
    // or on 45 when scrolling down, leaving five items to animate.
    val upHighPosition = requiredPosition + slowFinishNumberItems
    val downLowPosition = requiredPosition - slowFinishNumberItems
    if (upHighPosition < firstVisibleItemPosition) {
        scrollFastInSlowOut(this, upHighPosition, requiredPosition)
    } else if (downLowPosition > lastVisibleItemPosition) {
        scrollFastInSlowOut(this, downLowPosition, requiredPosition)
    } else {
        smoothScrollToPosition(requiredPosition)
    }
}
