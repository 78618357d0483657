/*
 * Shows the cameras visible to the current user in a grid and opens the matching player for a
 * tapped camera. initData wires the adapter and pull-to-refresh and then calls loadCameras.
 * loadCameras builds a request from the user's type and current role and enqueues it with
 * CameraListCallback, which fills cameraList and the adapter. A tap chooses PlayerActivity or
 * EZPlayerActivity by the camera's platform type.
 */
package com.caldevik.ui.schoolonline;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.alibaba.fastjson.JSON;
import com.caldevik.R;
import com.caldevik.base.BaseActivity;
import com.caldevik.bean.Camera;
import com.caldevik.bean.CameraList;
import com.caldevik.bean.User;
import com.caldevik.bean.ViewCameraGroupCon;
import com.caldevik.storage.AppStore;
import com.caldevik.storage.UserIdStore;
import com.caldevik.ui.schoolonline.ez.EZPlayerActivity;

import java.util.ArrayList;
import java.util.List;

public class SelectCameraActivity extends BaseActivity {


    /**
     * Data list handed to the adapter in initData; itemClick looks cameras up by grid position in
     * this list.
     */
    private List<Camera> cameras = new ArrayList<>();

    /**
     * Parsed reply stored by CameraListCallback; itemClick passes its access token to the EZ
     * player.
     */
    CameraList cameraList;
    CameraListAdapter adapter;

    @Bind(R.id.gridView)
    GridView gridView;


    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, SelectCameraActivity.class);
        activity.startActivity(intent);
    }

    //获取摄像头列表
    final void loadCameras() {
        // For a user type that matches no branch, these stay empty and the request is still sent
        // with them.
        String kindergartenId = "";
        String type = "";
        String viewId = "";
        // No request is sent when there is no current user.
        User user = UserIdStore.getCurrentUser(this);
        if (user != null) {
            if (user.getUserType().equals(User.TYPE_PARENT)) {
                // AppStore.getCurrentRole() indexes the list that fits the user type: students for
                // a parent, classes for a teacher, kindergartens for a principal. Parents are
                // queried with type 3 and their student id; teachers and principals use type 2 and
                // their user id.
                kindergartenId = user.getStudentList().get(AppStore.getCurrentRole()).getKindergartenId();
                type = "3";
                viewId = user.getStudentList().get(AppStore.getCurrentRole()).getStudentId();
            } else if (user.getUserType().equals(User.TYPE_TEACHER)) {
                kindergartenId = user.getClassesList().get(AppStore.getCurrentRole()).getKindergartenId();
                type = "2";
                viewId = user.getUserId();
            } else if (user.getUserType().equals(User.TYPE_PRINCIPAL)) {
                kindergartenId = user.getKindergartenList().get(AppStore.getCurrentRole()).getKindergartenId();
                type = "2";
                viewId = user.getUserId();
            }
            ViewCameraGroupCon con = new ViewCameraGroupCon();
            con.setKindergartenId(kindergartenId);
            con.setType(type);
            con.setViewId(viewId);
            con.setVersionId("1.1");
            // The condition object is serialized with fastjson into the single string argument of
            // getCameraList.
            apiService.getCameraList(JSON.toJSONString(con)).enqueue(new CameraListCallback(this));
        }

    }

    @Override
    protected void initBeforeViews() {
        setContentView(R.layout.activity_select_camera);
    }


    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {
    }


    @OnItemClick(R.id.gridView)
    void itemClick(int position) {
        // Platform type 1 opens PlayerActivity with the camera's media server, channel and
        // credentials. Type 2 opens EZPlayerActivity with the access token from the last loaded
        // list. Any other value does nothing.
        Camera camera = cameras.get(position);
        if (camera.getPlatformType().equals("1")) {
            PlayerActivity.launch(this, camera.getMediaServerIp(), camera.getChannel(), camera.getUserName(), camera.getPassword());
        } else if (camera.getPlatformType().equals("2")) {
            EZPlayerActivity.launch(this, camera, cameraList.getAccessToken());
        }
    }


    @Override
    protected void initData() {


        // The adapter receives the activity twice and the cameras list as its data.
        adapter = new CameraListAdapter(this, this, R.layout.item_grid_camera, cameras);
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The spinner is shown for the first load; CameraListCallback stops it on every reply.
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.setOnRefreshListener(new CameraRefreshListener(this));
        loadCameras();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d("AAA", "sc onCreate..");
    }

    @Override
    public void onPause() {
        Log.d("AAA", "sc onPause..");
        super.onPause();
    }

    @Override
    protected void onRestart() {
        Log.d("AAA", "sc onRestart..");
        super.onRestart();
    }

    @Override
    public void onResume() {
        Log.d("AAA", "sc onResume..");
        super.onResume();
    }

    @Override
    protected void onStop() {
        Log.d("AAA", "sc onStop..");
        super.onStop();
    }
}
