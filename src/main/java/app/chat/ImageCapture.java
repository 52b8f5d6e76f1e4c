/*
 * Shows a live camera viewfinder, takes a snapshot, and then either displays the picture for
 * panning or hands it to ChatController for upload. Constructing it with null bytes opens the
 * camera in an LCDUI Form; the capture command only sets a flag, and the next onUpdate takes the
 * snapshot, releases the camera and processes the bytes. Constructing it with bytes skips the
 * camera and processes them at once through the same steps. Pictures at or above Game.maxImageSize
 * bytes, and ones that fail to decode or scale, are uploaded instead of shown. Static fields carry
 * the picture, caption, media id and flags to the actions that read them.
 */
package app.chat;

import app.chat.com.mg.ola.me.main.OlaMEMIDlet;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VideoControl;

/**
 * Implements CommandListener only for the viewfinder Form's two commands; the picture view itself
 * runs as a Screen on the game canvas.
 */
public class ImageCapture extends Screen implements CommandListener {
    /**
     * Raw bytes of the picture on show; set to null when the picture goes to upload instead, and
     * by dispose and clearImage.
     */
    public static byte[] imageData;
    /**
     * The decoded, possibly scaled picture drawn by onPaint; while it is null only the framed
     * background is drawn and keys are not used for panning.
     */
    public static Image capturedImage;
    private Item videoItem = null;
    /**
     * Static, so releaseCamera can close the player from any instance; both camera fields are set
     * to null when the camera is released.
     */
    public static VideoControl videoControl;
    private Form form = null;
    public static Player cameraPlayer;
    /**
     * Set by the Form's capture command and consumed once by onUpdate.
     */
    private boolean captureRequested = false;
    /**
     * False until the constructor finishes, so onUpdate drops a capture request that arrives
     * earlier.
     */
    private boolean initialized = false;
    private int sizeKb;
    private MenuItem exitCommand;
    private MenuItem saveCommand;
    /**
     * True once the picture was passed to ChatController for upload; the wait box is then left up
     * rather than hidden.
     */
    public boolean photoSent = false;
    private MenuItem rotateCommand;
    /**
     * Cleared on each new picture; CaptionSubmitAction sends whatever it holds.
     */
    public static String pendingCaption;
    /**
     * Chooses where returnToChat goes and which menu layout is built; only the bytes path of the
     * constructor sets it, so on the camera path it stays true.
     */
    public boolean chatMode = true;
    private MenuItem backCommand;
    private MenuItem sendCommand;
    private MenuItem cancelCommand;
    /**
     * Read by MediaSendAction to request the media; this class never assigns it.
     */
    public static long mediaId;
    /**
     * Set when the picture was scaled to fit the screen turned a quarter; onPaint then draws it
     * turned and handleKey swaps its sides.
     */
    private boolean rotated = false;
    public static String statusText;

    /**
     * Screen point where the picture's centre is drawn; keys and drags move it to pan.
     */
    private int centerX;
    private int centerY;
    /**
     * Pixels the centre moves per pan key press.
     */
    private int step = 10;
    /**
     * True when the picture came in as bytes rather than from the camera; it is passed on to
     * sendImage.
     */
    public static boolean hasImage;
    public static boolean busy;
    public static boolean loading;
    public static boolean finished;
    public static boolean scaled;

    public static boolean retryPending = false;
    public static boolean cancelled = false;

    static {
        Static.regClass(53);
        cinitclone();
    }

    /**
     * Resets the static picture and flags; imageData, pendingCaption, mediaId and the camera
     * fields are not touched.
     */
    public static void cinitclone() {
        capturedImage = null;
        statusText = null;
        busy = false;
        loading = false;
        finished = false;
        scaled = false;
        retryPending = false;
        cancelled = false;
        hasImage = false;
    }

