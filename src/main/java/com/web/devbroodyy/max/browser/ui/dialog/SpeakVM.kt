/*
 * Turns the platform speech recognizer's callbacks into observable voice-search state. The
 * recognizer is created on first use of speechRecognizer with one listener attached. That listener
 * updates isListening, errorCode and resultText, moves speakState through the STATE_ constants,
 * and mirrors whether speech is under way into the shared SpeechState.isSpeaking flag. stop()
 * cancels a session still marked as listening, and onCleared releases the recognizer if it was
 * ever made.
 */
package com.web.devbroodyy.max.browser.ui.dialog

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.startup2.ActionInvoker
import app.ui.base.StateValue
import speech.SpeechState

/**
 * The voice search's model: the platform [speechRecognizer] listening with [listeningIntent];
 * [isListening] while it listens, [errorCode] a SpeechRecognizer error (6 when it could not
 * start), [resultText] the words heard, and [speakState] the recognizer's last event
 * (one of the STATE_ constants).
 */
class SpeakVM(application: Application) : AndroidViewModel(application) {

    val isListening = MutableLiveData(false)

    val errorCode = MutableLiveData<Int>()

    val resultText = MutableLiveData<String>()

    private val speakState = StateValue(STATE_IDLE)

    fun speakState(): StateValue<Int> = speakState

    /**
     * Asks for a single free-form result, so onResults has only one candidate to read.
     */
    val listeningIntent: Intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        .putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1)

    /**
     * The recognizer is lazy, so none exists until first asked for. Because of this, listener
     * (declared below) is already initialized when the block runs, which an eager initializer here
     * would not guarantee.
     */
    private val recognizer = lazy {
        SpeechRecognizer.createSpeechRecognizer(application).also { it.setRecognitionListener(listener) }
    }

    val speechRecognizer: SpeechRecognizer
        get() = recognizer.value

    private val listener = object : RecognitionListener {
        override fun onReadyForSpeech(params: Bundle?) {
            SpeechState.isSpeaking = true
            speakState.update(STATE_READY)
        }

        override fun onBeginningOfSpeech() = speakState.update(STATE_SPEAKING)

        override fun onRmsChanged(rmsdB: Float) = Unit

        override fun onBufferReceived(buffer: ByteArray?) = Unit

        override fun onEndOfSpeech() {
            SpeechState.isSpeaking = false
            speakState.update(STATE_END)
        }

        override fun onError(error: Int) {
            SpeechState.isSpeaking = false
            isListening.value = false
            // The code is stored before the state moves to STATE_ERROR, so an observer reacting to
            // the state can already read it.
            errorCode.value = error
            speakState.update(STATE_ERROR)
        }

        override fun onResults(results: Bundle?) {
            isListening.value = false
            val words = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()
            // A missing bundle or a blank first result leaves the previous resultText in place,
            // yet the state still reports STATE_RESULT.
            if (!words.isNullOrEmpty()) resultText.value = words
            speakState.update(STATE_RESULT)
        }

        override fun onPartialResults(partialResults: Bundle?) = Unit

        override fun onEvent(eventType: Int, params: Bundle?) = Unit
    }

    /** Stops listening (the dialog closed). */
    fun stop() {
        if (isListening.value == true) {
            speechRecognizer.cancel()
            isListening.value = false
        }
        ActionInvoker(this, 24).invoke()
    }

    override fun onCleared() {
        // Checking isInitialized avoids creating a recognizer only to destroy it.
        if (recognizer.isInitialized()) speechRecognizer.destroy()
    }

    companion object {
        const val STATE_IDLE = 0
        const val STATE_READY = 1
        const val STATE_SPEAKING = 2
        const val STATE_END = 3
        const val STATE_RESULT = 4
        const val STATE_ERROR = 5
        /** Listening stopped by the user (ActionInvoker kind 24 sets this value, 7). */
        const val STATE_STOPPED = 7
    }
}
