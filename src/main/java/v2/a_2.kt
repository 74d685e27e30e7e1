/*
 * Reacts to lifecycle events in one of several ways, chosen by an integer kind that is fixed at
 * construction together with a target object. Each branch of onStateChanged casts target to the
 * type its kind expects, so a kind paired with the wrong target fails with ClassCastException only
 * when an event arrives. Some branches detach themselves after one-time work: the saved-state
 * restore on ON_CREATE and the bus cleanup on ON_DESTROY. The animator and toggle branches stay
 * registered. Errors from animators and from receiver removal are swallowed, while restore
 * failures are rethrown.
 */
package v2

import control.Toggle
import com.jeremyliao.liveeventbus.LiveEventBus
import events.BookmarkStatus
import events.CategoryConverter
import events.SharedState
import observers.EventObserver
import app.ui.base.BaseFragment
import app.util2.AppUtils
import util.SearchHistory
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.GeneratedAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.X_2
import androidx.lifecycle.Y_2
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner
import com.web.devbroodyy.max.browser.ui.bookmarkhistory.BookmarkActivity
import java.lang.reflect.Constructor
import java.util.HashMap
import java.util.HashSet

/**
 * The constructors pick the kind from the target's static type: Y_2 gives 11,
 * SavedStateRegistryOwner gives 0 and a GeneratedAdapter array gives 10. The two-argument
 * constructor takes any kind.
 */
class a_2 : LifecycleEventObserver {
    /**
     * Selects the branch in onStateChanged. Values 0 to 11 have their own branch, and any other
     * value falls to the last branch, which expects a FragmentActivity.
     */
    @JvmField
    val kind: Int
    /**
     * Object acted on, whose expected type depends on kind; for example, kind 5 needs an
     * ObjectAnimator and kinds 1 to 3 need an EventObserver.
     */
    @JvmField
    val target: Any

