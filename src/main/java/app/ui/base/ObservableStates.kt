package app.ui.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/** A view model's observable value (the short-video and drama screens' LiveData). */
typealias MutableState<T> = MutableLiveData<T>

/** A view holder's observable value (the player's "playing" flag). */
typealias ObservableState<T> = MutableLiveData<T>

/**
 * An observable value that plain observers subscribe to without a lifecycle (ObservableBinding
 * subscribes on creation and unsubscribes on close).
 */
open class ObservableValue(initial: Any? = null) : MutableLiveData<Any?>(initial) {
    fun addObserver(observer: Observer<Any?>) = observeForever(observer)
}

/**
 * A view model's observable value that any thread may [update]: set at once on the main thread,
 * posted from others (the drama search panel, the voice search state).
 */
open class StateValue<T>(initial: T) : MutableLiveData<T>(initial) {
    fun update(newValue: T) {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) value = newValue else postValue(newValue)
    }
}
