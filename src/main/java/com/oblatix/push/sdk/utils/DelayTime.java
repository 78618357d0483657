/*
 * Keeps one shared retry counter in a singleton's AtomicInteger and maps it to a back-off wait.
 * increase bumps the counter and setTimes overwrites it.
 */
package com.oblatix.push.sdk.utils;

import java.util.concurrent.atomic.AtomicInteger;

public class DelayTime {
    private static final DelayTime delayTime = new DelayTime();

    private AtomicInteger times = new AtomicInteger(0);


    public static int getTimes() {
        return delayTime.times.get();
    }

    public static void setTimes(int realTimes) {
        delayTime.times.set(realTimes);
    }

    /**
     * 获取等待时间
     *
     * @return 等待时间
     */

    public static int getWaitingTime() {
        int realTimes = delayTime.times.get();
        int waitingTime;
        Logger.d("haha", "getWaitingTime time:" + realTimes);
        // Counts 0 to 3 give 0, 10, 20 and 30. Counts 4 to 5 give 30, 6 to 9 give 60, 10 to 19
        // give 180, 20 to 29 give 600, and 30 or more give 1200. A negative count also takes this
        // branch and yields a negative wait.
        if (realTimes <= 3) {
            waitingTime = realTimes * 10;
        } else if (realTimes < 6) {
            waitingTime = 30;
        } else if (realTimes < 10) {
            waitingTime = 60;
        } else if (realTimes < 20) {
            waitingTime = 180;
        } else if (realTimes < 30) {
            waitingTime = 600;
        } else {
            waitingTime = 1200;
        }
        return waitingTime;
    }

    public static void increase() {
        delayTime.times.incrementAndGet();
    }
}
