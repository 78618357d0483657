package com.videogo.voicetalk;

import java.util.TimerTask;

class EZVoiceTalkClosure3 extends TimerTask {
    final EZVoiceTalk voiceTalk;

    EZVoiceTalkClosure3(EZVoiceTalk eZVoiceTalk) {
        this.voiceTalk = eZVoiceTalk;
    }

    @Override
    public void run() {
        this.voiceTalk.sendVoiceData(this.voiceTalk.data, this.voiceTalk.len);
    }
}
