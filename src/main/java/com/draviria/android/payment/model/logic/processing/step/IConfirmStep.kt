/*
 * Narrows the generic step contract so confirm steps accept only confirm inputs and produce
 * confirm results.
 */
package com.draviria.android.payment.model.logic.processing.step

import com.draviria.android.payment.model.logic.processing.stepinput.IConfirmStepInput
import com.draviria.android.payment.model.logic.processing.stepresult.IConfirmStepResult

interface IConfirmStep<in TInput : IConfirmStepInput, out TResult : IConfirmStepResult> : IStep<TInput, TResult>
