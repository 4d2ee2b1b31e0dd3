package com.draviria.android.shared.ui.view.extension

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.ComponentActivity
import androidx.annotation.IdRes
import androidx.core.view.doOnLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import com.draviria.android.shared.uiview.R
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
 * second picker of the same class is not shown while one is; with [withClearStack] that one, and
 * what was shown over it, is taken away and the new picker shown instead. With [fixedHeight] the
 * picker keeps the height it is first laid out with (the keyboard or its content do not resize it).
 */
fun FragmentActivity.showPicker(fragment: Fragment, withClearStack: Boolean = false, fixedHeight: Boolean = false) {
    val tag = fragment::class.java.simpleName
    supportFragmentManager.findFragmentByTag(tag)?.let { shown ->
        if (!withClearStack) return
        if (shown is DialogFragment) {
            shown.dismissNow()
        } else {
            supportFragmentManager.popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }
    if (fixedHeight) {
        fragment.viewLifecycleOwnerLiveData.observe(this) { owner ->
            fragment.view?.takeIf { owner != null }?.doOnLayout { view -> view.updateLayoutParams { height = view.height } }
        }
    }
    if (fragment is DialogFragment) {
        fragment.show(supportFragmentManager, tag)
    } else {
        // Over the activity's content, in a container of the pickers' own: the app's fragment strict
        // mode lets fragments be added to a FragmentContainerView only.
        val content = findViewById<ViewGroup>(android.R.id.content)
        val container = content.findViewById<FragmentContainerView>(R.id.picker_container)
            ?: FragmentContainerView(this).apply { id = R.id.picker_container }
                .also { content.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) }
        // Reordering allowed, as a tab host's saveBackStack asks of every transaction it saves with the tab.
        supportFragmentManager.commit {
            setReorderingAllowed(true)
            add(container.id, fragment, tag)
            addToBackStack(tag)
        }
    }
}

/**
 * Shows a picker over the activity this context belongs to.
 */
fun Context.showPicker(fragment: Fragment, withClearStack: Boolean = false, fixedHeight: Boolean = false) {
    requireActivity().showPicker(fragment, withClearStack, fixedHeight)
}

fun Fragment.showPicker(fragment: Fragment, withClearStack: Boolean = false, fixedHeight: Boolean = false) {
    requireActivity().showPicker(fragment, withClearStack, fixedHeight)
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