    /**
     * With null data it opens the camera; with bytes it shows or uploads them directly. fromChat
     * is used only on the bytes path.
     */
    public ImageCapture(byte[] data, boolean fromChat) {
        initialized = false;
        if (data == null) {
            hasImage = false;
            Game.closeMenus();
            this.form = new Form(Strings.getInstance().cameraTitle);
            // commandAction matches commands by label, so these labels must equal the strings it
            // compares.
            this.form.addCommand(new Command(Strings.getInstance().captureText, Command.OK, 1));
            this.form.addCommand(new Command(Strings.getInstance().exitText, Command.BACK, 1));
            this.form.setCommandListener(this);
            OlaMEMIDlet.display.setCurrent(this.form);
            setup: {
                try {
                    // captureMode 0 prefers the still-image locator and any other value the video
                    // locator; each falls back to the other, and if the fallback also throws, the
                    // outer catch returns to chat.
                    if (Game.captureMode == 0) {
                        try {
                            cameraPlayer = Manager.createPlayer("capture://image");
                        } catch (Throwable e) {
                            cameraPlayer = Manager.createPlayer("capture://video");
                        }
                    } else {
                        try {
                            cameraPlayer = Manager.createPlayer("capture://video");
                        } catch (Throwable e) {
                            cameraPlayer = Manager.createPlayer("capture://image");
                        }
                    }
                    cameraPlayer.realize();
                } catch (Throwable e) {
                    // the camera could not be opened: back to chat, where the error shows
                    returnToChat(false);
                    Game.showAlert(Strings.getInstance().cameraError);
                    break setup;
                }
                // A player without a VideoControl is a camera that cannot be used either.
                videoControl = (VideoControl) cameraPlayer.getControl("VideoControl");
                if (videoControl == null) {
                    returnToChat(false);
                    Game.showAlert(Strings.getInstance().cameraError);
                    Log.debug(ImageCapture.class, "Null Video Controller");
                } else {
                    // USE_GUI_PRIMITIVE yields an Item that can be appended to the Form.
                    this.videoItem = (Item) videoControl.initDisplayMode(VideoControl.USE_GUI_PRIMITIVE, null);
                    try {
                        // Shift binds looser than minus, so this is half the free space: a
                        // 240-wide screen with a 176-wide display gives x = 32.
                        int x = this.width - videoControl.getDisplayWidth() >> 1;
                        int y = this.height - videoControl.getDisplayHeight() >> 1;
                        videoControl.setDisplayLocation(x, y);
                        videoControl.setDisplayFullScreen(true);
                    } catch (Throwable e) {
                        // A device that rejects full screen gets a display size that leaves room
                        // for one line of the normal font.
                        try {
                            videoControl.setDisplaySize(this.width, this.height - Fonts.normal.getHeight() + 4);
                        } catch (Throwable e2) {
                        }
                    }
                    this.videoItem.setLayout(Item.LAYOUT_CENTER);
                    this.form.append(this.videoItem);
                    videoControl.setVisible(true);
                    Game.refresh();
                    try {
                        cameraPlayer.prefetch();
                        cameraPlayer.start();
                    } catch (Throwable e) {
                        returnToChat(false);
                        Game.showAlert(Strings.getInstance().cameraError);
                    }
                }
            }
            Game.refresh();
        }
        // Both paths run from here, so the exit item and reset flags are set even while the camera
        // Form is on display.
        this.exitCommand = new MenuItem(Strings.getInstance().exitText, new BackHandler(this));
        this.addLeftCommand(this.exitCommand);
        this.initialized = true;
        busy = false;
        this.photoSent = false;
        loading = false;
        finished = false;
        retryPending = false;
        scaled = false;
        this.centerX = this.width / 2;
        this.centerY = this.height / 2;
        this.commandsEnabled = false;
        if (data != null) {
            hasImage = true;
            byte[] imgData = data;
            if (imgData == null) {
                returnToChat(false);
                return;
            }
            this.chatMode = fromChat;
            busy = false;
            this.photoSent = false;
            loading = false;
            finished = false;
            scaled = false;
            retryPending = false;
            pendingCaption = null;
            // Switches back to the game canvas before the progress box is shown.
            OlaMEMIDlet.display.setCurrent(Game.canvas());
            Game.showScreen(this, false);
            Game.showProgress(Strings.getInstance().processingText);
            // The bytes path never opened a camera here, so this mainly drops the Form references;
            // any failure to close a player is caught inside releaseCamera.
            releaseCamera();
            imageData = imgData;
            sizeKb = imageData.length / 1024;
            Log.debug(ImageCapture.class, "Capture Image with length of byte: " + imageData.length + " (bytes)");
            // Size gate: at or above the limit the bytes are never decoded; imageData is dropped
            // and the original array goes to sendImage.
            if (imageData.length >= Game.maxImageSize) {
                System.out.println("Luu anh len server roi moi hien thi");
                imageData = null;
                this.photoSent = true;
                Game.showProgress(Strings.getInstance().uploadingText);
                Game.showProgress();
                ChatController.getInstance().sendImage(imgData, hasImage);
            } else {
                System.out.println("Hien thi anh len, ko save len server");
                try {
                    capturedImage = Image.createImage(imgData, 0, imgData.length);
                    // A picture that fits is shown unscaled at the screen centre, and rotated
                    // keeps its current value.
                    if (capturedImage.getHeight() <= this.height && capturedImage.getWidth() <= this.width) {
                        Game.refresh();
                    } else {
                        System.out.println("Phai scale anh, duoc hay ko?");
                        int imgWidth = capturedImage.getWidth();
                        int imgHeight = capturedImage.getHeight();
                        try {
                            // Pixel count gate: scaling holds a full ARGB array of the original
                            // plus one of the result, so larger pictures go to upload instead.
                            if ((capturedImage.getWidth() * capturedImage.getHeight()) < Game.maxImagePixels) {
                                System.out.println("Duoc");
                                int targetWidth = this.width;
                                int targetHeight = this.height;
                                rotated = false;
                                // image and screen differ in orientation: fit the image rotated
                                if (((capturedImage.getWidth() - capturedImage.getHeight()) * (this.width - this.height)) < 0) {
                                    int swap = targetWidth;
                                    targetWidth = targetHeight;
                                    targetHeight = swap;
                                    rotated = true;
                                }
                                // Fits the aspect ratio inside the target by deriving the width
                                // from the full height, then deriving the height from the width if
                                // that width is too large. For example, 800x400 on a 240x320
                                // screen is rotated to a 320x240 target; the width 240*800/400 =
                                // 480 exceeds 320, so the result is 320 wide by 320*400/800 = 160
                                // high.
                                int strechWidth = targetWidth;
                                int strechHeight = targetHeight;
                                strechWidth = strechHeight * capturedImage.getWidth() / capturedImage.getHeight();
                                if (strechWidth > targetWidth) {
                                    strechWidth = targetWidth;
                                    strechHeight = strechWidth * capturedImage.getHeight() / capturedImage.getWidth();
                                }
                                // Copies the pixels out, then drops the decoded image and runs gc
                                // so its memory can be freed before the scaled array is allocated.
                                int[] rgbData = new int[imgWidth * imgHeight];
                                capturedImage.getRGB(rgbData, 0, imgWidth, 0, 0, imgWidth, imgHeight);
                                capturedImage = null;
                                System.gc();
                                ImageScaler.reset();
                                int[] scaledRgb = ImageScaler.scale(rgbData, imgWidth, imgHeight, strechWidth, strechHeight);
                                Image scaledImage = Image.createRGBImage(scaledRgb, strechWidth, strechHeight, false);
                                if (scaledImage != null) {
                                    capturedImage = scaledImage;
                                    System.gc();
                                }
                                Game.refresh();
                            } else {
                                uploadImage(imgData);
                            }
                        } catch (Throwable e) {
                            // Any failure here, including an OutOfMemoryError, which is a
                            // Throwable, falls back to upload.
                            uploadImage(imgData);
                        }
                    }
                } catch (Throwable e) {
                    // A picture that cannot even be decoded is uploaded as well.
                    uploadImage(imgData);
                }
            }
            if (!this.photoSent) {
                // the picture is on show: the wait box ends so the menu takes keys
                Game.hideWaitBox();
            }
            // The menu is built even after an upload.
            createCommands();
            layoutCommands();
        }
    }

