package com.draviria.android.shared.ui.view.extension

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.transition.MaterialSharedAxis

/**
 * Gives the fragment the horizontal shared-axis transitions of the app's screens (forward when it
 * enters or leaves for a next screen, backward when it returns or is popped), moving [root] as one.
 */
fun Fragment.setMaterialTransitions(root: View) {
    enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
    exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
    reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
    returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
    (root as? ViewGroup)?.isTransitionGroup = true
}

/**
 * Lets the activity's [root] move as one in the transitions of the fragments it hosts.
 */
fun FragmentActivity.setMaterialTransitions(root: View) {
    (root as? ViewGroup)?.isTransitionGroup = true
}
