/*
 * Records a relationship picked in the add-guardian dialog: the chosen text goes into the
 * relationship label, and the code at the same index goes into connectType, so options and items
 * must share one order.
 */
package com.caldevik.ui.me;

import android.content.DialogInterface;

import com.caldevik.bean.PublicCode;

import java.util.List;

class RelationshipDialogListener implements DialogInterface.OnClickListener {
	final AddGuardianActivity activity;
	final String[] options;
	final List<PublicCode> items;

	RelationshipDialogListener(AddGuardianActivity addGuardianActivity, String[] choices, List<PublicCode> list) {
		activity = addGuardianActivity;
		options = choices;
		items = list;
	}

	public void onClick(DialogInterface dialog, int which) {// which是被点击的那个必须是数字
		activity.tvRelationship.setText(options[which]);
		activity.connectType = items.get(which).getPublicCode();
	}
}
