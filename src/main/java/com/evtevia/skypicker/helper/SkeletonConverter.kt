/*
 * Turns an inflated view tree into a loading skeleton: leaf views lose their content (text
 * cleared, images removed) and get the bone drawable as background, while containers get a
 * transparent background and are walked recursively. The two convertToSkeleton overloads differ in
 * how they pick groups that stop the recursion: by view id, with extra skip, hide and cloak lists
 * and per-id size overrides, or by exact runtime class with one shared width. A group that stops
 * the recursion becomes a single bone whose direct children are made invisible, and convertToBone
 * applies that same treatment to the root itself.
 */
package com.evtevia.skypicker.helper

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.draviria.android.core.helper.ResourcesHelper
import com.skypicker.main.R
import com.evtevia.skypicker.extension.setVisible
import com.evtevia.skypicker.widget.AsyncImageView
import kotlin.math.roundToInt

/**
 * defaultMinWidth, 30 dp by default, is the lower bound applied both to positive layout widths and
 * to measured text widths.
 */
class SkeletonConverter(
    private val resources: ResourcesHelper,
    private val boneDrawable: Int = R.drawable.background_rounded_cloud_normal,
    private val defaultMinWidth: Int = resources.dpToPxRounded(30)
) {

    /**
     * Treats root as one bone whatever its type; a non-null width replaces its layout width.
     */
    fun convertToBone(root: View, width: Int? = null) {
        handleSkeletonView(root, width)
    }

    fun convertToSkeleton(
        root: View,
        mergeIds: List<Int> = emptyList(),
        skipIds: List<Int> = emptyList(),
        hideIds: List<Int> = emptyList(),
        cloakIds: List<Int> = emptyList(),
        widthMap: Map<Int, Float> = emptyMap(),
        heightMap: Map<Int, Float> = emptyMap()
    ) {
        if (root is ViewGroup) {
            handleSkeletonViewGroup(root, mergeIds, skipIds, hideIds, cloakIds, widthMap, heightMap)
        } else {
            handleSkeletonView(root)
        }
    }

    fun convertToSkeleton(
        root: View,
        mergeViewTypes: List<Class<View>> = emptyList(),
        width: Int? = null
    ) {
        if (root is ViewGroup) {
            handleSkeletonViewGroup(root, mergeViewTypes, width)
        } else {
            handleSkeletonView(root)
        }
    }

    private fun handleSkeletonViewGroup(group: ViewGroup,
                                        mergeIds: List<Int>,
                                        skipIds: List<Int>,
                                        hideIds: List<Int>,
                                        cloakIds: List<Int>,
                                        widthMap: Map<Int ,Float>,
                                        heightMap: Map<Int,Float>
    ) {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            // Skipped children and their whole subtree stay untouched; since this check runs
            // first, an id also listed in hideIds or cloakIds is left visible.
            if (skipIds.contains(child.id)) {
                continue
            }
            if (hideIds.contains(child.id)) {
                child.setVisible(false)
                continue
            } else if (cloakIds.contains(child.id)) {
                // INVISIBLE keeps the child's space in the layout, so cloaked views hold their
                // place without showing a bone.
                child.visibility = View.INVISIBLE
                continue
            }

            val rawWidth = widthMap[child.id]
            // Math.rint rounds half to even before truncating, e.g. 12.5f gives 12 and 13.5f gives
            // 14.
            val sketchWidth = rawWidth?.let { Math.rint(it.toDouble()).toFloat() }?.toInt()

            val rawHeight = heightMap[child.id]
            val sketchHeight = rawHeight?.let { Math.rint(it.toDouble()).toFloat() }?.toInt()

            // Listed merge ids turn a whole group into one bone instead of recursing into it.
            if (child is ViewGroup && !mergeIds.contains(child.id)) {
                child.setBackgroundResource(R.color.transparent_white)
                handleSkeletonViewGroup(child, mergeIds, skipIds, hideIds, cloakIds, widthMap, heightMap)
            } else {
                handleSkeletonView(child, sketchWidth, sketchHeight)
            }
        }
    }

    private fun handleSkeletonViewGroup(
        group: ViewGroup,
        mergeViewTypes: List<Class<View>>,
        width: Int?
    ) {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            val type = child.javaClass
            // contains compares the exact runtime class, so a subclass of a listed type is still
            // recursed into.
            if (child is ViewGroup && !mergeViewTypes.contains(type)) {
                child.setBackgroundResource(R.color.transparent_white)
                handleSkeletonViewGroup(child, mergeViewTypes, width)
            } else {
                // Every leaf in this overload gets the same width override; height is never
                // overridden here.
                handleSkeletonView(child, width)
            }
        }
    }

    private fun handleSkeletonView(view: View, width: Int? = null, height: Int? = null) {
        val layoutParams = view.layoutParams

        if (view is ViewGroup) {
            // view may not be a simple view
            makeChildrenInvisible(view)
        } else if (view is TextView) {
            handleTextView(view)
        } else if (view is AsyncImageView) {
            // both image and placeholderResource must be removed
            view.setImageDrawable(null)
            view.setPlaceholderResource(-1)
        } else if (view is ImageView) {
            // image must be removed instead of defaultResourceId
            view.setImageDrawable(null)
        }

        // Assigning the params back makes the view request a new layout, and the edits below
        // change that same object in place.
        view.layoutParams = layoutParams

        view.layoutParams.let {
            // An explicit width wins; otherwise a positive width is raised to at least
            // defaultMinWidth (e.g. 20 px with a 90 px minimum becomes 90), while 0 and the
            // negative MATCH_PARENT or WRAP_CONTENT values are kept.
            val newWidth = when {
                width != null -> width
                it.width > 0 -> Math.max(defaultMinWidth, it.width)
                else -> it.width
            }
            it.width = newWidth
            it.height = height ?: it.height
        }

        view.background = resources.getDrawable(boneDrawable)
    }

    private fun handleTextView(view: TextView) {
        // The text is measured before it is cleared so the bone keeps roughly the text's width;
        // empty text sums to 0 and falls back to defaultMinWidth.
        val widths = FloatArray(view.text.length)
        view.paint.getTextWidths(view.text.toString(), widths)
        val defaultWidth = widths.sum().roundToInt()

        view.text = ""
        // TextView.setWidth fixes the view to exactly this many pixels, so the empty view does not
        // collapse.
        view.width = if (defaultWidth <= defaultMinWidth) defaultMinWidth else defaultWidth
    }

    /**
     * Only direct children are hidden, and INVISIBLE keeps them in the layout so the group keeps
     * its measured size.
     */
    private fun makeChildrenInvisible(group: ViewGroup) {
        for (i in 0 until group.childCount) {
            group.getChildAt(i).visibility = View.INVISIBLE
        }
    }
}