    constructor(target: Any, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(provider: Y_2) {
        this.kind = 11
        this.target = provider
    }

    constructor(owner: SavedStateRegistryOwner) {
        this.kind = 0
        this.target = owner
    }

    constructor(generatedAdapters: Array<GeneratedAdapter>) {
        this.kind = 10
        this.target = generatedAdapters
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (this.kind) {
            0 -> {
                // Any first event other than ON_CREATE is rejected with an AssertionError before
                // anything is restored.
                if (event != Lifecycle.Event.ON_CREATE) {
                    throw AssertionError("Next event must be ON_CREATE")
                }
                // Removed first, so later events never reach this branch, even if the restore
                // below throws.
                source.lifecycle.removeObserver(this)
                val owner: SavedStateRegistryOwner = this.target as SavedStateRegistryOwner
                // Consuming the key removes the bundle from the registry, so a second call would
                // get null. A null bundle means nothing was saved, and the branch ends here.
                val savedInstanceState: Bundle? =
                    owner.savedStateRegistry.consumeRestoredStateForKey("androidx.savedstate.Restarter")
                if (savedInstanceState != null) {
                    // A bundle without the list throws, while an empty list just leaves the loop
                    // below with nothing to do.
                    val classNames: ArrayList<String?> = savedInstanceState.getStringArrayList("classes_to_restore") ?: throw IllegalStateException("SavedState with restored state for the component \"androidx.savedstate.Restarter\" must contain list of strings by the key \"classes_to_restore\"")
                    val classIterator: MutableIterator<*> = classNames.iterator()
                    while (classIterator.hasNext()) {
                        val className: String = classIterator.next() as String
                        val clazz: Class<out SavedStateRegistry.AutoRecreated> = try {
                            // Loads without running static initialisers; asSubclass throws
                            // ClassCastException if the class is not an AutoRecreated.
                            Class.forName(className, false, a_2::class.java.getClassLoader()).asSubclass(SavedStateRegistry.AutoRecreated::class.java)
                        } catch (e3: ClassNotFoundException) {
                            throw RuntimeException("Class $className wasn't found", e3)
                        }
                        // Only a declared no-argument constructor is accepted, and setAccessible
                        // below lets a private one be used too.
                        val constructor: Constructor<out SavedStateRegistry.AutoRecreated> = try {
                            clazz.getDeclaredConstructor()
                        } catch (e2: NoSuchMethodException) {
                            throw IllegalStateException("Class " + clazz.getSimpleName() + " must have default constructor in order to be automatically recreated", e2)
                        }
                        constructor.setAccessible(true)
                        // Any exception from the constructor is wrapped with the class name, so
                        // one bad entry stops the whole restore.
                        try {
                            val newInstance: SavedStateRegistry.AutoRecreated = constructor.newInstance()
                        } catch (e: Exception) {
                            throw RuntimeException("Failed to instantiate $className", e)
                        }
                        // This runs once for each listed class name. Each stored view model is
                        // passed to X_2.a with the registry and the lifecycle. The keys are copied
                        // into a HashSet, so the loop walks a snapshot rather than the store's own
                        // key set.
                        if (owner is ViewModelStoreOwner) {
                            val viewModelStore: ViewModelStore =
                                owner.viewModelStore
                            val savedStateRegistry: SavedStateRegistry =
                                owner.savedStateRegistry
                            val keys: MutableSet<String?> =
                                HashSet(viewModelStore.keys())
                            val i: MutableIterator<*> = keys.iterator()
                            while (i.hasNext()) {
                                val key: String = i.next() as String
                                // A key whose view model is no longer in the store is skipped.
                                val viewModel = viewModelStore.get(key) ?: continue
                                X_2.a(
                                    viewModel,
                                    savedStateRegistry,
                                    owner.lifecycle
                                )
                            }
                            // If the store still holds any view model, SavedStateRecreation is
                            // scheduled to run on the next recreation as well; an empty store
                            // schedules nothing.
                            if (!HashSet(viewModelStore.keys()).isEmpty()) {
                                savedStateRegistry.runOnNextRecreation(SavedStateRecreation::class.java)
                            }
                        } else {
                            throw IllegalStateException("Internal error: OnRecreation should be registered only on components that implement ViewModelStoreOwner. Received owner: $owner")
                        }
                    }
                }
            }

            // Kinds 1, 2 and 3 differ only in the bus channel, which is keyed by the event class's
            // full name. On ON_DESTROY the observer leaves the lifecycle and takes target off that
            // channel; every other event is ignored.
            1 ->                 if (event == Lifecycle.Event.ON_DESTROY) {
                    source.lifecycle.removeObserver(this as LifecycleEventObserver)
                    LiveEventBus.get<Any>(BookmarkStatus::class.java.getName()).removeObserver(this.target as EventObserver)
                }
            2 ->                 if (event == Lifecycle.Event.ON_DESTROY) {
                    source.lifecycle.removeObserver(this as LifecycleEventObserver)
                    LiveEventBus.get<Any>(SharedState::class.java.getName()).removeObserver(this.target as EventObserver)
                }
            3 ->                 if (event == Lifecycle.Event.ON_DESTROY) {
                    source.lifecycle.removeObserver(this as LifecycleEventObserver)
                    LiveEventBus.get<Any>(CategoryConverter::class.java.getName()).removeObserver(this.target as EventObserver)
                }
            // Every event, of whatever type, disables the toggle again, and nothing here ever
            // re-enables it.
            4 -> {
                (this.target as Toggle).setEnabled(false)
            }
            // event ordinals: 2 = ON_RESUME, 3 = ON_PAUSE, 5 = ON_DESTROY
            5 -> {
                // For example, ON_PAUSE (ordinal 3) on a running animator pauses it, and the next
                // ON_RESUME (ordinal 2) resumes it because isPaused is then true. An animator that
                // has ended is neither paused nor resumed.
                when (event.ordinal) {
                    2 -> if ((this.target as ObjectAnimator).isPaused()) {
                        try {
                            (this.target as ObjectAnimator).resume()
                        } catch (th: Throwable) {
                        }
                    }
                    3 -> try {
                        if ((this.target as ObjectAnimator).isRunning() || (this.target as ObjectAnimator).isStarted()) {
                            (this.target as ObjectAnimator).pause()
                        }
                    } catch (th2: Throwable) {
                    }
                    // On ON_DESTROY the animator is handed to AppUtils, and this observer stays
                    // registered.
                    5 -> AppUtils.releaseObjectAnimatorBeforeRegister(this.target as ObjectAnimator)
                    else -> {
                    }
                }
            }
            // Same pause, resume and destroy handling as kind 5, applied to an AnimatorSet.
            6 -> {
                when (event.ordinal) {
                    2 -> if ((this.target as AnimatorSet).isPaused()) {
                        try {
                            (this.target as AnimatorSet).resume()
                        } catch (th: Throwable) {
                        }
                    }
                    3 -> try {
                        if ((this.target as AnimatorSet).isRunning() || (this.target as AnimatorSet).isStarted()) {
                            (this.target as AnimatorSet).pause()
                        }
                    } catch (th2: Throwable) {
                    }
                    5 -> AppUtils.releaseAnimatorSetBeforeRegister(this.target as AnimatorSet)
                    else -> {
                    }
                }
            }
            // Same as kind 5 for a ValueAnimator, except that ON_DESTROY is handled inline.
            7 -> {
                when (event.ordinal) {
                    2 -> if ((this.target as ValueAnimator).isPaused) {
                        try {
                            (this.target as ValueAnimator).resume()
                        } catch (th: Throwable) {
                        }
                    }
                    3 -> try {
                        if ((this.target as ValueAnimator).isRunning || (this.target as ValueAnimator).isStarted) {
                            (this.target as ValueAnimator).pause()
                        }
                    } catch (th2: Throwable) {
                    }
                    // Listeners are removed before cancel, so cancelling notifies none of them. A
                    // running or started animator is then cancelled, and any error is swallowed.
                    5 -> try {
                        (this.target as ValueAnimator).removeAllListeners()
                        (this.target as ValueAnimator).removeAllUpdateListeners()
                        try {
                            if ((this.target as ValueAnimator).isRunning() || (this.target as ValueAnimator).isStarted()) {
                                (this.target as ValueAnimator).cancel()
                            }
                        } catch (th3: Throwable) {
                        }
                    } catch (th4: Throwable) {
                    }
                    else -> {
                    }
                }
            }
            // Only ON_DESTROY matters here. unregisterReceiver throws IllegalArgumentException for
            // a receiver that is not registered, and the empty catch absorbs it.
            8 ->                 when (event) {
                Lifecycle.Event.ON_DESTROY -> {
                    val context: Context = this.target as ComponentActivity
                    try {
                        context.unregisterReceiver(SearchHistory.receiver)
                    } catch (th: Throwable) {
                    }
                }
                else -> {
                }
            }
            // The host is looked up on every resume and pause. When getActivity returns null or a
            // different activity type, nothing changes. On ON_DESTROY the observer detaches
            // itself.
            9 -> {
                val fragment: BaseFragment = this.target as BaseFragment
                when (event.ordinal) {
                    2 -> {
                        val activity: FragmentActivity? = fragment.getActivity()
                        val host: BookmarkActivity? = activity as? BookmarkActivity
                        // Only a host that is a BookmarkActivity gets the fragment marked active on
                        // resume and cleared on pause.
                        if (host != null) {
                            host.activeFragment = fragment
                        }
                    }
                    3 -> {
                        val activity: FragmentActivity? = fragment.getActivity()
                        val host: BookmarkActivity? = activity as? BookmarkActivity
                        if (host != null) {
                            host.activeFragment = null
                        }
                    }
                    5 -> source.lifecycle.removeObserver(this)
                    else -> {
                    }
                }
            }
            10 -> {
                HashMap<Any, Any>()
                // any generated adapter ends in a NullPointerException
                if ((this.target as Array<GeneratedAdapter>).isNotEmpty()) {
                    ((this.target as Array<GeneratedAdapter>) as Array<Any?>).get(0)
                    throw NullPointerException()
                }
                if ((this.target as Array<GeneratedAdapter>).isNotEmpty()) {
                    ((this.target as Array<GeneratedAdapter>) as Array<Any?>).get(0)
                    throw NullPointerException()
                }
            }
            // Like kind 0, this branch accepts only ON_CREATE as its first event and detaches
            // before calling b on the target, so b runs at most once per registration.
            11 -> {
                if (event != Lifecycle.Event.ON_CREATE) {
                    throw IllegalStateException("Next event must be ON_CREATE, it was $event")
                }
                source.lifecycle.removeObserver(this)
                (this.target as Y_2).b()
            }
            else -> {
                // Any unlisted kind expects a FragmentActivity. Reading viewModelStore makes
                // ComponentActivity create or restore its store if it has none yet. The observer
                // then leaves the activity's own lifecycle, which need not be source's, on the
                // first event.
                val activity: ComponentActivity = this.target as FragmentActivity
                activity.viewModelStore
                activity.lifecycle.removeObserver(this)
            }
        }
    }
}
