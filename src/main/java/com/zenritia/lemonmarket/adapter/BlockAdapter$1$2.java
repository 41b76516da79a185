/*
 * Runs when the delete is confirmed. It sends a "delete" request for the clicked card to the
 * FuelCard/Manager endpoint, and BlockAdapter$1$2$1 handles the reply.
 */
package com.zenritia.lemonmarket.adapter;

import android.content.DialogInterface;

import com.zenritia.lemonmarket.bean.AddBlockResponse;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.utils.Utils;

import org.senydevpkg.net.RequestManager;
import org.senydevpkg.net.RequestParams;

class BlockAdapter$1$2 implements DialogInterface.OnClickListener {
	final BlockAdapter$1 clickListener;

	BlockAdapter$1$2(BlockAdapter$1 clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		RequestParams params = new RequestParams();
		params.put("optype", "delete");
		// The card number is turned into a string. The user id and token come from
		// GlobalResponse.SP and are empty strings when unset.
		params.put("cardNum", clickListener.adapter.list.get(clickListener.position).getCardNum() + "");
		params.put("userId", GlobalResponse.SP.getString("userId", ""));
		params.put("token", GlobalResponse.SP.getString("UserToken", ""));
		params.put("clientVersion", GlobalResponse.clientVersion);
		params.put("clientSource", GlobalResponse.clientSource);
		// The signature is built from the parameters present at this point, so it covers
		// everything above but not itself. Any parameter added after this line would be left out
		// of it.
		String sign = Utils.sortMapByKey(params.getParams());
		params.put("sign", sign);
		RequestManager.getInstance(clickListener.adapter.mActivity).request(GlobalResponse.URL + "FuelCard" + "/" + "Manager",
				params, AddBlockResponse.class, GlobalResponse.ADDBLOCK, new BlockAdapter$1$2$1(this), false);
		// The list is redrawn right after sending, before any reply arrives. The row is removed
		// only in the callback.
		clickListener.adapter.notifyDataSetChanged();
	}
}
