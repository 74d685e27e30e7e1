package di

/** A component key: the type [type] with an optional qualifier annotation [qualifier]. */
class Qualified<T>(@JvmField val qualifier: Class<out Annotation>?, @JvmField val type: Class<T>) {
    override fun equals(other: Any?): Boolean =
        other is Qualified<*> && other.qualifier == qualifier && other.type == type

    override fun hashCode(): Int = (qualifier?.hashCode() ?: 0) * 31 + type.hashCode()

    override fun toString(): String = if (qualifier == null) type.name else "@${qualifier.name} ${type.name}"

    companion object {
        /** The key of [type] without a qualifier. */
        @JvmStatic
        fun <T> unqualified(type: Class<T>): Qualified<T> = Qualified(null, type)
    }
}
