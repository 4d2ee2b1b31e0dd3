/*
 * Base class for the booking flow's steps, each identified by a tag. validateInput checks the raw
 * input against the subclass's first generic type argument. isOutputValid pulls the output from
 * outputProvider, stores a Moshi deep copy and runs validateOutput. It then publishes the result
 * on validationResult. Two steps are equal when they have the same runtime class and tag,
 * regardless of their output state.
 */
package com.draviria.android.booking.model.logic.steps

import com.draviria.android.architecture.extension.getFinalGenericTypes
import com.draviria.android.booking.engine.StepsEngine
import com.draviria.android.booking.extension.deepCopy
import com.draviria.mobile.util.extension.hash
import com.squareup.moshi.Moshi
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.io.Serializable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * @param TInput, type of input param
 * @param TOutput, type of output param
 */
abstract class BookingStep<TInput, TOutput: Serializable>(
    override val tag: StepsEngine.IStepTag.Tag,
    isVisible: Boolean = false
) : StepsEngine.IStepTag, KoinComponent {
    /**
     * The input type is resolved at runtime as index 0 of the final generic types. A null input
     * fails isInstance, so it ends in the error branch.
     */
    open fun validateInput(input: Any?): Single<TInput> =
        Single.create { emitter ->
            val inputClazz = javaClass.getFinalGenericTypes(Any::class.java)[0]
            if (inputClazz.isInstance(input)) {
                emitter.onSuccess((input as TInput)!!)
            } else {
                emitter.onError(Throwable("Output is not applicable"))
            }
        }

    var isVisible: Boolean = isVisible

    /**
     * Only isOutputValid assigns this, with a deep copy, so later changes to the provider's object
     * do not affect the stored output.
     */
    var output: TOutput? = null
        private set

    /**
     * Must be set before isOutputValid is subscribed, or that call fails with
     * IllegalStateException.
     */
    var outputProvider: Single<TOutput>? = null

    /**
     * The copy is stored before validateOutput runs, and only successful results are published.
     * Errors go to the caller alone.
     */
    fun isOutputValid(): Single<ValidationResult> {
        return (outputProvider ?: Single.error(IllegalStateException("ViewModel is not attached")))
            .doOnSuccess { output = it.deepCopy(moshi = moshi) }
            .flatMap { validateOutput() }
            .doOnSuccess(::onValidationResult)
    }

    open fun validateOutput(): Single<ValidationResult> = Single.just(ValidationResult.IsValid)

    private val moshi: Moshi by inject()

    /**
     * A PublishSubject keeps no history, so subscribers see only results emitted after they
     * subscribe.
     */
    private val validationResultSubject: PublishSubject<ValidationResult> = PublishSubject.create()

    val validationResult: Observable<ValidationResult> by lazy {
        validationResultSubject
    }

    protected fun onValidationResult(validationResult: ValidationResult) {
        validationResultSubject.onNext(validationResult)
    }

    /**
     * The hash comes from the tag alone, which matches equals comparing only the tag once the
     * classes match.
     */
    override fun hashCode(): Int = hash(tag)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other?.javaClass != javaClass) {
            return false
        }

        return tag == (other as BookingStep<*, *>).tag
    }
}
