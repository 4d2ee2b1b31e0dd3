/*
 * Narrows the step contract to create inputs and leaves the result type open.
 */
package com.draviria.android.payment.model.logic.processing.step

import com.draviria.android.payment.model.logic.processing.stepinput.ICreateStepInput

interface ICreateStep<in TInput : ICreateStepInput, out TResult> : IStep<TInput, TResult>
