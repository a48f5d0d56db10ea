/*
 * Holds the application context and a caller-supplied R class name in static fields, both set by
 * init.
 */
package com.vellezo.DragonCall2.util;

import android.content.Context;

/**
 * 保存应用的上下文和R类的名字，供应用使用
 */
public class FactoryBean {
	private static Context context;
	private static String rClassName;

	public static void init(Context ctx, String name) {
		context = ctx.getApplicationContext();
		rClassName = name;
	}
}
