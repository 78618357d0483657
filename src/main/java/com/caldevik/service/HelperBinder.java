/*
 * Binder that holds a HelperService and returns it through getService, giving in-process clients a
 * direct reference.
 */
package com.caldevik.service;

import android.os.Binder;

public class HelperBinder extends Binder {
    final HelperService service;

    public HelperBinder(HelperService service) {
        this.service = service;
    }

    public HelperService getService() {
        return service;
    }
}
