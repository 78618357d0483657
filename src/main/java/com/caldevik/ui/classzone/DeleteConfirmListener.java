/*
 * Positive-button handler of the delete dialog. It sends an audit request with status "2" for the
 * row's space, and DeleteStatusCallback handles the reply.
 */
package com.caldevik.ui.classzone;

import android.content.DialogInterface;

import com.alibaba.fastjson.JSON;
import com.caldevik.bean.ClassesSpace;

class DeleteConfirmListener implements DialogInterface.OnClickListener
{
	ItemActionListener actionListener;
	
	DeleteConfirmListener(ItemActionListener listener)
	{
		actionListener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// Only the id and status are set, and fastjson leaves null fields out of the JSON by
		// default.
		ClassesSpace classesSpace = new ClassesSpace();
		classesSpace.setClassesSpaceId(actionListener.space.getClassesSpaceId());
		classesSpace.setStatus("2");
		actionListener.adapter.activity.apiService.auditClassesSpace(JSON.toJSONString(classesSpace)).enqueue(new DeleteStatusCallback(this));
		
	}
}
