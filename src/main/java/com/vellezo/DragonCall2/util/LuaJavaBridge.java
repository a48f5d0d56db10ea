/*
 * Passes a string result to a Lua callback, picked by its integer function id, through the
 * Cocos2d-x Lua bridge.
 */
package com.vellezo.DragonCall2.util;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

/**
 * 把结果交给Lua回调函数
 */
public class LuaJavaBridge {
	public static void callLuaFunctionWithString(int luaFunctionId, String value) {
		Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunctionId, value);
	}
}