    /**
     * Fills the screen area with palette colour 70 and draws two frames. The picture, if any, is
     * drawn centred on centerX and centerY inside the clip, and the clip is then widened to the
     * full screen so later drawing is not cut.
     */
    protected final void onPaint(Graphics g) {
        if (capturedImage != null) {
            g.setClip(0, 0, this.width, this.height);
            g.setColor(Game.palette[70]);
            g.fillRect(0, 0, this.width, this.height);
            if (!rotated) {
                g.drawImage(capturedImage, this.centerX, this.centerY, Graphics.HCENTER | Graphics.VCENTER);
            } else {
                // A quarter turn that matches the swapped target size.
                g.drawRegion(capturedImage, 0, 0, capturedImage.getWidth(), capturedImage.getHeight(),
                        Sprite.TRANS_ROT90, this.centerX, this.centerY, Graphics.HCENTER | Graphics.VCENTER);
            }
            Game.drawFrame(g, Game.palette[40], 1, 1, this.width - 2, this.height - 2, 1);
            Game.drawFrame(g, Game.palette[30], 0, 0, this.width, this.height, 1);
            g.setClip(0, 0, Game.screenWidth, Game.screenHeight);
        } else {
            g.setClip(0, 0, this.width, this.height);
            g.setColor(Game.palette[70]);
            g.fillRect(0, 0, this.width, this.height);
            Game.drawFrame(g, Game.palette[40], 1, 1, this.width - 2, this.height - 2, 1);
            Game.drawFrame(g, Game.palette[30], 0, 0, this.width, this.height, 1);
            g.setClip(0, 0, Game.screenWidth, Game.screenHeight);
        }
    }

