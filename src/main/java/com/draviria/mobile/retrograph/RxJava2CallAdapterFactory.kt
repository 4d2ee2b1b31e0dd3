/*
 * Picks a RxJava2CallAdapter for Retrofit service methods whose return type is a Completable or
 * another Rx type. It turns the generic return type into the body type plus isResult and isBody
 * flags. Retrofit calls get for each method, and a null result declines that method. The
 * constructor is private, so createWithScheduler is the only way to build one.
 */
package com.draviria.mobile.retrograph

import com.draviria.mobile.retrograph.extension.getParameterUpperBound
import com.draviria.mobile.retrograph.extension.getRawType
import com.draviria.mobile.retrograph.extension.getRxType
import com.draviria.mobile.retrograph.extension.isParameterized
import com.draviria.mobile.retrograph.extension.isRxType
import com.draviria.mobile.retrograph.extension.isWildcardGeneric
import com.draviria.mobile.retrograph.model.RxType
import io.reactivex.Completable
import io.reactivex.Scheduler
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.CallAdapter
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.Result

/**
 * A [CallAdapter.Factory] for supporting Completable, Flowable, Single, Maybe,
 * Observable return types from Retrofit interfaces.
 */
class RxJava2CallAdapterFactory private constructor(
        private val scheduler: Scheduler?,
        private val isAsync: Boolean) : CallAdapter.Factory() {

    /**
     * Examples: Single<User> gives User with isBody true; Observable<Response<User>> gives User
     * with both flags false; Maybe<Result<User>> gives User with isResult true.
     */
    override operator fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        val rawType = returnType.getRawType()

        if (rawType == Completable::class.java) {
            // Completable is not parameterized (which is what the rest are) so it can only be created
            // with a single configuration.
            return RxJava2CallAdapter(ResponseBody::class.java,
                                      scheduler,
                                      isAsync,
                                      isResult = false,
                                      isBody = true,
                                      rxType = RxType.COMPLETABLE)
        }

        // Returning null lets Retrofit try the next registered factory.
        if (!rawType.isRxType()) {
            return null
        }

        // A raw Single or a Single<?> has no usable body type, so it is rejected with a message
        // naming the Rx type's id.
        if (!returnType.isParameterized() || returnType.isWildcardGeneric()) {
            throw IllegalStateException(rawType.getRxType().id + " return type must be parameterized as "
                                                + rawType.getRxType().id + "<Foo> or " + rawType.getRxType().id + "<? extends Foo>")
        }

        // Takes the upper bound of the type argument, e.g. Foo from Single<? extends Foo>.
        var responseType = returnType.getParameterUpperBound()!!
        val responseRawType = responseType.getRawType()
        val isResult: Boolean
        val isBody: Boolean
        // Response and Result wrappers are unwrapped one more level and set the flags; any other
        // type is the body type itself.
        when (responseRawType) {
            Response::class.java -> {
                if (!responseType.isParameterized() || responseType.isWildcardGeneric()) {
                    throw IllegalStateException("Response must be parameterized as Response<Foo> or Response<? extends Foo>")
                }
                responseType = responseType.getParameterUpperBound()!!
                isResult = false
                isBody = false
            }
            Result::class.java -> {
                if (!responseType.isParameterized() || responseType.isWildcardGeneric()) {
                    throw IllegalStateException("Result must be parameterized as Result<Foo> or Result<? extends Foo>")
                }
                responseType = responseType.getParameterUpperBound()!!
                isResult = true
                isBody = false
            }
            else -> {
                isResult = false
                isBody = true
            }
        }
        // The raw class is mapped to its RxType, which tells the adapter which Rx type to build.
        return RxJava2CallAdapter(responseType, scheduler, isAsync, isResult, isBody, rawType.getRxType())
    }

    companion object {
        /**
         * Returns an instance which creates synchronous observables using the given [scheduler].
         */
        fun createWithScheduler(scheduler: Scheduler): RxJava2CallAdapterFactory {
            return RxJava2CallAdapterFactory(scheduler, isAsync = false)
        }
    }
}
