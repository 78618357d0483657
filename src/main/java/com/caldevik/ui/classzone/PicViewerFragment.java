/*
 * Shows one image from an address inside a pager page. newInstance stores the address and page
 * position in the fragment's arguments, and onCreate reads them back. onCreateView inflates the
 * layout, binds ivPic and starts loading the image. onDestroyView unbinds, so the field no longer
 * holds the destroyed view.
 */
package com.caldevik.ui.classzone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caldevik.R;
import com.caldevik.base.BaseFragment;
import com.caldevik.utils.ImageLoader;

public class PicViewerFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String imageUrl;
    private int position;

    @Bind(R.id.iv_pic)
    ImageView ivPic;

    /**
     * Kept public and empty because Android recreates fragments through this constructor,
     * restoring their data only from the arguments.
     */
    public PicViewerFragment() {
    }

    /**
     *
     * @param imageUrl 图片地址
     * @param position 位置
     * @return 实例
     */
    public static PicViewerFragment newInstance(String imageUrl, int position) {
        PicViewerFragment fragment = new PicViewerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, imageUrl);
        args.putInt(ARG_PARAM2, position);
        // Arguments survive fragment recreation, so storing the address and position here keeps
        // them after a configuration change.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, imageUrl stays null and position stays 0, yet onCreateView still asks
        // ImageLoader to load the null address.
        if (getArguments() != null) {
            imageUrl = getArguments().getString(ARG_PARAM1);
            position = getArguments().getInt(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_pic_viewer, container, false);
        // Must run before the image load, because ivPic stays null until this binding fills it.
        ButterKnife.bind(this,view);
        ImageLoader.displayImage(getActivity(), imageUrl,ivPic);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
