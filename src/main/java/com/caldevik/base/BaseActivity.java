/*
 * Base activity that runs a fixed start-up sequence for its subclasses and tears it down again.
 * onCreate calls initBeforeViews, which is expected to set the content view, and only then binds
 * ButterKnife views, registers with the event bus, wires the top bar's left button to finish, and
 * lays a hidden overlay over the content. After that it calls initViews, initListeners and
 * initData. onDestroy unbinds the helper service only if bindHelperService was called, and then
 * unregisters from the bus. Any ExitAllActivityEvent posted on the bus finishes each registered
 * activity.
 */
package com.caldevik.base;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;
import com.caldevik.R;
import com.caldevik.api.ApiService;
import com.caldevik.event.ExitAllActivityEvent;
import com.caldevik.service.HelperService;
import com.caldevik.service.HelperBinder;
import com.caldevik.utils.ApiClient;
import com.caldevik.utils.EventBusHolder;
import com.caldevik.utils.Logger;

public abstract class BaseActivity extends AppCompatActivity
		implements ServiceConnection {

	protected Bundle savedState;
	public HelperService helperService;
	private LinearLayout overlayLayout;
	private TextView messageView;
	public int page = 1;
	public ApiService apiService;
	/**
	 * Set only by bindHelperService; onDestroy reads it to decide whether unbindService is needed.
	 */
	private boolean bound = false;

	public BaseActivity() {
	}

	/**
	 * Usable only after onCreate has built the overlay; before that messageView and overlayLayout
	 * are null.
	 */
	public void showOverlay(final String message) {
		messageView.setText(message);
		overlayLayout.setVisibility(View.VISIBLE);
	}

	public void hideOverlay() {
		overlayLayout.setVisibility(View.GONE);
	}

	protected void bindHelperService() {
		Intent intent = new Intent(this, HelperService.class);
		bindService(intent, this, BIND_AUTO_CREATE);
		// The flag is set right after the bind request; helperService stays null until
		// onServiceConnected runs.
		bound = true;
	}

	/**
	 * 初始化一个Activity之前的工作，比如setContentView(contentViewId),getActionBar()之类的
	 * 
	 */
	protected abstract void initBeforeViews();

	/**
	 * 初始化一个Activity的视图，比如findViewById()之类的
	 * 
	 */
	protected abstract void initViews();

	/**
	 * 初始化一个Activity的监听器
	 * 
	 */
	protected abstract void initListeners();

	/**
	 * 初始化一个Activity的相关数据
	 * 
	 */
	protected abstract void initData();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.savedState = savedInstanceState;

		Logger.debug("Activity:" + this.getLocalClassName());

		apiService = ApiClient.getApiService(this.getApplicationContext());

		// Must run first: ButterKnife.bind, findViewById and addContentView below all need the
		// content view that the subclass sets here.
		this.initBeforeViews();
		ButterKnife.bind(this);
		try {
			// A failed registration is printed and skipped, so creation goes on without bus
			// events.
			EventBusHolder.getBus().register(this);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Only layouts that contain a top bar left button get the finish-on-click behaviour;
		// others are skipped.
		if (this.findViewById(R.id.topbar_leftbtn) != null) {
			this.findViewById(R.id.topbar_leftbtn).setOnClickListener(
					new FinishOnClickListener(this));
		}
		// 添加一个默认不显示的覆盖层
		overlayLayout = (LinearLayout) getLayoutInflater().inflate(
				R.layout.unit_overlayout, null);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		overlayLayout.setLayoutParams(params);
		messageView = (TextView) overlayLayout
				.findViewById(R.id.unit_overlayout_tv_message);
		// addContentView stacks the overlay above the existing content at full size; it is built
		// before initViews so the init methods can already call showOverlay.
		this.addContentView(overlayLayout, params);
		overlayLayout.setVisibility(View.GONE);
		this.initViews();
		this.initListeners();
		this.initData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (bound) {
			unbindService(this);
		}
		try {
			EventBusHolder.getBus().unregister(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Every activity still registered on the bus receives this event, so one post closes them all.
	 */
	@Subscribe
	public void onExitAllActivityEvent(ExitAllActivityEvent event) {
		this.finish();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		Logger.info("onServiceConnected()");
		// The cast assumes the bound service returns a HelperBinder.
		HelperBinder binder = (HelperBinder) service;
		helperService = binder.getService();
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
	}

}
