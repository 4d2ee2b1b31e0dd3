/*
 * Keeps the user's current loyalty wallet in a replaying subject and refreshes it from the GraphQL
 * loyalty service. After initialize, every user emitted by the login engine triggers
 * requestWallet, and each successful result replaces the stored wallet. onWalletUpdate lets a
 * caller push an already-fetched response instead. Readers either observe walletObservable or read
 * wallet, isPartner and getUserTier synchronously.
 */
package com.draviria.android.loyalty.engine

import com.draviria.android.architecture.engine.Engine
import com.draviria.android.architecture.extension.Label
import com.draviria.android.architecture.extension.LabeledNamedTypeQualifier
import com.draviria.android.architecture.module.Timeout
import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.login.engine.LoginEngine
import com.draviria.android.loyalty.model.logic.LoyaltyWallet
import com.draviria.android.loyalty.model.logic.LoyaltyWalletFactory
import com.draviria.android.loyalty.model.network.LoyaltyUserComposition
import com.draviria.android.loyalty.model.network.LoyaltyWalletComposition
import com.draviria.android.loyalty.model.network.LoyaltyWalletQuery
import com.draviria.android.loyalty.network.service.GraphQLLoyaltyRequestService
import com.draviria.mobile.retrograph.request
import com.evtevia.skypicker.extension.storeDisposable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import org.koin.core.component.inject

class LoyaltyWalletEngine(
    private val loyaltyWalletFactory: LoyaltyWalletFactory,
    private val loginEngine: LoginEngine,
    private val featureConfig: FeatureConfig
) : Engine() {
    // Service bound with the normal network timeout
    private val loyaltyRequestService: GraphQLLoyaltyRequestService by inject(
        LabeledNamedTypeQualifier(GraphQLLoyaltyRequestService::class, Timeout.NORMAL.name, Label(""))
    )
    /**
     * Starts with an empty wallet so subscribers and synchronous readers get a value before any
     * request completes.
     */
    private val walletSubject = BehaviorSubject.createDefault<LoyaltyWallet>(LoyaltyWallet())

    val walletObservable: Observable<LoyaltyWallet>
        get() = walletSubject

    /**
     * Falls back to an empty wallet if the subject holds no value.
     */
    val wallet: LoyaltyWallet
        get() = walletSubject.value ?: LoyaltyWallet()

    fun isPartner(): Boolean {
        return wallet.isPartner
    }

    fun getUserTier(): LoyaltyWallet.UserTier {
        return wallet.userTier
    }

    fun onWalletUpdate(walletResponse: LoyaltyWalletComposition, userResponse: LoyaltyUserComposition) {
        // With loyalty collection disabled the update is dropped and the stored wallet stays as it
        // was.
        if (featureConfig.isLoyaltyPointsCollectionEnabled) {
            walletSubject.onNext(loyaltyWalletFactory.create(walletResponse, userResponse))
        }
    }

    fun initialize() {
        loginEngine.userSubject
            .observeOn(Schedulers.io())
            .switchMapSingle { requestWallet().onErrorReturn { wallet } }
            .subscribe()
            .storeDisposable(this)
    }

    fun requestWallet(): Single<LoyaltyWallet> {
        // Deferred so login state, bearer token and the feature flag are read at subscription
        // time, not when the Single is built.
        return Single.defer {
            if (loginEngine.isLoggedIn && featureConfig.isLoyaltyPointsCollectionEnabled) {
                loyaltyRequestService
                    .requestWallet(loginEngine.bearerToken, LoyaltyWalletQuery::class.request())
                    .map { it.data }
                    .map { loyaltyWalletFactory.create(it.loyalty, it) }
            } else Single.just(LoyaltyWallet())
        }.doOnSuccess { walletSubject.onNext(it) }
    }
}
