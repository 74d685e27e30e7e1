package speech

/** Whether text-to-speech is reading aloud now (shared by the speak dialog and its view model). */
object SpeechState {
    @JvmField
    @Volatile
    var isSpeaking: Boolean = false
}
