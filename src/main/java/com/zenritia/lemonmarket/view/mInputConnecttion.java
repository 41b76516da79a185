/*
 * Wraps an input connection so that committed text is accepted only when every character lies in
 * U+4E00–U+9FA5. Anything else is dropped and reported as false. Key events and selection changes
 * pass straight through unfiltered.
 */
package com.zenritia.lemonmarket.view;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

class mInputConnecttion extends InputConnectionWrapper implements
        InputConnection {

    public mInputConnecttion(InputConnection target, boolean mutable) {
        super(target, mutable);
    }

    @Override
    public boolean commitText(CharSequence text, int newCursorPosition) {
    	// `matches` tests the whole string, so "ab中" is rejected, and the `+` makes empty text
    	// fail as well.
    	if(!text.toString().matches("[\u4E00-\u9FA5]+")) {
    		return false;
    	}
        return super.commitText(text, newCursorPosition);

       
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
    	return super.sendKeyEvent(event);
    }

    @Override
    public boolean setSelection(int start, int end) {
    	return super.setSelection(start, end);
    }

}
