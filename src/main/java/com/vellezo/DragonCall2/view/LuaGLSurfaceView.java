/*
 * Game's GL view: a Cocos2d-x surface view that only hands its context to the engine constructor.
 */
package com.vellezo.DragonCall2.view;

import android.content.Context;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * 游戏的GL视图
 */
public class LuaGLSurfaceView extends Cocos2dxGLSurfaceView {
	public LuaGLSurfaceView(Context context) {
		super(context);
	}
}
