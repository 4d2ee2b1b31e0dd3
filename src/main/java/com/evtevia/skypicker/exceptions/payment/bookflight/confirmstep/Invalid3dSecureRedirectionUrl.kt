/*
 * An IOException with no message, so its class name alone signals the failure.
 */
package com.evtevia.skypicker.exceptions.payment.bookflight.confirmstep

import java.io.IOException

class Invalid3dSecureRedirectionUrl : IOException()
