/*
 * Binds a row only to items of the type the concrete holder gives as its type argument, found once
 * by reflection on the class chain and checked by bindItem before bind runs.
 */
package app.dialog

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.base.ItemBinder
import java.lang.reflect.ParameterizedType

/** A row holder for items of one type [T]; rows of another type are left as they are. */
abstract class TypedViewHolder<T : Any>(val binding: ViewBinding) :
    RecyclerView.ViewHolder(binding.root), ItemBinder {

    abstract fun bind(item: T)

    /**
     * Walks up to the direct subclass of TypedViewHolder and reads its first type argument; for
     * TypedViewHolder<List<String>> the result is List, and it is null when no class can be read.
     */
    private val itemClass: Class<*>? by lazy {
        var type: Class<*> = javaClass
        while (type.superclass != TypedViewHolder::class.java) type = type.superclass ?: return@lazy null
        when (val arg = (type.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.firstOrNull()) {
            is Class<*> -> arg
            is ParameterizedType -> arg.rawType as? Class<*>
            else -> null
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun bindItem(item: Any) {
        val type = itemClass
        // With no known type every item is passed to bind unchecked.
        if (type == null || type.isInstance(item)) bind(item as T)
    }
}
