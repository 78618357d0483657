/*
 * Full-width popup built from the player control layout, with only the speed label changeable from
 * outside.
 */
package com.caldevik.wediget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caldevik.R;

/** 播放器工具栏弹窗: 关闭按钮和点击交给监听器处理, 显示网速. */
public class ControlPopupWindow extends PopupWindow {
	private TextView speedText;

	public ControlPopupWindow(Activity activity, View.OnClickListener listener) {
		super(activity);
		View view = LayoutInflater.from(activity).inflate(R.layout.popup_player_control, null);
		setContentView(view);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		speedText = (TextView) view.findViewById(R.id.tv_control_speed);
		// The close button and the whole content view report to the same listener, which gets the
		// clicked view and must tell the two apart by it.
		view.findViewById(R.id.close).setOnClickListener(listener);
		view.setOnClickListener(listener);
	}

	public void setSpeedText(String text) {
		speedText.setText(text);
	}
}
