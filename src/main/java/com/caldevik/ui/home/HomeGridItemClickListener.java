/*
 * Routes a tap on a home grid cell to the matching feature screen for the current user. It first
 * checks that a parent has children, a teacher has classes, or a principal has a kindergarten,
 * showing a toast and stopping if not; other user types skip these checks. The tapped limit's id
 * minus 5000 then picks the feature, and several features branch on user type. AppStore's current
 * role index selects which student or class is used. Screens that need the user to pick a class or
 * student are started from the parent fragment for a result, with request codes 101, 102 and 103
 * telling those results apart.
 */
package com.caldevik.ui.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.caldevik.bean.User;
import com.caldevik.storage.AppStore;
import com.caldevik.ui.attendance.AttendanceActivity;
import com.caldevik.ui.attendance.ClassAttendanceListActivity;
import com.caldevik.ui.carposition.CarpositionActivity;
import com.caldevik.ui.classzone.ClassZoneActivity;
import com.caldevik.ui.common.ChooseClassActivity;
import com.caldevik.ui.common.ChooseStudentActivity;
import com.caldevik.ui.contacts.ContactActivity;
import com.caldevik.ui.cookbook.WeeklyCookBookActivity;
import com.caldevik.ui.growthdiary.GrowthDiaryActivity;
import com.caldevik.ui.leave.AskForLeaveActivity;
import com.caldevik.ui.leave.ClassLeaveListActivity;
import com.caldevik.ui.leave.LeaveApprovalActivity;
import com.caldevik.ui.schoolnotice.SchoolNoticeActivity;
import com.caldevik.ui.schoolonline.SelectCameraActivity;
import com.caldevik.ui.schooltrends.SchoolTrendsActivity;
import com.caldevik.utils.ToastUtils;

class HomeGridItemClickListener implements AdapterView.OnItemClickListener {
    final HomeGridFragment fragment;

    HomeGridItemClickListener(HomeGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        if (fragment.currentUser.getUserType().equals(User.TYPE_PARENT)) {
            if (fragment.currentUser.getStudentList() == null || fragment.currentUser.getStudentList().isEmpty()) {
                ToastUtils.show(fragment.getActivity(), "您还没有添加孩子信息");
                return;
            }
        } else if (fragment.currentUser.getUserType().equals(User.TYPE_TEACHER)) {
            if (fragment.currentUser.getClassesList() == null
                    || fragment.currentUser.getClassesList().isEmpty()) {
                ToastUtils.show(fragment.getActivity(), "您还没有添加班级信息");
                return;
            }
        } else if (fragment.currentUser.getUserType().equals(User.TYPE_PRINCIPAL)) {
            if (fragment.currentUser.getKindergartenList() == null
                    || fragment.currentUser.getKindergartenList().isEmpty()) {
                ToastUtils.show(fragment.getActivity(), "您还没有学校信息");
                return;
            }
        }
        // Uses the same id offset as HomeGridAdapter's icon lookup, one higher: limit id 5004
        // gives index 4 and opens the attendance branch, while its icon sits in slot 3.
        int index = fragment.limits.get(position).getLimitId() - 5000;
        switch (index) {
            case 1: // 班级空间
                if (fragment.currentUser.getUserType().equals(User.TYPE_PARENT)) {
                    // The current role index selects the student, and that student's first taken
                    // class is used, so the class list must not be empty.
                    String classesId = fragment.currentUser.getStudentList()
                            .get(AppStore.getCurrentRole()).getTakeClassesList().get(0).getClassesId();
                    ClassZoneActivity.start(fragment.getActivity(), classesId);
                } else if (fragment.currentUser.getUserType().equals(User.TYPE_TEACHER)) {
                    // For teachers the same role index selects a class directly from the teacher's
                    // class list.
                    String classesId = fragment.currentUser.getClassesList()
                            .get(AppStore.getCurrentRole()).getClassesId();
                    ClassZoneActivity.start(fragment.getActivity(), classesId);
                } else if (fragment.currentUser.getUserType().equals(User.TYPE_PRINCIPAL)) {
                    // Started on the parent fragment so the chosen class comes back through that
                    // fragment's result handling under request code 101.
                    fragment.getParentFragment().startActivityForResult(new Intent(fragment.getActivity(),
                            ChooseClassActivity.class), 101);
                }
                break;
            case 2: // 学校动态
                SchoolTrendsActivity.start(fragment.getActivity());
                break;
            // Opens for every user type, with no per-role data needed.
            case 3:
                CarpositionActivity.start(fragment.getActivity());
                break;
            case 4: // 出勤
                if (fragment.currentUser.getUserType().equals(User.TYPE_PARENT)) {
                    String studentId = fragment.currentUser.getStudentList()
                            .get(AppStore.getCurrentRole()).getStudentId();
                    AttendanceActivity.start(fragment.getActivity(), studentId);
                } else if (fragment.currentUser.getUserType().equals(User.TYPE_TEACHER)) {
                    // Teachers first pick a student; the choice returns to the parent fragment
                    // under request code 102.
                    fragment.getParentFragment().startActivityForResult(new Intent(fragment.getActivity(),
                            ChooseStudentActivity.class), 102);
                } else if (fragment.currentUser.getUserType().equals(User.TYPE_PRINCIPAL)) {
                    // This start method takes the fragment itself, not its activity.
                    ClassAttendanceListActivity.start(fragment);
                }
                break;
            case 5: // 食谱
                WeeklyCookBookActivity.start(fragment.getActivity());
                break;
            case 6: // 学校监控
                SelectCameraActivity.launch(fragment.getActivity());
                break;
            case 7: // 学校通知
                SchoolNoticeActivity.start(fragment.getActivity());
                break;
            case 8: // 成长日记
                // Only parents are handled here; a tap by any other user type does nothing.
                if (fragment.currentUser.getUserType().equals(User.TYPE_PARENT)) {
                    String studentId = fragment.currentUser.getStudentList()
                            .get(AppStore.getCurrentRole()).getStudentId();
                    GrowthDiaryActivity.start(fragment.getActivity(), studentId);
                }
                break;
            case 9: // 通讯录
                if (fragment.currentUser.getUserType().equals(User.TYPE_PARENT)) {
                    String classesId = fragment.currentUser.getStudentList()
                            .get(AppStore.getCurrentRole()).getTakeClassesList().get(0).getClassesId();
                    ContactActivity.start(fragment.getActivity(), classesId);
                } else if (fragment.currentUser.getUserType().equals(User.TYPE_TEACHER)) {
                    String classesId = fragment.currentUser.getClassesList()
                            .get(AppStore.getCurrentRole()).getClassesId();
                    ContactActivity.start(fragment.getActivity(), classesId);
                } else if (fragment.currentUser.getUserType().equals(User.TYPE_PRINCIPAL)) {
                    // Same chooser as the class-space case, but request code 103 lets the parent
                    // fragment open contacts instead.
                    fragment.getParentFragment().startActivityForResult(new Intent(fragment.getActivity(),
                            ChooseClassActivity.class), 103);
                }
                break;
            case 10: // 请假管理
                if (fragment.currentUser.getUserType().equals(User.TYPE_PARENT)) {
                    AskForLeaveActivity.start(fragment.getActivity());
                } else if (fragment.currentUser.getUserType().equals(User.TYPE_TEACHER)) {
                    LeaveApprovalActivity.start(fragment.getActivity());
                } else if (fragment.currentUser.getUserType().equals(User.TYPE_PRINCIPAL)) {
                    ClassLeaveListActivity.start(fragment);
                }
                break;
            // Limit ids without a matching case are ignored without any message.
            default:
                break;
        }
    }
}
