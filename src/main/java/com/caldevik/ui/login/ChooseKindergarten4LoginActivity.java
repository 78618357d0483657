/*
 * Presents the kindergartens stored on the current user and saves the tapped index as the current
 * role. After the base hooks set the layout, initData creates the adapter on an empty list,
 * attaches it to the list view and loads the user's kindergartens. Choosing one stores the role,
 * starts the main screen, posts a role-changed event and finishes this activity.
 */
package com.caldevik.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.caldevik.R;
import com.caldevik.base.BaseActivity;
import com.caldevik.bean.Kindergarten;
import com.caldevik.bean.User;
import com.caldevik.storage.AppStore;
import com.caldevik.storage.UserIdStore;
import com.caldevik.event.RoleChangedEvent;
import com.caldevik.ui.home.MainActivity;
import com.caldevik.utils.EventBusHolder;
import com.caldevik.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ChooseKindergarten4LoginActivity extends BaseActivity {

    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.ivBack)
    ImageView ivBack;
    @Bind(R.id.tvBarTitle)
    TextView tvBarTitle;
    private List<Kindergarten> kindergartens = new ArrayList<>();
    /**
     * The adapter is assigned in initData before loadKindergartenList runs, which relies on it
     * being non-null.
     */
    private KindergartenAdapter adapter;
    private User user;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ChooseKindergarten4LoginActivity.class);
        activity.startActivity(intent);
    }

    private void loadKindergartenList() {
        user = UserIdStore.getCurrentUser(getApplicationContext());
        // The list is filled only if the user exists and has a non-empty kindergarten list with at
        // least as many entries as the current role index. Otherwise no rows appear.
        if (user != null && user.getKindergartenList() != null && !user.getKindergartenList().isEmpty()
                && user.getKindergartenList().size() >= AppStore.getCurrentRole()) {
            List<Kindergarten> cs = user.getKindergartenList();
            adapter.setData(cs);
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

    }

    @OnItemClick(R.id.listView)
    void itemClick(int position) {
        // The tapped position is saved as the role in memory and in storage. For example, picking
        // the first kindergarten stores 0.
        AppStore.setCurrentRole(position);
        AppStore.saveRole(getApplicationContext(), position);
        startActivity(new Intent(this, MainActivity.class));
        // The role is already saved when this event goes out, so subscribers that read it see the
        // new value.
        EventBusHolder.getBus().post(new RoleChangedEvent());
        finish();
    }

    @Override
    protected void initData() {
        adapter = new KindergartenAdapter(this, this, R.layout.item_list_2, kindergartens);
        listView.setAdapter(adapter);
        loadKindergartenList();
    }

    @Override
    public void onBackPressed() {
        // Pressing back only shows a "please choose" toast, so the user must pick a kindergarten
        // to leave.
        ToastUtils.show(getApplicationContext(), "请选择");
    }
}
