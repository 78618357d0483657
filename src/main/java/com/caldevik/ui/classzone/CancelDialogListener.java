/*
 * Click handler for the negative button of the delete confirmation dialog; pressing it performs no
 * action of its own.
 */
package com.caldevik.ui.classzone;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener
{
	ItemActionListener actionListener;
	CancelDialogListener(ItemActionListener itemActionListener)
	{
		actionListener = itemActionListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		
	}
}
