package com.draviria.android.shared.ui.view.extension

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.activity.ComponentActivity
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commit

/**
 * Shows [fragment] in the container [containerId], replacing the one there, and returns it.
 */
fun <TFragment : Fragment> FragmentActivity.showFragment(@IdRes containerId: Int, fragment: TFragment): TFragment {
    supportFragmentManager.commit { replace(containerId, fragment) }
    return fragment
}

/**
 * Navigates up as the back button does, so registered back callbacks handle it first.
 */
fun ComponentActivity.backAwareNavigateUp() {
    onBackPressedDispatcher.onBackPressed()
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
