/*
 * Adapts one of several function-typed handlers into a LiveData Observer, and records in kind
 * which constructor built it. Each public constructor sets kind to a value from 0 to 19. Every
 * method then switches on kind to cast function back to that type: onChanged passes each emitted
 * value to it, getFunctionDelegate returns it, and equals and hashCode come from it. Because the
 * primary constructor is private, kind always matches the type of function. Two instances that
 * wrap the same function compare equal even when they were built with different kinds.
 */
package app.startup2

import app.bookmark.ui.BookmarkCreateClickHandler
import app.bookmark.ui.BookmarkFragmentActions
import app.bookmark.ui.BookmarkStateHandler
import app.clean.AboutActivityClickListener
import app.cache.SyncSettingBinder
import app.cache.SyncViewListener
import app.dialog.DetectDialogHandler
import app.main.MainActionHandler
import app.ui.handlers.StateChangeHandler
import events.EventHandler
import focus.FocusCallback
import kotlin.jvm.internal.FunctionAdapter
import items.ItemStateHandler
import items.ListItem
import news.list.NewsListCallback
import state.ResultHandler
import state.ValueHandler
import updates.UpdateHandler

/**
 * Wraps a function as a LiveData observer; [kind] tells which function type is wrapped.
 */
class FunctionObserver private constructor(
	val kind: Int,
	val function: Function1<*, *>,
) : androidx.lifecycle.Observer<Any?>, FunctionAdapter {

	/**
	 * Sets kind 0. Kinds 2 and 3 wrap the same ActionDispatcher type, and only the overload used
	 * tells them apart.
	 */
	constructor(function: ActionDispatcher) : this(0, function)

	constructor(function: StateChangeHandler) : this(1, function)

	/**
	 * The Byte argument only steers overload resolution to kind 2 and is not stored, so callers
	 * may pass any value.
	 */
	constructor(function: ActionDispatcher, b: Byte) : this(2, function)

	/**
	 * The Char argument likewise only selects kind 3 and is not stored.
	 */
	constructor(function: ActionDispatcher, c: Char) : this(3, function)

	constructor(function: DetectDialogHandler) : this(4, function)

	constructor(function: BookmarkCreateClickHandler) : this(5, function)

	constructor(function: BookmarkFragmentActions) : this(6, function)

	constructor(function: BookmarkStateHandler) : this(7, function)

	constructor(function: ItemStateHandler) : this(8, function)

	constructor(function: ListItem) : this(9, function)

	constructor(function: ValueHandler) : this(10, function)

	constructor(function: ResultHandler) : this(11, function)

	constructor(function: FocusCallback) : this(12, function)

	constructor(function: EventHandler) : this(13, function)

	constructor(function: MainActionHandler) : this(14, function)

	constructor(function: AboutActivityClickListener) : this(15, function)

	constructor(function: SyncViewListener) : this(16, function)

	constructor(function: SyncSettingBinder) : this(17, function)

	constructor(function: NewsListCallback) : this(18, function)

	/**
	 * Kind 19 is the highest value any constructor sets, and every when below reaches it through
	 * its else branch.
	 */
	constructor(function: UpdateHandler) : this(19, function)

	/**
	 * Returns function cast back to the type its constructor accepted. For example, an instance
	 * built from a FocusCallback has kind 12 and returns that callback. equals below compares the
	 * wrapped function against another adapter's delegate obtained this way.
	 */
	override final fun getFunctionDelegate(): Function<*> = when (kind) {
		0 -> function as ActionDispatcher
		1 -> function as StateChangeHandler
		2 -> function as ActionDispatcher
		3 -> function as ActionDispatcher
		4 -> function as DetectDialogHandler
		5 -> function as BookmarkCreateClickHandler
		6 -> function as BookmarkFragmentActions
		7 -> function as BookmarkStateHandler
		8 -> function as ItemStateHandler
		9 -> function as ListItem
		10 -> function as ValueHandler
		11 -> function as ResultHandler
		12 -> function as FocusCallback
		13 -> function as EventHandler
		14 -> function as MainActionHandler
		15 -> function as AboutActivityClickListener
		16 -> function as SyncViewListener
		17 -> function as SyncSettingBinder
		18 -> function as NewsListCallback
		else -> function as UpdateHandler
	}

	/**
	 * Passes each value delivered to this observer unchanged to the wrapped function, including
	 * null. Within this class kinds 0, 2 and 3 follow the same ActionDispatcher path, so they
	 * behave the same here.
	 */
	override final fun onChanged(o: Any?) { when (kind) {
		0 -> (function as ActionDispatcher).invoke(o)
		1 -> (function as StateChangeHandler).invoke(o)
		2 -> (function as ActionDispatcher).invoke(o)
		3 -> (function as ActionDispatcher).invoke(o)
		4 -> (function as DetectDialogHandler).invoke(o)
		5 -> (function as BookmarkCreateClickHandler).invoke(o)
		6 -> (function as BookmarkFragmentActions).invoke(o)
		7 -> (function as BookmarkStateHandler).invoke(o)
		8 -> (function as ItemStateHandler).invoke(o)
		9 -> (function as ListItem).invoke(o)
		10 -> (function as ValueHandler).invoke(o)
		11 -> (function as ResultHandler).invoke(o)
		12 -> (function as FocusCallback).invoke(o)
		13 -> (function as EventHandler).invoke(o)
		14 -> (function as MainActionHandler).invoke(o)
		15 -> (function as AboutActivityClickListener).invoke(o)
		16 -> (function as SyncViewListener).invoke(o)
		17 -> (function as SyncSettingBinder).invoke(o)
		18 -> (function as NewsListCallback).invoke(o)
		else -> (function as UpdateHandler).invoke(o)
	} }

	/**
	 * Returns true when other is both an Observer and a FunctionAdapter and its delegate equals
	 * the wrapped function. kind itself is never compared, so a kind 2 wrapper and a kind 0
	 * wrapper around the same ActionDispatcher are equal. An observer that is not a
	 * FunctionAdapter never is.
	 */
	override final fun equals(other: Any?): Boolean = when (kind) {
		0 -> other is androidx.lifecycle.Observer<*> && other is FunctionAdapter && (function as ActionDispatcher) == other.functionDelegate
		1 -> other is androidx.lifecycle.Observer<*> && other is FunctionAdapter && (function as StateChangeHandler) == other.functionDelegate
		2 -> other is androidx.lifecycle.Observer<*> && other is FunctionAdapter && (function as ActionDispatcher) == other.functionDelegate
		3 -> other is androidx.lifecycle.Observer<*> && other is FunctionAdapter && (function as ActionDispatcher) == other.functionDelegate
		4 -> other is androidx.lifecycle.Observer<*> && other is FunctionAdapter && (function as DetectDialogHandler) == other.functionDelegate
		5 -> other is androidx.lifecycle.Observer<*> && other is FunctionAdapter && (function as BookmarkCreateClickHandler) == other.functionDelegate
		6 -> other is androidx.lifecycle.Observer<*> && other is FunctionAdapter && (function as BookmarkFragmentActions) == other.functionDelegate
		7 -> other is androidx.lifecycle.Observer<*> && other is FunctionAdapter && (function as BookmarkStateHandler) == other.functionDelegate
		8 -> other is androidx.lifecycle.Observer<*> && other is FunctionAdapter && (function as ItemStateHandler) == other.functionDelegate
		9 -> other is androidx.lifecycle.Observer<*> && other is FunctionAdapter && (function as ListItem) == other.functionDelegate
		10 -> other is androidx.lifecycle.Observer<*> && other is FunctionAdapter && (function as ValueHandler) == other.functionDelegate
		11 -> other is androidx.lifecycle.Observer<*> && other is FunctionAdapter && (function as ResultHandler) == other.functionDelegate
		12 -> other is androidx.lifecycle.Observer<*> && other is FunctionAdapter && (function as FocusCallback) == other.functionDelegate
		13 -> other is androidx.lifecycle.Observer<*> && other is FunctionAdapter && (function as EventHandler) == other.functionDelegate
		14 -> other is androidx.lifecycle.Observer<*> && other is FunctionAdapter && (function as MainActionHandler) == other.functionDelegate
		15 -> other is androidx.lifecycle.Observer<*> && other is FunctionAdapter && (function as AboutActivityClickListener) == other.functionDelegate
		16 -> other is androidx.lifecycle.Observer<*> && other is FunctionAdapter && (function as SyncViewListener) == other.functionDelegate
		17 -> other is androidx.lifecycle.Observer<*> && other is FunctionAdapter && (function as SyncSettingBinder) == other.functionDelegate
		18 -> other is androidx.lifecycle.Observer<*> && other is FunctionAdapter && (function as NewsListCallback) == other.functionDelegate
		else -> other is androidx.lifecycle.Observer<*> && other is FunctionAdapter && (function as UpdateHandler) == other.functionDelegate
	}

	/**
	 * Uses only the wrapped function's hash, which matches equals because equals also ignores
	 * kind. Two wrappers around one function therefore get the same hash.
	 */
	override final fun hashCode(): Int = when (kind) {
		0 -> (function as ActionDispatcher).hashCode()
		1 -> (function as StateChangeHandler).hashCode()
		2 -> (function as ActionDispatcher).hashCode()
		3 -> (function as ActionDispatcher).hashCode()
		4 -> (function as DetectDialogHandler).hashCode()
		5 -> (function as BookmarkCreateClickHandler).hashCode()
		6 -> (function as BookmarkFragmentActions).hashCode()
		7 -> (function as BookmarkStateHandler).hashCode()
		8 -> (function as ItemStateHandler).hashCode()
		9 -> (function as ListItem).hashCode()
		10 -> (function as ValueHandler).hashCode()
		11 -> (function as ResultHandler).hashCode()
		12 -> (function as FocusCallback).hashCode()
		13 -> (function as EventHandler).hashCode()
		14 -> (function as MainActionHandler).hashCode()
		15 -> (function as AboutActivityClickListener).hashCode()
		16 -> (function as SyncViewListener).hashCode()
		17 -> (function as SyncSettingBinder).hashCode()
		18 -> (function as NewsListCallback).hashCode()
		else -> (function as UpdateHandler).hashCode()
	}
}
