/*
 * Polls the player's network speed about once a second on a background thread and posts it to the
 * player's message handler for display. The loop runs while PlayerActivity.playing stays true, and
 * the running flag tells startStatsThread whether a loop is active.
 */
package com.caldevik.ui.schoolonline;

class StatsPollingTask implements Runnable {
        StatsPollingTask(PlayerActivity activity) {
            this.activity = activity;
        }

        final PlayerActivity activity;
        private int speed;
        private int totalBytes;
        public boolean running;

        {
            running = false;
            speed = 0;
            totalBytes = 0;
        }

        @Override
        public void run() {
            running = true;
            try {
                while (activity.playing) {
                    speed = activity.player.getNetSpeed();
                    if (activity.statsEnabled) {
                        // Total bytes travel as arg2. They are sampled only when statsEnabled is
                        // true; otherwise the field keeps its last value, which starts at 0.
                        totalBytes = activity.player.getTotalBytes();
                    }
                    activity.messageHandler.obtainMessage(PlayerActivity.MSG_HANDLER_UPDATE_STATS, speed, totalBytes).sendToTarget();
                    Thread.sleep(1000);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // running is cleared even after an interrupt, so a later startStatsThread can start a
            // new thread.
            running = false;
        }
    }
