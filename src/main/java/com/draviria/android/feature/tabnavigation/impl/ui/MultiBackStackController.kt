/*
 * Keeps one saved fragment back stack per tab, named after the tab, and switches between them as
 * tabs are clicked. clickTab saves the outgoing tab's stack and restores the incoming one, and
 * calls the factory only when the tab has no stack yet. The created stack names and the current
 * tab are written to the SavedStateRegistry and read back in init, so a restored tab is not
 * rebuilt. A back-press callback follows the back stack count and hands a back press on a root
 * entry to the host.
 */
package com.draviria.android.feature.tabnavigation.impl.ui

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner
import com.draviria.android.feature.tabnavigation.api.ui.Tab

class MultiBackStackController(
    registryOwner: SavedStateRegistryOwner,
    lifecycleOwner: LifecycleOwner,
    onBackPressedDispatcher: OnBackPressedDispatcher,
    private val fragmentManager: FragmentManager,
    private val backPressedOnRoot: () -> Unit,
) : SavedStateRegistry.SavedStateProvider {
    private val stackRootNames: MutableSet<String> = mutableSetOf()
    private var currentStack: String? = null

    init {
        // Registering a second provider under the same key throws, so each registry owner can have
        // only one controller.
        registryOwner.savedStateRegistry.apply {
            registerSavedStateProvider(KEY, provider = this@MultiBackStackController)

            // Null on a fresh start, so both fields keep their empty defaults.
            consumeRestoredStateForKey(KEY)?.let {
                currentStack = it.getString(KEY_CURRENT_STACK)
                stackRootNames.addAll((it.getStringArray(KEY_STACKS) ?: emptyArray()).toList())
            }
        }

        // Enabled only while the back stack holds just its root entry; the host then handles the back press.
        val backPressCallback = object : OnBackPressedCallback(canHandleBackPress()) {
            override fun handleOnBackPressed() {
                // Stays off until the back stack changes again, so the next press reaches the
                // dispatcher's other callbacks.
                isEnabled = false
                backPressedOnRoot()
            }
        }

        onBackPressedDispatcher.addCallback(lifecycleOwner, backPressCallback)
        fragmentManager.addOnBackStackChangedListener {
            backPressCallback.isEnabled = canHandleBackPress()
        }
    }

    override fun saveState(): Bundle {
        return Bundle().apply {
            putString(KEY_CURRENT_STACK, currentStack)
            putStringArray(KEY_STACKS, stackRootNames.toTypedArray())
        }
    }

    /**
     * For example, a count of 1 enables the callback, while a count of 2 leaves the press to the
     * FragmentManager to pop.
     */
    private fun canHandleBackPress(): Boolean = fragmentManager.backStackEntryCount == 1

    fun clickTab(tab: Tab, factory: (Tab) -> Unit) {
        val newStackName = tab.name
        val prevStackName = currentStack

        currentStack = newStackName
        // The old stack must be saved before the new one is restored, or its fragments would be
        // mixed into the new tab's stack.
        prevStackName?.let { fragmentManager.saveBackStack(prevStackName) }
        fragmentManager.restoreBackStack(newStackName)

        // A name restored from saved state also counts, so after recreation the factory is skipped
        // and the restored stack is reused.
        if (newStackName !in stackRootNames) {
            stackRootNames.add(newStackName)
            factory(tab)
        }
    }

    fun clearTab(tab: Tab) {
        val stackName = tab.name
        fragmentManager.clearBackStack(stackName)
        // Dropping the name makes the next click on this tab call the factory again.
        stackRootNames -= stackName
    }

    companion object {
        private const val KEY = "controller"
        private const val KEY_STACKS = "stacks"
        private const val KEY_CURRENT_STACK = "current_stack"
    }
}
