package D

import androidx.camera.core.impl.MutableConfig
import androidx.camera.core.impl.UseCaseConfig

/** A builder of a camera use-case configuration: its options so far ([k]) and the finished configuration ([m]). */
interface J0_2 {
    fun k(): MutableConfig

    fun m(): UseCaseConfig<*>
}
