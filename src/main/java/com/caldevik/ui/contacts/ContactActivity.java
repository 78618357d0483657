/*
 * Shows a class's phone contacts and opens the dialer when a row is tapped. start() passes the
 * class id as an extra, and initViews reads it. initData then attaches a ContactAdapter over the
 * contacts list and sends the phones request, which is built from the class id and the current
 * user's role. ContactListCallback handles the reply.
 */
package com.caldevik.ui.contacts;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.alibaba.fastjson.JSON;
import com.caldevik.R;
import com.caldevik.base.BaseActivity;
import com.caldevik.bean.Contact;
import com.caldevik.bean.PhonesParm;
import com.caldevik.bean.User;
import com.caldevik.storage.AppStore;
import com.caldevik.storage.UserIdStore;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级通讯录: 老师和家长的电话, 点击拨号
 */
public class ContactActivity extends BaseActivity {

    @Bind(R.id.tv_bar_title)
    TextView tvBarTitle;
    @Bind(R.id.listView)
    ListView listView;

    /**
     * onItemClick looks up the tapped row's number in this list by its position.
     */
    private List<Contact> contacts = new ArrayList<>();
    ContactAdapter adapter;
    private String classesId;

    public static void start(Activity activity, String classesId) {
        Intent intent = new Intent(activity, ContactActivity.class);
        intent.putExtra("classesId", classesId);
        activity.startActivity(intent);
    }

    /**
     * The request carries the class id, plus a kindergarten id and a user type chosen by the
     * user's type.
     */
    private void loadContacts() {
        PhonesParm phonesParm = new PhonesParm();
        phonesParm.setClassesId(classesId);
        User user = UserIdStore.getCurrentUser(getApplicationContext());
        // If there is no current user, no request is sent and the list stays as it is.
        if(user != null) {
            // The kindergarten id comes from the entry at AppStore.getCurrentRole(), read from a
            // different list for each user type: kindergartens for a principal, classes for a
            // teacher, students for a parent. For example, a teacher with role 1 uses
            // getClassesList().get(1). That index must lie within the chosen list, or get()
            // throws. A user type that matches none of the three still sends the request, but
            // without a kindergarten id or user type.
            if(user.getUserType().equals(User.TYPE_PRINCIPAL)) {
                phonesParm.setKindergartenId(user.getKindergartenList().get(AppStore.getCurrentRole()).getKindergartenId());
                phonesParm.setUserType(User.TYPE_PRINCIPAL);
            }else if (user.getUserType().equals(User.TYPE_TEACHER)){
                phonesParm.setKindergartenId(user.getClassesList().get(AppStore.getCurrentRole()).getKindergartenId());
                phonesParm.setUserType(User.TYPE_TEACHER);
            }else if (user.getUserType().equals(User.TYPE_PARENT)) {
                phonesParm.setKindergartenId(user.getStudentList().get(AppStore.getCurrentRole()).getKindergartenId());
                phonesParm.setUserType(User.TYPE_PARENT);
            }
            apiService.getPhonesList(JSON.toJSONString(phonesParm)).enqueue(new ContactListCallback(this));
        }
    }

    @Override
    protected void initBeforeViews() {
        setContentView(R.layout.activity_contact);
    }

    @Override
    protected void initViews() {
        // The value is null if the screen was started without the "classesId" extra.
        classesId = getIntent().getStringExtra("classesId");
    }

    @Override
    protected void initListeners() {
        tvBarTitle.setText("通讯录");
    }

    @Override
    protected void initData() {
        adapter = new ContactAdapter(this, this, R.layout.item_contact, contacts);
        listView.setAdapter(adapter);
        loadContacts();
    }

    @OnItemClick(R.id.listView)
    void onItemClick(int position) {
        // ACTION_DIAL only opens the dialer with the number filled in. The user still places the
        // call.
        Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
        // For example, a mobile of 13800000001 gives the URI tel:13800000001.
        phoneIntent.setData(Uri.parse("tel:" + contacts.get(position).getMobile()));
        startActivity(phoneIntent);
    }
}
