package com.draviria.android.shared.ui.view.extension

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.activity.ComponentActivity
import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commit
import com.draviria.android.shared.utils.extension.requireActivity

/**
 * Shows [fragment] in the container [containerId], replacing the one there, and returns it.
 */
fun <TFragment : Fragment> FragmentActivity.showFragment(@IdRes containerId: Int, fragment: TFragment): TFragment {
    supportFragmentManager.commit { replace(containerId, fragment) }
    return fragment
}

/**
 * Shows a picker over the activity's content, on the back stack so that back (and the picker's
 * close) takes it away; a dialog fragment is shown as a dialog. Tagged with its class name, so a
 * second picker of the same class is not shown while one is.
 */
fun FragmentActivity.showPicker(fragment: Fragment) {
    val tag = fragment::class.java.simpleName
    if (supportFragmentManager.findFragmentByTag(tag) != null) return
    if (fragment is DialogFragment) {
        fragment.show(supportFragmentManager, tag)
    } else {
        supportFragmentManager.commit {
            add(android.R.id.content, fragment, tag)
            addToBackStack(tag)
        }
    }
}

/**
 * Shows a picker over the activity this context belongs to.
 */
fun Context.showPicker(fragment: Fragment) {
    requireActivity().showPicker(fragment)
}

fun Fragment.showPicker(fragment: Fragment) {
    requireActivity().showPicker(fragment)
}

/**
 * Navigates up as the back button does, so registered back callbacks handle it first.
 */
fun ComponentActivity.backAwareNavigateUp() {
    onBackPressedDispatcher.onBackPressed()
}

/**
 * Navigates up by finishing the activity, without asking the back callbacks.
 */
fun Activity.simpleNavigateUp() {
    finish()
}

/**
 * Navigates up from the fragment as the back button does.
 */
fun Fragment.backAwareNavigateUp() {
    requireActivity().backAwareNavigateUp()
}

/**
 * Hides the soft keyboard and takes the focus from the focused view.
 */
fun Activity.hideKeyboardAndClearFocus() {
    val focused = currentFocus ?: return
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(focused.windowToken, 0)
    focused.clearFocus()
}
