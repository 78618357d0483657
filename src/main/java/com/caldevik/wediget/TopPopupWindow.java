/*
 * Full-width popup over the player built from the top layout; only its speed label can be changed
 * from outside.
 */
package com.caldevik.wediget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caldevik.R;

/** 播放器顶部弹窗: 标题和网速. */
public class TopPopupWindow extends PopupWindow {
	private TextView speedText;

	public TopPopupWindow(Activity activity) {
		super(activity);
		// Inflated without a parent, so the sizes come from the setWidth and setHeight calls
		// below.
		View view = LayoutInflater.from(activity).inflate(R.layout.popup_player_top, null);
		setContentView(view);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		speedText = (TextView) view.findViewById(R.id.tv_top_speed);
	}

	public void setSpeedText(String text) {
		speedText.setText(text);
	}
}
