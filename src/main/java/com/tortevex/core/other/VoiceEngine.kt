package com.tortevex.core.other

import android.content.Context
import android.speech.tts.TextToSpeech

// the text-to-speech voice of the workout player
class VoiceEngine(context: Context) {

    private val tts = TextToSpeech(context, null)

    fun stop() {
        tts.stop()
    }

    fun release() {
        tts.shutdown()
    }
}
