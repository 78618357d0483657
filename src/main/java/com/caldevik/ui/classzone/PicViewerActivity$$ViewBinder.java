/*
 * Fills PicViewerActivity's vpPic with the R.id.vp_pic view and throws, naming the field, if that
 * view is missing or is not a ViewPager; unbind clears the field again.
 */
package com.caldevik.ui.classzone;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.caldevik.R;

public class PicViewerActivity$$ViewBinder<T extends PicViewerActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_pic, "field 'vpPic'");
    target.vpPic = finder.castView(view, R.id.vp_pic, "field 'vpPic'");
  }

  @Override public void unbind(T target) {
    target.vpPic = null;
  }
}
