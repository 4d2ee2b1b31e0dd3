/*
 * Infers the dominant vertical scroll direction of a RecyclerView from a sliding window of recent
 * scroll deltas and reports it through onScroll. It reports Up whenever the list sits at its top.
 */
package com.draviria.android.feature.search.results.ui.screens

import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.feature.search.results.ui.screens.controls.ScrollDirection
import java.util.LinkedList

internal class ScrollListener(private val onScroll: (ScrollDirection) -> Unit) :
    RecyclerView.OnScrollListener() {

    /**
     * Holds at most 20 recent directions, oldest first.
     */
    private val directions = LinkedList<ScrollDirection>()
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // At the top of the list the window is left untouched and Up is reported at once.
        if (recyclerView.computeVerticalScrollOffset() == 0) {
            onScroll(ScrollDirection.Up)
            return
        }
        when {
            dy > 0 -> directions.add(ScrollDirection.Down)
            dy < 0 -> directions.add(ScrollDirection.Up)
            else -> return
        }
        // Example: 16 Down and 4 Up samples report Down, while 15 Down and 5 Up report nothing.
        if (directions.size > 20)
            directions.removeAt(0)

        val mainDirection = findMainDirection(directions)
        mainDirection?.let { onScroll(it) }
    }

    private fun findMainDirection(directions: List<ScrollDirection>): ScrollDirection? {
        var countDirectionDown = 0
        var countDirectionUp = 0
        for (direction in directions) {
            when (direction) {
                ScrollDirection.Up -> countDirectionUp++
                ScrollDirection.Down -> countDirectionDown++
                else -> {}
            }
        }
        return when {
            countDirectionDown > 15 -> ScrollDirection.Down
            countDirectionUp > 15 -> ScrollDirection.Up
            else -> null
        }
    }
}
