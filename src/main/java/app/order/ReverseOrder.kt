/*
 * Compares with the arguments swapped, giving descending order; reversed() returns NaturalOrder.
 */
package app.order

object ReverseOrder : Comparator<Comparable<Any>> {

	override fun compare(a: Comparable<Any>, b: Comparable<Any>) = b.compareTo(a)

	@Suppress("NewApi")
	override fun reversed() = NaturalOrder
}
