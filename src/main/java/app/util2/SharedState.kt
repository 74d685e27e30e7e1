package app.util2

/** The decrypted ad placement config: its id and each placement's switch (1 blocks it). */
data class SharedState(val id: String?, val settings: Map<String, Int>?)
