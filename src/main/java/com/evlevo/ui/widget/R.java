package com.evlevo.ui.widget;

public final class R {
  private R() {}

  public static final class attr {
    public static final int hwRatio = 0x7f0402bb;

    private attr() {}
  }

  public static final class string {
    public static final int app_name = 0x7f130079;

    private string() {}
  }

  public static final class styleable {
    public static final int SquareImageView_hwRatio = 0;

    public static final int[] SquareImageView = {
      0x7f0402bb
    };

    private styleable() {}
  }
}
