package com.vellezo.DragonCall2;

/**
 * 配置需要的常量 如有涉及到三方的常量都需要配置到这里方便集中管理
 */
public class Constant {
    // 百度游戏SDK的应用ID
    public static final int appid = 0;
    // 百度游戏SDK的应用KEY
    public static final String appkey = "YOUR_APP_KEY";
}
