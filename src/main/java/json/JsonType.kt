package json

import java.lang.reflect.Type

/** The type a JSON text is read as (HistoryRepository.fromJson), for a plain class. */
class JsonType<T>(val cls: Class<T>) {
    val type: Type get() = cls
}
