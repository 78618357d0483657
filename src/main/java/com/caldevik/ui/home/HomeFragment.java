/*
 * Builds the home screen as a ListView whose header holds a paged grid of function entries, a page
 * indicator and a content pager, with advertisements as the list rows. onCreateView wires the
 * views and adapters, starts a background user load, and attaches the scroll and page listeners.
 * refreshContent then fills the pagers from the current user, which arrives through onLoginEvent.
 * Scrolling the list fades the title bar in through updateTitleAlpha, and results from the class
 * and student pickers are routed to the matching screen in onActivityResult.
 */
package com.caldevik.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;
import com.caldevik.R;
import com.caldevik.base.BaseFragment;
import com.caldevik.bean.Advertisement;
import com.caldevik.bean.User;
import com.caldevik.event.LoginEvent;
import com.caldevik.event.SelectRoleEvent;
import com.caldevik.storage.AppStore;
import com.caldevik.ui.attendance.AttendanceActivity;
import com.caldevik.ui.classzone.ClassZoneActivity;
import com.caldevik.ui.common.ChooseClassActivity;
import com.caldevik.ui.common.ChooseStudentActivity;
import com.caldevik.ui.contacts.ContactActivity;
import com.caldevik.utils.ToastUtils;
import com.caldevik.wediget.MyCircleMyPageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link HomeFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class HomeFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    @Bind(R.id.listView)
    ListView listView;
    private String paramValue;
    /**
     * Backing list given to AdvertisementAdapter when it is created; later data reaches the
     * adapter through setData.
     */
    private List<Advertisement> advertisements = new ArrayList<>();

    private AdvertisementAdapter advertisementAdapter;
    private View headerView;
    private ViewPager headerPager;
    private FragmentPagerAdapter pagerAdapter;
    private MyCircleMyPageIndicator pageIndicator;
    /**
     * Set only from a LoginEvent that carries a non-null user; refreshContent does nothing while
     * it is null.
     */
    User user;
    ViewPager contentPager;
    @Bind(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    /**
     * Scroll distance, in pixels, over which the title bar goes from transparent to opaque.
     */
    int fadeDistance = 200;

    public HomeFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment HomeFragment.
     */
    public static HomeFragment newInstance(String param1) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must run after onCreateView, because it uses headerPager, pageIndicator,
     * advertisementAdapter and contentPager, which are created there. It builds a fresh grid
     * adapter on every call, then sets one content adapter chosen by user type. For a user type it
     * does not recognise, no content adapter is set.
     */
    final void refreshContent() {
        if (user == null) {
            return;
        }

        pagerAdapter = new HomeGridPagerAdapter(this, getChildFragmentManager());
        headerPager.setAdapter(pagerAdapter);
        pageIndicator.setViewPager(headerPager);
        // The grid shows eight entries per page. With eight or fewer there is only one page, so
        // the indicator is hidden; a null list falls through to visible.
        if (user.getLimitList() != null && user.getLimitList().size() <= 8) {
            pageIndicator.setVisibility(View.GONE);
        } else {
            pageIndicator.setVisibility(View.VISIBLE);
        }

        if (user.getAdvertisementList() != null) {
            advertisementAdapter.setData(user.getAdvertisementList());
        }

        //设置滚动底部区域的adapter
        if (user.getUserType().equals(User.TYPE_PARENT)) {
            if (user.getStudentList() != null && !user.getStudentList().isEmpty()) {
                contentPager.setAdapter(new HomeStudentPagerAdapter(this, getChildFragmentManager()));
            }
        } else if (user.getUserType().equals(User.TYPE_TEACHER)) {
            // A teacher or principal without an employee record returns here, which also skips the
            // role restore below.
            if (user.getEmployee() == null) {
                return;
            }

            if (user.getClassesList()!= null && !user.getClassesList().isEmpty()) {
                contentPager.setAdapter(new HomeClassPagerAdapter(this, getChildFragmentManager()));
            }
        } else if (user.getUserType().equals(User.TYPE_PRINCIPAL)) {
            if (user.getEmployee() == null) {
                return;
            }

            if (user.getKindergartenList()!= null && !user.getKindergartenList().isEmpty()) {
                contentPager.setAdapter(new HomeKindergartenPagerAdapter(this, getChildFragmentManager()));
            }
        }
        // The stored role is the content page to reopen, and -1 means none has been saved, so page
        // 0 is recorded. The page change is posted with a 1 ms delay rather than made directly,
        // and only when the saved index is below the adapter's page count. For example, role 2
        // with 3 pages moves the pager, while role 3 with 3 pages does not.
        if (getActivity() != null) {
            if(AppStore.getRole(getActivity()) == -1) {
                AppStore.setCurrentRole(0);
                AppStore.saveRole(getActivity(), 0);
            }else {
                AppStore.setCurrentRole(AppStore.getRole(getActivity().getApplicationContext()));
                if (contentPager.getAdapter() != null && AppStore.getCurrentRole() < contentPager.getAdapter().getCount()) {
                    contentPager.postDelayed(new SetCurrentItemRunnable(this), 1);
                }
            }
        }
    }

    /**
     * Estimates the list's scroll offset from its first visible child, treating every row as that
     * child's height, and maps the offset to the title bar's alpha. Example: position 0 with top
     * at -50 gives scrollY 50 and alpha 50/200 = 0.25. Position 3 with 100 px rows and top at -20
     * gives 320, which is above 200, so alpha is 1. With no children it returns 0 and leaves the
     * alpha unchanged.
     */
    public int updateTitleAlpha() {
        int scrollY = 0;
        View c = listView.getChildAt(0);
        if (c != null) {
            int firstVisiblePosition = listView.getFirstVisiblePosition();
            int top = c.getTop();

            scrollY = -top + firstVisiblePosition * c.getHeight();
            // Guards the division below against a zero distance.
            if (fadeDistance == 0) {
                fadeDistance = 200;
            }
            if (scrollY <= fadeDistance) {
                rlTitleBar.setAlpha(scrollY/(float) fadeDistance);
            }else {
                rlTitleBar.setAlpha(1);
            }
        }
        return scrollY;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes 101 and 103 come from the class picker and lead to the class zone and the
        // contacts screen; 102 comes from the student picker and leads to attendance. An empty id
        // shows an error toast instead.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 101: {
                    String id = ChooseClassActivity.getResult(data);
                    if (!TextUtils.isEmpty(id)) {
                        ClassZoneActivity.start(getActivity(), id);
                    } else {
                        ToastUtils.show(getActivity().getApplicationContext(),
                                "选择班级出错，请稍后再试");
                    }
                    break;
                }

                case 102: {
                    String id = ChooseStudentActivity.getResult(data);
                    if (!TextUtils.isEmpty(id)) {
                        AttendanceActivity.start(getActivity(), id);
                    } else {
                        ToastUtils.show(getActivity().getApplicationContext(),
                                "选择学生出错，请稍后再试");
                    }
                    break;
                }

                case 103: {
                    String id = ChooseClassActivity.getResult(data);
                    if (!TextUtils.isEmpty(id)) {
                        ContactActivity.start(getActivity(), id);
                    } else {
                        ToastUtils.show(getActivity().getApplicationContext(),
                                "选择班级出错，请稍后再试");
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            paramValue = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(HomeFragment.this, rootView);

        // The header is inflated without a parent and added before setAdapter, so it scrolls as
        // the list's first item.
        headerView = View.inflate(getActivity(), R.layout.fragment_home_header, null);
        listView.addHeaderView(headerView);

        headerPager = (ViewPager) headerView.findViewById(R.id.viewPager);
        contentPager = (ViewPager) headerView.findViewById(R.id.viewPagerContent);
        pageIndicator = (MyCircleMyPageIndicator) headerView.findViewById(R.id.pageIndicator);

        advertisementAdapter = new AdvertisementAdapter(this, R.layout.view_advertisement, advertisements);
        listView.setAdapter(advertisementAdapter);

        contentPager.post(new CaptureHeightRunnable(this));

        new Thread(new LoadUserRunnable(this)).start();

        listView.setOnScrollListener(new GridScrollListener(this));

        contentPager.addOnPageChangeListener(new HomePageChangeListener(this));

        return rootView;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Replaces the user and rebuilds the header content; an event without a user is ignored.
     */
    @Subscribe
    public void onLoginEvent(LoginEvent event) {
        if (event.user != null) {
            user = event.user;
            refreshContent();
        }
    }

    /**
     * Valid only while the view exists, because contentPager is assigned in onCreateView.
     */
    @Subscribe
    public void onSelectRoleEvent(SelectRoleEvent event) {
        contentPager.setCurrentItem(event.position);
    }
}
