package org.cocos2dx.cpp;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * show only logs the text and never puts a toast on screen.
 */
public final class TToast {
    
	private static Toast toast;

	/**
	 * Logs the toast message with the short duration.
	 */
	public static void show(Context context, String text) {
		show(context, text, Toast.LENGTH_SHORT);
	}

	/**
	 * Logs the toast message; nothing is shown on screen.
	 */
	public static void show(Context context, String text, int duration) {
		Log.e("TToast", "toast msg: " + text);

	}

	/**
	 * Keeps the last toast made. A null context returns the cached one, which may be null after
	 * reset.
	 */
	private static Toast getToast(Context context) {
		if (context == null) {
			return toast;
		}
		return toast = Toast.makeText(context.getApplicationContext(), "",
				Toast.LENGTH_SHORT);
	}

	public static void reset() {
		toast = null;
	}
}
