/*
 * Holds a response's return code and error; getError never returns null, and isResultOk is true
 * only when the code equals "0".
 */
package com.zenritia.lemonmarket.entity.old;

import com.zenritia.lemonmarket.util.Utils;

import java.io.Serializable;

public class BaseEntity implements Serializable {
	private String ret_code = "";

	public String getRet_code() {
		return ret_code;
	}

	private Error error;

	public Error getError() {
		if (error != null) {
			return error;
		}

		return new Error();
	}

	public boolean isResultOk() {
		return Utils.isNotBlank(ret_code) && ret_code.equals("0");
	}
}
