package T3

/** Builds a URI loader from Glide's loader factory. */
interface u_2 {
    fun x(factory: A_2): t_2
}
