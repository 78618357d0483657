// Stand-in for the Ezviz SDK's TTSClientSDKException: a failure of the TTS (cloud voice talk) client.
package com.videogo.exception;

public class TTSClientSDKException extends BaseException {
    public TTSClientSDKException(String message, int errorCode, int retryCount) {
        super(message, errorCode, retryCount);
    }
}
