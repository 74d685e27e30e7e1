/*
 * Orders values by their own compareTo; reversed() returns ReverseOrder.
 */
package app.order

object NaturalOrder : Comparator<Comparable<Any>> {

	override fun compare(a: Comparable<Any>, b: Comparable<Any>) = a.compareTo(b)

	@Suppress("NewApi")
	override fun reversed() = ReverseOrder
}
