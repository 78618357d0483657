/*
 * Shows the classes of one kindergarten of the current user and returns the tapped class's id to
 * the caller. initData builds the adapter over the classes list, attaches it to the list view,
 * then calls loadClasses. loadClasses reads the stored user and hands the selected kindergarten's
 * class list to the adapter. itemClick puts the chosen id under "result" with RESULT_OK and
 * finishes; callers read it back with getResult.
 */
package com.caldevik.ui.common;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.caldevik.R;
import com.caldevik.base.BaseActivity;
import com.caldevik.bean.Classes;
import com.caldevik.bean.User;
import com.caldevik.storage.AppStore;
import com.caldevik.storage.UserIdStore;

import java.util.ArrayList;
import java.util.List;

public class ChooseClassActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_bar_title)
    TextView tvBarTitle;
    @Bind(R.id.listView)
    ListView listView;

    private ChooseClassAdapter adapter;

    private User user;

    private List<Classes> classes = new ArrayList<Classes>();

    /**
     * Reads the id that itemClick stored under "result"; the value is null if the key is absent.
     */
    public static String getResult(Intent data) {
        return data.getStringExtra("result");
    }

    private void loadClasses() {
        user = UserIdStore.getCurrentUser(getApplicationContext());
        if (user != null
                && user.getKindergartenList() != null
                && !user.getKindergartenList().isEmpty()) {
            // AppStore.getCurrentRole() is used as an index into the kindergarten list, and the
            // size check keeps get in bounds: with two kindergartens and role 2, nothing is
            // loaded.
            if (user.getKindergartenList().size() > AppStore.getCurrentRole() && user.getKindergartenList().get(AppStore.getCurrentRole()).getClassesList() != null) {
                adapter.setData(user.getKindergartenList().get(AppStore.getCurrentRole()).getClassesList());
            }
        }
    }

    @Override
    protected void initBeforeViews() {
        setContentView(R.layout.common_list);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    @OnItemClick(R.id.listView)
    void itemClick(int position) {
        Intent intent = new Intent();
        // The id is taken by position from the classes list, the same list the adapter was built
        // over in initData.
        intent.putExtra("result", classes.get(position).getClassesId());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void initData() {

        // The adapter must exist before loadClasses runs, because loadClasses calls
        // adapter.setData.
        adapter = new ChooseClassAdapter(this, this, R.layout.item_choose, classes);

        listView.setAdapter(adapter);
        loadClasses();
    }
}
