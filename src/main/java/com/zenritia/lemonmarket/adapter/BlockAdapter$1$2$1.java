/*
 * Handles the reply to a card-delete request. Codes 990 and 991 go to Utils.judgeToken. Otherwise
 * the card is removed from the adapter's list only when the reply reports a true result. The list
 * is then refreshed and the activity's state() is called. A request error changes nothing.
 */
package com.zenritia.lemonmarket.adapter;

import com.android.volley.VolleyError;
import com.zenritia.lemonmarket.bean.AddBlockResponse;
import com.zenritia.lemonmarket.utils.Utils;

import org.senydevpkg.net.response.ApiResponse;
import org.senydevpkg.net.ResultCallback;

class BlockAdapter$1$2$1 implements ResultCallback {
	final BlockAdapter$1$2 deleteListener;

	BlockAdapter$1$2$1(BlockAdapter$1$2 deleteListener) {
		this.deleteListener = deleteListener;
	}

	@Override
	public void onGetResponseError(int requestCode, VolleyError error) {
	}

	@Override
	public void onGetResponseSuccess(int requestCode, ApiResponse response) {
		AddBlockResponse addBlockResponse = (AddBlockResponse) response;
		// 990 / 991: the token is no longer valid
		if ((addBlockResponse != null)
				&& (
				(990 == addBlockResponse.getHeader().getCode())
						|| (991 == addBlockResponse.getHeader().getCode()))) {
			Utils.judgeToken(this.deleteListener.clickListener.adapter.mActivity);
		} else {
			if ((addBlockResponse != null) && (addBlockResponse.getData().isResult()))
				this.deleteListener.clickListener.adapter.list.remove(this.deleteListener.clickListener.position);
			// This refresh also runs when nothing was removed, including when the reply is null.
			this.deleteListener.clickListener.adapter.notifyDataSetChanged();
			this.deleteListener.clickListener.adapter.mActivity.state();
		}
	}
}
