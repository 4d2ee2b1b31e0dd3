package com.draviria.mobile.retrograph

import com.draviria.mobile.retrograph.annotation.GraphQL
import io.reactivex.Scheduler
import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Adapts the service methods marked @GraphQL that return an Rx type; every other method is left
 * to the factories added after this one.
 */
class GraphQLCallAdapterFactory private constructor(
    private val rxFactory: RxJava2CallAdapterFactory,
) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (annotations.none { it is GraphQL }) {
            return null
        }
        return rxFactory.get(returnType, annotations, retrofit)
    }

    companion object {
        fun createWithScheduler(scheduler: Scheduler): GraphQLCallAdapterFactory =
            GraphQLCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(scheduler))
    }
}
