/*
 * Shows the loyalty wallet's transactions as a list of display items and reports each display to
 * the event tracker. The wallet stream is subscribed once, when the view model is created. Each
 * wallet it emits is handled on the main thread: the factory turns its transactions into visuals,
 * the result is pushed into the transactions LiveData, and then a tracking event fires. The
 * subscription is kept through storeDisposable with this view model as its owner. The title is a
 * string resource read once, on first access.
 */
package com.draviria.android.loyalty.viewmodel.transactions

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle

import com.draviria.android.architecture.extension.liveData
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.model.EmptyArguments
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.loyalty.engine.LoyaltyWalletEngine
import com.draviria.android.loyalty.model.logic.LoyaltyWallet
import com.draviria.android.loyalty.model.ui.LoyaltyTransactionVisual
import com.draviria.android.loyalty.model.ui.LoyaltyTransactionVisualFactory
import com.draviria.android.loyalty.tracking.LoyaltyEventTracker
import com.skypicker.main.R
import com.evtevia.skypicker.extension.storeDisposable

import io.reactivex.android.schedulers.AndroidSchedulers

import timber.log.Timber

class LoyaltyTransactionsViewModel(
    state: SavedStateHandle,
    private val resources: ResourcesHelper,
    private val loyaltyWalletEngine: LoyaltyWalletEngine,
    private val loyaltyTransactionVisualFactory: LoyaltyTransactionVisualFactory,
    private val eventTracker: LoyaltyEventTracker
) : BaseViewModel<EmptyArguments>(state) {

    val title: String by lazy {
        resources.getString(R.string.mobile_mmb_all_transaction_loyalty_program_title)
    }

    /**
     * Backed by the liveData() delegate and written only by setTransactions, so observers see each
     * rebuilt list and nothing else.
     */
    val transactions: LiveData<List<LoyaltyTransactionVisual>> by liveData()

    init {
        // The subscription starts in init, so the view does not need to ask for data before the
        // list begins to fill.
        subscribeToTransactions()
    }

    fun onInformationIconClick() {
        Timber.d("onInformationIconClick()")
    }

    override fun createDefaultArguments(): EmptyArguments = EmptyArguments()

    private fun subscribeToTransactions() {
        Timber.d("subscribeToTransactions()")
        // observeOn must come before doOnNext because LiveData.setValue has to run on the main
        // thread. Each emission updates the list and tracks once, so a wallet emitted twice is
        // tracked twice.
        val disposable = loyaltyWalletEngine.walletObservable
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                setTransactions(it)
                eventTracker.onAllTransactionsDisplayed(it)
            }
            .subscribe()

        disposable.storeDisposable(this)
    }

    private fun setTransactions(wallet: LoyaltyWallet) {
        // Each emission rebuilds the whole list from wallet.transactions instead of merging it
        // with the previous one.
        val items = loyaltyTransactionVisualFactory.createAllTransactionList(wallet.transactions)
        transactions.setValue(items)
    }

    sealed class NavigationAction: BaseNavigationAction() {
        object ShowExpirationInfoAction : NavigationAction()
    }
}
