// Stand-in for the Ezviz SDK's InnerException: an internal failure of the SDK.
package com.videogo.exception;

public class InnerException extends BaseException {
    public InnerException(String message, int errorCode, int retryCount) {
        super(message, errorCode, retryCount);
    }
}
