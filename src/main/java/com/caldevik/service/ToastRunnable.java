/*
 * Runnable posted to the main looper by HelperService.showToast, so worker threads can show a
 * toast with the application context.
 */
package com.caldevik.service;

import com.caldevik.utils.ToastUtils;

class ToastRunnable implements Runnable {
    private final HelperService service;
    private final String message;

    ToastRunnable(HelperService service, String message) {
        this.service = service;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtils.show(service.getApplicationContext(), message);
    }
}
