package control

/** Something that can be switched off when its lifecycle moves on (v2.a_2 kind 4). */
fun interface Toggle {
    fun setEnabled(enabled: Boolean)
}
