/*
 * Fragment helpers for arguments, the soft keyboard and child fragments. Child lookups go by tag
 * when one is given and otherwise by container id. The find-or-create variants reuse a found
 * fragment unless it is being removed. The add path commits a replace transaction with that
 * fragment, while the remove path commits removal allowing state loss. Keyboard calls pass through
 * to the host activity and do nothing when the fragment is detached.
 */
package com.evtevia.skypicker.extension

import android.os.Bundle
import android.view.View

import androidx.annotation.AnimRes
import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.draviria.android.architecture.extension.putArguments
import com.draviria.android.architecture.model.PersistentData
import com.skypicker.main.R
import com.evtevia.skypicker.fragment.base.ITagged

/**
 * Replaces any existing arguments with a fresh bundle filled from data, and returns the fragment
 * for chaining.
 */
fun <TFragment : DialogFragment, TArguments : PersistentData> TFragment.putArguments(data: TArguments?): TFragment {
    val bundle = Bundle()
    bundle.putArguments(data)
    arguments = bundle
    return this
}

fun Fragment.showKeyboard(view: View) {
    val activity = activity
    if (activity != null) {
        activity.showKeyboard(view)
    }
}

fun Fragment.hideKeyboard() {
    val activity = activity
    if (activity != null) {
        activity.hideKeyboard()
    }
}

fun <TChildFragment : Fragment> Fragment.findChildFragment(@IdRes containerId: Int): TChildFragment? {
    return childFragmentManager.findFragmentById(containerId) as? TChildFragment?
}

fun <TChildFragment : Fragment> Fragment.findOrCreateChildFragment(@IdRes containerId: Int, factory: () -> TChildFragment): TChildFragment {
    val fragment = childFragmentManager.findFragmentById(containerId)
    // A fragment that is found but still being removed is not reused; the factory builds a new one
    // instead.
    return if (fragment != null && !fragment.isRemoving) fragment as TChildFragment else factory()
}

fun <TChildFragment : Fragment> Fragment.findChildFragment(tag: ITagged.Tag): TChildFragment? {
    return childFragmentManager.findFragmentByTag(tag.value) as? TChildFragment?
}

fun <TChildFragment : Fragment> Fragment.findOrCreateChildFragment(tag: ITagged.Tag, factory: () -> TChildFragment): TChildFragment {
    val fragment = childFragmentManager.findFragmentByTag(tag.value)
    return if (fragment != null && !fragment.isRemoving) fragment as TChildFragment else factory()
}

/**
 * Uses replace, so whatever sits in the container is swapped out, and returns the commit id. A
 * plain commit throws if the state has already been saved.
 */
fun Fragment.addChildFragment(fragment: Fragment, tag: ITagged.Tag?, @IdRes containerId: Int, @AnimRes enterAnim: Int, @AnimRes exitAnim: Int): Int {
    return childFragmentManager.beginTransaction()
        .setCustomAnimations(enterAnim, exitAnim)
        .replace(containerId, fragment, tag?.value)
        .commit()
}

fun <TChildFragment : Fragment> Fragment.addChildFragment(
    tag: ITagged.Tag? = null,
    @IdRes containerId: Int = R.id.child_fragment_container,
    @AnimRes enterAnim: Int = 0,
    @AnimRes exitAnim: Int = 0,
    factory: () -> TChildFragment
): TChildFragment {
    // When a tag is given, it takes precedence over the container id for the lookup.
    val fragment = if (tag != null) findOrCreateChildFragment(tag, factory)
    else findOrCreateChildFragment(containerId, factory)

    addChildFragment(fragment, tag, containerId, enterAnim, exitAnim)

    return fragment as TChildFragment
}

fun Fragment.removeChildFragment(fragment: Fragment, @AnimRes enterAnim: Int, @AnimRes exitAnim: Int) {
    childFragmentManager.beginTransaction()
        .setCustomAnimations(enterAnim, exitAnim)
        .remove(fragment)
        .commitAllowingStateLoss()
}

fun Fragment.removeChildFragment(
    tag: ITagged.Tag? = null,
    @IdRes containerId: Int = R.id.child_fragment_container,
    @AnimRes enterAnim: Int = 0,
    @AnimRes exitAnim: Int = 0
) {
    val fragment = if (tag != null) findChildFragment<Fragment>(tag) else findChildFragment<Fragment>(containerId)
    // Nothing happens when no fragment matches.
    if (fragment != null) removeChildFragment(fragment, enterAnim, exitAnim)
}
