package com.draviria.android.feature.ancillaries.farelock.order.impl.domain.model

/**
 * Represents data of type [T] retrieved asynchronously.
 *
 * The three possible states are:
 *  - [Loaded] if the data was loaded.
 *  - [NoData] if there is no data to display.
 *  - [Error] if data loading failed because of an error.
 *
 * @param T Underlying data's type.
 */
sealed interface Resource<T> {

    /**
     * Not a data class, so two NoData instances are never equal.
     */
    class NoData<T> : Resource<T>

    data class Loaded<T>(val value: T) : Resource<T>

    data class Error<T>(val exception: Throwable?) : Resource<T>
}
