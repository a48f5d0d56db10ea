// Stand-in for the Cocos2d-x Lua bridge: the Lua VM is not here, so it logs what Lua would receive.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
	public static void callLuaFunctionWithString(int luaFunctionId, String value) {
		Log.i("Lua", luaFunctionId + " <- " + value);
	}
}
