/*
 * Shows the header profile for one entry of the user's list, which is a child, a class or a
 * kindergarten depending on the user type, chosen by the index passed to newInstance. onCreate
 * reads the index and the user and starts a one-shot location request whose results go to
 * WeatherLocationListener. onCreateView binds the views and calls refreshProfile. A
 * StudentInfoUpdateEvent reloads the user and refreshes the same views, and taps open either the
 * children list or a weather web page.
 */
package com.caldevik.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.squareup.otto.Subscribe;
import com.caldevik.R;
import com.caldevik.base.BaseFragment;
import com.caldevik.bean.Classes;
import com.caldevik.bean.Student;
import com.caldevik.bean.User;
import com.caldevik.event.StudentInfoUpdateEvent;
import com.caldevik.storage.UserIdStore;
import com.caldevik.ui.common.WebViewActivity;
import com.caldevik.utils.ImageLoader;

import java.util.List;

public class HomeTopFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Index into whichever list matches the user type. refreshProfile reads it without a bounds
     * check, so it must be below that list's size.
     */
    private int childIndex;
    private String childName;
    private String kindergartenName;
    private String headUrl;
    private User user;
    @Bind(R.id.ivHead)
    ImageView ivHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tvGardName)
    TextView tvGardName;
    @Bind(R.id.tvK_name)
    TextView tvKName;
    @Bind(R.id.ivWeather)
    ImageView ivWeather;
    @Bind(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    /**
     * Created by startLocation, which runs from onCreate, and destroyed in onDetach.
     */
    public AMapLocationClient locationClient = null;
    public AMapLocationClientOption locationOption = null;
    String weatherText = "";
    public AMapLocationListener locationListener;
    String weatherUrl = "http://m.weather.com.cn/mweather/101270101.shtml";

    public static HomeTopFragment newInstance(int param1, User user) {
        HomeTopFragment fragment = new HomeTopFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putSerializable(ARG_PARAM2, user);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs an attached activity to get its application context, which holds when called from
     * onCreate. Requests a single fix in battery-saving mode, with address lookup and mock
     * locations refused.
     */
    private void startLocation() {
        this.locationListener = new WeatherLocationListener(this);
        // 初始化定位
        locationClient = new AMapLocationClient(getActivity().getApplicationContext());
        // 设置定位结果监听
        locationClient.setLocationListener(locationListener);
        // 设置定位参数
        locationOption = new AMapLocationClientOption();
        // 设置定位模式为低功耗模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        // 设置返回地址信息
        locationOption.setNeedAddress(true);
        // 设置只定位一次
        locationOption.setOnceLocation(true);
        // 设置强制刷新WIFI
        locationOption.setWifiActiveScan(true);
        // 不允许模拟位置
        locationOption.setMockEnable(false);
        // 设置定位间隔,单位毫秒
        locationOption.setInterval(2000);
        // 给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }

    /**
     * Fills headUrl, childName and kindergartenName according to the user type, then pushes them
     * to the views. Parents take all three values from the selected student. Teachers take the
     * class logo and name but leave the kindergarten name unchanged. Principals show the
     * kindergarten name in tvKName and blank the other two texts. Teachers and principals without
     * an employee record return before any view changes. Must run while the views are bound.
     */
    private void refreshProfile() {
        if (user.getUserType().equals(User.TYPE_PARENT)) {
            //切换小孩
            if (user.getStudentList() != null && !user.getStudentList().isEmpty()) {
                Student student = user.getStudentList().get(childIndex);
                headUrl = student.getHeadImgPath();
                childName = student.getStudentName();
                kindergartenName = student.getKindergartenName();
            }
        } else if (user.getUserType().equals(User.TYPE_TEACHER)) {
            if (user.getEmployee() == null) {
                return;
            }
            List<Classes> classes = user.getClassesList();
            if (classes != null && !classes.isEmpty()) {
                headUrl = classes.get(childIndex).getLogo();
                childName = classes.get(childIndex).getClassesName();
            }
        } else if (user.getUserType().equals(User.TYPE_PRINCIPAL)) {
            if (user.getEmployee() == null) {
                return;
            }
            user.getEmployee();
            if (user.getKindergartenList() != null && !user.getKindergartenList().isEmpty()){
                headUrl = user.getKindergartenList().get(childIndex).getLogo();
                tvKName.setText(user.getKindergartenList().get(childIndex).getKindergartenName());
            }
            childName = "";
            kindergartenName = "";
        }
        // Also runs for a user type it does not recognise, showing whatever values the fields
        // already hold.
        ImageLoader.displayImage(getActivity(), headUrl, ivHead);
        tvName.setText(childName);
        tvGardName.setText(kindergartenName);
    }

    /**
     * The relative layout opens the children list; the weather icon opens weatherUrl in a web
     * view.
     */
    @OnClick({R.id.relativeLayout, R.id.ivWeather})
    void click(View v) {
        switch (v.getId()) {
            case R.id.relativeLayout:
                MyChildrenActivity.start(getActivity());
                break;
            case R.id.ivWeather:
                WebViewActivity.start(getActivity(),
                        WebViewActivity.TYPE.url,
                        WebViewActivity.RequestType.AD,
                        weatherUrl,
                        "天气");
                break;
        }
    }

    public HomeTopFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            childIndex = getArguments().getInt(ARG_PARAM1);
            user = (User) getArguments().getSerializable(ARG_PARAM2);
        }
        startLocation();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_home_top, container, false);
        ButterKnife.bind(this, rootView);
        refreshProfile();

        return rootView;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Releases the location client created in onCreate.
        locationClient.onDestroy();
    }

    /**
     * Takes the user from UserIdStore rather than from the event, then redraws the header from it.
     */
    @Subscribe
    public void onStudentInfoUpdateEvent(StudentInfoUpdateEvent event) {
        //更新信息时刷新顶部Fragment的信息
        user = UserIdStore.getCurrentUser(getActivity());
        refreshProfile();
    }
}