    /**
     * Runs only for the viewfinder Form. Capture takes no snapshot here: it switches to the
     * canvas, shows this screen and flags the request for onUpdate.
     */
    public void commandAction(Command c, Displayable d) {
        if (c.getLabel().equals(Strings.getInstance().captureText)) {
            OlaMEMIDlet.display.setCurrent(Game.canvas());
            this.captureRequested = true;
            Game.showScreen(this, false);
        } else if (c.getLabel().equals(Strings.getInstance().exitText)) {
            returnToChat(false);
        }
    }

    /**
     * The camera is released and the screen chosen by chatMode is selected in every case; refresh
     * true also clears the status, closes menus and refreshes the list.
     */
    public final void returnToChat(boolean refresh) {
        OlaMEMIDlet.display.setCurrent(Game.canvas());
        releaseCamera();
        if (this.chatMode) {
            Game.navigator.selectByName("chatWindow");
        } else {
            Game.navigator.selectByName("meScreen");
        }
        Game.hideWaitBox();
        Game.resetKeys();
        Game.refresh();
        if (refresh) {
            Game.clearStatus();
            Game.closeMenus();
            Game.refreshList();
        }
    }

    /**
     * Can run repeatedly: with no player, close throws, the exception is caught, and gc still
     * runs.
     */
    private void releaseCamera() {
        this.form = null;
        this.videoItem = null;
        try {
            videoControl = null;
            cameraPlayer.close();
            cameraPlayer = null;
        } catch (Throwable e) {
        }
        System.gc();
    }

    /**
     * Builds fresh menu items on each call; layoutCommands places them, so this must run first.
     */
    private void createCommands() {
        this.backCommand = new MenuItem(Strings.getInstance().backText, new CaptureHandler(this));
        this.rotateCommand = new MenuItem(Strings.getInstance().rotateText, new RotateHandler(this));
        this.saveCommand = new MenuItem(Strings.getInstance().saveText, new SaveHandler(this));
        this.sendCommand = new MenuItem(Strings.getInstance().sendText, new SendHandler(this));
        this.cancelCommand = new MenuItem(Strings.getInstance().cancelText, new CancelHandler(this));
    }

