/*
 * Plays a bundled sound resource through the MIDP media API and hands back its volume control. A
 * single shared instance is created lazily. The static block registers the class with Static
 * before running its empty setup hook.
 */
package app.chat;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public final class AudioLoader
{
  public static AudioLoader instance;

  // Static initialisation hook called through the Static registry; this class has nothing to set up.
  public static void cinitclone() {
  }

  /**
   * Loads /graphics/<name><extension> and realizes, prefetches and starts a player. It then sets
   * the volume to 100. A missing resource, a player that offers no volume control, or any other
   * failure returns null, so callers must check the result.
   */
  public final VolumeControl createVolumeControl(final String name, final String extension, final String contentType) {
    try {
      final Player player;
      (player = Manager.createPlayer(this.getClass().getResourceAsStream("/graphics/" + name + extension), contentType)).realize();
      player.prefetch();
      player.start();
      final VolumeControl volumeControl = (VolumeControl)player.getControl("VolumeControl");
      volumeControl.setLevel(100);
      return volumeControl;
    }
    catch (Throwable t) {
      return null;
    }
  }

  public static AudioLoader getInstance() {
    if (AudioLoader.instance == null) {
      AudioLoader.instance = new AudioLoader();
    }
    return AudioLoader.instance;
  }

  static {
    Static.regClass(36);
    cinitclone();
  }
}
