package com.caldevik.ui.leave;

import android.view.View;

import butterknife.ButterKnife;

public class AskForLeaveActivity$$ViewBinder<T extends AskForLeaveActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131492995, "field 'tvStartTime' and method 'submit'");
    target.tvStartTime = finder.castView(view, 2131492995, "field 'tvStartTime'");
    view.setOnClickListener(
      new SubmitClickListener(this, target)
    );
    view = finder.findRequiredView(source, 2131492996, "field 'tvEndTime' and method 'submit'");
    target.tvEndTime = finder.castView(view, 2131492996, "field 'tvEndTime'");
    view.setOnClickListener(
      new SubmitClickListener(this, target)
    );
    target.etContent = finder.castView(finder.findRequiredView(source, 2131492997, "field 'etContent'"), 2131492997, "field 'etContent'");
    view = finder.findRequiredView(source, 2131492998, "field 'btOk' and method 'submit'");
    target.btOk = finder.castView(view, 2131492998, "field 'btOk'");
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