    /**
     * Lowers the size limit to this picture's length and saves it to setting 35, so any later
     * picture at least this large skips decoding and goes straight to upload. For example, a
     * 90000-byte picture that fails to scale sets the limit to 90000.
     */
    private void uploadImage(byte[] imgData) {
        capturedImage = null;
        Game.maxImageSize = imgData.length;
        SettingsStore.values[35] = String.valueOf(Game.maxImageSize);
        SettingsStore.getInstance().saveSettings();
        Game.refresh();
        imageData = null;
        this.photoSent = true;
        Game.showProgress(Strings.getInstance().uploadingText);
        Game.showProgress();
        ChatController.getInstance().sendImage(imgData, hasImage);
        System.gc();
    }

    /**
     * In chat mode the order is back, rotate, save, cancel, send, exit; otherwise it is cancel,
     * rotate, save, send, exit. Items added earlier, such as the constructor's exit item, are
     * cleared first.
     */
    private void layoutCommands() {
        clearLeftCommands();
        if (this.chatMode) {
            addLeftCommand(this.backCommand);
        } else {
            addLeftCommand(this.cancelCommand);
        }
        addLeftCommand(this.rotateCommand);
        addLeftCommand(this.saveCommand);
        if (this.chatMode) {
            addLeftCommand(this.cancelCommand);
        }
        addLeftCommand(this.sendCommand);
        addLeftCommand(this.exitCommand);
    }

