/*
 * Callers of awaitInitialization queue on one mutex, so the steps run one caller at a time. Once a
 * run finishes, later callers return at once. isInitialized reads the flag without suspending or
 * locking.
 */
package com.draviria.android.feature.splash.impl.domain.initialization

import com.draviria.android.feature.splash.api.initialization.ForegroundPrerequisite
import com.draviria.android.feature.splash.api.initialization.IAwaitAppPrerequisitesUseCase
import com.draviria.android.shared.ui.view.base.initialization.IBaseInitEngine
import com.draviria.android.shared.utils.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Readies the app for its screens: the app prerequisites, then the remote config, then every
 * foreground prerequisite, once per process.
 */
class InitEngine(
    private val dispatchers: Dispatchers,
    private val awaitAppPrerequisitesUseCase: IAwaitAppPrerequisitesUseCase,
    private val awaitRemoteConfigAndTrackResultUseCase: AwaitRemoteConfigAndTrackResultUseCase,
    private val foregroundPrerequisites: List<ForegroundPrerequisite>,
    private val initMeasureLog: InitMeasureLog,
) : IBaseInitEngine {

    private val mutex = Mutex()

    /**
     * Volatile so that isInitialized, which takes no lock, sees the write made under the mutex.
     */
    @Volatile
    private var initialized = false

    override fun isInitialized(): Boolean = initialized

    suspend fun awaitInitialization() {
        mutex.withLock {
            // A caller that was waiting on the lock returns here once an earlier caller has
            // finished.
            if (initialized) return
            initMeasureLog.logStart(InitMeasureLog.Subject.INIT_ENGINE)
            awaitAppPrerequisitesUseCase()
            awaitRemoteConfigAndTrackResultUseCase()
            withContext(dispatchers.main) {
                foregroundPrerequisites.forEach { it.prepareForForeground() }
            }
            // If any step throws, this line is skipped and initialized stays false, so the next
            // caller runs every step again.
            initialized = true
            initMeasureLog.logFinish(InitMeasureLog.Subject.INIT_ENGINE)
        }
    }
}
