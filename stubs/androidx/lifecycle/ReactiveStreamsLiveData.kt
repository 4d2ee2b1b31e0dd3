// Stands in for androidx.lifecycle:lifecycle-reactivestreams(-ktx) (LiveDataReactiveStreams' toLiveData), which
// Maven Central does not serve. The LiveData subscribes to the publisher while it has active observers, posts each
// item, and cancels the subscription when it becomes inactive; an error from the publisher is thrown on the main
// thread, as the library does.
package androidx.lifecycle

import android.os.Handler
import android.os.Looper
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription
import java.util.concurrent.atomic.AtomicReference

fun <T : Any> Publisher<T>.toLiveData(): LiveData<T> = PublisherLiveData(this)

private class PublisherLiveData<T : Any>(private val publisher: Publisher<T>) : LiveData<T>() {

    private val current = AtomicReference<PublisherSubscriber?>()

    override fun onActive() {
        super.onActive()
        val subscriber = PublisherSubscriber()
        current.set(subscriber)
        publisher.subscribe(subscriber)
    }

    override fun onInactive() {
        super.onInactive()
        current.getAndSet(null)?.cancel()
    }

    private inner class PublisherSubscriber : Subscriber<T> {

        private val subscription = AtomicReference<Subscription?>()

        override fun onSubscribe(s: Subscription) {
            if (subscription.compareAndSet(null, s)) {
                s.request(Long.MAX_VALUE)
            } else {
                s.cancel()
            }
        }

        override fun onNext(item: T) {
            postValue(item)
        }

        override fun onError(t: Throwable) {
            current.compareAndSet(this, null)
            Handler(Looper.getMainLooper()).post { throw RuntimeException("The publisher of a LiveData failed", t) }
        }

        override fun onComplete() {
            current.compareAndSet(this, null)
        }

        fun cancel() {
            subscription.getAndSet(null)?.cancel()
        }
    }
}
