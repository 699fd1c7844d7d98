/*
 * Public-field holder for a notification's tag, text and PendingIntent.
 */
package com.mu.mobile.antivirus.at.slb;

import android.app.PendingIntent;

public class NotiMsgBean {
	public String tag;
	public String ticker;
	public String title;
	public PendingIntent pendingIntent;
	public String content;
}
