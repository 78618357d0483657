/*
 * Wires the leave-request screen's views to AskForLeaveActivity's fields. Both time labels and the
 * OK button route their clicks to a SubmitClickListener, which calls the activity's submit(view);
 * submit then branches on the view id. unbind nulls the same fields again.
 */
package com.caldevik.ui.leave;

import android.view.View;

import butterknife.ButterKnife;

import com.caldevik.R;

public class AskForLeaveActivity$$ViewBinder<T extends AskForLeaveActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the layout lacks this id, so a renamed
    // id shows up when the screen binds.
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'submit'");
    target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    // Each clickable view gets its own listener instance, and all three call the same submit
    // method.
    view.setOnClickListener(
      new SubmitClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'submit'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    view.setOnClickListener(
      new SubmitClickListener(this, target)
    );
    // The text field is bound as a field only; its text is read later by submitLeave.
    target.etContent = finder.castView(finder.findRequiredView(source, R.id.et_content, "field 'etContent'"), R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'submit'");
    target.btOk = finder.castView(view, R.id.bt_ok, "field 'btOk'");
    view.setOnClickListener(
      new SubmitClickListener(this, target)
    );
  }

  @Override public void unbind(T target) {
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.etContent = null;
    target.btOk = null;
  }
}
