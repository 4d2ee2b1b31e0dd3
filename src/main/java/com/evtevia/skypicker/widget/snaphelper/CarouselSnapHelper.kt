/*
 * Snaps a RecyclerView one item at a time so that the chosen child's center lines up with the
 * container's center. It also reports each snapped adapter position to an optional listener.
 * currentPosition is the shared state. findTargetSnapPosition either returns the item already
 * nearest the center or moves currentPosition one step in the fling direction. findSnapView then
 * prefers the view at currentPosition right after a fling step or the first attach.
 * calculateDistanceToFinalSnap turns the chosen view into a scroll offset, and the helper getters
 * cache one OrientationHelper per axis.
 */
package com.evtevia.skypicker.widget.snaphelper

import android.graphics.PointF
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

class CarouselSnapHelper : PagerSnapHelper() {

    /**
     * Reports currentPosition right after attaching, so a listener set beforehand learns the
     * starting item; a listener set later does not get this call.
     */
    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        super.attachToRecyclerView(recyclerView)
        onItemSnappedListener?.invoke(currentPosition)
    }

    /**
     * Receives the adapter position each time findSnapView settles on a view, and once on attach.
     */
    private var onItemSnappedListener: ((Int) -> Unit)? = null

    fun setOnItemSnappedListener(listener: ((Int) -> Unit)?) {
        onItemSnappedListener = listener
    }

    private var horizontalHelper: OrientationHelper? = null
    private var verticalHelper: OrientationHelper? = null
    /**
     * Starts true so the first findSnapView call snaps to the preset currentPosition rather than
     * whichever view is nearest the center; it is cleared after that first call.
     */
    private var isAttached = true
    /**
     * Set when findTargetSnapPosition steps from currentPosition, so the next findSnapView snaps
     * to the stepped position; findSnapView resets both flags on every call.
     */
    private var isFling = false

    /**
     * The layout managers the cached helpers were built for, compared by identity to detect a
     * swap.
     */
    private var horizontalLayoutManager: RecyclerView.LayoutManager? = null
    private var verticalLayoutManager: RecyclerView.LayoutManager? = null

    /**
     * Adapter position last snapped or stepped to; setting it before attach chooses the starting
     * item.
     */
    var currentPosition = 0

    /**
     * Returns the centered item if it differs from the current one, otherwise steps one item
     * in the direction of the fling
     */
    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        val itemCount = layoutManager.itemCount
        if (itemCount == 0) {
            return RecyclerView.NO_POSITION
        }

        // If the drag has already brought another item to the center, that item wins over the
        // velocity.
        val target = findCenterViewPosition(layoutManager)

        var newPosition: Int
        // This early return leaves currentPosition unchanged; findSnapView updates it once the
        // view is found.
        if (target != RecyclerView.NO_POSITION && target != currentPosition) {
            return target
        } else {
            // With no known current item and no child near the center, there is nothing to step
            // from.
            if (currentPosition == RecyclerView.NO_POSITION && target == RecyclerView.NO_POSITION) {
                return RecyclerView.NO_POSITION
            }
            isFling = true

            // In a non-reversed layout, positive velocity along the scrolling axis means moving
            // toward higher positions.
            val forward = if (layoutManager.canScrollHorizontally()) {
                velocityX > 0
            } else {
                velocityY > 0
            }

            // The scroll vector toward the last item has a negative component when the layout runs
            // backwards, so a forward fling then means a lower position.
            val reverse = if (layoutManager is RecyclerView.SmoothScroller.ScrollVectorProvider) {
                val vectorForEnd = (layoutManager as RecyclerView.SmoothScroller.ScrollVectorProvider?)
                    ?.computeScrollVectorForPosition(itemCount - 1)
                vectorForEnd != null && (vectorForEnd.x < 0 || vectorForEnd.y < 0)
            } else {
                false
            }

            // reversed layouts step in the opposite direction
            newPosition = if (reverse) {
                if (forward) {
                    currentPosition - 1
                } else {
                    currentPosition + 1
                }
            } else {
                if (forward) {
                    currentPosition + 1
                } else {
                    currentPosition - 1
                }
            }

        }
        // Clamps the step into the adapter range. With itemCount 5 and currentPosition 4, a
        // forward fling gives 5, which is pulled back to 4. Stepping back from 0 gives -1, which
        // becomes 0.
        currentPosition = newPosition
        if (currentPosition < 0) {
            currentPosition = 0
        }
        if (currentPosition >= itemCount) {
            currentPosition = itemCount - 1
        }

        return currentPosition
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        var snapView: View? = null
        // After a fling step or on first attach, the view at currentPosition is used; it is null
        // if that item is not laid out.
        if (isFling || isAttached) {
            snapView = layoutManager.findViewByPosition(currentPosition)
        }
        isAttached = false
        isFling = false
        // Falls back to the child nearest the center. For other layout managers, or when that also
        // finds nothing, it uses PagerSnapHelper's own choice.
        if (layoutManager is LinearLayoutManager && snapView == null) {
            val helper = if (layoutManager.canScrollHorizontally()) getHorizontalHelper(layoutManager) else getVerticalHelper(layoutManager)
            snapView = findCenterView(layoutManager, helper)
        }
        if (snapView == null) {
            snapView = super.findSnapView(layoutManager)
        }
        // Records the snapped position and notifies the listener on every call that finds a view,
        // so repeated calls for the same view notify again.
        if (snapView != null) {
            currentPosition = layoutManager.getPosition(snapView)
            onItemSnappedListener?.invoke(currentPosition)
        }
        return snapView
    }


    /**
     * Distance of the target view's center from the container center on each scrollable axis
     */
    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        // For a horizontal list, take a child that starts at 300 and is 200 wide, so its center is
        // 400. With the container center at 300, the result is {100, 0}, a 100 pixel forward
        // scroll.
        return intArrayOf(
            if (layoutManager.canScrollHorizontally())
                distanceToCenter(layoutManager, targetView, getHorizontalHelper(layoutManager))
            else 0,
            if (layoutManager.canScrollVertically())
                distanceToCenter(layoutManager, targetView, getVerticalHelper(layoutManager))
            else 0
        )
    }


    /**
     * Find the center view position
     *
     * @param layoutManager layout manager for handling getting right helper
     * @return return the position center view
     */
    private fun findCenterViewPosition(layoutManager: RecyclerView.LayoutManager): Int {
        var centerView: View? = null
        // When a layout manager can scroll both ways, the vertical axis is used.
        if (layoutManager.canScrollVertically()) {
            centerView = findCenterView(layoutManager, getVerticalHelper(layoutManager))
        } else if (layoutManager.canScrollHorizontally()) {
            centerView = findCenterView(layoutManager, getHorizontalHelper(layoutManager))
        }
        return if (centerView == null)
            RecyclerView.NO_POSITION
        else
            layoutManager.getPosition(centerView)
    }

    /**
     * Find the center view for given LayoutManager
     *
     * @param layoutManager [androidx.recyclerview.widget.RecyclerView.LayoutManager]
     * @param helper        [androidx.recyclerview.widget.OrientationHelper]
     * @return the child closest to the container center, or null if there are no children
     */
    private fun findCenterView(layoutManager: RecyclerView.LayoutManager, helper: OrientationHelper): View? {
        val childCount = layoutManager.childCount
        if (childCount == 0) {
            return null
        }

        var minDistance = Integer.MAX_VALUE
        var closestChild: View? = null

        // With clipToPadding the center is the middle of the padded area; otherwise it is half of
        // end.
        val center =
            if (layoutManager.clipToPadding)
                helper.startAfterPadding + helper.totalSpace / 2
            else helper.end / 2

        for (i in 0 until childCount) {
            val child = layoutManager.getChildAt(i)
            val distance = Math.abs(helper.getDecoratedStart(child) + helper.getDecoratedMeasurement(child) / 2 - center)

            // The strict comparison keeps the earlier child when two are equally close.
            if (distance < minDistance) {
                minDistance = distance
                closestChild = child
            }
        }
        return closestChild
    }

    /**
     * Convenient method to get [OrientationHelper]
     *
     * @param layoutManager given layout manager
     * @return horizontal helper cached for the given layout manager
     */
    private fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        // Rebuilds the helper when the layout manager changes, since each helper is created for
        // one layout manager.
        if (horizontalHelper == null || horizontalLayoutManager !== layoutManager) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
            horizontalLayoutManager = layoutManager
        }
        return horizontalHelper!!
    }

    private fun getVerticalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        if (verticalHelper == null || verticalLayoutManager !== layoutManager) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
            verticalLayoutManager = layoutManager
        }
        return verticalHelper!!
    }

    /**
     * Calculate the distance to final snap position when the view is scrolled
     *
     * @param layoutManager     layout manager
     * @param targetView        view which is scrolled
     * @param helper            [androidx.recyclerview.widget.OrientationHelper]
     * @return the distance to final snap
     */
    private fun distanceToCenter(layoutManager: RecyclerView.LayoutManager, targetView: View, helper: OrientationHelper): Int {
        val childCenter = helper.getDecoratedStart(targetView) + helper.getDecoratedMeasurement(targetView) / 2
        val containerCenter =
            if (layoutManager.clipToPadding) helper.startAfterPadding + helper.totalSpace / 2
            else helper.end / 2
        // Positive when the child's center lies past the container's center along the axis.
        return childCenter - containerCenter
    }


}
