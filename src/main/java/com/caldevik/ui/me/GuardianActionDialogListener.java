/*
 * Acts on the choice from a guardian's action dialog. Item 0 passes the guardian id to
 * setSecondGuardian. Item 1 passes the student-guardian id to deleteGuardian and is skipped when
 * that id is null.
 */
package com.caldevik.ui.me;

import android.content.DialogInterface;

class GuardianActionDialogListener implements DialogInterface.OnClickListener {
	final GuardianItemClickListener item;
	GuardianActionDialogListener(GuardianItemClickListener item) {
		this.item = item;
	}

	@Override public void onClick(DialogInterface p1, int which) {

		if (which == 0) {
			item.callback.activity.setSecondGuardian(item.guardian.getGuardianId());
		} else if (which == 1) {
			if (item.guardian.getStudentGuardianId() != null) {
				item.callback.activity.deleteGuardian(item.guardian.getStudentGuardianId());
			}
		}
	}
}
