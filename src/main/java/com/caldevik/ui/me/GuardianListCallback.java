/*
 * Rebuilds the guardian list of GuardianManageActivity from the server. On flag 1 the content is
 * parsed as a Guardian array, the old rows are removed, and one item_guardian row is inflated and
 * filled for each guardian. Rows for guardians of type 1 hide the modify icon and get no click
 * listener. Other rows open the action dialog through GuardianItemClickListener. An empty or
 * unparsable list, an error flag or a failed request shows an overlay instead.
 */
package com.caldevik.ui.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.caldevik.R;
import com.caldevik.bean.Guardian;
import com.caldevik.bean.MobileMsg;
import com.caldevik.utils.ImageLoader;
import com.caldevik.utils.ToastUtils;

import java.util.List;

import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings({ "rawtypes", "unchecked" })
class GuardianListCallback implements Callback<MobileMsg> {

	final GuardianManageActivity activity;

	GuardianListCallback(GuardianManageActivity guardianManageActivity) {
		activity = guardianManageActivity;
	}

	public void onFailure(Throwable t) {
		activity.showOverlay(activity.getString(R.string.network_error));
	}

	public void onResponse(Response<MobileMsg> mobileMsg) {
		if (mobileMsg.isSuccess()) {
			if (mobileMsg.body().getFlag() == 1) {
				try {
					List<Guardian> list = JSON.parseArray(mobileMsg.body().getContent(), Guardian.class);
					// Old rows are removed only after parsing succeeds; if parsing throws, the
					// previous rows stay under the overlay.
					activity.llGuardianList.removeAllViews();
					if (list != null && !list.isEmpty()) {
						for (Guardian guardian : list) {
							View view = View.inflate(activity, R.layout.item_guardian, null);
							ImageView imageView = ButterKnife.findById(view, R.id.iv_head);
							ImageView ivModify = ButterKnife.findById(view, R.id.iv_modify);
							TextView tvName = ButterKnife.findById(view, R.id.tv_name);
							TextView tvTell = ButterKnife.findById(view, R.id.tv_tell);
							TextView tvRelationship = ButterKnife.findById(view, R.id.tv_relationship);
							TextView tvMain = ButterKnife.findById(view, R.id.tv_main);

							// The type is compared as a string, so a guardian with a null type
							// throws here. The rest of the list then falls to the catch overlay,
							// and rows already added stay.
							if (guardian.getGuardianType().equals("1")) {
								ivModify.setVisibility(View.INVISIBLE);
							} else {
								ivModify.setVisibility(View.VISIBLE);
							}

							tvTell.setText("电话：" + guardian.getMobile());
							ImageLoader.displayAvatar(activity, guardian.getHeadImg(), imageView);
							tvName.setText(guardian.getGuardianName());
							tvRelationship.setText(guardian.getConnectTypeName());
							tvMain.setText(guardian.getGuardianTypeName());
							activity.llGuardianList.addView(view);
							// The main guardian (type "1") offers no actions
							if (!guardian.getGuardianType().equals("1")) {

								view.setOnClickListener(new GuardianItemClickListener(this, guardian));
							}
						}
					} else {

						activity.showOverlay("暂无监护人数据");
					}
				} catch (Exception e) {
					activity.showOverlay("暂无监护人数据");
					e.printStackTrace();
				}
			} else {
				activity.showOverlay("暂无监护人数据");
				// The server's content text is also shown as a toast, alongside the overlay.
				ToastUtils.show(activity.getApplicationContext(), mobileMsg.body().getContent());
			}
		} else {
			activity.showOverlay("暂无监护人数据");
		}
	}
}
