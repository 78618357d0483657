/*
 * Opens the detail screen for the row's space when the row itself is tapped, using the verify
 * activity as the starting context and passing the space's id.
 */
package com.caldevik.ui.classzone;

import android.view.View;

import com.caldevik.bean.ClassesSpace;

class ItemDetailClickListener implements View.OnClickListener
{
	VerifyClassZoneAdapter adapter;
	ClassesSpace space;
	
	ItemDetailClickListener(VerifyClassZoneAdapter adapter, ClassesSpace space)
	{
		this.adapter = adapter;
		this.space = space;
	}

	@Override
	public void onClick(View view)
	{
		ClassZoneDetailActivity.start(adapter.activity, space.getClassesSpaceId());
	}

}
