package com.draviria.android.shared.network.annotations

import com.draviria.android.shared.network.Timeout

/**
 * The timeout of one service call.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class TIMEOUT(val timeout: Timeout)
