package com.vellezo.DragonCall2.swi.BD;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
