/*
 * Shows the notices for the current user's role and opens a tapped one in a web view. initViews
 * loads the ids of already-read notices into readIds, and initData attaches the adapter and
 * requests the list, whose callback fills it. A tap opens the notice, adds its id to readIds,
 * redraws the list after a delay and saves the id to HistoryStore on another thread.
 */
package com.caldevik.ui.schoolnotice;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.alibaba.fastjson.JSON;
import com.caldevik.R;
import com.caldevik.base.BaseActivity;
import com.caldevik.bean.KindergartenMsg;
import com.caldevik.bean.PhonesParm;
import com.caldevik.bean.TakeClasses;
import com.caldevik.bean.User;
import com.caldevik.storage.AppStore;
import com.caldevik.storage.HistoryStore;
import com.caldevik.storage.UserIdStore;
import com.caldevik.ui.common.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class SchoolNoticeActivity extends BaseActivity {


    @Bind(R.id.list_view)
    ListView listView;

    private List<KindergartenMsg> notices = new ArrayList<>();
    NoticeAdapter adapter;
    List<String> readIds;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SchoolNoticeActivity.class);
        activity.startActivity(intent);
    }

    private void loadNotices() {
        PhonesParm phonesParm = new PhonesParm();
        // With no stored user, nothing is requested, and the list stays empty with no overlay
        // shown.
        User user = UserIdStore.getCurrentUser(getApplicationContext());
        if(user != null) {
            // AppStore.getCurrentRole() is used as the index into whichever role list matches the
            // user type, so it must be in range for that list.
            if(user.getUserType().equals(User.TYPE_PRINCIPAL)) {
                phonesParm.setKindergartenId(user.getKindergartenList().get(AppStore.getCurrentRole()).getKindergartenId());
                phonesParm.setUserType(User.TYPE_PRINCIPAL);
            }else if (user.getUserType().equals(User.TYPE_TEACHER)){
                phonesParm.setClassesId(user.getClassesList().get(AppStore.getCurrentRole()).getClassesId());
                phonesParm.setKindergartenId(user.getClassesList().get(AppStore.getCurrentRole()).getKindergartenId());
                phonesParm.setUserType(User.TYPE_TEACHER);
            }else if (user.getUserType().equals(User.TYPE_PARENT)) {
                // For a parent, only the first class in the selected student's class list is used.
                List<TakeClasses> list = user.getStudentList().get(AppStore.getCurrentRole()).getTakeClassesList();
                phonesParm.setClassesId(list.get(0).getClassesId());
                phonesParm.setKindergartenId(user.getStudentList().get(AppStore.getCurrentRole()).getKindergartenId());
                phonesParm.setUserType(User.TYPE_PARENT);
            }
            // A user type that matches none of the three branches still sends the request, with
            // none of these fields set.
            apiService.getKindergartenMsgList(JSON.toJSONString(phonesParm), 1, 1000).enqueue(new NoticeListCallback(this));
        }

    }




    @Override
    protected void initBeforeViews() {
        setContentView(R.layout.activity_school_notice);
    }

    @Override
    protected void initViews() {
        List<String> list = HistoryStore.getHistory(getApplicationContext());
        // A null history becomes an empty list, so onItemClick can add to readIds without a null
        // check.
        if(list == null) {
            readIds = new ArrayList<>();
        }else {
            readIds = list;
        }

    }


    @Override
    protected void initListeners() {
    }

    @Override
    protected void initData() {
        adapter = new NoticeAdapter(this, this, R.layout.item_school_notice, notices);
        listView.setAdapter(adapter);
        loadNotices();
    }


    @OnItemClick(R.id.list_view)
    void onItemClick(int position) {
        final KindergartenMsg message = notices.get(position);
        // Content type "2" opens the notice's web URL; any other value opens the page by notice
        // id.
        if(message.getGetCotentType().equals("2")) {
            WebViewActivity.start(this, WebViewActivity.TYPE.url, WebViewActivity.RequestType.School,
                    message.getWebUrl(), "学校通知");
        }else {
            WebViewActivity.start(this, WebViewActivity.TYPE.id, WebViewActivity.RequestType.School,
                    message.getKindergartenMsgId(), "学校通知");
        }
        // Adding the id to the in-memory list lets the row turn grey on the next redraw without
        // reading HistoryStore again.
        readIds.add(message.getKindergartenMsgId());
        // refresh the list shortly after opening so the item shows as read
        Handler h = new Handler();
        h.postDelayed(new NoticeAdapterRefresher(this), 200);
        new Thread(new ReadMarkRunnable(this, message)).start();
    }



}
