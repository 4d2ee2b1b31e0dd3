/*
 * An open IOException with a null message, subclassed for the 3D Secure cancellation case.
 */
package com.evtevia.skypicker.exceptions.payment.bookflight

import java.io.IOException

open class WebViewCancelledException : IOException()
