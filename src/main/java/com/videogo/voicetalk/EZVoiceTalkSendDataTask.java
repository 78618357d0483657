/*
 * Sends the voice buffer and length held in EZVoiceTalk on each timer tick.
 */
package com.videogo.voicetalk;

import java.util.TimerTask;

class EZVoiceTalkSendDataTask extends TimerTask {
    final EZVoiceTalk voiceTalk;

    EZVoiceTalkSendDataTask(EZVoiceTalk voiceTalk) {
        this.voiceTalk = voiceTalk;
    }

    @Override
    public void run() {
        // The fields are read on every run, so each tick sends whatever they hold at that moment.
        this.voiceTalk.sendVoiceData(this.voiceTalk.data, this.voiceTalk.len);
    }
}
