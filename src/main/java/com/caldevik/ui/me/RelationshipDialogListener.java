package com.caldevik.ui.me;

import android.content.DialogInterface;

import com.caldevik.bean.PublicCode;

import java.util.List;

class RelationshipDialogListener implements DialogInterface.OnClickListener {
	final AddGuardianActivity activity;
	final String[] options;
	final List items;

	RelationshipDialogListener(AddGuardianActivity addGuardianActivity, String[] strings, List list2) {
		activity = addGuardianActivity;
		options = strings;
		items = list2;
	}

	public void onClick(DialogInterface dialog, int which) {// which是被点击的那个必须是数字
		activity.tvRelationship.setText(options[which]);
		activity.connectType = ((PublicCode) items.get(which)).getPublicCode();
	}
}
