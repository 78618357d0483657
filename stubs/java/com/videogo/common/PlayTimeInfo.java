// Stand-in for the Ezviz SDK's PlayTimeInfo (timing statistics of a play/talk session): keeps the start time.
package com.videogo.common;

public class PlayTimeInfo {
    private long typeTime;

    public void setTypeTime() {
        typeTime = System.currentTimeMillis();
    }
}
