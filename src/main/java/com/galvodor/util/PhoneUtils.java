/*
 * Checks phone input, showing a toast when the number is empty or badly formed, and moves focus to
 * an edit field.
 */
package com.galvodor.util;

import android.content.Context;
import android.widget.EditText;

import com.galvodor.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneUtils {
	public static boolean validatePhone(Context con, String phone) {
		if (StringUtils.isEmpty(phone)) {
			ToastUtils.showToastResId(con, R.string.input_phone_isnull_tip);
			return false;
		} else if(!isValidPhone(phone)){
			ToastUtils.showToastResId(con, R.string.input_phone_format_tip);
			return false;
		} else {
			return true;
		}
	}

	public static void focusEditText(EditText editText) {
		// In touch mode requestFocus fails unless the view is focusable in touch mode, so both
		// flags are set first.
		editText.setFocusable(true);
		editText.setFocusableInTouchMode(true);
		editText.requestFocus();
	}

	public static boolean isValidPhone(String phone) {
		// Requires exactly 11 digits starting with 1. Spaces, dashes or a leading + fail.
		String pattern = "^1\\d{10}$";
		Pattern r = Pattern.compile(pattern);
		Matcher m = r.matcher(phone);
		return m.matches();
	}

}
