/*
 * Holds the single Otto Bus for the whole app; it is created when the class loads and returned by
 * getBus.
 */
package com.caldevik.utils;

import com.squareup.otto.Bus;

/**
 * 整个应用共用的事件总线.
 */
public class EventBusHolder {
    private static Bus bus = new Bus();

    public static Bus getBus() {
        return bus;
    }
}
