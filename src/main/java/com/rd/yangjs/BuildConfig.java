package com.rd.yangjs;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
