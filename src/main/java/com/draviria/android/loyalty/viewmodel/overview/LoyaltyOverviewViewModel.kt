/*
 * Feeds the loyalty overview screen from the wallet engine. On construction it subscribes to the
 * engine's wallet stream on the main thread. Every wallet emitted refreshes all the LiveData
 * fields through the private setters and sends an overview-displayed event. Clicks emit navigation
 * actions, and the learn-more click first logs a help event with the engine's current wallet.
 */
package com.draviria.android.loyalty.viewmodel.overview

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle

import com.draviria.android.architecture.extension.liveData
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.model.EmptyArguments
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.loyalty.engine.LoyaltyWalletEngine
import com.draviria.android.loyalty.model.logic.LoyaltyWallet
import com.draviria.android.loyalty.model.ui.LoyaltyActiveTierVisual
import com.draviria.android.loyalty.model.ui.LoyaltyNextTierVisual
import com.draviria.android.loyalty.model.ui.LoyaltyTierVisualFactory
import com.draviria.android.loyalty.model.ui.LoyaltyTransactionVisual
import com.draviria.android.loyalty.model.ui.LoyaltyTransactionVisualFactory
import com.draviria.android.loyalty.tracking.LoyaltyEventTracker
import com.skypicker.main.R
import com.evtevia.skypicker.extension.storeDisposable

import io.reactivex.android.schedulers.AndroidSchedulers

import java.math.RoundingMode

import timber.log.Timber

class LoyaltyOverviewViewModel(state: SavedStateHandle,
                               private val resources: ResourcesHelper,
                               private val loyaltyWalletEngine: LoyaltyWalletEngine,
                               private val unitsHelper: UnitsHelper,
                               private val currencyHelper: ICurrencyHelper,
                               private val loyaltyTransactionVisualFactory: LoyaltyTransactionVisualFactory,
                               private val loyaltyTierVisualFactory: LoyaltyTierVisualFactory,
                               private val eventTracker: LoyaltyEventTracker)
    : BaseViewModel<EmptyArguments>(state) {

    //
    // Properties
    //

    // Header

    val title: String by lazy {
        // Read from resources once, on first access.
        resources.getString(R.string.mobile_mmb_my_compass_loyalty_program_title)
    }

    // Transactions

    val transactions: LiveData<List<LoyaltyTransactionVisual>> by liveData()

    // Points

    val points: LiveData<String> by liveData()

    /**
     * Starts empty, and keeps its last value when a later wallet fails the checks in
     * setExpirationDate.
     */
    val validTill: LiveData<String> by liveData("")

    val discount: LiveData<String> by liveData()

    // ActiveTier

    val isActive: LiveData<Boolean> by liveData()

    val activeTier: LiveData<LoyaltyActiveTierVisual> by liveData()

    // NextTier

    val nextTier: LiveData<LoyaltyNextTierVisual> by liveData()

    //
    // Init
    //

    init {
        // The subscription starts during construction, so wallet data can arrive before the view
        // observes anything; LiveData keeps the latest value for when it does.
        requestWallet()
    }

    //
    // Public
    //

    fun onAllTransactionsClick() {
        Timber.d("onAllTransactionsClick()")
        sendNavigationAction(NavigationAction.AllTransactionsAction)
    }

    fun onInformationIconClick() {
        Timber.d("onInformationIconClick()")
        sendNavigationAction(NavigationAction.ShowExpirationInfoAction)
    }

    fun onLearnMoreClick() {
        Timber.d("onLearnMoreClick()")
        // Logs with whatever wallet the engine currently holds, not one that was emitted to this
        // view model.
        eventTracker.onOverviewHelpDisplayed(loyaltyWalletEngine.wallet)
        sendNavigationAction(NavigationAction.ShowLearnMoreAction)
    }

    override fun createDefaultArguments() = EmptyArguments()

    //
    // Private
    //

    private fun requestWallet() {
        Timber.d("requestWallet()")
        loyaltyWalletEngine.walletObservable
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { wallet: LoyaltyWallet ->
                setTransactions(wallet)
                setPoints(wallet)
                setDiscount(wallet)
                setExpirationDate(wallet)
                setIsActive(wallet)
                setActiveTier(wallet)
                setNextTier(wallet)
                // Sent on every emission, so each wallet update logs another displayed event.
                eventTracker.onOverviewDisplayed(wallet)
            }
            .subscribe()
            .storeDisposable(this)
    }

    private fun setExpirationDate(wallet: LoyaltyWallet) {
        // Each step can yield null. A non-positive date, or no available points, stops the chain
        // and leaves validTill unchanged.
        wallet.pointsValidTill
            .takeIf {
                // Only a positive expiration date is shown
                it.millis > 0
            }
            ?.let {
                unitsHelper.formatTime(it, UnitsHelper.TimeOutput.DATE)
            }
            ?.let { pointsValidTillDate ->
                resources.getString(
                    R.string.mobile_mmb_my_compass_loyalty_program_text_points_will_expire,
                    pointsValidTillDate
                )
            }
            ?.takeIf {
                // Checked after formatting, so a valid date with 0 points sets nothing.
                wallet.availablePoints > 0
            }
            ?.let {
                validTill.setValue(it)
            }
    }

    private fun setTransactions(wallet: LoyaltyWallet) {
        loyaltyTransactionVisualFactory
            .createShortTransactionList(wallet.transactions)
            .let { transactions.setValue(it) }
    }

    private fun setPoints(wallet: LoyaltyWallet) {
        val pointsInt = wallet.availablePoints.value
        // The integer point count is filled into the string resource as its format argument.
        val pointsText = resources.getString(R.string.mobile_mmb_my_compass_loyalty_program_title_total_compass_points, pointsInt)
        points.setValue(pointsText)
    }

    private fun setDiscount(wallet: LoyaltyWallet) {
        val discountText = calculateDiscount(wallet.availablePoints.value, wallet.exchangeRate)
        discount.setValue(discountText)
    }

    private fun setIsActive(wallet: LoyaltyWallet) {
        isActive.setValue(wallet.isActive)
    }

    private fun setActiveTier(wallet: LoyaltyWallet) {
        // The factory builds the visual from the tier, its validity and its renewal points, and
        // the result is stored unchanged.
        loyaltyTierVisualFactory.createActiveTierVisual(wallet.userTier, wallet.tierValidTill, wallet.tierRenewalPoints).let {
            activeTier.setValue(it)
        }
    }

    private fun setNextTier(wallet: LoyaltyWallet) {
        loyaltyTierVisualFactory.createNextTierVisual(wallet.userTier, wallet.nextTierPoints).let {
            nextTier.setValue(it)
        }
    }

    private fun calculateDiscount(points: Int, spendingRate: Double): String {
        // Points are divided by the rate and rounded with FLOOR, so 1250 points at a rate of 100
        // give 12.5, which never rounds up. The same division feeds availableCredits in the
        // tracked event.
        return currencyHelper.formatInSelected(points / spendingRate, 0, roundingMode = RoundingMode.FLOOR)
    }

    //
    // Class
    //

    sealed class NavigationAction: BaseNavigationAction() {
        /**
         * There is one object per click handler above, and each is stateless.
         */
        object AllTransactionsAction: NavigationAction()
        object ShowExpirationInfoAction: NavigationAction()
        object ShowLearnMoreAction: NavigationAction()
    }
}
