/*
 * Receives the server's content string for a successfully uploaded photo. PhotoUploadTask delivers
 * it on the main thread.
 */
package com.caldevik.service;

public interface UploadCallback {
    void onUploaded(String path);
}
