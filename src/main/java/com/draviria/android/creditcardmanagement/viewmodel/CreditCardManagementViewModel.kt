/*
 * Backs a screen that lists the user's saved payment cards and shows their credit balances. On
 * creation it sets the Loading state, starts the payment-config and credits fetches, loads cards
 * remotely with a local fallback, and subscribes to results from the add-card and card-menu
 * pickers. A menu result becomes a delete or set-default request to accountEngine, and its outcome
 * either refreshes the card list or sends an error navigation action. The raw RCard list in cards
 * and the CardVisual list in paymentMethods are always replaced together through
 * setCardsAndLinkedViews. Tracking looks up positions in paymentMethods, so those positions must
 * match what the view shows.
 */
package com.draviria.android.creditcardmanagement.viewmodel

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.draviria.android.account.engine.AccountEngine
import com.draviria.android.architecture.extension.liveData
import com.draviria.android.architecture.extension.stateLiveData
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.creditcardmanagement.connector.AddCardPickerObserver
import com.draviria.android.creditcardmanagement.connector.CardMenuPickerObserver
import com.draviria.android.creditcardmanagement.model.network.arguments.CardArgumentsFactory
import com.draviria.android.creditcardmanagement.model.ui.CardVisual
import com.draviria.android.creditcardmanagement.model.ui.CardVisualFactory
import com.draviria.android.creditcardmanagement.tracking.CreditCardManagementEventTracker
import com.draviria.android.creditcardmanagement.viewmodel.picker.AddCardPickerViewModel
import com.draviria.android.creditcardmanagement.viewmodel.picker.CardMenuPickerViewModel
import com.draviria.android.payment.engine.CreditsEngine
import com.draviria.android.payment.engine.PaymentConfigEngine
import com.draviria.android.payment.model.logic.CardProviderType
import com.draviria.android.search.viewmodel.BasePickerHostViewModel
import com.draviria.android.shared.utils.extension.getOrNullWithLog
import com.draviria.android.treasury.model.extension.formatInProvided
import com.skypicker.main.R
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.extension.subscribeOnIoThread
import com.evtevia.skypicker.logging.event.model.CreditCardManagementDisplayed
import com.evtevia.skypicker.logging.event.model.enums.CreditCardManagement
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.realm.RCard
import com.evtevia.skypicker.utils.text.CustomTypefaceSpan
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The SavedStateHandle goes to BaseViewModel, which supplies the arguments read during tracking;
 * createDefaultArguments provides them when none were passed.
 */
