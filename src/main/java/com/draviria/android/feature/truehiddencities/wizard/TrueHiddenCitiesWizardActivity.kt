/*
 * Hosts the hidden-cities wizard fragment. The view model is created through Koin with the
 * launching intent as a parameter, and it supplies the places and source the fragment is built
 * from. On creation the fragment is added only when the fragment manager does not already hold one
 * under the tag.
 */
package com.draviria.android.feature.truehiddencities.wizard

import android.os.Bundle
import androidx.fragment.app.commit
import com.draviria.android.feature.truehiddencities.R
import com.draviria.android.feature.truehiddencities.databinding.ActivityTrueHiddenCitiesWizardBinding
import com.draviria.android.shared.ui.view.base.BaseActivity
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import org.koin.core.parameter.parametersOf

internal class TrueHiddenCitiesWizardActivity :
    BaseActivity<ActivityTrueHiddenCitiesWizardBinding>(R.layout.activity_true_hidden_cities_wizard) {

    override val viewModel by stateViewModel<TrueHiddenCitiesWizardViewModel> { parametersOf(intent) }

    private fun showHiddenCities() {
        // After recreation the fragment manager has already restored the tagged fragment, and
        // returning here keeps that instance instead of replacing it with a new one.
        if (supportFragmentManager.findFragmentByTag(HIDDEN_CITIES_FRAGMENT_TAG) != null) {
            return
        }

        val fragment =
            TrueHiddenCitiesWizardFragment.newInstance(viewModel.arguments.places, viewModel.arguments.source)

        supportFragmentManager.commit {
            replace(R.id.fragment_container, fragment, HIDDEN_CITIES_FRAGMENT_TAG)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, where the fragment manager restores saved fragments, so the
        // tag check above sees any restored instance.
        showHiddenCities()
    }

    companion object {
        private const val HIDDEN_CITIES_FRAGMENT_TAG = "hiddenCitiesFragmentTag"
    }
}
