/*
 * Hosts the preference screens in one container, starting with the root screen and swapping in a
 * nested screen when a preference asks for one. Each nested screen goes on the back stack, so
 * onBack pops screens one at a time before handing off to the toolbar activity.
 */
package com.draviria.android.preferences.activity

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.draviria.android.architecture.view.toolbar.ToolbarActivity
import com.draviria.android.preferences.fragment.RootPreferencesFragment
import com.draviria.android.preferences.viewmodel.PreferencesViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.ActivityPreferencesBinding
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import timber.log.Timber

class PreferencesActivity :
    ToolbarActivity<ActivityPreferencesBinding>(R.layout.activity_preferences),
    PreferenceFragmentCompat.OnPreferenceStartFragmentCallback {

    // State view model seeded with the intent extras
    override val viewModel: PreferencesViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Falls back to an empty Bundle when the intent or its extras are null, so the state
        // handle is seeded either way.
        getStateViewModel<PreferencesViewModel>(state = { intent?.extras ?: Bundle() })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation. After recreation the fragment manager restores the shown
        // fragment itself, and replacing it would swap in a fresh root screen.
        if (savedInstanceState == null) {
            showPreferencesFragment()
        }
    }

    private fun showPreferencesFragment() {
        Timber.d("showPreferencesFragment()")
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.preferences_container, RootPreferencesFragment())
        }.commit()
    }

    override fun onPreferenceStartFragment(
        caller: PreferenceFragmentCompat,
        pref: Preference
    ): Boolean {
        Timber.d("onPreferenceStartFragment(): preference: %s", pref)
        // Instantiate the new Fragment
        val args = pref.extras
        // Builds the fragment class named by the preference, with its extras as arguments and the
        // calling screen as target. A preference with no fragment class name throws here.
        val fragment = supportFragmentManager.fragmentFactory.instantiate(
            classLoader,
            pref.fragment!!
        ).apply {
            arguments = args
            setTargetFragment(caller, 0)
        }

        // Replace the existing Fragment with the new Fragment
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.preferences_container, fragment)
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            addToBackStack(null)
        }.commit()
        title = pref.title
        // Returning true tells the preference framework this navigation was handled.
        return true
    }

    override fun onBack(recreateParentIfNeeded: Boolean) {
        Timber.d("onBack(): recreateParentIfNeeded: %s", recreateParentIfNeeded)
        // Nested screens are popped first. Only the root screen falls through to super.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
            return
        }
        super.onBack(recreateParentIfNeeded)
    }
}
