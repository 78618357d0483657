// Stand-in for the Ezviz SDK's CASClientSDKException: a failure of the CAS (LAN/UPnP device) client.
package com.videogo.exception;

public class CASClientSDKException extends BaseException {
    public CASClientSDKException(String message, int errorCode, int retryCount) {
        super(message, errorCode, retryCount);
    }
}
