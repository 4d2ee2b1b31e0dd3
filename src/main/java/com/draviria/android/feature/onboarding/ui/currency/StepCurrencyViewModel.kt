/*
 * Holds the currency step's state: the currency in use when the step opened, the enabled
 * currencies, and the current pick as a StateFlow that the screen renders. A pick only changes
 * that flow. onContinue compares the pick against the opening currency to decide whether to save,
 * and onSkip leaves the onboarding through SkipOnboardingUseCase.
 */
package com.draviria.android.feature.onboarding.ui.currency

import com.draviria.android.feature.currency.api.ICurrency
import com.draviria.android.feature.onboarding.domain.Screen
import com.draviria.android.feature.onboarding.domain.tracking.OnboardingEventTracker
import com.draviria.android.feature.onboarding.domain.usecase.CompleteScreenUseCase
import com.draviria.android.feature.onboarding.domain.usecase.FetchCurrencyUseCase
import com.draviria.android.feature.onboarding.domain.usecase.SaveCurrencyUseCase
import com.draviria.android.feature.onboarding.domain.usecase.SkipOnboardingUseCase
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.utils.PersistentData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The currency step: the currency prices show in now, the ones to pick from, and the pick, kept
 * when the user goes on.
 */
internal class StepCurrencyViewModel(
    private val arguments: Arguments,
    private val eventTracker: OnboardingEventTracker,
    fetchCurrencyUseCase: FetchCurrencyUseCase,
    private val saveCurrencyUseCase: SaveCurrencyUseCase,
    private val skipOnboardingUseCase: SkipOnboardingUseCase,
    private val completeScreenUseCase: CompleteScreenUseCase,
) : ComposeViewModel() {

    /**
     * Fixed at creation and never updated, so a currency change made elsewhere afterwards is not
     * seen here.
     */
    private val original: ICurrency
    val currencies: List<ICurrency>

    private val selected: MutableStateFlow<ICurrency>
    val selectedCurrency: StateFlow<ICurrency>

    init {
        val (current, enabled) = fetchCurrencyUseCase()
        original = current
        currencies = enabled
        selected = MutableStateFlow(current)
        selectedCurrency = selected.asStateFlow()
    }

    fun onDisplay() {
        eventTracker.onScreenChanged(source = arguments.source, newScreen = Screen.Currency)
        eventTracker.onCurrencyScreenDisplayed(original.code)
    }

    fun onCurrencySelect(currency: ICurrency) {
        selected.value = currency
    }

    /**
     * Keeps the pick (reported only when it differs from the currency at the start) and completes
     * the step.
     */
    fun onContinue() {
        val currency = selected.value
        // For example, opened with EUR and USD picked: USD is saved and EUR to USD is reported. If
        // USD is picked and then EUR again, nothing is saved or reported, and only the step is
        // completed.
        if (currency.code != original.code) {
            // SaveCurrencyUseCase launches in the app scope, so the save is not cut off when this
            // view model is cleared after the step moves on.
            saveCurrencyUseCase(currency.code)
            eventTracker.onCurrencyChanged(original.code, currency.code)
        }
        completeScreenUseCase(Screen.Currency, arguments.source)
    }

    fun onSkip() {
        skipOnboardingUseCase(arguments.source)
    }

    class Arguments(val source: Source) : PersistentData
}
