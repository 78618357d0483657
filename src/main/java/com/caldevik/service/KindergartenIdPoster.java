/*
 * Main-thread step that passes the id found by KindergartenIdLoader to that loader's service so it
 * can fetch page images.
 */
package com.caldevik.service;

class KindergartenIdPoster implements Runnable {
    private final KindergartenIdLoader loader;
    private final String kindergartenId;

    KindergartenIdPoster(KindergartenIdLoader loader, String kindergartenId) {
        this.loader = loader;
        this.kindergartenId = kindergartenId;
    }

    @Override
    public void run() {
        loader.service.fetchPageImages(kindergartenId);
    }
}
