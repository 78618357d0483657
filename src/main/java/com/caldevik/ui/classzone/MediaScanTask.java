/*
 * Runs on the UI thread after a bitmap is saved. It asks the media scanner to index the file, adds
 * the file's path to the selected photos, then refreshes the grid.
 */
package com.caldevik.ui.classzone;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

class MediaScanTask implements Runnable {
    final SaveBitmapTask parent;
    final String path;

    MediaScanTask(SaveBitmapTask parent, String path) {
        this.parent = parent;
        this.path = path;
    }

    @Override
    public void run() {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File file = new File(path);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        parent.activity.sendBroadcast(intent);
        // insert before the trailing "+" entry
        parent.activity.selectedPhotos.add(parent.activity.selectedPhotos.size() - 1, path);
        parent.activity.photoAdapter.notifyDataSetChanged();
    }
}
