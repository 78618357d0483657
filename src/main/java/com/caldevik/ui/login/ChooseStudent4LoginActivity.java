/*
 * Shows the students stored on the current user and saves the tapped index as the current role.
 * Unlike the other choosers, it sets its own title, hides the back icon and shows a no-data
 * overlay for an empty list. initData builds the adapter on an empty list and then loads the
 * students. A tap stores the role, opens the main screen, posts a role-changed event and closes
 * this activity.
 */
package com.caldevik.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.caldevik.R;
import com.caldevik.base.BaseActivity;
import com.caldevik.bean.Student;
import com.caldevik.bean.User;
import com.caldevik.storage.AppStore;
import com.caldevik.storage.UserIdStore;
import com.caldevik.event.RoleChangedEvent;
import com.caldevik.ui.home.MainActivity;
import com.caldevik.utils.EventBusHolder;
import com.caldevik.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 家长选择孩子界面
 */
public class ChooseStudent4LoginActivity extends BaseActivity {
    
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.ivBack)
    ImageView ivBack;
    @Bind(R.id.tvBarTitle)
    TextView tvBarTitle;
    private List<Student> students = new ArrayList<>();
    /**
     * The adapter is created in initData, and loadStudentList depends on it already existing.
     */
    private StudentAdapter adapter;
    
    private User user;
    
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ChooseStudent4LoginActivity.class);
        activity.startActivity(intent);
    }
    
    private void loadStudentList() {
        user = UserIdStore.getCurrentUser(getApplicationContext());
        // Unlike the class and kindergarten choosers, an empty student list still passes this
        // check. The list must have at least as many entries as the current role index.
        if (user != null && user.getStudentList() != null
                && user.getStudentList().size() >= AppStore.getCurrentRole()) {
            List<Student> ss = user.getStudentList();
            if (ss != null) {
                adapter.setData(ss);
                // The empty list is handed to the adapter first, then the overlay tells the user
                // there is nothing to choose.
                if (ss.isEmpty()) {
                    showOverlay("没有数据");
                }
            } else {
                showOverlay("没有数据");
            }
        }
    }
    
    @Override
    protected void initBeforeViews() {
        setContentView(R.layout.activity_choose_list);
    }
    
    @Override
    protected void initViews() {
    
    }
    
    @Override
    protected void initListeners() {
        // Setting the title and hiding the back icon here works because the views are already
        // bound when this hook runs.
        tvBarTitle.setText("选择孩子");
        ivBack.setVisibility(View.GONE);
    }
    
    @OnItemClick(R.id.listView)
    void itemClick(int position) {
        // The tapped position is saved as the role in memory and in storage. For example, the
        // second child is stored as 1.
        AppStore.setCurrentRole(position);
        AppStore.saveRole(getApplicationContext(), position);
        startActivity(new Intent(this, MainActivity.class));
        // Posted after the role is saved, so listeners reading the role get the new index.
        EventBusHolder.getBus().post(new RoleChangedEvent());
        finish();
    }
    
    @Override
    protected void initData() {
        adapter = new StudentAdapter(this, this, R.layout.item_list_3, students);
        listView.setAdapter(adapter);
        loadStudentList();
    }
    
    @Override
    public void onBackPressed() {
        // Back is swallowed with a "please choose" toast, so only picking a child leaves this
        // screen.
        ToastUtils.show(getApplicationContext(), "请选择");
    }
}
