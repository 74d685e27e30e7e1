package n2

import java.io.Serializable

/** Hears the result of a profile-installer step: a result code and what came with it. */
interface c_2 {
    fun b(resultCode: Int, throwable: Serializable?)
}
