/*
 * Lets the user pick one booking provider from the list passed in the arguments. On the first bind
 * it splits the providers into the one with the KIWI code and the rest. It wraps each with a
 * formatted price and a loyalty message and caches the results in the persistent State. Only the
 * first three other providers are listed until the show-more action reveals the rest. A click
 * stores the provider and emits it as a Result, while closing completes with an empty Result.
 */
package com.draviria.android.search.picker.viewmodel

import androidx.databinding.ObservableBoolean
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.search.picker.IProvidersPickerView
import com.draviria.android.search.traveldetail.viewmodel.ResultDetailVisualFactory
import com.draviria.android.search.travelform.network.response.Provider
import com.draviria.android.search.viewmodel.BasePickerViewModel
import com.draviria.mobile.util.model.JsonObject
import com.skypicker.main.R
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import org.koin.core.component.inject
import timber.log.Timber

class ProvidersPickerViewModel :
    BasePickerViewModel<IProvidersPickerView, ProvidersPickerViewModel.Result, ProvidersPickerViewModel.Arguments, ProvidersPickerViewModel.State>() {

    companion object Default {
        const val KIWI_PROVIDER_CODE = "KIWI"
        const val OTHER_PROVIDERS_INIT_COUNT = 3
        /**
         * Blank provider with zero price, used as the initial selection and as the default for
         * Result.
         */
        val PROVIDER = Provider("", "", "", "", 0f)
    }

    val isKiwiProviderVisible = ObservableBoolean(false)
    val isShowMoreVisible = ObservableBoolean(false)

    override val resultSubject: Subject<Result> = PublishSubject.create<Result>()

    private val resources: ResourcesHelper by inject()
    private val currencyHelper: ICurrencyHelper by inject()
    private val resultDetailVisualFactory: ResultDetailVisualFactory by inject()

    // provider emitted on save
    private var selectedProvider = PROVIDER

    /**
     * Emits the selection on resultSubject without completing, whereas onClose goes through
     * complete.
     */
    override fun onSave() =
        resultSubject.onNext(Result(selectedProvider))

    override fun onClose() = complete(Result.getEmptyInstance())

    override fun createDefaultArguments() = Arguments(emptyList(), 0)

    override fun createDefaultState(arguments: Arguments) =
        State(arguments.allProviders, arguments.loyaltyPoints)

    override fun onBindView(view: IProvidersPickerView) {
        super.onBindView(view)

        // State persists across rebinds, so the flag keeps the visuals from being rebuilt each
        // time the view binds.
        if (!state.providersInitialized) {
            initAllProviders(state.allProviders)
            state.providersInitialized = true
        }

        isKiwiProviderVisible.set(state.kiwiProviderVisual != null)

        // Order matters: setupShowMore sets isShowMoreVisible, which setupOtherProviders then
        // reads and passes to the view.
        setupShowMore()
        setupOtherProviders()
    }

    fun onKiwiProviderClick() {
        // Throws if no KIWI-coded provider was found, so this must only be reached while
        // isKiwiProviderVisible is true.
        selectedProvider = state.kiwiProviderVisual!!.provider
        onSave()
    }

    fun onItemClick(provider: Provider) {
        selectedProvider = provider
        onSave()
    }

    fun onShowMoreClick() {
        isShowMoreVisible.set(false)
        // Passes the whole list together with the now-false flag, so the view shows every other
        // provider and hides the button.
        view?.setProviders(state.otherProvidersVisual, isShowMoreVisible.get())
    }

    private fun initKiwiProvider(providers: List<Provider>): ProviderVisual? =
        providers.find { it.code == KIWI_PROVIDER_CODE }?.let {
            createProviderVisual(it)
        }

    private fun initOtherProviders(providers: List<Provider>) =
        providers
            .filter { it.code != KIWI_PROVIDER_CODE }
            .map { createProviderVisual(it) }

    private fun initAllProviders(providers: List<Provider>) {
        Timber.d("initAllProviders(): providers: %s", providers)
        state.kiwiProviderVisual = initKiwiProvider(providers)
        state.otherProvidersVisual = initOtherProviders(providers)
    }

    private fun setupShowMore() {
        // With 5 other providers, 5 - 3 = 2 remain hidden and the text is shown; with 3 or fewer,
        // the count is at most 0 and the button is hidden.
        val otherProvidersRemainingCount = state.otherProvidersVisual.size - OTHER_PROVIDERS_INIT_COUNT
        val isMoreOffersLayoutVisible = otherProvidersRemainingCount > 0

        if (isMoreOffersLayoutVisible) {
            view?.setShowMoreText(resources.getString(R.string.mobile_search_show_more_offers, otherProvidersRemainingCount, getMinFormattedPrice()))
        }

        isShowMoreVisible.set(isMoreOffersLayoutVisible)
    }

    private fun setupOtherProviders() {
        // With 5 other providers, only the first three are shown initially.
        val otherProvidersVisual = if (state.otherProvidersVisual.size > OTHER_PROVIDERS_INIT_COUNT) {
            state.otherProvidersVisual.take(OTHER_PROVIDERS_INIT_COUNT)
        } else {
            state.otherProvidersVisual
        }
        view?.setProviders(otherProvidersVisual, isShowMoreVisible.get())
    }

    /**
     * Finds the cheapest hidden provider, for example prices 10, 20, 30, 15, 25 drop to 15, 25 and
     * give 15. The !! holds because this runs only when more than three remain.
     */
    private fun getMinFormattedPrice() =
        state.otherProvidersVisual
            .map { it.provider }
            .drop(OTHER_PROVIDERS_INIT_COUNT)
            .minBy { it.price }!!
            .run { currencyHelper.formatInSelected(price.toDouble()) }

    /**
     * The loyalty message depends only on state.loyaltyPoints, so every visual gets the same text.
     */
    private fun createProviderVisual(provider: Provider) =
        ProviderVisual(
            provider,
            currencyHelper.formatInSelected(provider.price.toDouble()),
            resultDetailVisualFactory.getLoyaltyPointsMessage(state.loyaltyPoints)
        )

    open class Arguments(
        val allProviders: List<Provider>,
        val loyaltyPoints: Int
    ) : PersistentData()

    open class Result(val provider: Provider = PROVIDER) : JsonObject() {
        open fun isEmpty(): Boolean = false

        companion object {
            /**
             * Builds an anonymous subclass with the blank provider that reports isEmpty as true,
             * so receivers can tell a close from a selection.
             */
            fun getEmptyInstance(): Result {
                return object : Result() {
                    override fun isEmpty() = true
                }
            }
        }
    }

    data class ProviderVisual(
        val provider: Provider,
        val formattedPrice: String,
        val loyaltyPointsMessage: String
    ) : JsonObject()

    class State(
        val allProviders: List<Provider>,
        val loyaltyPoints: Int
    ) : PersistentData() {
        var providersInitialized: Boolean = false
        var kiwiProviderVisual: ProviderVisual? = null
        var otherProvidersVisual: List<ProviderVisual> = emptyList()
    }
}
