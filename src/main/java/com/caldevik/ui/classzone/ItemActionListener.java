/*
 * Click handler shared by the approve and delete buttons of one verify-list row; it dispatches on
 * the clicked view's id.
 */
package com.caldevik.ui.classzone;

import android.app.AlertDialog;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.caldevik.R;
import com.caldevik.bean.ClassesSpace;

class ItemActionListener implements View.OnClickListener
{
	VerifyClassZoneAdapter adapter;
	/**
	 * The row's space, set when the adapter binds the row; its id is what gets sent to the server.
	 */
	ClassesSpace space;
	
	ItemActionListener(VerifyClassZoneAdapter adapter, ClassesSpace space)
	{
		this.adapter = adapter;
		this.space = space;
	}

	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
		// Approve goes straight to the server with status "1" and asks for no confirmation.
		case R.id.tv_approve:
			ClassesSpace classesSpace = new ClassesSpace();
			classesSpace.setClassesSpaceId(space.getClassesSpaceId());
			classesSpace.setStatus("1");
			adapter.activity.apiService.auditClassesSpace(JSON.toJSONString(classesSpace)).enqueue(new ApproveStatusCallback(this));
			break;
		// Delete only opens a dialog here; DeleteConfirmListener sends the request if the positive
		// button is pressed.
		case R.id.tv_delete:
			AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);   
			builder.setTitle("确定要删除吗？");
			builder.setPositiveButton("确定", new DeleteConfirmListener(this));
			builder.setNegativeButton("取消", new CancelDialogListener(this));
			builder.create().show();
			break;
		default:
			break;
		}
	}
}
