/*
 * Binds each notice to a list row: title, formatted publish time, content text and a type tag. The
 * title and content colours depend on whether the notice's id is in the activity's readIds list,
 * which the activity adds to on click, so a later redraw changes the colours of that row.
 */
package com.caldevik.ui.schoolnotice;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.caldevik.R;
import com.caldevik.adapter.BaseListAdapter;
import com.caldevik.adapter.ViewHolder;
import com.caldevik.bean.KindergartenMsg;
import com.caldevik.utils.DateFormatter;

import java.util.List;

class NoticeAdapter extends BaseListAdapter<KindergartenMsg> {
    final SchoolNoticeActivity activity;

    public NoticeAdapter(SchoolNoticeActivity activity, Context context, int layoutId, List<KindergartenMsg> list) {
        super(context, layoutId, list);
        this.activity = activity;
    }

    @Override
    public View bindView(final int position, View convertView, ViewHolder helper) {
        // data is the list held by BaseListAdapter; position must be a valid index into it.
        KindergartenMsg m = data.get(position);
        TextView titleTv = helper.findView(R.id.title_tv);
        TextView typeTv = helper.findView(R.id.type_tv);
        TextView timeTv = helper.findView(R.id.time_tv);
        TextView contentTv = helper.findView(R.id.content_tv);
        // notices already opened are shown greyed out
        if(activity.readIds != null && activity.readIds.contains(data.get(position).getKindergartenMsgId())) {
            titleTv.setTextColor(0xffcdcdcd);
            contentTv.setTextColor(0xffcdcdcd);
        }else {
            titleTv.setTextColor(0xff333333);
            contentTv.setTextColor(0xff6e6e6e);
        }
        titleTv.setText(m.getTitle());
        timeTv.setText(DateFormatter.format(m.getPublicTime().getTime()));
        contentTv.setText(m.getContent());
        // Only the exact string "1" gets the school tag; every other type value, such as "2",
        // falls to the class-tag branch.
        if(m.getType().equals("1")) {
            typeTv.setText("学校通知");
            typeTv.setBackgroundResource(R.drawable.shape_btn_blue_bg);
            typeTv.setTextColor(0xffffffff);
        } else {
            typeTv.setText("班级通知");
            typeTv.setBackgroundResource(R.color.notice_class_tag_bg);
            typeTv.setTextColor(0xff999999);
        }

        // The child views were filled through helper, so the passed-in convertView is returned as
        // is.
        return convertView;
    }
}
