/*
 * Extension functions for activities that place fragments into container views, toggle the soft
 * keyboard, start activities with PersistentData arguments and rebuild the parent task.
 * showFragment looks up the fragment already in the container and keeps it only if its class
 * matches the supplied instance exactly. It then hands that fragment to replaceFragment, which
 * commits a single replace transaction. The replace helpers return the fragment they committed so
 * callers can keep using it.
 */
package com.evtevia.skypicker.extension

import android.app.Activity
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.IdRes
import androidx.core.app.NavUtils
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commit
import com.draviria.android.architecture.extension.putArguments
import com.draviria.android.architecture.model.PersistentData
import com.skypicker.main.R
import timber.log.Timber

/**
 * Returns the fragment already in the container, or newInstance when it is empty or holds a
 * fragment of another class. A null containerId means R.id.fragment_container.
 */
@Suppress("UNCHECKED_CAST")
fun <TFragment : DialogFragment> FragmentActivity.getOrCreateContainerFragment(newInstance: TFragment,
                                                                               @IdRes containerId: Int?)
	: TFragment = this.getContainerFragment<DialogFragment>(containerId)
	?.takeIf { it.javaClass == newInstance.javaClass } as TFragment? ?: newInstance

/**
 * Attempts to cast a container fragment to a given type. Fragment type must implement [TFragment].
 */
inline fun <reified TFragment : DialogFragment> FragmentActivity.getContainerFragment(@IdRes id: Int? = null)
	: TFragment? = supportFragmentManager.findFragmentById(id ?: R.id.fragment_container) as? TFragment

/**
 * Always uses R.id.fragment_container and drops the fragment chosen by showFragment, so call
 * showFragment when that instance is needed.
 */
fun <TFragment : DialogFragment> FragmentActivity.showContainerFragment(newInstance: TFragment) {
	showFragment(R.id.fragment_container, newInstance)
}

/**
 * Shows a container fragment in a given container view. Retrieves the previous fragment if
 * already exists, otherwise a new fragment is used.
 */
fun <TFragment : DialogFragment> FragmentActivity.showFragment(@IdRes containerId: Int,
                                                               newInstance: TFragment)
		: TFragment = replaceFragment(containerId, getOrCreateContainerFragment(newInstance, containerId))

/**
 * Replaces whatever is in the container without a back stack entry, so Back does not restore the
 * old fragment; the fragment is returned instead of the commit result.
 */
fun <TFragment : DialogFragment> FragmentActivity.replaceFragment(@IdRes containerId: Int,
                                                                  newInstance: TFragment)
		: TFragment = supportFragmentManager.commit { replace(containerId, newInstance) }.let { newInstance }

fun <TFragment : DialogFragment> FragmentActivity.replaceFragmentAndAddToBackStack(@IdRes containerId: Int,
                                                                                   newInstance: TFragment,
                                                                                   tag: String? = null)
		: TFragment = supportFragmentManager.commit {
	replace(containerId, newInstance)
	// Records the transaction so Back undoes the replace; the tag may be null.
	addToBackStack(tag)
}.let {
	newInstance
}

val Activity.rootView: View
	get() = window.decorView.rootView

fun Activity.showKeyboard(view: View) {
	val inputMethodManager: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
	// The implicit flag marks the request as not coming from an explicit user action, so the
	// system may ignore it.
	val flags: Int = InputMethodManager.SHOW_IMPLICIT
	inputMethodManager.showSoftInput(view, flags)
}

fun Activity.hideKeyboard() {
	// With no focused view there is no window token to pass, so nothing happens.
	currentFocus?.let {
		val inputMethodManager: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
		inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
	}
}

fun <TActivity, TArguments : PersistentData> Activity.startActivityForResult(clazz: Class<TActivity>,
                                                                             arguments: TArguments,
                                                                             requestCode: Int) {
	val intent = Intent(this, clazz)
	intent.putArguments(arguments)
	this.startActivityForResult(intent, requestCode)
}

fun Activity.recreateParentActivity() {
	val intent: Intent? = NavUtils.getParentActivityIntent(this)
	if (intent != null) {
		// Starts the parent together with its declared ancestors as a fresh back stack.
		TaskStackBuilder.create(this)
			.addNextIntentWithParentStack(intent)
			.startActivities()
	} else {
		// Without a declared parent activity the call only logs.
		Timber.e("recreateParentActivity(): current activity has no parent")
	}
}
