package app.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import java.io.Closeable

/**
 * Registers [observer] on [liveData] for good at construction and removes it on [close]. Given to
 * ViewModel.addCloseable so that the observer lives exactly as long as the view model.
 */
class ObserverRemover<T>(
    private val liveData: LiveData<T>,
    private val observer: Observer<in T>
) : Closeable {

    init {
        liveData.observeForever(observer)
    }

    override fun close() {
        liveData.removeObserver(observer)
    }
}
