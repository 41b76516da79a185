package com.zenritia.lemonmarket.view.Dialog;

/**
 * Callbacks for the four share targets, one for each row id in DialogShare.
 */
public interface DialogShare$onClickListener {
	void weibo();//新浪微博
	void frind();//朋友圈
	void weixin();//微信
	void qq();//qq
}
