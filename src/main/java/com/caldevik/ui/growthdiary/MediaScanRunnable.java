/*
 * Runs on the UI thread after a photo is saved. It asks the media scanner to index the file so the
 * gallery can see it, then adds the path to the publish grid.
 */
package com.caldevik.ui.growthdiary;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

class MediaScanRunnable implements Runnable {
    final String path;
    final SaveBitmapTask parentTask;

    MediaScanRunnable(SaveBitmapTask parentTask, String path) {
        this.parentTask = parentTask;
        this.path = path;
    }

    @Override
    public void run() {
        Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scannerIntent.setData(Uri.fromFile(new File(this.path)));
        this.parentTask.activity.sendBroadcast(scannerIntent);
        // insert before the trailing "+" placeholder
        this.parentTask.activity.photoPaths.add(this.parentTask.activity.photoPaths.size() - 1, this.path);
        // Example: [a, +] becomes [a, new, +] before the grid redraws; the list must not be empty.
        this.parentTask.activity.photoAdapter.notifyDataSetChanged();
    }
}
