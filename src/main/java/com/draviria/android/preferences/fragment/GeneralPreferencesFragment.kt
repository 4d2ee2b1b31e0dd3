/*
 * Inflates the general settings screen from an XML resource and binds two value rows, initial
 * departure and currency, to state flows so their labels follow each emitted value. Tapping either
 * row opens a picker through the activity's picker helper. Koin supplies the account engine and
 * currency helper lazily, on first use.
 */
package com.draviria.android.preferences.fragment

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.draviria.android.account.engine.AccountEngine
import com.draviria.android.architecture.extension.activityInject
import com.draviria.android.core.helper.PickerHelper
import com.draviria.android.core.ui.ValuePreference
import com.draviria.android.currencies.fragment.CurrencyPickerFragment
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.search.simpleplacepicker.fragment.SimplePlacePickerFragment
import com.draviria.android.search.simpleplacepicker.viewmodel.SimplePlacePickerViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.logging.event.model.enums.Source
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.flow.collect
import org.koin.android.ext.android.getKoin
import timber.log.Timber

class GeneralPreferencesFragment : PreferenceFragmentCompat() {

    /**
     * Resolved on first access with no locking, so the first read must come from one thread; here
     * that is the lifecycle coroutine.
     */
    private val accountEngine: AccountEngine by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<AccountEngine>() }
    private val currencyHelper: ICurrencyHelper by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<ICurrencyHelper>() }
    private val pickerHelper: PickerHelper by activityInject()

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        Timber.d("onCreatePreferences()")
        // Must run before the setup calls: until the resource is inflated, findPreference finds
        // nothing and both setup blocks are skipped.
        setPreferencesFromResource(R.xml.preferences_general, rootKey)
        setupInitialDeparturePreference()
        setupCurrencyListPreference()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    private fun setupInitialDeparturePreference() {
        val preference = findPreference<ValuePreference>(getString(R.string.pref_key_initial_departure))
        preference?.let { pref ->
            lifecycleScope.launchWhenStarted {
                // Takes the first component of each emitted value; a null place yields an empty
                // label rather than a stale one.
                accountEngine.homeLocation.collect { (place) ->
                    val name = place?.name ?: ""
                    pref.setValueLabel(name)
                }
            }
            pref.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                val arguments = SimplePlacePickerViewModel.Arguments(
                    SimplePlacePickerViewModel.PickerSourceFeature.INITIAL_DEPARTURE,
                    SimplePlacePickerViewModel.PickerMode.FROM,
                    Source.ACCOUNT,
                )
                pickerHelper.showPicker(SimplePlacePickerFragment.newInstance(arguments))
                // Returning true marks the click as handled.
                true
            }
        }
    }

    private fun setupCurrencyListPreference() {
        val preference = findPreference<ValuePreference>(getString(R.string.pref_key_currency))
        preference?.let { pref ->
            lifecycleScope.launchWhenStarted {
                currencyHelper.currencyState.collect { (currency) ->
                    pref.setDefaultValue(currency.code)
                    pref.setValueLabel(currency.code)
                }
            }
            pref.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                pickerHelper.showPicker(CurrencyPickerFragment())
                true
            }
        }
    }
}
