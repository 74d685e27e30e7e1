package Z8

/** Creates the listener model of the download task with id [l]'s argument. */
interface d_2 {
    fun l(burst: Int): c_2
}