class CreditCardManagementViewModel(
    state: SavedStateHandle,
    private val context: Context,
    private val accountEngine: AccountEngine,
    private val resources: ResourcesHelper,
    internal val creditsEngine: CreditsEngine,
    internal val currencyHelper: ICurrencyHelper,
    private val paymentConfigEngine: PaymentConfigEngine,
    private val eventTracker: CreditCardManagementEventTracker,
    private val cardArgumentsFactory: CardArgumentsFactory,
    private val cardVisualFactory: CardVisualFactory,
    private val addCardPickerObserver: AddCardPickerObserver,
    private val cardMenuPickerObserver: CardMenuPickerObserver
) : BaseViewModel<CreditCardManagementViewModel.Arguments>(state) {

    /**
     * Built lazily from formattedCredits; each emission of the credits flow is rebuilt into a
     * styled string and exposed as LiveData.
     */
    val creditsString: LiveData<SpannableString> by lazy {
        formattedCredits.map { generateStringBuilderFromCreditsList(it) }.asLiveData()
    }

    /**
     * Becomes true only when setViews runs with a payment config present and a non-empty card
     * list.
     */
    val isContentVisible: LiveData<Boolean> by stateLiveData(null, false)
    private val isEmptyOverlayVisible: LiveData<Boolean> by stateLiveData(null, false)

    /**
     * Holds the last list published by setCardsAndLinkedViews; a failed fetch republishes it so
     * the screen keeps its previous cards.
     */
    private var cards: List<RCard> = emptyList()
    /**
     * Indexes match the order of cards, and click handlers and tracking use these indexes as card
     * positions.
     */
    val paymentMethods: MutableLiveData<List<CardVisual>> by liveData()

    /**
     * False while there are no credit accounts, matching the empty string
     * generateStringBuilderFromCreditsList returns for an empty list.
     */
    val isCreditsStringVisible: LiveData<Boolean> by lazy {
        formattedCredits.map { it.isNotEmpty() }.asLiveData()
    }

    /**
     * Produces one formatted amount per credit account, in account order, each with that account's
     * own currency.
     */
    internal val formattedCredits: Flow<List<String>> by lazy {
        creditsEngine.credits.map { credits ->
            credits.accounts.map { currencyHelper.formatInProvided(it.amount, it.currency) }
        }
    }

    init {
        setViewState(ViewState.Loading)

        // setViews publishes nothing while the payment config value is null, so the config fetch
        // is started here alongside the card load.
        requestPaymentRemoteConfig()

        if (cards.isEmpty()) {
            cards = emptyList()
            fetchCards()
        } else {
            setViews(cards)
        }

        obtainCredits()

        // Each subscription is stored with storeDisposable(this), which ties its lifetime to this
        // view model.
        setupObservers()
    }

    /**
     * Results are moved to the main thread because the handlers write LiveData values directly.
     */
    fun setupObservers() {
        addCardPickerObserver.observeResult()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onAddCardSuccess(it) }, { onAddCardError(it) })
            .storeDisposable(this)
        cardMenuPickerObserver.observeResult()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onCardMenuSuccess(it) }, { onCardMenuError(it) })
            .storeDisposable(this)
    }

    fun onAddCardClick() {
        Timber.d("onAddCardClick()")

        // The event records how many cards are currently shown.
        eventTracker.onAddCardSelected(getPaymentMethodsOrEmptyList().size, CreditCardManagement.Type.CREDIT_CARD)

        showAddCardPicker()
    }

    fun onCardClick(position: Int) {
        Timber.d("onCardClick(): position: %d", position)

        // -1 means no card was hit. Any other position indexes directly into paymentMethods.
        if (position == -1) return

        eventTracker.onCardSettingsSelected(position, getPaymentMethodsOrEmptyList()[position])

        showCardMenuPicker(position)
    }

    override fun createDefaultArguments() = Arguments()

    /**
     * The result is not returned here; it arrives through creditsEngine.credits and reaches the UI
     * through formattedCredits.
     */
    private fun obtainCredits() {
        Timber.d("obtainCredits()")

        viewModelScope.launch {
            creditsEngine.fetchCredits()
        }
    }

    private fun showAddCardPicker() {
        Timber.d("showAddCardPicker()")

        sendNavigationAction(NavigationAction.ShowAddCardPickerAction)
    }

    private fun onAddCardSuccess(result: AddCardPickerViewModel.Result) {
        Timber.d("onAddCardSuccess(): result.action: %s", result.action)

        // CLOSED means the picker was dismissed without adding a card. Any other action triggers a
        // full remote refresh.
        if (result.action == AddCardPickerViewModel.Result.Action.CLOSED) return

        fetchCards()
    }

    private fun onAddCardError(it: Throwable) {
        Timber.e(it, "onAddCardError()")
    }

    /**
     * Tracking looks up the card's position by equality in the list as displayed when the request
     * finishes, not when it was started.
     */
    private fun deleteCard(card: CardVisual) {
        Timber.d("deleteCard()")

        val arguments = cardArgumentsFactory.createDeleteCardArguments(card.id)

        accountEngine.deleteCard(arguments)
            .doOnError {
                val position = getPaymentMethodsOrEmptyList().indexOf(card)
                eventTracker.onCardDeletedInvalidResponse(position, getPaymentMethodsOrEmptyList()[position])
            }
            .doAfterSuccess {
                val position = getPaymentMethodsOrEmptyList().indexOf(card)
                eventTracker.onCardDeletedSuccess(position, getPaymentMethodsOrEmptyList()[position])
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOnIoThread(
                { onDeleteCardSuccess(it) },
                { onDeleteCardError(it) }
            )
            .storeDisposable(this)
    }

    /**
     * Reloads from local storage only, so no remote request is made and no fetch-response events
     * are tracked.
     */
    private fun onDeleteCardSuccess(isDeleted: Boolean) {
        Timber.d("onDeleteCardSuccess(): isDeleted: %b", isDeleted)

        fetchCards(fetchLocalCardsOnly = true)
    }

    private fun onDeleteCardError(it: Throwable) {
        Timber.e(it, "onDeleteCardError()")

        sendNavigationAction(NavigationAction.ShowDeleteCardErrorAlertAction)
    }

    private fun setCardDefault(card: CardVisual) {
        Timber.d("setCardDefault()")

        val arguments = cardArgumentsFactory.createSetCardDefaultArguments(card.id)

        accountEngine.setCardDefault(arguments)
            .doOnError {
                val position = getPaymentMethodsOrEmptyList().indexOf(card)
                eventTracker.onCardSetDefaultFailedInvalidResponse(position, getPaymentMethodsOrEmptyList()[position])
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOnIoThread(
                { onSetCardDefaultSuccess(it) },
                { onSetCardDefaultError(it) }
            )
            .storeDisposable(this)
    }

    /**
     * The new default is not fetched from the server; it is applied to the cards already held in
     * memory.
     */
    private fun onSetCardDefaultSuccess(defaultCardId: String) {
        Timber.d("onSetCardDefaultSuccess(): defaultCardId: %s", defaultCardId)

        // toMutableList copies the list, not the RCard objects, so setting isDefault changes the existing
        // cards. Only the card whose id matches becomes default; all others are cleared.
        val cardsCopy = cards.toMutableList()
        cardsCopy.forEach { it.isDefault = it.id == defaultCardId }

        // Republishing rebuilds every CardVisual, so the changed isDefault flags reach the view.
        setCardsAndLinkedViews(cardsCopy.toList())

        // Every displayed card whose id matches is tracked with its index.
        getPaymentMethodsOrEmptyList().forEachIndexed { index, cardVisual ->
            if (cardVisual.id == defaultCardId)
                eventTracker.onCardSetDefaultSuccess(index, cardVisual)
        }
    }

    private fun onSetCardDefaultError(it: Throwable) {
        Timber.e(it, "onSetCardDefaultError()")

        sendNavigationAction(NavigationAction.ShowSetCardDefaultErrorAlertAction)
    }

    /**
     * The menu's choice comes back through cardMenuPickerObserver to onCardMenuSuccess, keyed by
     * the card id passed here.
     */
    private fun showCardMenuPicker(position: Int) {
        Timber.d("showCardMenuPicker(): %d", position)

        if (position == -1) return

        val card = getPaymentMethodsOrEmptyList()[position]

        val arguments = CardMenuPickerViewModel.Arguments(
            card.id,
            card.isDefault
        )

        sendNavigationAction(NavigationAction.ShowCardMenuPickerAction(arguments))
    }

    /**
     * Cards are matched by id, not position, so if the card is no longer listed when the result
     * arrives, the result is ignored.
     */
    fun onCardMenuSuccess(result: CardMenuPickerViewModel.Result) {
        Timber.d("onCardMenuSuccess(): result.action: %s", result.action)

        when (result.action) {
            CardMenuPickerViewModel.Result.Action.MADE_DEFAULT -> {
                getPaymentMethodsOrEmptyList()
                    .firstOrNull { it.id == result.cardId }
                    ?.let { setCardDefault(it) }
            }
            CardMenuPickerViewModel.Result.Action.DELETED -> {
                getPaymentMethodsOrEmptyList()
                    .firstOrNull { it.id == result.cardId }
                    ?.let { deleteCard(it) }
            }
            CardMenuPickerViewModel.Result.Action.CLOSED -> Unit
        }
    }

    private fun onCardMenuError(it: Throwable) {
        Timber.e(it, "onCardMenuError()")
    }

    /**
     * A failure is only logged. Without a config value, setViews cannot publish cards.
     */
    private fun requestPaymentRemoteConfig() {
        Timber.d("requestPaymentRemoteConfig()")

        viewModelScope.launch {
            runCatching { paymentConfigEngine.fetch() }.getOrNullWithLog()
        }
    }

    /**
     * Only the remote branch carries the success tracking and the error fallback, because the
     * chained calls bind to the else expression. A remote failure records its message and then
     * falls back to the local cards.
     */
    private fun fetchCards(fetchLocalCardsOnly: Boolean = false) {
        Timber.d("fetchCards(): fetchLocalCardsOnly: %b", fetchLocalCardsOnly)

        val source = if (fetchLocalCardsOnly) accountEngine.fetchLocalCards()
        else accountEngine.fetchCards(false)
            .doAfterSuccess { eventTracker.onCardsFetchResponseSuccess() }
            .onErrorResumeNext {
                eventTracker.onCardsFetchResponseFailed(it.message)

                accountEngine.fetchLocalCards()
            }

        // doFinally runs whether the source succeeds or fails, so the displayed event fires after
        // every fetch.
        source.doFinally {
            eventTracker.onDisplayed(arguments, getPaymentMethodsOrEmptyList(), CreditCardManagementDisplayed.Page.CARD_MANAGEMENT)
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOnIoThread(
                { onFetchCardsNext(it) },
                { onFetchCardsError(it) }
            )
            .storeDisposable(this)
    }

    /**
     * Leaves the Loading state before publishing the cards.
     */
    private fun onFetchCardsNext(cards: List<RCard>) {
        Timber.d("onFetchCardsNext()")

        setViewState(ViewState.Loaded)
        setCardsAndLinkedViews(cards)
    }

    /**
     * Leaves the Loading state and republishes the cards already held, so an error never clears
     * the list.
     */
    private fun onFetchCardsError(throwable: Throwable) {
        Timber.e(throwable, "onFetchCardsError()")

        setViewState(ViewState.Loaded)
        setCardsAndLinkedViews(cards)
    }

    /**
     * The single place where cards and the views derived from it are updated together.
     */
    private fun setCardsAndLinkedViews(cards: List<RCard>) {
        Timber.d("setCardsAndLinkedViews()")

        this.cards = cards
        setViews(cards)
    }

    /**
     * Each card's vendor is mapped to a provider type, and the config supplies the provider used
     * to build that card's visual.
     */
    private fun setViews(cards: List<RCard>) {
        Timber.d("setViews()")

        val paymentConfig = paymentConfigEngine.paymentConfig.value

        paymentConfig?.run {
            val cardsVisuals = cards.map { rCard ->
                val provider = getCardProvider(CardProviderType.fromProvider(rCard.vendor))
                cardVisualFactory.from(rCard, provider)
            }

            paymentMethods.value = cardsVisuals
            isContentVisible.setValue(cards.isNotEmpty())
        }
    }

    /**
     * An empty list returns an empty string. One credit fills the single-amount label. Two or more
     * fill the multi-amount label. Each text is prefixed with the icon glyph and a space, and the
     * amounts are set in bold.
     */
    internal fun generateStringBuilderFromCreditsList(credits: List<String>): SpannableString {
        if (credits.isEmpty()) return SpannableString("")

        if (credits.size == 1) {
            val text = resources.getString(R.string.ic_refund) + " " +
                resources.getString(R.string.mobile_profile_payment_label_credits, credits[0])

            val builder = SpannableStringBuilder(text)

            setIconSpan(builder, 0)

            // indexOf locates the amount inside the filled label so the bold span covers exactly
            // its characters.
            val index = text.indexOf(credits[0])
            builder.setSpan(CustomTypefaceSpan(resources.boldFont), index, (index + credits[0].length), 0)

            return SpannableString.valueOf(builder)
        }

        // For example, with ["A", "B", "C"], "A, B" fills the label's first placeholder and "C"
        // fills its second.
        val lastCredit = credits.last()
        val withouthLast = credits.toMutableList().apply {
            removeAt(lastIndex)
        }.toList()

        val text = resources.getString(R.string.ic_refund) + " " +
            resources.getString(R.string.mobile_profile_payment_label_more_credits, withouthLast.joinToString(", "), lastCredit)

        val builder = SpannableStringBuilder(text)

        setIconSpan(builder, 0)

        // The joined string is searched again so its position matches the one formatted into the
        // label.
        val moreCreditsIndex = text.indexOf(withouthLast.joinToString(", "))
        builder.setSpan(CustomTypefaceSpan(resources.boldFont), moreCreditsIndex, moreCreditsIndex + withouthLast.joinToString(", ").length, 0)

        // lastIndexOf makes the bold span land on the trailing amount even when it repeats an
        // earlier one, as in ["A", "A"].
        val lastCreditIndex = text.lastIndexOf(lastCredit)
        builder.setSpan(CustomTypefaceSpan(resources.boldFont), lastCreditIndex, (lastCreditIndex + lastCredit.length), 0)

        return SpannableString.valueOf(builder)
    }

    /**
     * Every span ends at index 1, so with startIndex 0 the three spans cover only the icon glyph.
     * They give it a large size, the icon typeface and the secondary text color.
     */
    private fun setIconSpan(builder: SpannableStringBuilder, startIndex: Int) {
        builder.setSpan(
            AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.text_size_huge)),
            startIndex,
            1,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        builder.setSpan(object : CustomTypefaceSpan(resources.iconFont) {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // ascent() is negative, so this shift lowers the glyph by a fifth of the ascent,
                // the way a subscript offset works.
                ds.baselineShift -= (ds.ascent() / 5f).toInt()
            }
        }, startIndex, 1, Spanned.SPAN_INTERMEDIATE)

        builder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.orbit_text_secondary)),
            startIndex,
            1,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Returns an empty list until cards have been published with a loaded payment config.
     */
    fun getPaymentMethodsOrEmptyList(): List<CardVisual> = paymentMethods.value ?: emptyList()

    /**
     * source defaults to PROFILE and is part of the arguments passed to the displayed-event
     * tracking.
     */
    open class Arguments(
        val source: Source = Source.PROFILE
    ) : BasePickerHostViewModel.Arguments()

    /**
     * Sent through sendNavigationAction for the view to act on. Only the card-menu action carries
     * data.
     */
    sealed class NavigationAction : BaseNavigationAction() {
        data class ShowCardMenuPickerAction(val arguments: CardMenuPickerViewModel.Arguments) : NavigationAction()
        object ShowAddCardPickerAction : NavigationAction()
        object ShowDeleteCardErrorAlertAction : NavigationAction()
        object ShowSetCardDefaultErrorAlertAction : NavigationAction()
    }
}
