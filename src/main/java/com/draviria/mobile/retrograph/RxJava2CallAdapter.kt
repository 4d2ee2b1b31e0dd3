/*
 * Turns a Retrofit call into the RxJava 2 type a service method declares. adapt picks a blocking
 * or an enqueued source, reshapes it for Result or body mode, applies the optional scheduler, then
 * converts it by rxType. The two private creators make the actual request.
 */
package com.draviria.mobile.retrograph

import com.draviria.mobile.retrograph.model.RxType
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.exceptions.Exceptions
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.Callback
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.adapter.rxjava2.Result

/**
 * Adapts a call to the Rx type: the Response itself, a Result (errors delivered as values) or the
 * body (a non-2xx answer fails with HttpException). Each subscription runs its own copy of the
 * call, synchronously or enqueued, and cancels it when disposed.
 */
internal class RxJava2CallAdapter(
    private val responseType: Type,
    private val scheduler: Scheduler?,
    private val isAsync: Boolean,
    private val isResult: Boolean,
    private val isBody: Boolean,
    private val rxType: RxType,
) : CallAdapter<Any, Any> {

    override fun responseType(): Type = responseType

    override fun adapt(call: Call<Any>): Any {
        // Nothing is sent here: each creator clones and starts the call only on subscription.
        val responseObservable = if (isAsync) call.enqueueObservable() else call.executeObservable()

        var observable: Observable<*> = when {
            // Errors become Result values, so this stream never fails.
            isResult -> responseObservable
                .map { Result.response(it) }
                .onErrorReturn { Result.error<Any>(it) }
            isBody -> responseObservable.flatMap { response ->
                val body = response.body()
                when {
                    // This is checked first, so an error response fails even when it has a body.
                    !response.isSuccessful -> Observable.error<Any>(HttpException(response))
                    // A successful response without a body fails, because Rx can't emit null.
                    body == null -> Observable.error<Any>(NullPointerException("Response body was null"))
                    else -> Observable.just<Any>(body)
                }
            }
            else -> responseObservable
        }

        // For the blocking source, this scheduler is the thread execute runs on.
        scheduler?.let { observable = observable.subscribeOn(it) }

        return when (rxType) {
            RxType.FLOWABLE -> observable.toFlowable(BackpressureStrategy.LATEST)
            // The source emits one response, so singleOrError yields it; MAYBE keeps that value
            // and COMPLETABLE drops it.
            RxType.SINGLE -> observable.singleOrError()
            RxType.MAYBE -> observable.singleElement()
            RxType.COMPLETABLE -> observable.ignoreElements()
            RxType.OBSERVABLE -> observable
        }
    }

    private fun Call<Any>.executeObservable(): Observable<Response<Any>> = Observable.create { emitter ->
        val call = clone()
        // Disposing the subscription cancels the cloned call, even while the request is running.
        emitter.setCancellable { call.cancel() }
        try {
            val response = call.execute()
            // A response that arrives after disposal is dropped.
            if (!emitter.isDisposed) {
                emitter.onNext(response)
                emitter.onComplete()
            }
        } catch (throwable: Throwable) {
            // Fatal errors are rethrown rather than delivered.
            Exceptions.throwIfFatal(throwable)
            // tryOnError skips the global error handler when the subscriber has already gone.
            emitter.tryOnError(throwable)
        }
    }

    private fun Call<Any>.enqueueObservable(): Observable<Response<Any>> = Observable.create { emitter ->
        val call = clone()
        emitter.setCancellable { call.cancel() }
        call.enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                if (!emitter.isDisposed) {
                    emitter.onNext(response)
                    emitter.onComplete()
                }
            }

            override fun onFailure(call: Call<Any>, throwable: Throwable) {
                emitter.tryOnError(throwable)
            }
        })
    }
}
