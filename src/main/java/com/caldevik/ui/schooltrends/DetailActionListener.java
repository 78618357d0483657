/*
 * Click handler for the action views on one dynamic's detail screen. The comment view opens the
 * comment input. The like view posts a support record and passes the reply to LikeCallback. The
 * delete icon opens a confirmation dialog whose buttons are ConfirmDeleteListener and
 * CancelDialogListener. Ids that match no case are ignored.
 */
package com.caldevik.ui.schooltrends;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.litesuits.common.utils.InputMethodUtils;
import com.caldevik.R;
import com.caldevik.bean.SchoolDynamic;
import com.caldevik.bean.SchoolDynamicSupport;
import com.caldevik.storage.AppStore;

class DetailActionListener implements View.OnClickListener {
    final SchoolTrendsDetailActivity activity;

    final SchoolDynamic dynamic;

    DetailActionListener(SchoolTrendsDetailActivity detailActivity, SchoolDynamic schoolDynamic) {
        activity = detailActivity;
        dynamic = schoolDynamic;
    }

    public void onClick(View view)
    {
        switch(view.getId())
        {
        case R.id.ll_comment: 
            activity.rlComment.setVisibility(View.VISIBLE);
            activity.etComment.requestFocus();
            // Stores the target dynamic id and kindergarten id in the activity's shared fields;
            // opening the input again for another dynamic overwrites them.
            activity.discussDynamicId = dynamic.getSchoolDynamicId();
            activity.schoolId = dynamic.getKindergartenId();
            InputMethodUtils.showSoftInput(activity);
            return;

        case R.id.ll_plus: 
            SchoolDynamicSupport schooldynamicsupport = new SchoolDynamicSupport();
            schooldynamicsupport.setSchoolDynamicId(dynamic.getSchoolDynamicId());
            // The support record names the current user as its creator, read from AppStore through
            // the application context.
            schooldynamicsupport.setCreateUserId(AppStore.getUid(activity.getApplicationContext()));
            activity.apiService.setSchoolDynamicSupport(JSON.toJSONString(schooldynamicsupport)).enqueue(new LikeCallback(this));
            return;
        case R.id.iv_delete: 
            AlertDialog.Builder alertdialogbuilder = new AlertDialog.Builder(activity);
            alertdialogbuilder.setTitle(R.string.dialog_title_delete_class_space);
            alertdialogbuilder.setPositiveButton("\u786E\u5B9A", new ConfirmDeleteListener(this));
            alertdialogbuilder.setNegativeButton("\u53D6\u6D88", new CancelDialogListener(this));
            alertdialogbuilder.create().show();
            return;

        default:
            return;
        }
    }
}
