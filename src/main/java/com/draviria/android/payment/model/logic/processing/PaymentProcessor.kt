/*
 * Runs a payment as create, pay and confirm steps chained into one RxJava Single. The
 * configuration supplies each step and a transformer after it that turns one step's result into
 * the next step's input, while this class fixes only the order. An error that no transformer
 * handles ends the chain and reaches the subscriber.
 */
package com.draviria.android.payment.model.logic.processing

import com.draviria.android.payment.model.logic.processing.step.IConfirmStep
import com.draviria.android.payment.model.logic.processing.step.ICreateStep
import com.draviria.android.payment.model.logic.processing.step.IPayStep
import com.draviria.android.payment.model.logic.processing.stepinput.IConfirmStepInput
import com.draviria.android.payment.model.logic.processing.stepinput.ICreateStepInput
import com.draviria.android.payment.model.logic.processing.stepinput.IPayStepInput
import com.draviria.android.payment.model.logic.processing.stepresult.IConfirmStepResult

import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers

import timber.log.Timber

open class PaymentProcessor<
        TCreateStepInput : ICreateStepInput, TCreateStepResult : Any,
        TPayStepInput : IPayStepInput, TPayStepResult : Any,
        TConfirmStepInput : IConfirmStepInput, TConfirmStepResult : IConfirmStepResult>
    (private val configuration: PaymentProcessor.IConfiguration<
            TCreateStepInput, TCreateStepResult,
            TPayStepInput, TPayStepResult,
            TConfirmStepInput, TConfirmStepResult>) {

    /**
     * start() calls createStep() and all three handle methods while building the chain. payStep()
     * and confirmStep() are called only after the previous step succeeds.
     */
    interface IConfiguration<TCreateStepInput : ICreateStepInput, TCreateStepResult : Any,
            TPayStepInput : IPayStepInput, TPayStepResult : Any,
            TConfirmStepInput : IConfirmStepInput, TConfirmStepResult : IConfirmStepResult> {

        fun createStep(): ICreateStep<TCreateStepInput, TCreateStepResult>

        fun payStep(): IPayStep<TPayStepInput, TPayStepResult>

        fun confirmStep(): IConfirmStep<TConfirmStepInput, TConfirmStepResult>


        /**
         * Maps the create result to the pay input; its operators run on the main thread unless
         * they switch schedulers.
         */
        fun handleCreate(): SingleTransformer<TCreateStepResult, TPayStepInput>

        fun handlePay(): SingleTransformer<TPayStepResult, TConfirmStepInput>

        /**
         * Its output is what start() emits, so it can check or replace the confirm result.
         */
        fun handleConfirm(): SingleTransformer<TConfirmStepResult, TConfirmStepResult>
    }

    fun start(input: TCreateStepInput): Single<TConfirmStepResult> {

        Timber.d("start()")

        return executeCreateStep(input)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.configuration.handleCreate())
                .flatMap(this::executePayStep)
                .compose(this.configuration.handlePay())
                .flatMap(this::executeConfirmStep)
                .compose(this.configuration.handleConfirm())
                .doOnSuccess(this::onLastStepComplete)
    }

    /**
     * Called with the result of the final step
     * @param confirmStepResult result of final step
     */
    fun onLastStepComplete(confirmStepResult: TConfirmStepResult) {

        Timber.d("onLastStepComplete(): confirmStepResult: %s", confirmStepResult)
    }

    private fun executeCreateStep(createStepInput: TCreateStepInput): Single<TCreateStepResult> {

        Timber.d("executeCreateStep()")

        return this.configuration.createStep().execute(createStepInput)
    }

    private fun executePayStep(payStepInput: TPayStepInput): Single<TPayStepResult> {

        Timber.d("execute pay step")

        return this.configuration.payStep().execute(payStepInput)
    }

    private fun executeConfirmStep(confirmStepInput: TConfirmStepInput): Single<TConfirmStepResult> {

        Timber.d("execute confirm step")

        return this.configuration.confirmStep().execute(confirmStepInput)
    }
}
