// Stand-in for the Ezviz SDK's BaseException: an SDK failure with its error code and retry count.
package com.videogo.exception;

public class BaseException extends Exception {
    private final int errorCode;

    public BaseException(String message, int errorCode, int retryCount) {
        super(message + " (error " + errorCode + ", try " + retryCount + ")");
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
