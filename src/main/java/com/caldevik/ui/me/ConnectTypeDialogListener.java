/*
 * Applies a relationship picked from a dialog to the current student: it updates the label and the
 * student record, saves the user locally, then calls the fragment's saveGuardian.
 */
package com.caldevik.ui.me;

import android.content.DialogInterface;

import com.caldevik.bean.PublicCode;
import com.caldevik.storage.AppStore;

import java.util.List;

class ConnectTypeDialogListener implements DialogInterface.OnClickListener {
	final MeFragment fragment;
	final String[] options;
	final List<PublicCode> items;

	ConnectTypeDialogListener(MeFragment meFragment, String[] choices, List<PublicCode> list) {
		fragment = meFragment;
		options = choices;
		items = list;
	}

	/**
	 * The value of which indexes both options and items, so the two must list the same choices in
	 * the same order. When there are no students, nothing changes.
	 */
	public void onClick(DialogInterface dialog, int which) {// which是被点击的那个必须是数字
		if (fragment.user.getStudentList().isEmpty()) {
			return;
		}
		fragment.tvName.setText(options[which]);
		fragment.user.getStudentList().get(AppStore.getCurrentRole())
				.setConnectType(items.get(which).getPublicCode());
		fragment.user.getStudentList().get(AppStore.getCurrentRole()).setConnectTypeName(options[which]);
		AppStore.getUserDb(fragment.getActivity()).save(fragment.user);

		fragment.saveGuardian();
	}
}
