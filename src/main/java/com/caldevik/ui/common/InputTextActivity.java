/*
 * Collects one line of free text and returns it to the caller. start, in either of its forms, puts
 * the bar title into the intent; initViews reads it and initListeners shows it. submit rejects
 * empty input with a toast and otherwise returns the text under "result" with RESULT_OK, which
 * getResult reads back.
 */
package com.caldevik.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.caldevik.R;
import com.caldevik.base.BaseActivity;
import com.caldevik.utils.ToastUtils;

public class InputTextActivity extends BaseActivity {

    @Bind(R.id.tv_bar_title)
    TextView tvBarTitle;
    @Bind(R.id.et_input)
    EditText etInput;
    @Bind(R.id.btn_submit)
    Button btnSubmit;

    private String title;

    /**
     * The fragment starts the activity, so the result goes to the fragment's onActivityResult
     * rather than to its host activity's.
     */
    public static void start(Fragment fragment, String title, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), InputTextActivity.class);
        intent.putExtra("title", title);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Does the same as the fragment form, but the result goes to this activity's onActivityResult
     * with requestCode.
     */
    public static void start(Activity activity, String title, int requestCode) {
        Intent intent = new Intent(activity, InputTextActivity.class);
        intent.putExtra("title", title);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The value is null if the key is absent, for example when the user left without submitting.
     */
    public static String getResult(Intent data) {
        return data.getStringExtra("result");
    }

    @Override
    protected void initBeforeViews() {
        setContentView(R.layout.common_input_text);
    }

    @Override
    protected void initViews() {
        // A missing "title" extra gives null, and the bar then shows no text.
        title = getIntent().getStringExtra("title");
    }

    @Override
    protected void initListeners() {
        tvBarTitle.setText(title);
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.btn_submit)
    void submit() {
        // Any text of at least one character is accepted, and no other check is made.
        if (etInput.getText().length() < 1) {
            ToastUtils.show(getApplicationContext(), "请输入");
        } else {
            Intent intent = new Intent();
            intent.putExtra("result", etInput.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
