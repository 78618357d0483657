/*
 * Binds SelectCameraActivity's grid and refresh views from the layout and routes grid taps to
 * itemClick through CameraItemClickListener; unbind clears both view references.
 */
package com.caldevik.ui.schoolonline;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.caldevik.R;

public class SelectCameraActivity$$ViewBinder<T extends SelectCameraActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the given description if the id is missing, so both views must
    // exist in the bound layout.
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView' and method 'itemClick'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    ((AdapterView<?>) view).setOnItemClickListener(new CameraItemClickListener(this, target));
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.gridView = null;
    target.swipeRefreshLayout = null;
  }
}
