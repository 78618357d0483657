/*
 * List adapter for system messages that fills each row's title, formatted publish time and content
 * from the item at that position.
 */
package com.caldevik.ui.me;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.caldevik.R;
import com.caldevik.adapter.BaseListAdapter;
import com.caldevik.adapter.ViewHolder;
import com.caldevik.bean.SystemMsg;
import com.caldevik.utils.DateFormatter;

import java.util.List;

class SystemMsgAdapter extends BaseListAdapter<SystemMsg> {

	public SystemMsgAdapter(final SystemMsgActivity activity, Context ctx, int layoutResourceId, List<SystemMsg> data) {
		super(ctx, layoutResourceId, data);
	}

	@Override
	public View bindView(int position, View view, ViewHolder holder) {

		SystemMsg item = data.get(position);

		TextView title = ((TextView) holder.findView(R.id.tv_title));
		TextView time = ((TextView) holder.findView(R.id.tv_time));
		TextView content = ((TextView) holder.findView(R.id.tv_content));

		title.setText(item.getTitle());
		time.setText(DateFormatter.format(item.getPublicTime().getTime()));
		content.setText(item.getContent());

		return view;
	}
}
