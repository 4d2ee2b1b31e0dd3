/*
 * Decides which screen an incoming intent should open by trying four sources in a fixed order: a
 * Firebase deeplink, the install referrer, a quick action, and finally the plain data URI. The
 * first source that yields a navigable wins, and the later sources are not evaluated, so
 * reordering the steps changes which source takes precedence. All the work runs on the default
 * dispatcher. Any failure other than cancellation is logged and turned into a null result, which
 * means no navigation.
 */
package com.draviria.android.feature.deeplink.impl.domain.usecase

import android.content.Intent
import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.feature.deeplink.api.domain.usecase.IEvaluateDeeplinkUseCase
import com.draviria.android.shared.utils.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.CancellationException

@Suppress("TooGenericExceptionCaught")
internal class EvaluateDeeplinkUseCase(
    private val dispatchers: Dispatchers,
    private val evaluateFirebaseDeeplinkUseCase: EvaluateFirebaseDeeplinkUseCase,
    private val evaluateInstallReferrerUseCase: EvaluateInstallReferrerUseCase,
    private val evaluateQuickActionUseCase: EvaluateQuickActionUseCase,
    private val evaluateDefaultDeeplinkUseCase: EvaluateDefaultDeeplinkUseCase,
) : IEvaluateDeeplinkUseCase {

    override suspend operator fun invoke(intent: Intent): ActivityNavigable? =
        withContext(dispatchers.default) {
            try {
                // return@withContext leaves the block early with the first non-null result.
                handleFirebaseDeeplink(intent)?.let { return@withContext it }
                // The install referrer does not depend on the intent, so a result here takes
                // precedence over a quick action or a data URI that the intent itself carries.
                handleInstallReferrer()?.let { return@withContext it }
                handleQuickAction(intent)
                    ?: handleDefaultDeepLink(intent)
            } catch (e: CancellationException) {
                // Rethrown so that coroutine cancellation still propagates instead of being
                // swallowed by the generic catch below.
                throw e
            } catch (e: Exception) {
                Timber.wtf(e)
                null
            }
        }

    /**
     * Evaluates the Firebase deeplink carried by the intent.
     */
    private suspend fun handleFirebaseDeeplink(intent: Intent): ActivityNavigable? =
        evaluateFirebaseDeeplinkUseCase(intent).also {
            Timber.d("onHandleFirebaseDeeplinkSuccess(): navigable: %s", it)
        }

    /**
     * Evaluates the deeplink obtained from the install referrer.
     */
    private suspend fun handleInstallReferrer(): ActivityNavigable? =
        evaluateInstallReferrerUseCase().also {
            Timber.d("onHandleInstallReferrerSuccess(): navigable: %s", it)
        }

    /**
     * Evaluates the quick action carried by the intent.
     */
    private fun handleQuickAction(intent: Intent): ActivityNavigable? =
        evaluateQuickActionUseCase(intent).also {
            Timber.d("onHandleQuickActionSuccess(): navigable: %s", it)
        }

    /**
     * Evaluates the plain data deeplink carried by the intent.
     */
    private fun handleDefaultDeepLink(intent: Intent): ActivityNavigable? =
        evaluateDefaultDeeplinkUseCase(intent).also {
            Timber.d("onHandleDefaultDeeplinkSuccess(): navigable: %s", it)
        }
}