    /**
     * Handles at most one capture per request flag. The processing after the snapshot matches the
     * bytes constructor, with hasImage left false by the camera path.
     */
    protected final void onUpdate() {
        if (captureRequested) {
            captureRequested = false;
            // A request made before construction finished is dropped, because the flag has already
            // been cleared.
            if (!this.initialized) {
                return;
            }
            busy = false;
            this.photoSent = false;
            loading = false;
            finished = false;
            scaled = false;
            retryPending = false;
            pendingCaption = null;
            OlaMEMIDlet.display.setCurrent(Game.canvas());
            Game.showProgress(Strings.getInstance().processingText);
            byte[] imgData = null;
            // The encoding list is fetched once and cached in Config for later captures.
            if (Config.snapshotEncodings == null) {
                Config.snapshotEncodings = StringUtils.getEncodings();
            }
            try {
                // Each mode tries one entry of the cached list and then the next: modes 0 and 2
                // use entries 2 and 3, mode 1 entries 0 and 1, and any other mode entries 4 and 5.
                switch (Config.snapshotMode) {
                    case 0:
                    case 2:
                        try {
                            imgData = videoControl.getSnapshot(Config.snapshotEncodings[2]);
                        } catch (Throwable th) {
                            imgData = videoControl.getSnapshot(Config.snapshotEncodings[3]);
                        }
                        break;
                    case 1:
                        try {
                            imgData = videoControl.getSnapshot(Config.snapshotEncodings[0]);
                        } catch (Throwable th) {
                            imgData = videoControl.getSnapshot(Config.snapshotEncodings[1]);
                        }
                        break;
                    default:
                        try {
                            imgData = videoControl.getSnapshot(Config.snapshotEncodings[4]);
                        } catch (Throwable th) {
                            imgData = videoControl.getSnapshot(Config.snapshotEncodings[5]);
                        }
                        break;
                }
            } catch (Throwable e) {
                if (Config.snapshotMode == 0) {
                    try {
                        // Mode 0 gets a last try with null, which asks the camera for its default
                        // encoding.
                        imgData = videoControl.getSnapshot(null);
                    } catch (Throwable e2) {
                        returnToChat(false);
                        Game.showAlert(Strings.getInstance().snapshotError);
                        return;
                    }
                } else {
                    // Other modes abandon this capture and the user must capture again; the mode
                    // is stepped down for next time, 1 and 2 to 0 and 3 to 2, and any other mode
                    // is saved unchanged.
                    returnToChat(false);
                    // fall back to another snapshot mode and remember it
                    switch (Config.snapshotMode) {
                        case 1:
                            Game.showAlert(Strings.getInstance().resolutionPrefix + Strings.getInstance().resolutionFirst
                                    + Strings.getInstance().resolutionSwitch + Strings.getInstance().resolutionDefault);
                            Config.snapshotMode = 0;
                            break;
                        case 2:
                            Game.showAlert(Strings.getInstance().resolutionPrefix + Strings.getInstance().resolutionSecond
                                    + Strings.getInstance().resolutionSwitch + Strings.getInstance().resolutionDefault);
                            Config.snapshotMode = 0;
                            break;
                        case 3:
                            Game.showAlert(Strings.getInstance().resolutionPrefix + Strings.getInstance().resolutionThird
                                    + Strings.getInstance().resolutionSwitch + Strings.getInstance().resolutionSecond);
                            Config.snapshotMode = 2;
                            break;
                    }
                    // The chosen mode is written to setting 37 and saved through SettingsStore.
                    SettingsStore.values[37] = String.valueOf(Config.snapshotMode);
                    SettingsStore.getInstance().saveSettings();
                    return;
                }
            }
            // A null snapshot is treated like a failed one.
            if (imgData == null) {
                returnToChat(false);
                Game.showAlert(Strings.getInstance().snapshotError);
                return;
            }
            // The camera is released before decoding begins.
            releaseCamera();
            imageData = imgData;
            sizeKb = imageData.length / 1024;
            Log.debug(ImageCapture.class, "Capture Image with length of byte: " + imageData.length + " (bytes)");
            if (imgData.length >= Game.maxImageSize) {
                System.out.println("Luu anh len server roi moi hien thi");
                imageData = null;
                this.photoSent = true;
                Game.showProgress(Strings.getInstance().uploadingText);
                Game.showProgress();
                ChatController.getInstance().sendImage(imgData, hasImage);
            } else {
                System.out.println("Hien thi anh len, ko save len server");
                try {
                    capturedImage = Image.createImage(imgData, 0, imgData.length);
                    if (capturedImage.getHeight() <= this.height && capturedImage.getWidth() <= this.width) {
                        Game.refresh();
                    } else {
                        System.out.println("Phai scale anh, duoc hay ko?");
                        int imgWidth = capturedImage.getWidth();
                        int imgHeight = capturedImage.getHeight();
                        try {
                            if ((capturedImage.getWidth() * capturedImage.getHeight()) < Game.maxImagePixels) {
                                System.out.println("Duoc");
                                int targetWidth = this.width;
                                int targetHeight = this.height;
                                rotated = false;
                                // image and screen differ in orientation: fit the image rotated
                                if (((capturedImage.getWidth() - capturedImage.getHeight()) * (this.width - this.height)) < 0) {
                                    int swap = targetWidth;
                                    targetWidth = targetHeight;
                                    targetHeight = swap;
                                    rotated = true;
                                }
                                int strechWidth = targetWidth;
                                int strechHeight = targetHeight;
                                // Same fit rule as the constructor: for example, 480x640 on a
                                // 240x320 screen is not rotated and becomes 320*480/640 = 240 wide
                                // by 320 high.
                                strechWidth = strechHeight * capturedImage.getWidth() / capturedImage.getHeight();
                                if (strechWidth > targetWidth) {
                                    strechWidth = targetWidth;
                                    strechHeight = strechWidth * capturedImage.getHeight() / capturedImage.getWidth();
                                }
                                int[] rgbData = new int[imgWidth * imgHeight];
                                capturedImage.getRGB(rgbData, 0, imgWidth, 0, 0, imgWidth, imgHeight);
                                capturedImage = null;
                                System.gc();
                                ImageScaler.reset();
                                int[] scaledRgb = ImageScaler.scale(rgbData, imgWidth, imgHeight, strechWidth, strechHeight);
                                Image scaledImage = Image.createRGBImage(scaledRgb, strechWidth, strechHeight, false);
                                if (scaledImage != null) {
                                    capturedImage = scaledImage;
                                    System.gc();
                                }
                                Game.refresh();
                            } else {
                                uploadImage(imgData);
                            }
                        } catch (Throwable e) {
                            uploadImage(imgData);
                        }
                    }
                } catch (Throwable e) {
                    uploadImage(imgData);
                }
            }
            if (!this.photoSent) {
                // the picture is on show: the wait box ends so the menu takes keys
                Game.hideWaitBox();
            }
            createCommands();
            layoutCommands();
        }
    }


