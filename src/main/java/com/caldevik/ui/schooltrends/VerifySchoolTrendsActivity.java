/*
 * Screen that lists, for one kindergarten, the trends returned by getNoApplySchoolDynamicList.
 * start passes the kindergarten id and initViews reads it. initData attaches a
 * VerifyDynamicAdapter over the dynamics list, then loadDynamics sends the request, whose reply
 * goes to LoadPendingDynamicsCallback.
 */
package com.caldevik.ui.schooltrends;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.caldevik.R;
import com.caldevik.base.BaseActivity;
import com.caldevik.bean.SchoolDynamic;
import com.caldevik.storage.AppStore;
import com.caldevik.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class VerifySchoolTrendsActivity extends BaseActivity {


    @Bind(R.id.lv_dicuss)
    ListView listView;
    @Bind(R.id.tv_bar_title)
    TextView tvBarTitle;
    /**
     * Starts as "", but initViews overwrites it with the intent extra, which is null if the screen
     * was opened without start.
     */
    private String kindergartenId = "";
    /**
     * The adapter is built over this same list object, so filling the list and notifying the
     * adapter updates the view without a new adapter.
     */
    private List<SchoolDynamic> dynamics = new ArrayList<>();
    VerifyDynamicAdapter adapter;

    public static void start(Activity activity, String kindergartenId) {
        Intent intent = new Intent(activity, VerifySchoolTrendsActivity.class);
        intent.putExtra("kindergartenId", kindergartenId);
        activity.startActivity(intent);
    }

    final void loadDynamics() {
        SchoolDynamic schoolDynamic = new SchoolDynamic();
        schoolDynamic.setKindergartenId(kindergartenId);
        schoolDynamic.setUserId(AppStore.getUid(getApplicationContext()));
        // The page index is fixed at "2" and sent as a string in the JSON body.
        schoolDynamic.setPageIndex("2");
        Logger.info("ClassesSpace:" + schoolDynamic);
        apiService.getNoApplySchoolDynamicList(JSON.toJSONString(schoolDynamic)).enqueue(new LoadPendingDynamicsCallback(this));
    }

    @Override
    protected void initBeforeViews() {
        setContentView(R.layout.activity_schooltrends_verify);
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        kindergartenId = intent.getStringExtra("kindergartenId");
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        adapter = new VerifyDynamicAdapter(this, this, R.layout.item_verify_dynamic, dynamics);
        // The adapter is attached, still empty, before the request goes out.
        listView.setAdapter(adapter);
        loadDynamics();
    }
}
