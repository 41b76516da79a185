/*
 * Click listener for a row's delete button that remembers the adapter and the row's position. It
 * opens a confirmation dialog that back presses cannot dismiss. The positive button goes to
 * BlockAdapter$1$2, which deletes, and the negative one to BlockAdapter$1$1.
 */
package com.zenritia.lemonmarket.adapter;

import android.support.v7.app.AlertDialog;
import android.view.View;

class BlockAdapter$1 implements View.OnClickListener {
	final BlockAdapter adapter;
	final int position;

	BlockAdapter$1(BlockAdapter blockAdapter, int position) {
		this.adapter = blockAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		// asks for confirmation before deleting the card
		AlertDialog.Builder builder = new AlertDialog.Builder(adapter.mActivity);
		builder.setMessage("确定删除?")
				.setCancelable(false)
				.setPositiveButton("确定", new BlockAdapter$1$2(this))
				.setNegativeButton("取消", new BlockAdapter$1$1(this));
		builder.create().show();
	}
}
