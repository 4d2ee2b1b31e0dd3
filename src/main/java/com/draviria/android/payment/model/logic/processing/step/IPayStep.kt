/*
 * Narrows the step contract to pay inputs and allows any result type.
 */
package com.draviria.android.payment.model.logic.processing.step

import com.draviria.android.payment.model.logic.processing.stepinput.IPayStepInput

interface IPayStep<in TInput : IPayStepInput, out TResult> : IStep<TInput, TResult>
