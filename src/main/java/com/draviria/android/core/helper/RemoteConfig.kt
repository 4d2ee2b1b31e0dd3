/*
 * Exposes Firebase Remote Config values and records whether a fetch has activated them.
 * initialize() must complete first, because it assigns config and installs the fetch interval and
 * XML defaults. After that, fetch() pushes its outcome into stateSubject, and waitForActivation()
 * reads that outcome.
 */
package com.draviria.android.core.helper

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.draviria.android.architecture.helper.Helper
import com.draviria.android.architecture.module.Timeout
import com.draviria.android.core.Initializable
import com.skypicker.main.R
import com.evtevia.skypicker.constant.Config
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Wrapper for Firebase Remote Config.
 *
 * Use only [waitForActivation] to be sure to operate on fetched and activated configuration.
 */
class RemoteConfig : Helper(), Initializable {

    private enum class Key(val value: String) {

        AFFIL_PARAMETERS_EXPIRATION_DAYS("affil_parameters_expiration_days"),

        MARKETING_PARAMETERS_EXPIRATION_DAYS("marketing_parameters_expiration_days"),

        CORONAVIRUS_BANNER_IN_MMB_DEADLINE("corona_banner_in_mmb_deadline");

    }

    enum class State {

        NOT_ACTIVATED,

        ACTIVATED,

        FAILED;
    }

    /**
     * As a BehaviorSubject it replays the latest state, so a waitForActivation() call made after
     * fetch() has finished still gets its answer at once.
     */
    private val stateSubject = BehaviorSubject.createDefault(State.NOT_ACTIVATED)

    /**
     * Every getter and fetch() throw UninitializedPropertyAccessException if called before
     * initialize() has run.
     */
    private lateinit var config: FirebaseRemoteConfig

    /**
     * toInt() narrows the Long, so a remote value above Int.MAX_VALUE wraps around.
     */
    fun getAffilParametersExpirationDays() =
        getLong(Key.AFFIL_PARAMETERS_EXPIRATION_DAYS.value).toInt()

    fun getMarketingParametersExpirationDays() =
        getLong(Key.MARKETING_PARAMETERS_EXPIRATION_DAYS.value).toInt()

    fun getCoronavirusBannerDeadline(): String {
        return getString(Key.CORONAVIRUS_BANNER_IN_MMB_DEADLINE.value)
    }

    /**
     * Value in seconds for setMinimumFetchIntervalInSeconds: 0 in developer mode, otherwise 21600.
     */
    private val minimumFetchInterval: Long
        // Outside of Firebase developer mode, the fetch interval is 6 hours
        get() = if (Config.BUILD_TYPE.isFirebaseDeveloperModeEnabled) {
            0
        } else {
            6 * 60 * 60
        }

    fun getBoolean(key: String): Boolean {
        return config.getBoolean(key)
    }

    fun getLong(key: String): Long {
        return config.getLong(key)
    }

    fun getString(key: String): String {
        return config.getString(key)
    }

    /**
     * NOT_ACTIVATED is filtered out, so the Single waits until a fetch() finishes, then emits true
     * for ACTIVATED and false for FAILED.
     */
    fun waitForActivation(): Single<Boolean> {
        return stateSubject
            .filter { it == State.ACTIVATED || it == State.FAILED }
            .map { it == State.ACTIVATED }
            .first(false)
    }

    /**
     * Cold Single, so each subscription starts a new fetchAndActivate. ACTIVATED is recorded even
     * when Firebase reports false. FAILED is recorded only on a failure, or when neither listener
     * fires within Timeout.NORMAL.millis and a TimeoutException is raised.
     */
    fun fetch(): Single<Boolean> {
        return Single
            .create { emitter: SingleEmitter<Boolean> ->
                Timber.d("fetch()")

                config.fetchAndActivate()
                    .addOnSuccessListener { activated ->
                        Timber.d("onFetchAndActivateSuccess()")

                        emitter.onSuccess(activated)
                    }
                    .addOnFailureListener { exception ->
                        Timber.e(exception, "onFetchAndActivateFailure(): failed to fetch remote config")
                        emitter.onError(exception)
                    }
            }
            .timeout(Timeout.NORMAL.millis, TimeUnit.MILLISECONDS)
            .doOnSuccess {
                stateSubject.onNext(State.ACTIVATED)
            }
            .doOnError {
                stateSubject.onNext(State.FAILED)
            }
    }

    /**
     * subscribeOn moves getInstance and the settings calls onto an IO thread instead of the
     * subscriber's thread.
     */
    override fun initialize(): Completable {
        return initializeRemoteConfig()
            .subscribeOn(Schedulers.io())
    }

    private fun initializeRemoteConfig(): Completable {
        return Completable.fromAction {
            config = FirebaseRemoteConfig.getInstance()
            config.setConfigSettingsAsync(FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(minimumFetchInterval)
                .build()
            )
            // Getters return these bundled defaults until a fetch activates remote values.
            config.setDefaultsAsync(R.xml.remote_config)
        }
    }
}
