/*
 * Full-screen splash that runs its own animation thread at about one frame per 50 ms. Phase 0
 * draws a sky gradient, mirrored city tiles and a drifting balloon. Once balloonY has climbed to a
 * fifth of the height, frame counters move the splash through phase 1 (a centred logo) and phase 2
 * (a second logo), then hand over to the main screen and release the images. The run loop and the
 * key and pointer handlers share phase, phaseTimer and the music VolumeControl, and the star tiles
 * are drawn over every phase.
 */
package app.chat;

import app.chat.com.mg.ola.me.main.OlaMEMIDlet;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.control.VolumeControl;

public final class SplashCanvas extends Canvas implements Runnable
{
  private int screenWidth, screenHeight;
  /**
   * Loop flag for the splash thread: it is cleared just before the thread starts and set again at
   * handover, which ends run.
   */
  private boolean stopped = true;

  /**
   * Start and end of each frame, used to pad every frame to 50 ms.
   */
  private long frameStartTime;
  private long frameEndTime;

  private StarTile[] backgroundTiles;
  private Image cityImage, partnerLogo, microgameLogo, balloonImage;
  /**
   * balloonY only gates the phase timing; paint does not read it.
   */
  private int balloonY = -60;
  private int cityTileCount = 0;

  /**
   * Frames counted in the current phase, starting only after balloonY has finished its climb.
   */
  private int phaseTimer = 0;
  /**
   * Set once at handover, so the handover block runs a single time.
   */
  private boolean transitionStarted = false;
  /**
   * 0 is the animated city scene, 1 the first logo and 2 the second logo.
   */
  private int phase = 0;
  private Font labelFont = null;

  private boolean musicStarted = false;
  private VolumeControl musicVolume;

  /**
   * Cycles from 0 to 39, one step per frame.
   */
  private int animFrame = 0;
  private int balloonX = 0;

  /**
   * Cache filled by getGameClass.
   */
  public static Class gameClass;

  static {
    Static.regClass(33);
    cinitclone();
  }

  public SplashCanvas()
  {
    super();

    setFullScreenMode(true);    // always fullscreen
    labelFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);

    phase = 0;

    // The image loads share one guard, so a failure skips the remaining loads, the balloon start
    // position and the tile setup.
    try {
      cityImage = Game.loadImage(this.getClass(), "nightcity", 17027);

      microgameLogo = Game.loadImage(this.getClass(), "microgamelogo", 865);

      partnerLogo = Game.loadImage(this.getClass(), "partnerlogo", 5699);
      balloonImage = Game.loadImage(this.getClass(), "balloon", 6973);

      // These images are loaded relative to the Game class, stored on Game and cleared at
      // handover.
      Game.caImage1 = Game.loadImage(getGameClass(), "ca1", 281);
      Game.caImage2 = Game.loadImage(getGameClass(), "ca2", 221);
      Game.caImage3 = Game.loadImage(getGameClass(), "ca3", 186);

      // The balloon starts just off the left edge.
      balloonX = -balloonImage.getWidth();

      initBackgroundTiles();
    } catch(Throwable e) {
      //Can not load resources (Images)
    }
    screenWidth = getWidth();
    screenHeight = getHeight();

    // Rounds the tile count up; for example, 240 pixels of width with 100-pixel tiles gives 2,
    // plus 1 for the remainder, so 3 tiles.
    cityTileCount = screenWidth / cityImage.getWidth();
    if((screenWidth % cityImage.getWidth()) > 0){ cityTileCount++; }
    // stopped is cleared before start so that run enters its loop.
    Thread t = new Thread(this);
    stopped = false;

