/*
 * Runs after SaveBitmapTask saves an image. It broadcasts a media-scan request for the file, then
 * inserts the path into the activity's photo list and refreshes the grid.
 */
package com.caldevik.ui.schooltrends;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

class ScanFileRunnable implements Runnable {

  final SaveBitmapTask owner;
  final String filePath;

  ScanFileRunnable(SaveBitmapTask owner, String filePath) {
    this.owner = owner;
    this.filePath = filePath;
  }

  @Override
  public void run() {
    Intent i = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
    i.setData(Uri.fromFile(new File(filePath)));
    owner.activity.sendBroadcast(i);
    // Inserts before the last entry, keeping the current last entry at the end; on an empty list
    // the index would be -1 and add throws.
    owner.activity.photoPaths.add(owner.activity.photoPaths.size() - 1, filePath);
    owner.activity.photoAdapter.notifyDataSetChanged();
  }
}
