package com.evtevia.skypicker.extension

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableByte
import androidx.databinding.ObservableChar
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableList
import androidx.databinding.ObservableLong
import androidx.databinding.ObservableShort
import com.draviria.android.savedtravelers.model.ui.form.BaseFormField
import io.reactivex.Observable
import java.util.Locale
import androidx.databinding.Observable as DataBindingObservable

/**
 * A null value stays null. Lower-casing uses the device default locale, so results can differ by
 * locale.
 */
fun ObservableField<String>.trimLowerCase() = this.set(get()?.trim()?.lowercase(Locale.getDefault()))

fun ObservableBoolean.toggleValue() {
	set(!get())
}

/**
 * null becomes a field holding an empty string.
 */
fun String?.toObservable() = ObservableField<String>(this ?: "")

fun <T> ObservableField<T>.refresh(emitter: (T) -> T?) {
	@Suppress("UNCHECKED_CAST")
	val newValue = emitter(this.get() as T)
	this.set(newValue)
}

/**
 * Does nothing while the value is null. When emitter returns null the current value is kept, so
 * this never sets null.
 */
fun <T> ObservableField<T>.refreshNonNull(emitter: (T) -> T?) {
	if (this.get() != null) {
		this.refresh {
			emitter(this.get()!!) ?: this.get()!!
		}
	}
}

/**
 * Allows observation of [androidx.databinding.Observable] as an RxJava observable.
 *
 * Returns an [io.reactivex.Observable] of current field value [androidx.databinding.ObservableField.get].
 *
 * @return [io.reactivex.Observable] of current field value.
 */
val <T> ObservableField<T>.rxObservable: Observable<T>
	get() = this.rxObservable()

/**
 * Allows observation of [androidx.databinding.Observable] as an RxJava observable.
 *
 * Returns an [io.reactivex.Observable] of current field value [androidx.databinding.ObservableBoolean.get].
 *
 * @return [io.reactivex.Observable] of current field value.
 */
val ObservableBoolean.rxObservable: Observable<Boolean>
	get() = this.rxObservable()

/**
 * Allows observation of [androidx.databinding.ObservableList] as an RxJava observable.
 *
 * Returns an [io.reactivex.Observable] of the modified [androidx.databinding.ObservableList].
 *
 * @return [io.reactivex.Observable] of the list.
 */
val <T> ObservableList<T>.rxObservable: Observable<List<T>>
	get() = this.rxObservable()

/**
 * Allows observation of [androidx.databinding.Observable] as an RxJava observable.
 *
 * Returns an [io.reactivex.Observable] of current field value obtained by [get].
 * Pushes the initial value when it is not null.
 *
 * @return [io.reactivex.Observable] of current field value.
 */
fun <T> BaseFormField<T>.toRxObservable(): Observable<T> = this.rxObservable()

/**
 * Every kind of change emits the same live list instance, not a copy. With withInitialPush the
 * current list is sent at once, even when empty.
 */
private fun <T> ObservableList<T>.rxObservable(
	withInitialPush: Boolean = true
) =
	Observable.create<List<T>> { emitter ->
		val callback = object : ObservableList.OnListChangedCallback<ObservableList<T>>() {
			override fun onChanged(sender: ObservableList<T>) {
				emitter.onNext(sender)
			}

			override fun onItemRangeRemoved(sender: ObservableList<T>, positionStart: Int, itemCount: Int) {
				emitter.onNext(sender)
			}

			override fun onItemRangeMoved(sender: ObservableList<T>, fromPosition: Int, toPosition: Int, itemCount: Int) {
				emitter.onNext(sender)
			}

			override fun onItemRangeInserted(sender: ObservableList<T>, positionStart: Int, itemCount: Int) {
				emitter.onNext(sender)
			}

			override fun onItemRangeChanged(sender: ObservableList<T>, positionStart: Int, itemCount: Int) {
				emitter.onNext(sender)
			}
		}

		// Disposing the subscription unregisters the callback, so the list stops referencing the
		// emitter.
		this@rxObservable.addOnListChangedCallback(callback)
		emitter.setCancellable {
			this@rxObservable.removeOnListChangedCallback(callback)
		}

		if (withInitialPush) {
			emitter.onNext(this@rxObservable)
		}
	}

private fun <T> DataBindingObservable.rxObservable() =
	Observable.create<T> { emitter ->
		val callback = object : DataBindingObservable.OnPropertyChangedCallback() {
			override fun onPropertyChanged(dataBindingObservable: DataBindingObservable, propertyId: Int) {
				val newValue = this@rxObservable.get<T>()
				// Nulls are skipped because RxJava 2 rejects null in onNext. Only changes raised
				// by this observable itself are forwarded.
				if (dataBindingObservable === this@rxObservable && newValue != null) {
					emitter.onNext(newValue)
				}
			}
		}

		this@rxObservable.addOnPropertyChangedCallback(callback)
		emitter.setCancellable {
			this@rxObservable.removeOnPropertyChangedCallback(callback)
		}

		// Push initial value if not null
		this@rxObservable.get<T>()?.let(emitter::onNext)
	}

/**
 * Reads the value of each primitive observable type, and value for BaseFormField. Any other type
 * is cast to ObservableField and fails with ClassCastException if it is not one.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> DataBindingObservable.get(): T? =
	when (this) {
		is ObservableByte -> get()
		is ObservableShort -> get()
		is ObservableInt -> get()
		is ObservableLong -> get()
		is ObservableFloat -> get()
		is ObservableDouble -> get()
		is ObservableChar -> get()
		is ObservableBoolean -> get()
		is BaseFormField<*> -> value
		else -> (this as ObservableField<T>).get()
	} as T?
