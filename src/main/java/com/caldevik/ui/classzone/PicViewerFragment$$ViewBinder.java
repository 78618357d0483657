/*
 * Fills PicViewerFragment's ivPic with the R.id.iv_pic view from the fragment's layout and throws,
 * naming the field, if that view is missing or of another type; unbind clears the field.
 */
package com.caldevik.ui.classzone;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.caldevik.R;

public class PicViewerFragment$$ViewBinder<T extends PicViewerFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
  }

  @Override public void unbind(T target) {
    target.ivPic = null;
  }
}
