/*
 * Lists system messages and opens a tapped one in a web view. initBeforeViews sets the layout, and
 * initListeners sets the bar title. initData attaches an adapter over the messages list and
 * requests the list with arguments 1 and 1000, handing the reply to SystemMsgCallback. A tap looks
 * up the message at its list position and opens it either by URL or by id, depending on its
 * content type.
 */
package com.caldevik.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.caldevik.R;
import com.caldevik.base.BaseActivity;
import com.caldevik.bean.SystemMsg;
import com.caldevik.ui.common.WebViewActivity;
import com.caldevik.ui.common.WebViewActivity.RequestType;
import com.caldevik.ui.common.WebViewActivity.TYPE;

import java.util.ArrayList;
import java.util.List;

public class SystemMsgActivity extends BaseActivity {

    @Bind(R.id.listView)
    ListView listView;
    /**
     * The adapter is built over this list, and onItemClick reads it by list position, so its order
     * must match what the adapter shows.
     */
    private List<SystemMsg> messages = new ArrayList<>();
    SystemMsgAdapter adapter;
    @Bind(R.id.tv_bar_title)
    TextView tv_bar_title;

    public static void start(Activity ctx) {
        ctx.startActivity(new Intent(ctx, SystemMsgActivity.class));
    }

    private void loadMessages() {
        apiService.getSystemMsgList(1, 1000).enqueue(new SystemMsgCallback(this));
    }

    @Override
    protected void initBeforeViews() {
        setContentView(R.layout.activity_systemmsg);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {
        tv_bar_title.setText("系统消息");
    }

    @Override
    protected void initData() {
        adapter = new SystemMsgAdapter(this, this, R.layout.item_systemmsg, messages);
        listView.setAdapter(adapter);
        loadMessages();
    }

    @OnItemClick(R.id.listView)
    void onItemClick(int position) {
        // Content type "2" opens the message's web URL; any other value opens it by system message
        // id.
        SystemMsg msg = messages.get(position);

        if(msg.getGetCotentType().equals("2")){
            WebViewActivity.start(SystemMsgActivity.this, TYPE.url, RequestType.SYSTEM, msg.getWebUrl(), "系统消息");
        }else {
            WebViewActivity.start(SystemMsgActivity.this, TYPE.id, RequestType.SYSTEM, msg.getSystemMsgId(), "系统消息");
        }
    }
}
