/*
 * Kotlin extension helpers for RxJava 2 streams (Observable, Single, Maybe, Completable and
 * Flowable). They shorten common chains: filtering by class, choosing the thread where mapping
 * happens, subscribing on a chosen scheduler, and bridging a stream into a subject or processor.
 * The subscribe helpers fall back to default callbacks that only log through Timber, so an omitted
 * onError is logged rather than left unhandled. The returned Disposable can be chained into
 * storeDisposable.
 */
package com.evtevia.skypicker.extension

import com.draviria.android.architecture.IDisposableStorage
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

/**
 * A null reference counts as disposed, so a disposable that was never assigned reads as true.
 */
inline fun Disposable?.isDisposedOrNull() = this?.isDisposed ?: true

inline fun <T> Observable<T>.firstOrError(noinline predicate: (T) -> Boolean): Single<T> = filter(predicate).firstOrError()

inline fun <T> Single<List<T>>.flatMapIterable(): Observable<T> = toObservable().flatMapIterable { it }

/**
 * isInstance drops every item that is not a clazz, so the cast after it cannot throw; for example,
 * items 1 and "a" filtered with String::class.java give only "a".
 */
inline fun <T, R> Observable<T>.filterAs(clazz: Class<R>): Observable<R> {
    return filter { clazz.isInstance(it) }.map { clazz.cast(it) }
}

/**
 * The result is a Maybe because a value of the wrong class completes it empty instead of emitting.
 */
inline fun <T, R> Single<T>.filterAs(clazz: Class<R>): Maybe<R> {
    return filter { clazz.isInstance(it) }.map { clazz.cast(it) }
}

/**
 * Any upstream error is swallowed, and the stream simply completes with no error signal.
 */
inline fun <T> Observable<T>.onErrorEmpty(): Observable<T> = onErrorResumeNext(Observable.empty())

/**
 * apply returns the same Disposable, so storing it can sit inside a call chain.
 */
inline fun Disposable.storeDisposable(component: IDisposableStorage) = apply { component.storeDisposable(this) }

/**
 * observeOn moves only the work below it, so the mapper runs on the main thread while the upstream
 * stays on its own scheduler.
 */
inline fun <T, R> Observable<T>.mapOnMainThread(noinline mapper: (T) -> R): Observable<R> {
    return observeOn(AndroidSchedulers.mainThread()).map(mapper)
}

inline fun <T, R> Single<T>.mapOnMainThread(noinline mapper: (T) -> R): Single<R> {
    return observeOn(AndroidSchedulers.mainThread()).map(mapper)
}

inline fun <T, R> Observable<T>.flatMapOnMainThread(
    noinline mapper: (T) -> ObservableSource<out R>
): Observable<out R> {
    return observeOn(AndroidSchedulers.mainThread()).flatMap(mapper)
}

inline fun <T, R> Single<T>.flatMapOnMainThread(noinline mapper: (T) -> SingleSource<out R>): Single<R> {
    return observeOn(AndroidSchedulers.mainThread()).flatMap(mapper)
}

/**
 * The mapper and the inner source's subscription run on the io scheduler from this point down.
 */
inline fun <T, R> Single<T>.flatMapOnIoThread(noinline mapper: (T) -> SingleSource<out R>): Single<out R> {
    return observeOn(Schedulers.io()).flatMap(mapper)
}

inline fun <T, R> Observable<T>.flatMapMaybeOnIoThread(noinline mapper: (T) -> MaybeSource<out R>): Observable<out R> {
    return observeOn(Schedulers.io()).flatMapMaybe(mapper)
}

/**
 * subscribeOn picks the thread on which the source is subscribed, and the callbacks run on
 * whatever thread emits unless an observeOn sits upstream.
 */
inline fun <T> Observable<T>.subscribeOnIoThread(
    crossinline onNext: (T) -> Unit = ::defaultOnNext,
    crossinline onError: (Throwable) -> Unit = ::defaultOnError,
    crossinline onComplete: () -> Unit = ::defaultOnComplete
): Disposable = subscribeOn(Schedulers.io()).subscribe({ onNext(it) }, { onError(it) }, { onComplete() })

inline fun <T> Observable<T>.subscribeOnMainThread(
    crossinline onNext: (T) -> Unit = ::defaultOnNext,
    crossinline onError: (Throwable) -> Unit = ::defaultOnError,
    crossinline onComplete: () -> Unit = ::defaultOnComplete
): Disposable {
    return subscribeOn(AndroidSchedulers.mainThread()).subscribe({ onNext(it) }, { onError(it) }, { onComplete() })
}

inline fun <T> Single<T>.subscribeOnIoThread(
    crossinline onSuccess: (T) -> Unit = ::defaultOnSuccess,
    crossinline onError: (Throwable) -> Unit = ::defaultOnError
): Disposable {
    return subscribeOn(Schedulers.io()).subscribe({ onSuccess(it) }, { onError(it) })
}

/**
 * Nothing is returned here, because the observer receives its Disposable in onSubscribe.
 */
inline fun <T> Single<T>.subscribeOnIoThread(
    observer: SingleObserver<T>
) {
    subscribeOn(Schedulers.io()).subscribe(observer)
}

inline fun <T> Single<T>.subscribeOnMainThread(
    crossinline onSuccess: (T) -> Unit = ::defaultOnSuccess,
    crossinline onError: (Throwable) -> Unit = ::defaultOnError
): Disposable {
    return subscribeOn(AndroidSchedulers.mainThread()).subscribe({ onSuccess(it) }, { onError(it) })
}

inline fun Completable.subscribeOnMainThread(
    crossinline onComplete: () -> Unit = ::defaultOnComplete,
    crossinline onError: (Throwable) -> Unit = ::defaultOnError
): Disposable {
    return subscribeOn(AndroidSchedulers.mainThread()).subscribe({ onComplete() }, { onError(it) })
}

/**
 * For a Maybe, onNext receives the single success value, and onComplete runs only when the Maybe
 * ends empty.
 */
inline fun <T> Maybe<T>.subscribeOnIoThread(
    crossinline onNext: (T) -> Unit = ::defaultOnNext,
    crossinline onError: (Throwable) -> Unit = ::defaultOnError,
    crossinline onComplete: () -> Unit = ::defaultOnComplete
): Disposable = subscribeOn(Schedulers.io()).subscribe({ onNext(it) }, { onError(it) }, { onComplete() })

@PublishedApi
internal fun defaultOnError(e: Throwable) {
    Timber.e(e, "onDefaultError()")
}

@PublishedApi
internal fun <T> defaultOnSuccess(o: T) {
    Timber.d("onDefaultSuccess(): $o")
}

@PublishedApi
internal fun <T> defaultOnNext(o: T) {
    Timber.d("onDefaultNext(): $o")
}

@PublishedApi
internal fun defaultOnComplete() {
    Timber.d("onDefaultComplete()")
}

/**
 * subscribe(it) connects upstream at once, and a PublishProcessor replays nothing, so items
 * emitted before a subscriber attaches are lost.
 */
inline fun <T> Flowable<T>.toPublishProcessor(): PublishProcessor<T> {
    return PublishProcessor.create<T>().also { subscribe(it) }
}

/**
 * BehaviorSubject keeps the latest item, so a late subscriber still gets the most recent value.
 */
inline fun <T> Observable<T>.toBehaviorSubject(): BehaviorSubject<T> {
    return BehaviorSubject.create<T>().also { subscribe(it) }
}
