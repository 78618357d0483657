// Stand-in for the Ezviz SDK's EZRealPlayerHelper: only its nested enum PlayStage, of which
// EZVoiceTalkManager keeps the stage of the voice talk.
package com.videogo.realplay;

public class EZRealPlayerHelper {
    public enum PlayStage {
        STOP_STAGE
    }
}
