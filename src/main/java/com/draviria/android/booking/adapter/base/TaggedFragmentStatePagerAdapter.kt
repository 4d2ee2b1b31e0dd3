/*
 * A ViewPager adapter that adds each page fragment under a tag from getTag and keeps, per tag, the
 * state saved when that fragment was removed, so a page recreated later starts from that state.
 * instantiateItem and destroyItem queue their adds and removes on one shared transaction that
 * startTransaction opens lazily. finishUpdate commits that transaction and runs it, so all changes
 * from one pager update land together. setPrimaryItem turns menu visibility and the user-visible
 * hint on for the current page only. saveState and restoreState carry the tag-to-state map and the
 * live fragments across recreation.
 */
package com.draviria.android.booking.adapter.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.viewpager.widget.PagerAdapter

/**
 * Same as [androidx.fragment.app.FragmentStatePagerAdapter] but enables tagging fragments
 */
abstract class TaggedFragmentStatePagerAdapter<T : Fragment>(private val fragmentManager: FragmentManager) : PagerAdapter() {

    /**
     * Tag to saved state of destroyed fragments; instantiateItem hands an entry back through
     * setInitialSavedState.
     */
    private var savedState = HashMap<String, Fragment.SavedState>()
    /**
     * Shared by every add and remove until finishUpdate commits it; null means no transaction is
     * open.
     */
    private var pendingTransaction: FragmentTransaction? = null
    private var currentPrimaryItem: Fragment? = null
    /**
     * Live fragments in the order instantiateItem added them.
     */
    private val fragments = ArrayList<Fragment>()

    abstract fun getItem(position: Int): T

    /**
     * The cast is unchecked; objects reaching here are the ones instantiateItem or restoreState
     * put in the pager.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getItemPosition(obj: Any): Int {
        return getFragmentPosition(obj as T)
    }

    /**
     * Nothing to prepare, because the transaction opens on the first add or remove.
     */
    override fun startUpdate(container: ViewGroup) {}

    @SuppressLint("CommitTransaction")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Reuses the fragment stored at this index when it still reports this position or
        // POSITION_UNCHANGED.
        if (isFragmentInstantiated(position)) {
            return fragments[position]
        }

        startTransaction()

        val fragment = getItem(position)
        val tag = getTag(position)

        // A fragment with this tag that was destroyed earlier gets its old state back.
        if (savedState.containsKey(tag)) {
            fragment.setInitialSavedState(savedState[tag])
        }

        // New pages start hidden; setPrimaryItem later shows the current one.
        fragment.setMenuVisibility(false)
        fragment.userVisibleHint = false
        fragments.add(fragment)
        // Adding under the tag is what lets destroyItem read fragment.tag to key the saved state.
        pendingTransaction?.add(container.id, fragment, tag)

        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, toBeRemoved: Any) {
        val fragment = toBeRemoved as Fragment
        // Without a tag the state could not be keyed, so this throws.
        val tag = fragment.tag ?: run {
            throw IllegalStateException("Fragment should have a tag")
        }

        startTransaction()
        // State is captured before removal; a null result leaves any older entry for this tag in
        // place.
        val fragmentState = fragmentManager.saveFragmentInstanceState(fragment)

        fragmentState?.let {
            savedState[tag] = it
        }

        fragments.remove(fragment)
        // The assertion holds because startTransaction ran just above.
        pendingTransaction!!.remove(fragment)
    }

    private fun startTransaction() {
        if (pendingTransaction == null) {
            pendingTransaction = fragmentManager.beginTransaction()
        }
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, newPrimary: Any) {
        val fragment = newPrimary as Fragment

        // Repeated calls for the same page change nothing.
        if (fragment == currentPrimaryItem) {
            return
        }

        currentPrimaryItem?.let {
            it.setMenuVisibility(false)
            it.userVisibleHint = false
        }

        fragment.setMenuVisibility(true)
        fragment.userVisibleHint = true

        currentPrimaryItem = fragment
    }

    override fun finishUpdate(container: ViewGroup) {
        pendingTransaction?.let {
            // Commits even after state was saved, then executes at once so the queued adds and
            // removes take effect before finishUpdate returns.
            it.commitAllowingStateLoss()
            pendingTransaction = null
            fragmentManager.executePendingTransactions()
        }
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return (obj as Fragment).view === view
    }

    override fun saveState(): Parcelable? {
        return Bundle().apply {
            // The map is written only when non-empty; restoreState falls back to an empty map when
            // the key is absent.
            if (savedState.size > 0) {
                putSerializable("states", savedState)
            }

            fragments.forEachIndexed { index, fragment ->
                fragmentManager.putFragment(this, "f$index", fragment)
            }
        }
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        (state as? Bundle)?.let {
            it.classLoader = loader
            // A missing or wrongly typed entry yields an empty map.
            savedState = it.getSerializable("states") as? HashMap<String, Fragment.SavedState> ?: HashMap()

            fragments.clear()

            // Any key beginning with "f" is read as a fragment reference written by saveState.
            for (key in it.keySet().filter { key -> key.startsWith("f") }) {
                fragmentManager.getFragment(it, key)?.let { fragment ->
                    fragment.setMenuVisibility(false)
                    fragments.add(fragment)
                }
            }
        }
    }

    private fun isFragmentInstantiated(position: Int): Boolean {
        if (fragments.size > position) {
            val cachedInstance = fragments[position]
            val newPosition = getItemPosition(cachedInstance)
            // E.g. with three stored fragments and position 1, the fragment at index 1 is reused
            // if getItemPosition returns 1 or POSITION_UNCHANGED; otherwise a new one is built.
            return newPosition == position || newPosition == POSITION_UNCHANGED
        }

        return false
    }

    /**
     * Returns the fragment's current position or a PagerAdapter constant such as
     * POSITION_UNCHANGED.
     */
    protected abstract fun getFragmentPosition(fragment: T): Int
    /**
     * The tag keys both the fragment manager add and the saved state map, so each page needs a
     * distinct one.
     */
    protected abstract fun getTag(position: Int): String
}
