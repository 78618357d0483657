/*
 * Shows a list of class-space posts for one class, fetched from the no-apply list endpoint. start
 * passes the class id as an intent extra. After the layout is set and the id is read, initData
 * attaches the adapter and sends the request, and VerifyClassZoneCallback handles the reply.
 */
package com.caldevik.ui.classzone;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.caldevik.R;
import com.caldevik.base.BaseActivity;
import com.caldevik.bean.ClassesSpace;
import com.caldevik.storage.AppStore;
import com.caldevik.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class VerifyClassZoneActivity extends BaseActivity {

    private String classId = "";

    private List<ClassesSpace> classesSpaceList = new ArrayList<ClassesSpace>();

    @Bind(R.id.tv_bar_title)
    TextView tvBarTitle;
    @Bind(R.id.listView)
    ListView listView;

    VerifyClassZoneAdapter adapter;

    public static void start(Activity activity, String classId) {
        Intent intent = new Intent(activity, VerifyClassZoneActivity.class);
        intent.putExtra("classId", classId);
        activity.startActivity(intent);
    }

    @Override
    protected void initBeforeViews() {
        setContentView(R.layout.activity_verifyclasszone);
    }

    @Override
    protected void initViews() {
        // getStringExtra returns null when the extra is absent, which replaces the "" default.
        classId = getIntent().getStringExtra("classId");
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        // The adapter is given this same list instance. listView must already be bound at this
        // point, or setAdapter fails.
        adapter = new VerifyClassZoneAdapter(this, this, R.layout.li_verifyclasszone, classesSpaceList);
        listView.setAdapter(adapter);
        loadClassZone();
    }

    /**
     * Builds a query object for the current class and user, serializes it to JSON with fastjson
     * and enqueues it. The call returns at once, and the reply arrives in the callback.
     */
    final void loadClassZone() {
        ClassesSpace classesSpace = new ClassesSpace();
        classesSpace.setClassesId(classId);
        classesSpace.setUserId(AppStore.getUid(getApplicationContext()));
        classesSpace.setPageIndex("2");

        Logger.debug("ClassesSpace:" + classesSpace);

        apiService.getNoApplyClassesSpaceList(JSON.toJSONString(classesSpace)).enqueue(new VerifyClassZoneCallback(this));
    }

}
