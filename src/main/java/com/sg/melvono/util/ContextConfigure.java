/*
 * Static fields with no initializers: zero and null until assigned.
 */
package com.sg.melvono.util;

// The game's settings, assigned by the activity at start.
public class ContextConfigure {
	public static int GAMEID;
	public static String MY_AD_UNIT_ID;
	public static String MY_BANNER_UNIT_ID;
}