    /**
     * Also drops the static picture, because static fields would otherwise outlive this screen.
     */
    public final void dispose() {
        super.dispose();
        capturedImage = null;
        imageData = null;
        System.gc();
    }

    /**
     * Clears the picture without disposing a screen; the flags are left as they are.
     */
    public static void clearImage() {
        capturedImage = null;
        imageData = null;
    }

    /**
     * Pans only in screen state 0 with a picture. Each key moves the centre one step only if that
     * picture edge would still reach within 5 pixels of the screen edge, so a picture no larger
     * than the screen never moves. For example, a 320-wide picture on a 240-wide screen at centerX
     * 120 steps right to 110, 100, 90 and 80, then stops with its right edge at 240.
     */
    public final void handleKey(int keyCode) {
        // Without a picture (uploaded instead) there is nothing to pan.
        if (this.screenState != 0 || capturedImage == null) {
            super.handleKey(keyCode);
        } else {
            int imgWidth = capturedImage.getWidth();
            int imgHeight = capturedImage.getHeight();
            // A turned picture occupies its height across the screen and its width down.
            if (rotated) {
                imgHeight = ImageCapture.capturedImage.getWidth();
                imgWidth = ImageCapture.capturedImage.getHeight();
            }
            // key 6 or right
            boolean isRight = keyCode == 54 || keyCode == -4;
            if (isRight) {
                if (this.centerX + (imgWidth >> 1) - this.step >= this.width - 5) {
                    this.centerX -= this.step;
                }
            } else {
                // key 4 or left
                boolean isLeft = keyCode == 52 || keyCode == -3;
                if (isLeft) {
                    if (this.centerX - (imgWidth >> 1) + this.step <= 5) {
                        this.centerX += this.step;
                    }
                } else {
                    // key 8 or down
                    boolean isDown = keyCode == 56 || keyCode == -2;
                    if (isDown) {
                        // The bottom limit leaves out the command bar height.
                        if (this.centerY + (imgHeight >> 1) - this.step >= this.height - Screen.barHeight - 5) {
                            this.centerY -= this.step;
                        }
                    } else {
                        // key 2 or up
                        boolean isUp = keyCode == 50 || keyCode == -1;
                        if (isUp) {
                            if (this.centerY - (imgHeight >> 1) + this.step <= 5) {
                                this.centerY += this.step;
                            }
                        } else {
                            super.handleKey(keyCode);
                        }
                    }
                }
            }
        }
        // Invalidates after every key, including keys passed to super.
        this.invalidate();
    }

    /**
     * Drags move the centre with no edge limit, unlike key panning.
     */
    protected final void handleDragX(int dx) {
        this.centerX += dx;
        this.invalidate();
    }

    protected final void handleDragY(int dy) {
        this.centerY += dy;
        this.invalidate();
    }

    /**
     * Rotate: the picture turns a quarter between its two orientations and is centred again.
     */
    final void rotate() {
        // Only the drawing turns; the stored picture and its scaled size stay as they were.
        rotated = !rotated;
        this.centerX = this.width / 2;
        this.centerY = this.height / 2;
        this.invalidate();
    }

    /**
     * In screen state 0, key releases also pan through handleKey; other states get the normal
     * release handling.
     */
    public final void handleKeyUp(int keyCode) {
        if (this.screenState == 0) {
            this.handleKey(keyCode);
        } else {
            super.handleKeyUp(keyCode);
        }
    }
}
