package com.evtevia.skypicker.viewmodel.generic

import com.draviria.android.architecture.model.PersistentData
import com.evtevia.skypicker.viewmodel.base.IToolbarView
import com.evtevia.skypicker.viewmodel.base.ToolbarFragmentViewModel
import io.reactivex.subjects.ReplaySubject
import io.reactivex.subjects.Subject

abstract class ResultFragmentViewModel<TView, TResult, TArguments, TState> : ToolbarFragmentViewModel<TView, TArguments, TState>() where TView : IToolbarView, TArguments : PersistentData, TState : PersistentData {
    /**
     * A ReplaySubject of size one replays the last result to late subscribers, even after completion. Once completed, later onNext
     * calls are ignored.
     */
    open val resultSubject: Subject<TResult> = ReplaySubject.createWithSize<TResult>(1)

    /**
     * Emits the result and then completes, so only the first result ever reaches subscribers.
     */
    fun complete(result: TResult) {
        resultSubject.onNext(result!!)
        close()
    }

    /**
     * Completes with no value, which callers can treat as dismissal.
     */
    fun close() {
        resultSubject.onComplete()
    }
}
