/*
 * Keeps the latest terms-and-conditions state in a behavior subject, so a new subscriber gets the
 * current value at once. Each new context resets it to a default instance.
 */
package com.draviria.android.booking.engine

import com.draviria.android.architecture.engine.Engine
import com.draviria.android.booking.model.logic.steps.summary.TermsAndConditions
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class TermsAndConditionsEngine : Engine(), IContextualEngine {

    private val termsAndConditionsSubject = BehaviorSubject.create<TermsAndConditions>()
    val termsAndConditionsObservable: Observable<TermsAndConditions> = termsAndConditionsSubject

    var termsAndConditions: TermsAndConditions
        get() = termsAndConditionsSubject.value ?: TermsAndConditions()
        set(value) = termsAndConditionsSubject.onNext(value)

    fun setHealthDeclarationChecked() {
        // Changes the current instance in place and then emits that same object again, so
        // subscribers learn of the change. If there is no value yet, a fresh default is used.
        val healthDeclaration = (termsAndConditionsSubject.value ?: TermsAndConditions())
            .apply { isHealthDeclarationChecked = true }
        termsAndConditionsSubject.onNext(healthDeclaration)
    }

    override fun onNewContext() {
        super.onNewContext()
        termsAndConditionsSubject.onNext(TermsAndConditions())
    }
}
