package com.draviria.android.architecture.extension

import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable

/**
 * Converts a `Flowable` object to `LiveData`
 * @return - Resulting `LiveData` object
 */
fun <T : Any> Flowable<T>.asLiveData(): LiveData<T> =
         toLiveData()

/**
 * Converts a `Observable` object to `LiveData`
 * @return - Resulting `LiveData` object
 */
fun <T : Any> Observable<T>.asLiveData(backPressureStrategy : BackpressureStrategy = BackpressureStrategy.LATEST): LiveData<T> =
         toFlowable(backPressureStrategy).toLiveData()