    balloonY = -(screenHeight / 3);
    t.start();
  }

  // Cached lookup of the Game class, used to load its resources
  private static Class getGameClass()
  {
    if(gameClass == null) {
      try {
        gameClass = Class.forName("app.chat.Game");
      } catch(ClassNotFoundException e) {
        // A missing class becomes an Error, which the constructor's Throwable catch absorbs.
        throw new NoClassDefFoundError(e.getMessage());
      }
    }
    return gameClass;
  }

  /**
   * Builds a grid of 50-pixel StarTiles covering whole cells only, stored column-major at col *
   * rows + row. For example, 176x208 gives 3 columns and 4 rows, 12 tiles, with tile (2,1) at
   * index 9.
   */
  private void initBackgroundTiles(){
    int cols = (getWidth() / 50);
    int rows = (getHeight() / 50);
    backgroundTiles = new StarTile[cols * rows];
    for(int col = 0; col < cols; col++){
      for(int row = 0; row < rows; row++){
        backgroundTiles[col * rows + row] = new StarTile(col * 50, row * 50, 50, 50, getWidth(), getHeight());
      }
    }
  }

  protected void paint(Graphics g)
  {
    // A paint still queued after the handover draws nothing, since the images are released then.
    if(transitionStarted) {
      return;
    }
    screenWidth = getWidth();
    screenHeight = getHeight();

    if(phase == 0) {
      // The gradient runs from blue at the top towards white at the skyline; with 200 rows, row
      // 100 gets shade 255 * 100 / 200 = 127.
      final int gradientHeight = getHeight() - StarTile.SKYLINE_HEIGHT;
      for (int i = 0; i < gradientHeight; ++i) {
        int shade = 255 * i / gradientHeight;
        g.setColor(shade, shade, 255);
        g.drawLine(0, i, screenWidth, i);
      }
      // Draw city skyline along the bottom, every second tile mirrored
      for(int i = 0; i < cityTileCount; i++) {
        if((i % 2) == 0) {
          g.drawImage(cityImage, (i * cityImage.getWidth()), screenHeight, Graphics.BOTTOM | Graphics.LEFT);
        } else {
          // Anchor 0 means top-left, so placing the mirrored tile at screenHeight minus its height
          // lines it up with the bottom-anchored even tiles.
          g.drawRegion(cityImage, 0, 0, cityImage.getWidth(), cityImage.getHeight(), Sprite.TRANS_MIRROR, (i * cityImage.getWidth()), screenHeight - cityImage.getHeight(), 0);
        }
      }

      // Draw balloon floating diagonally
      if(balloonX >= -balloonImage.getWidth() && balloonX <= getWidth()) {
        // y falls one pixel for every 5 pixels of x, so the balloon rises as it moves right; it
        // stops being drawn once x passes the screen width.
        g.drawImage(balloonImage, balloonX, getHeight() - cityImage.getHeight() - 120 - (balloonX / 5), 0);
      }
    } else {
      // Later phases clear to white and draw the footer text at the bottom centre.
      g.setClip(0, 0, screenWidth, screenHeight);
      g.setColor(0xFFFFFF);
      g.fillRect(0, 0, screenWidth, screenHeight);
      g.setColor(0x666666);
      g.setFont(labelFont);
      g.drawString("http://splashvendor.example", (screenWidth / 2), screenHeight - 5, Graphics.HCENTER | Graphics.BOTTOM);

      // In phase 1, cityImage already refers to the first logo.
      if(phase == 1) {
        g.drawImage(cityImage, (screenWidth - cityImage.getWidth()) / 2, (screenHeight - cityImage.getHeight()) / 2, 0);
      } else {
        g.drawImage(partnerLogo, (screenWidth - partnerLogo.getWidth()) / 2, (screenHeight - partnerLogo.getHeight()) / 2, 0);
      }
    }

    // Draw the tiles last, on top of everything else
    for (int i = 0; i < backgroundTiles.length; i++) {
      backgroundTiles[i].draw(g);
    }
  }

  public void run()
  {
    while(!stopped) {
        try {
        frameStartTime = System.currentTimeMillis();
        repaint();
        // the balloon drifts only while the graphic effect is on
        if(Config.graphicEffectOn) balloonX = balloonX + 2;

        // Update animation frame
        animFrame = (animFrame + 1) % 40;

        // Music is chosen once, on the first frame, with the parity of the clock in milliseconds
        // picking one of two MIDI tracks. musicStarted is set even when sound is off, so no track
        // starts later.
        if(!musicStarted) {
          if(OlaMEMIDlet.soundEnabled){

            if((System.currentTimeMillis() % 2) == 0) {
              musicVolume = AudioLoader.getInstance().createVolumeControl("mouseloverice", ".mid", "audio/midi");
            } else {
              musicVolume = AudioLoader.getInstance().createVolumeControl("endlesslove", ".mid", "audio/midi");
            }
          }
          musicStarted = true;
        }

        // No phase time passes until balloonY reaches a fifth of the height; with height 320 it
        // starts at -106 and needs 85 frames to reach 64.
        if(balloonY < screenHeight / 5) {
          balloonY += 2;
        } else {
          phaseTimer++;

          if(phase == 0) {
            // Phase 0 lasts 46 frames after the climb. Switching cityImage to the first logo lets
            // phase 1 draw it through the same field.
            if(phaseTimer > 45) {
              phase = 1;
              cityImage = microgameLogo;
              phaseTimer = 0;
              System.gc();
            }
          } else if(phase == 1) {
            // Phase 1 ends after 54 frames, or 24 frames after a key or tap sets phaseTimer to 30.
            if(phaseTimer > 53) {
              phase = 2;
              phaseTimer = 0;
            }
          } else if(phaseTimer > 30) {
            if(!transitionStarted){
              transitionStarted = true;
              // The screen size is copied to Game before the main screen is shown.
              Game.screenHeight = this.getHeight();
              Game.screenWidth = this.getWidth();
              OlaMEMIDlet.showMainScreen();
              // Resources are released after the next screen has been shown; a paint still in the
              // queue returns at once.
              stopped = true;

              // Clean up resources
              cityImage = null;
              partnerLogo = null;
              microgameLogo = null;
              balloonImage = null;
              labelFont = null;
              backgroundTiles = null;

              // The images loaded for Game are released as well.
              Game.caImage1 = null;
              Game.caImage2 = null;
              Game.caImage3 = null;

              System.gc();
            }
          }
        }
        frameEndTime = System.currentTimeMillis();

        // A frame faster than 50 ms sleeps for the remainder (12 ms of work sleeps 38 ms); slower
        // frames go on at once.
        if(frameEndTime - frameStartTime <= 50) {
          Thread.sleep(50 - (frameEndTime - frameStartTime));
        }
        } catch(Throwable e) { }
    }
  }

  /**
   * Game actions are checked first: up/right raise the volume, left/down lower it, and fire
   * toggles mute, restoring Options.volumeLevel on unmute. Keys with no game action go on to the
   * raw key code checks.
   */
  protected void keyPressed(int keyCode)
  {
    // Check game action first
    int gameAction = getGameAction(keyCode);
    switch(gameAction) {
      case Canvas.UP:
      case Canvas.RIGHT:
        volumeUp();
        return;
      case Canvas.LEFT:
      case Canvas.DOWN:
        volumeDown();
        return;
      case Canvas.FIRE:
        if(musicVolume != null) {
          if(musicVolume.isMuted()) {
            musicVolume.setMute(false);
            musicVolume.setLevel(Options.volumeLevel);
          } else {
            musicVolume.setMute(true);
          }
        }
        return;
    }

    // Check direct key codes
    switch(keyCode) {
      case -36: // volume up key
        volumeUp();
        break;
      case -37: // volume down key
        volumeDown();
        break;
      default:
        if(phase == 1) {
          phaseTimer = 30; // Skip to next phase
        }
    }
  }

  /**
   * A tap, like an unmatched key, acts only in phase 1.
   */
  protected void pointerPressed(int x, int y)
  {
    if(phase == 1) {
      phaseTimer = 30; // Skip to next phase
    }
  }

  /**
   * Lowers the volume by 25, clamped at 0, and stores it in the shared Options.volumeLevel; any
   * change also unmutes. It does nothing when no music was created.
   */
  private void volumeDown()
  {
    if(musicVolume != null) {
      Options.volumeLevel -= 25;
      if(Options.volumeLevel < 0) Options.volumeLevel = 0;
      musicVolume.setMute(false);
      musicVolume.setLevel(Options.volumeLevel);
    }
  }

  /**
   * Raises the volume by 25, clamped at 100; for example, 90 becomes 100.
   */
  private void volumeUp()
  {
    if(musicVolume != null) {
      Options.volumeLevel += 25;
      if(Options.volumeLevel > 100) Options.volumeLevel = 100;
      musicVolume.setMute(false);
      musicVolume.setLevel(Options.volumeLevel);
    }
  }

  /**
   * Empty method called from the static initializer.
   */
  public static void cinitclone() {}

}
