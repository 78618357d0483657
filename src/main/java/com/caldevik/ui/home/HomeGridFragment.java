/*
 * Shows one page of the home grid: up to eight of the user's function entries, chosen by the page
 * index passed to newInstance. onCreate reads the page index and the serialized user from the
 * arguments. onCreateView inflates the grid, attaches HomeGridItemClickListener for taps and fills
 * the grid through populateGrid. Class picker results started from the grid come back to
 * onActivityResult, which opens the class zone or the contacts screen.
 */
package com.caldevik.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.caldevik.R;
import com.caldevik.base.BaseFragment;
import com.caldevik.bean.Limit;
import com.caldevik.bean.User;
import com.caldevik.ui.classzone.ClassZoneActivity;
import com.caldevik.ui.common.ChooseClassActivity;
import com.caldevik.ui.contacts.ContactActivity;
import com.caldevik.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeGridFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    GridView gridView;
    private int pageIndex;
    private HomeGridAdapter gridAdapter;

    /**
     * One drawable per grid slot; the last two entries repeat the class zone icon.
     */
    final int[] iconResIds = new int[]{
            R.drawable.grid_class_zone,
            R.drawable.grid_school_trends,
            R.drawable.grid_car_position,
            R.drawable.grid_attendance,
            R.drawable.grid_cookbook,
            R.drawable.grid_camera,
            R.drawable.grid_notice,
            R.drawable.grid_growth_diary,
            R.drawable.grid_contacts,
            R.drawable.grid_leave,
            R.drawable.grid_class_zone,
            R.drawable.grid_class_zone
    };

    /**
     * Created when the field is initialised and attached to the grid in onCreateView; it holds a
     * reference to this fragment.
     */
    private AdapterView.OnItemClickListener itemClickListener = new HomeGridItemClickListener(this);
    User currentUser;
    /**
     * Replaced in populateGrid by the slice shown on this page.
     */
    List<Limit> limits = new ArrayList<>();

    public HomeGridFragment() {
        // Required empty public constructor
    }

    public static HomeGridFragment newInstance(int param1, User user) {
        HomeGridFragment fragment = new HomeGridFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putSerializable(ARG_PARAM2, user);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Copies the user's full list, then keeps the slice for this page. The slice starts at
     * pageIndex*8 and ends at the smaller of (pageIndex+1)*8 and the list size. Example: 11
     * entries on page 1 gives subList(8, 11), and 5 entries on page 0 gives subList(0, 5). A page
     * index past the end of the list makes subList throw, so the number of pages must match the
     * number of entries.
     */
    private void populateGrid() {
        limits = new ArrayList<>(currentUser.getLimitList());
        // eight items per page
        if (pageIndex == 0) {
            limits = limits.subList(0, limits.size() < 8 ? limits.size() : 8);
        } else {
            limits = limits.subList(pageIndex * 8, limits.size() >= (pageIndex + 1) * 8 ? (pageIndex + 1) * 8 : limits.size());
        }
        gridAdapter = new HomeGridAdapter(this, getActivity(), R.layout.view_home_bottom_grid_item, limits);
        gridView.setAdapter(gridAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only 101 and 103 are handled here, both from the class picker; an empty id shows an
        // error toast.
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

                case 103: {
                    String info = ChooseClassActivity.getResult(data);
                    if (!TextUtils.isEmpty(info)) {
                        ContactActivity.start(getActivity(), info);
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

        // Without arguments, pageIndex stays 0 and currentUser stays null. populateGrid reads the
        // user's list, so the fragment has to be built through newInstance.
        if (getArguments() != null) {
            pageIndex = getArguments().getInt(ARG_PARAM1);
            currentUser = (User) getArguments().getSerializable(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_home_grid, container, false);
        gridView = (GridView) rootView.findViewById(R.id.gridView);
        gridView.setOnItemClickListener(itemClickListener);
        populateGrid();

        return rootView;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(HomeGridFragment.this);
    }

}
