/*
 * Fills the children screen's guardian container from a fetched guardian list. On a successful
 * response with flag 1 it shows the tips label, parses the content as a JSON array of guardians
 * and inflates one row per guardian. An empty or null list, a parse or binding error, or a network
 * failure hides the label. A response that is unsuccessful, or carries another flag, leaves both
 * views as they were.
 */
package com.caldevik.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.caldevik.R;
import com.caldevik.bean.Guardian;
import com.caldevik.bean.MobileMsg;
import com.caldevik.utils.ImageLoader;

import java.util.List;

import retrofit2.Callback;
import retrofit2.Response;

class GuardianListCallback implements Callback<MobileMsg> {

    final MyChildrenActivity activity;

    GuardianListCallback(MyChildrenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable ex) {
        activity.tvTips.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Response<MobileMsg> response) {
        if (response.isSuccess() && response.body().getFlag() == 1) {
            activity.tvTips.setVisibility(View.VISIBLE);
            try {
                List<Guardian> guardianList = JSON.parseArray(response.body().getContent(), Guardian.class);
                // Old rows are removed before refilling, so repeated loads do not stack duplicate
                // guardians.
                activity.llContainer.removeAllViews();
                if (guardianList != null && !guardianList.isEmpty()) {
                    for (Guardian guardian : guardianList) {
                        // Each row is inflated with no parent, filled, then appended to the
                        // container, so rows keep the list's order.
                        View view = View.inflate(activity, R.layout.item_guardian, null);
                        ImageView ivHead = (ImageView) ButterKnife.findById(view, R.id.iv_head);
                        TextView tvName = (TextView) ButterKnife.findById(view, R.id.tv_name);
                        TextView tvRelation = (TextView) ButterKnife.findById(view, R.id.tv_relation);
                        TextView tvType = (TextView) ButterKnife.findById(view, R.id.tv_type);

                        ImageLoader.displayImage(activity, guardian.getHeadImg(), ivHead);
                        tvName.setText(guardian.getGuardianName());
                        tvRelation.setText(guardian.getConnectTypeName());
                        tvType.setText(guardian.getGuardianTypeName());

                        activity.llContainer.addView(view);

                    }
                } else {
                    activity.tvTips.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // Any error while parsing or binding hides the label, but rows added before the
                // error stay in the container.
                activity.tvTips.setVisibility(View.GONE);
                e.printStackTrace();
            }
        }
    }

}
