package com.evtevia.skypicker.exceptions.payment.bookflight.confirmstep

import com.evtevia.skypicker.exceptions.payment.bookflight.WebViewCancelledException

/**
 * Exception which represents that customer canceled payment with 3d secure type.
 */
class ThreeDSecureWebViewCancelledException : WebViewCancelledException()
