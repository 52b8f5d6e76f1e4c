/*
 * Plain holder of images, delay values and a count; ignores the Core argument.
 */
package app.browser;

import javax.microedition.lcdui.Image;

public final class FrameSet {
  public Image[] frames;
  public int[] delays;
  public int count;

  private FrameSet() {
  }

  public FrameSet(Core core) {
    this();
  }
}
