/*
 * Gives the title and message text views of every non-null tutorial page binding one height: the
 * tallest height measured among them. The alignment runs just before the pager draws. onPreDraw
 * waits until at least one binding exists. It then unregisters itself, tells the adapter which
 * page is current and runs the alignment. Returning false cancels that draw pass when any view was
 * resized.
 */
package com.draviria.android.tutorial

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.VisibleForTesting
import androidx.viewpager.widget.ViewPager
import com.evtevia.skypicker.databinding.PageTutorialBinding

class HeightAligningOnPreDrawListener(
    private val viewPager: ViewPager,
    private val adapter: TutorialPagerAdapter,
    private val bindings: List<PageTutorialBinding?>
) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        val safeBindings = bindings.filterNotNull()

        // With no bindings yet, the listener stays registered and this frame is skipped, so the
        // check repeats on the next pre-draw.
        val aligned = if (safeBindings.isNotEmpty()) {
            viewPager.viewTreeObserver.apply { removeOnPreDrawListener(this@HeightAligningOnPreDrawListener) }
            adapter.onPageSelected(viewPager.currentItem)
            alignBindings(safeBindings)
        } else {
            false
        }
        return aligned
    }

    @VisibleForTesting
    fun alignBindings(bindings: List<PageTutorialBinding>): Boolean {
        val titles = alignTitleBindings(bindings)
        val msgs = alignMessageBindings(bindings)
        return titles && msgs
    }

    private fun alignTitleBindings(bindings: List<PageTutorialBinding>): Boolean {
        // Example: heights 40, 60 and 60 give a max of 60, so only the first view is resized and
        // false is returned.
        val maxHeight = bindings.map { it.titleTextView.height }.maxOrNull() ?: 0
        val views = bindings.map { it.titleTextView }
        val viewsToUpdate = views.filter { it.height != maxHeight }
        viewsToUpdate.forEach { setLayoutHeight(it, maxHeight) }
        return viewsToUpdate.isEmpty()
    }

    private fun alignMessageBindings(bindings: List<PageTutorialBinding>): Boolean {
        val maxHeight = bindings.map { it.messageTextView.height }.maxOrNull() ?: 0
        val views = bindings.map { it.messageTextView }
        val viewsToUpdate = views.filter { it.height != maxHeight }
        viewsToUpdate.forEach { setLayoutHeight(it, maxHeight) }
        return viewsToUpdate.isEmpty()
    }

    @VisibleForTesting
    fun setLayoutHeight(view: View, height: Int) {
        val params = view.layoutParams as ViewGroup.LayoutParams
        params.height = height
        view.layoutParams = params
    }
}
