package com.zenritia.lemonmarket.adapter;

import android.content.DialogInterface;

/**
 * Cancel handler of the delete dialog. It takes no action, so pressing the button only closes the
 * dialog.
 */
class BlockAdapter$1$1 implements DialogInterface.OnClickListener {

	BlockAdapter$1$1(BlockAdapter$1 clickListener) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
