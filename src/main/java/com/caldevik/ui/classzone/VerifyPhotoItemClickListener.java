/*
 * Opens the photo viewer at the tapped grid position, passing the source URLs of all the item's
 * photos.
 */
package com.caldevik.ui.classzone;

import android.view.View;
import android.widget.AdapterView;

import com.caldevik.bean.ClassesSpace;
import com.caldevik.bean.ClassesSpacePhoto;

import java.util.ArrayList;

class VerifyPhotoItemClickListener implements AdapterView.OnItemClickListener
{
	VerifyClassZoneAdapter adapter;
	ClassesSpace space;
	
	VerifyPhotoItemClickListener(VerifyClassZoneAdapter adapter, ClassesSpace space)
	{
		this.adapter = adapter;
		this.space = space;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		ArrayList<String> urls = new ArrayList<>();
		for (ClassesSpacePhoto photo : space.getClassesSpacePhotoList())
		{
			// A null source is replaced by the literal "empty", so the list keeps one entry per
			// photo and the tapped position still lines up.
			urls.add(photo.getSrcPhoto() == null ? "empty" : photo.getSrcPhoto());
		}
		PicViewerActivity.start(adapter.activity, urls, position);
	}
}
