/*
 * Binds the review screen's title and list view into VerifySchoolTrendsActivity by id, failing
 * with an error that names the field when a view is missing or of another type. unbind nulls both
 * fields.
 */
package com.caldevik.ui.schooltrends;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.caldevik.R;

public class VerifySchoolTrendsActivity$$ViewBinder<T extends VerifySchoolTrendsActivity> implements ViewBinder<T> {

    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_bar_title, "field 'tvBarTitle'");
        target.tvBarTitle = finder.castView(view, R.id.tv_bar_title, "field 'tvBarTitle'");
        // The id lv_dicuss is spelled the same as in the activity's @Bind.
        view = finder.findRequiredView(source, R.id.lv_dicuss, "field 'listView'");
        target.listView = finder.castView(view, R.id.lv_dicuss, "field 'listView'");
    }

    @Override
    public void unbind(T target) {
        target.tvBarTitle = null;
        target.listView = null;
    }
}
