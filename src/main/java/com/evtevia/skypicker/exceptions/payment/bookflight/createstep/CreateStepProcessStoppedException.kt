/*
 * A plain IOException outside the CreateStepException hierarchy, so handlers of that type miss it.
 */
package com.evtevia.skypicker.exceptions.payment.bookflight.createstep

import java.io.IOException

class CreateStepProcessStoppedException : IOException()
