/*
 * Pages full-screen through a list of image addresses, opening at a chosen one. start puts the
 * list and the start index into the intent, and initBeforeViews reads them back after setting the
 * layout. initData attaches a PicViewerPagerAdapter built from this activity and then jumps to
 * enterPosition.
 */
package com.caldevik.ui.classzone;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.caldevik.R;
import com.caldevik.base.BaseActivity;

import java.util.ArrayList;

public class PicViewerActivity extends BaseActivity {
	ArrayList<String> pics = new ArrayList<String>();
	@Bind(R.id.vp_pic)
	ViewPager vpPic;
	
	public static void start(Activity activity, ArrayList<String> pics,int enterPosition){
		Intent intent = new Intent(activity, PicViewerActivity.class);
		intent.putStringArrayListExtra("pics", pics);
		intent.putExtra("enterPosition", enterPosition);
		activity.startActivity(intent);
	}

	@Override
	protected void initBeforeViews() {
		setContentView(R.layout.activity_pic_viewer);
		pics = getIntent().getStringArrayListExtra("pics");
		enterPosition = getIntent().getIntExtra("enterPosition", 0);
	}

	@Override
	protected void initViews() {

	}

	@Override
	protected void initListeners() {

	}

	private int enterPosition = 0;

	@Override
	protected void initData() {
		vpPic.setAdapter(new PicViewerPagerAdapter(PicViewerActivity.this, getSupportFragmentManager()));
		// Runs after setAdapter so the pager has pages to select; without the extra, the position
		// defaults to 0.
		vpPic.setCurrentItem(enterPosition);
	}

}
