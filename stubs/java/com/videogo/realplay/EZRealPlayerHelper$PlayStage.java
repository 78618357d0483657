// Stand-in for the Ezviz SDK's nested enum EZRealPlayerHelper.PlayStage. The decompiled code imports it
// by its binary name with a literal '$', so it is a top-level enum of that name here.
package com.videogo.realplay;

public enum EZRealPlayerHelper$PlayStage {
    STOP_STAGE
}
