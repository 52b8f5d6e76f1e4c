package app.chat;

import app.chat.com.mg.ola.me.main.OlaMEMIDlet;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The static hub: the canvas and the screen it shows, the main tab panel, key state, dialogs,
 * alerts, the wait box, the palette and the drawing helpers the screens share.
 */
public class Game {
    public static String account;
    public static Overlay activeOverlay;
    public static Image activeTabImage;
    public static int activeTabSize;
    public static String appVersion;
    public static Command cancelCommand;
    public static int captureMode;
    public static Image centerKeyImage;
    public static int chatCount;
    public static int counter;
    public static int counterMark;
    public static String currentAccount;
    public static Screen currentScreen;
    public static String debugKey;
    public static int debugTextX;
    public static String debugValue;
    public static int displayMode;
    public static TextBox fieldInput;
    public static int forwardedKey;
    public static History history;
    public static int idleTicks;
    public static int keyForwardMode;
    // 1 while the tab strip has the keys (a content screen handed it left or right), else 0.
    public static int keyState;
    public static int lastKey;
    public static Image leftSoftKeyImage;
    public static String loginId;
    public static int maxImagePixels;
    public static int maxImageSize;
    public static int memoryTextX;
    public static Image menuSoftKeyImage;
    public static int mode;
    public static TabPanel navigator;
    public static boolean notifyOn;
    public static int[] palette;
    public static int screenHeight;
    public static int screenType;
    public static int screenWidth;
    public static String selectionText;
    public static ChatSession session;
    public static boolean showCenterKey;
    public static boolean showDebug;
    public static boolean tabBarShown;
    public static String[] tabHotkeys;
    public static Image tabImage;
    public static int tabSize;
    public static int unitSize;
    public static String userName;
    public static boolean verticalTabKeys;
    public static String accountId;
    public static int balance;
    public static Image caImage1;
    public static Image caImage2;
    public static Image caImage3;
    public static ChatScreen chatScreen;
    public static ContactList giftReceivers;
    public static BrowserPanel browser;
    public static boolean optionsPending;
    public static StatusBar statusBar;

    /**
     * Created on the first call to canvas(), which also reads the screen size.
     */
    private static AppCanvas appCanvas;
    // Screens shown with showScreen(screen, true), newest last: the back key returns to them.
    private static Vector backStack = new Vector();
    // The open dialog: its text lines, button labels and Commands, the focused button.
    static String[] dialogLines;
    private static String[] dialogLabels;
    private static Command[] dialogCommands;
    private static int dialogFocus;
    // the theme level the palette has
    private static int themeLevel;

    static {
        activeTabSize = 32;
        tabSize = 24;
        appVersion = "1";
        showCenterKey = true;
        maxImageSize = 30000;
        // a 640x480 photo is scaled and shown here; a larger one is uploaded instead
        maxImagePixels = 1024 * 768;
        // Indices 0 to 99; the painting code reads palette entries by index, so shade ranges must
        // stay inside them.
        palette = new int[100];
        // Filled before anything paints; paint() refills it when Config.themeLevel changes.
        applyTheme();
        // Index 0 is null. Entries 1 to 5 are the tab names showMain gives, in tab order.
        tabHotkeys = new String[] { null, "buddyList", "curtChats", "chatWindow", "meScreen", "browserScreen" };
        cancelCommand = new DismissAction();
    }

    public static AppCanvas canvas() {
        if (appCanvas == null) {
            appCanvas = new AppCanvas();
            screenWidth = appCanvas.getWidth();
            screenHeight = appCanvas.getHeight();
            unitSize = screenWidth;
            // Under 176 px wide is type 2, under 240 is type 1, otherwise 0. For example, 176
            // gives 1.
            screenType = screenWidth < 176 ? 2 : (screenWidth < 240 ? 1 : 0);
            // A size of 0 is fine because loadImage ignores it. A missing file leaves the image
            // null.
            leftSoftKeyImage = loadImage(Game.class, "softkey", 0);
            menuSoftKeyImage = loadImage(Game.class, "softkeymenu", 0);
            centerKeyImage = loadImage(Game.class, "centerkey", 0);
            tabImage = loadImage(Game.class, "tabs", 0);
            activeTabImage = loadImage(Game.class, "activetabs", 0);
        }
        return appCanvas;
    }

    /**
     * Builds the main tab panel once, with the screens the code opens by name and the main menu's
     * options, then shows the menu tab.
     */
    public static void showMain() {
        canvas();
        if (navigator == null) {
            // With activeTabSize 32 the panel is 60 px tall and ends 2 px above the soft-key bar.
            navigator = new TabPanel(0, screenHeight - Screen.barHeight - activeTabSize - 30, screenWidth, activeTabSize + 28);
            Strings strings = Strings.getInstance();
            ContactScreen buddies = new ContactScreen();
            ListScreen chats = new ListScreen();
            chats.title = strings.chat;
            chatScreen = new ChatScreen();
            HomeScreen home = new HomeScreen();
            BrowserPanel browserPanel = new BrowserPanel();
            navigator.addTab(buddies, "buddyList", buddies.title, 0, 0, 1);
            navigator.addTab(chats, "curtChats", chats.title, 1, 1, 2);
            navigator.addTab(chatScreen, "chatWindow", chatScreen.title, 2, 2, 3);
            navigator.addTab(home, "meScreen", home.title, 3, 3, 4);
            navigator.addTab(browserPanel, "browserScreen", browserPanel.title, 4, 4, 5);
            // The first five options must be the tab screens, in tab order; the MainMenu loop
            // below takes indices 0 to 4.
            Config.commandList = new Option[] { new Option(buddies.title, buddies), new Option(chats.title, chats),
                    new Option(chatScreen.title, chatScreen), new Option(home.title, home),
                    new Option(browserPanel.title, browserPanel), new Option(strings.login, new LoginForm((byte) 0)),
                    new Option(strings.settings, new Preferences()), new Option(strings.openLinkText, new RecentScreen()),
                    new Option(strings.infoTitle, new DialogForm(null)), new Option(strings.media, new MediaMenu()),
                    new Option(strings.giftShop, new Stats()), new Option(strings.viewMyGifts, new InventoryScreen()),
                    new Option(strings.inbox, new InboxScreen()), new Option(strings.caro, new GomokuScreen()) };
            new ItemListCommand(home).execute();
            for (int i = 0; i < 5; i++) {
                new MainMenu(Config.commandList[i].screen);
            }
        }
        // Opening the main tabs starts a fresh back history.
        backStack.removeAllElements();
        navigator.selectByName("meScreen");
    }

    /**
     * Shows the screen; with remember set, the one it replaces is kept for the back key.
     */
    public static void showScreen(Screen screen, boolean remember) {
        if (screen == null) {
            return;
        }
        // Showing the current screen again neither pauses it nor pushes it onto the back stack.
        if (currentScreen != null && currentScreen != screen) {
            currentScreen.pause();
            if (remember) {
                backStack.addElement(currentScreen);
            }
        }
        currentScreen = screen;
        screen.resume();
        screen.invalidate();
        // Keys held on the old screen must not reach the new one.
        resetKeys();
        refresh();
    }

    // Shows the screen the code names: 13 (the home menu's Chat window entry) is the chat window.
    public static void showScreen(short code) {
        // Any other code does nothing.
        if (code == 13) {
            showChat();
        }
    }

    public static Screen currentScreen() {
        return currentScreen;
    }

    public static Screen mainScreen() {
        // Returns the same screen as currentScreen().
        return currentScreen;
    }

    // Back: to the screen shown before the last remembered switch, else to the previous tab.
    public static void onBackKey() {
        if (backStack.size() > 0) {
            Screen previous = (Screen) backStack.lastElement();
            // Popped before showScreen, and remember is false, so the screen is not pushed
            // straight back.
            backStack.removeElementAt(backStack.size() - 1);
            showScreen(previous, false);
        } else if (navigator != null) {
            // With an empty stack, Back goes to the tab panel instead.
            navigator.onResume();
        }
    }

    // Opens the main menu's option showing a screen of that type as a new screen; false when none does.
    static boolean openOptionOf(Class type) {
        // The first option in list order that matches wins.
        for (int i = 0; (Config.commandList != null) && (i < Config.commandList.length); i++) {
            if (type.isInstance(Config.commandList[i].screen)) {
                openOption(Config.commandList[i], canvas(), true);
                return true;
            }
        }
        return false;
    }

    // Shows the option's screen on the canvas; a new screen is remembered for the back key.
    public static void openOption(Option option, AppCanvas canvas, boolean newScreen) {
        // The canvas goes back on the display first, so it replaces a native box that was showing.
        OlaMEMIDlet.display.setCurrent(canvas);
        showScreen(option.screen, newScreen);
        // A tab opened this way becomes the selected tab.
        navigator.syncSelection();
    }

    public static void resetKeys() {
        keyState = 0;
        lastKey = 0;
        keyForwardMode = 0;
    }

    public static void closeMenus() {
        if (currentScreen != null) {
            currentScreen.closeAllMenus();
        }
    }

    public static void refresh() {
        if (currentScreen != null) {
            currentScreen.invalidate();
        }
        if (appCanvas != null) {
            appCanvas.repaint();
        }
    }

    // Closes menus, dialog and wait box and forgets the back history.
    public static void resetAll() {
        closeMenus();
        hideDialog();
        hideWaitBox();
        resetKeys();
        backStack.removeAllElements();
    }

    public static void showOverlays(Overlay[] overlays) {
        // Only the first overlay shows; null or an empty array clears it.
        activeOverlay = overlays == null || overlays.length == 0 ? null : overlays[0];
        refresh();
    }

    /**
     * Shows a dialog over the current screen. Type 4 asks for text: fieldInput is shown with the
     * text as its title and one command per label. Other types draw a box on the canvas.
     */
    public static void showDialog(String text, String[] labels, Command[] commands, int type) {
        dialogLabels = labels;
        dialogCommands = commands;
        // Focus starts on the first button each time a dialog opens.
        dialogFocus = 0;
        if (type == 4) {
            dialogLines = null;
            fieldInput = new TextBox(text);
            for (int i = 0; i < labels.length; i++) {
                // The first label gets type OK and the rest get CANCEL; priority follows label
                // order.
                fieldInput.addCommand(new javax.microedition.lcdui.Command(labels[i], i == 0 ? javax.microedition.lcdui.Command.OK : javax.microedition.lcdui.Command.CANCEL, i));
            }
            // The canvas is the box's command listener.
            fieldInput.setCommandListener(canvas());
            OlaMEMIDlet.display.setCurrent(fieldInput);
        } else {
            // Wrapped to the box's inner width, 7/8 of the screen less 8 px. A 240 px screen gives
            // 202 px.
            dialogLines = Fonts.wrap(text, screenWidth * 7 / 8 - 8, Fonts.body);
        }
        refresh();
    }

    public static void hideDialog() {
        // Only the input dialog (commands set, no lines) took the display from the canvas, so only
        // it gives the display back.
        boolean input = dialogLines == null && dialogCommands != null;
        dialogLines = null;
        dialogLabels = null;
        dialogCommands = null;
        if (input && appCanvas != null) {
            OlaMEMIDlet.display.setCurrent(appCanvas);
        }
        refresh();
    }

    // Runs the dialog button of that index, the way a soft key, fire, a digit or a tap picks it.
    static void runDialogCommand(int index) {
        // An index out of range or a null command does nothing, such as a tap beyond the last
        // button.
        if (dialogCommands != null && index >= 0 && index < dialogCommands.length && dialogCommands[index] != null) {
            dialogCommands[index].execute();
        }
    }

    // A dialog's input box command: the label of the same index runs.
    static void inputCommand(javax.microedition.lcdui.Command command, Displayable displayable) {
        if (displayable == fieldInput && dialogLabels != null) {
            for (int i = 0; i < dialogLabels.length; i++) {
                // Matched by label, so when two buttons share a label the first one runs.
                if (dialogLabels[i].equals(command.getLabel())) {
                    runDialogCommand(i);
                    return;
                }
            }
        }
    }

    static boolean dialogShown() {
        // True only for the box drawn on the canvas; the input dialog leaves dialogLines null.
        return dialogLines != null;
    }

    static void dialogKey(int key) {
        String[] dialogLabels = Game.dialogLabels;
        if (dialogLabels == null) {
            return;
        }
        if (key == -3) {
            // The label count is added before subtracting 1 to avoid a negative remainder. With 2
            // labels, going back from 0 gives 1.
            dialogFocus = (dialogFocus + dialogLabels.length - 1) % dialogLabels.length;
        } else if (key == -4) {
            dialogFocus = (dialogFocus + 1) % dialogLabels.length;
        } else if (key == -5) {
            runDialogCommand(dialogFocus);
        } else if (key == -6) {
            // -6 runs the first button and -7 the last.
            runDialogCommand(0);
        } else if (key == -7) {
            runDialogCommand(dialogLabels.length - 1);
        } else if (key > 48 && key <= 48 + dialogLabels.length) {
            runDialogCommand(key - 49);
        }
        refresh();
    }

    static void dialogPointer(int x, int y) {
        // Must match paintDialog's layout; only taps in the button row count.
        int buttonY = dialogTop() + dialogHeight() - Fonts.body.getHeight() - 8;
        if (y >= buttonY) {
            int left = (screenWidth - dialogWidth()) / 2;
            // Picks the button column from x. Example: 2 buttons on a 210 px box, x 120 from its
            // left edge gives 240 / 210 = 1.
            runDialogCommand((x - left) * dialogLabels.length / dialogWidth());
        }
    }

    private static int dialogWidth() {
        return screenWidth * 7 / 8;
    }

    private static int dialogHeight() {
        // One line per text line plus one for the buttons, plus 20 px. paintDialog uses the same
        // sum.
        return (dialogLines.length + 1) * Fonts.body.getHeight() + 20;
    }

    private static int dialogTop() {
        return (screenHeight - dialogHeight()) / 2;
    }

    // The dialog box: its text, then one button per label, the focused one highlighted.
    static void paintDialog(Graphics g) {
        // The connection's thread may close the dialog meanwhile, so this frame keeps what it read.
        String[] dialogLines = Game.dialogLines;
        // Both arrays are read once for the whole frame.
        String[] dialogLabels = Game.dialogLabels;
        if (dialogLines == null || dialogLabels == null) {
            return;
        }
        int width = dialogWidth();
        int height = (dialogLines.length + 1) * Fonts.body.getHeight() + 20;
        int x = (screenWidth - width) / 2;
        int y = (screenHeight - height) / 2;
        fillShade(g, x, y, width, height, 30, 10);
        drawBorder(g, palette[70], x, y, width, height, 2);
        Fonts.body.setColor(0xFFFFFF);
        for (int i = 0; i < dialogLines.length; i++) {
            Fonts.body.drawString(g, dialogLines[i], screenWidth / 2, y + 6 + i * Fonts.body.getHeight(), Graphics.HCENTER);
        }
        // Buttons share the width evenly. The focused one is filled with palette[78] and gets
        // black text.
        int buttonWidth = width / dialogLabels.length;
        int buttonY = y + height - Fonts.body.getHeight() - 8;
        for (int i = 0; i < dialogLabels.length; i++) {
            int buttonX = x + i * buttonWidth;
            if (i == dialogFocus) {
                g.setColor(palette[78]);
                g.fillRect(buttonX + 3, buttonY, buttonWidth - 6, Fonts.body.getHeight() + 4);
            }
            drawBorder(g, palette[60], buttonX + 3, buttonY, buttonWidth - 6, Fonts.body.getHeight() + 4, 1);
            Fonts.body.setColor(i == dialogFocus ? 0 : 0xFFFFFF);
            Fonts.body.drawString(g, dialogLabels[i], buttonX + buttonWidth / 2, buttonY + 2, Graphics.HCENTER);
        }
    }

    // A one-line message in a dialog with one button that closes it.
    public static void showAlert(String text) {
        showDialog(text, new String[] { Strings.getInstance().ok }, new Command[] { new ReloadAction() }, 1);
    }

    public static void showError() {
        showAlert(Strings.getInstance().errorOpen);
    }

    // The wait box of the current screen: a spinner that ends by itself after 1200 ticks.
    public static void showProgress() {
        // With no screen shown, no wait box appears.
        if (currentScreen != null) {
            currentScreen.setWaiting(true);
        }
    }

    public static void showProgress(String text) {
        if (currentScreen != null) {
            currentScreen.title = text;
        }
        showProgress();
    }

    public static void hideWaitBox() {
        if (currentScreen != null) {
            currentScreen.setWaiting(false);
        }
    }

    /**
     * Loads /graphics/NAME.png, resolved from the owner class. The size is the expected byte count
     * of the file; the image is read whatever its real size, and null comes back when it is missing.
     */
    public static Image loadImage(Class owner, String name, int size) {
        try {
            // The leading "/" makes the path absolute, so the owner's package does not change it.
            InputStream in = owner.getResourceAsStream("/graphics/" + name + ".png");
            if (in == null) {
                return null;
            }
            try {
                return Image.createImage(in);
            } finally {
                // The stream is closed in finally, even when decoding throws.
                in.close();
            }
        } catch (IOException e) {
            // A read or decode failure gives null, the same as a missing file.
            Log.debug(owner, "Cannot load image " + name);
            return null;
        }
    }

    // Rounded frame; the last argument is the corner radius.
    public static void drawBorder(Graphics g, int color, int x, int y, int width, int height, int radius) {
        g.setColor(color);
        // width - 1 and height - 1 keep the frame inside the box, since lcdui outlines cover one
        // pixel more. The arc takes the diameter, radius * 2.
        g.drawRoundRect(x, y, width - 1, height - 1, radius * 2, radius * 2);
    }

    // The plain frame of a button.
    public static void drawFrame(Graphics g, int x, int y, int width, int height) {
        drawBorder(g, palette[70], x, y, width, height, 2);
    }

    public static void drawFrame(Graphics g, int color, int x, int y, int width, int height, int radius) {
        drawBorder(g, color, x, y, width, height, radius);
    }

    public static void drawPressedFrame(Graphics g, int x, int y, int width, int height, int color) {
        g.setColor(color);
        // The fill sits 1 px inside the frame drawn over it.
        g.fillRoundRect(x + 1, y + 1, width - 2, height - 2, 4, 4);
        drawBorder(g, palette[30], x, y, width, height, 2);
    }

    // An icon centred in the given box.
    public static void drawIcon(Graphics g, int icon, int x, int y, int width, int height, int anchor) {
        Emoticons.drawIcon(g, icon, x + width / 2, y + height / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    // The soft-key bar along the bottom, shaded from light to dark.
    public static void fillBar(Graphics g, int x, int y, int width, int height) {
        fillShade(g, x, y, width, height, 45, 20);
    }

    public static void drawBarEdge(Graphics g, int x, int y, int width) {
        g.setColor(palette[70]);
        g.drawLine(x, y, x + width, y);
        g.setColor(palette[20]);
        g.drawLine(x, y + 1, x + width, y + 1);
    }

    // Vertical shade from palette[from] at the top to palette[to] at the bottom.
    public static void fillShade(Graphics g, int x, int y, int width, int height, int from, int to) {
        for (int i = 0; i < height; i++) {
            // Steps in a straight line. Height 11 from 45 to 20 gives palette[45] on the top row
            // and palette[20] on row 10. Height 1 uses only from.
            g.setColor(palette[from + (to - from) * i / (height > 1 ? height - 1 : 1)]);
            g.drawLine(x, y + i, x + width - 1, y + i);
        }
    }

    // The screen background behind an icon cell.
    public static void paintBackground(Graphics g, int x, int y) {
        g.setColor(0xFFFFFF);
        // A square a quarter of unitSize on each side.
        g.fillRect(x, y, unitSize / 4, unitSize / 4);
    }

    // The frame around a full-screen form.
    public static void paintFrame(Graphics g) {
        fillShade(g, 0, 0, screenWidth, 18, 60, 30);
        drawBorder(g, palette[40], 0, 0, screenWidth, screenHeight - Screen.barHeight, 3);
    }

    public static void paintOverlay(Graphics g) {
        if (currentScreen != null) {
            currentScreen.paintOverlay(g);
        }
    }

    /**
     * The palette of the theme level (Preferences' Theme row): index 0 is dark and brightens step
     * by step to 99; level 0 goes from navy to pale blue, 1 from green, 2 from purple, 3 is grey.
     */
    private static void applyTheme() {
        themeLevel = Config.themeLevel;
        // Levels 0, 1 and 2 rotate the RGB bytes by 0, 8 and 16 bits. Entry 0 is 0x102040,
        // 0x204010 or 0x401020.
        int shift = 8 * (themeLevel % 3);
        for (int i = 0; i < palette.length; i++) {
            // Every channel stays under 256. Entry 99 is red 214, green 230, blue 64 + 1881 / 10 =
            // 252.
            int color = ((16 + i * 2) << 16) | ((32 + i * 2) << 8) | (64 + i * 19 / 10);
            // Level 3 is grey, from 32 per channel at entry 0 to 230 at entry 99.
            palette[i] = themeLevel == 3 ? (32 + i * 2) * 0x010101 : ((color << shift) | (color >>> (24 - shift))) & 0xFFFFFF;
        }
    }

    // One frame: the current screen, the tab strip while it has the keys, the dialog on top.
    static void paint(Graphics g) {
        // Checked on every frame, so a new Theme setting shows on the next paint.
        if (themeLevel != Config.themeLevel) {
            applyTheme();
        }
        // Each frame starts from a clear screen, so a screen only paints what it shows.
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, screenWidth, screenHeight);
        if (currentScreen != null) {
            // dirty is cleared before painting, so marks made while painting are kept for the next
            // tick.
            currentScreen.dirty = 0;
            currentScreen.paintScreen(g);
        }
        // The tab strip paints over the screen only while it has the keys.
        if (keyState == 1 && navigator != null) {
            navigator.dirty = 0;
            navigator.paintScreen(g);
        }
        // The dialog comes last so it covers everything else.
        paintDialog(g);
    }

    // One tick of about 50 ms; true when something needs painting.
    static boolean tick() {
        idleTicks++;
        // Only the part that has the keys ticks.
        if (keyState == 1 && navigator != null) {
            navigator.tick();
        } else if (currentScreen != null) {
            currentScreen.tick();
        }
        // A repaint is needed only when a part that ticks is dirty.
        return (currentScreen != null && currentScreen.dirty != 0) || (keyState == 1 && navigator != null && navigator.dirty != 0);
    }

    static void keyPressed(int key) {
        // Any key resets the idle count.
        idleTicks = 0;
        // An open dialog takes keys before the tab strip and the screen.
        if (dialogShown()) {
            dialogKey(key);
        } else if (keyState == 1 && navigator != null) {
            navigator.handleKey(key);
        } else if (currentScreen != null) {
            currentScreen.handleKey(key);
        }
    }

    static void keyReleased(int key) {
        // Releases are dropped while a dialog is open or the tab strip has the keys.
        if (!dialogShown() && keyState == 0 && currentScreen != null) {
            currentScreen.handleKeyUp(key);
        }
    }

    static void pointerPressed(int x, int y) {
        if (dialogShown()) {
            dialogPointer(x, y);
        } else if (keyState == 1 && navigator != null) {
            navigator.onPointerPressed(x, y);
        } else if (currentScreen != null) {
            currentScreen.onPointerPressed(x, y);
        }
    }

    static void pointerDragged(int x, int y) {
        if (!dialogShown() && currentScreen != null) {
            (keyState == 1 && navigator != null ? navigator : currentScreen).onPointerDragged(x, y);
        }
    }

    static void pointerReleased(int x, int y) {
        if (!dialogShown() && currentScreen != null) {
            (keyState == 1 && navigator != null ? navigator : currentScreen).onPointerReleased(x, y);
        }
    }

    // The user's shown name (display name / status message) changed.
    public static void applyName(String text, byte kind) {
        userName = text;
        refresh();
    }

    // What opening a media file or a picture needs: the main tabs and the media history.
    public static void beginSession() {
        if (navigator == null) {
            showMain();
        }
        if (history == null) {
            history = new History();
        }
    }

    // A request is over: the wait box of the shown screen ends.
    public static void clearStatus() {
        hideWaitBox();
        refresh();
    }

    // Signs out of the main network and closes its connection.
    public static void disconnect() {
        ChatController.getInstance().signOut();
    }

    // The item screen's picture of its item while it has no art (Artwork): a card with the item's code.
    public static void drawPreview(Graphics g) {
        int index = ItemScreen.selectedIndex;
        // No card is drawn once art exists or when the selected index is outside Stats.items.
        if ((Artwork.image != null) || (index < 0) || (index >= Stats.items.length)) {
            return;
        }
        int size = screenWidth / 3;
        int x = (screenWidth - size) / 2;
        int y = (screenHeight - Screen.barHeight - size) / 2;
        fillShade(g, x, y, size, size, 75, 45);
        drawBorder(g, palette[40], x, y, size, size, 4);
        Fonts.header.setColor(0xFFFFFF);
        Fonts.header.drawString(g, Stats.items[index][1], screenWidth / 2, y + (size - Fonts.header.getHeight()) / 2, Graphics.HCENTER);
    }

    // Keeps the link in the recent list and hands it to the phone's browser, at once or after asking
    // as setting 21 says (UrlOpenThread).
    public static void openUrl(String text) {
        SettingsStore.getInstance().addRecent(text, text);
        new UrlOpenThread(text).start();
    }

    // The buddy list shows ChatController.contacts as they are now.
    public static void refreshList() {
        for (int i = 0; (Config.commandList != null) && (i < Config.commandList.length); i++) {
            if (Config.commandList[i].screen instanceof ContactScreen) {
                ((ContactScreen) Config.commandList[i].screen).refresh();
            }
        }
        refresh();
    }

    /**
     * Deletes a media file from the phone (the file at the path, or the copies named so of a
     * server entry) and closes the input box that named it, back to the canvas.
     */
    public static void removeLocal(String name, String path) {
        Settings.getInstance().remove(name, path);
        hideDialog();
    }

    // The second network's login form; its stored values belong to the current account.
    public static void startYahooLogin() {
        if (currentAccount == null) {
            // Empty rather than null from here on.
            currentAccount = "";
        }
        showScreen(new LoginForm((byte) 1), true);
    }

    // The canvas is back after a native screen: no menus, no held keys, the tab strip on the tab shown.
    public static void updateLayout() {
        closeMenus();
        resetKeys();
        if (navigator != null) {
            navigator.syncSelection();
        }
        refresh();
    }

    // Closes what is shown over the current screen: its menus and the dialog.
    public static void closeCurrent() {
        closeMenus();
        hideDialog();
    }

    // Makes way for a chat to open: no dialog, no menus over the current screen or the chat window.
    public static void prepareChat() {
        closeMenus();
        if (chatScreen != null) {
            chatScreen.closeAllMenus();
        }
        hideDialog();
        resetKeys();
    }

    /**
     * Gives the user's item with the code to the buddy; the server's answer shows (Stats). The
     * flag asks nothing more of the stand-in's shop.
     */
    public static void sendItem(ReportItem reportItem, String code, boolean flag) {
        if ((reportItem == null) || (code == null)) {
            showError();
            return;
        }
        // The GIFT request carries the item code, then the buddy's id.
        ChatController.getInstance().shopRequest(new String[] { "GIFT", code, reportItem.getId() });
    }

    // Opens an item's link: a web link in the phone's browser, any other the page the server serves.
    public static void showDetails(String text) {
        if ((text == null) || (text.length() == 0)) {
            showError();
        } else if (text.startsWith("http://")) {
            openUrl(text);
        } else {
            showProgress();
            ChatController.getInstance().openUrl(text);
        }
    }

    // Empties the dialog's input box and closes the dialog.
    public static void clearInput() {
        if (fieldInput != null) {
            fieldInput.setText("");
        }
        hideDialog();
    }

    // Forgets every conversation: the chat window, the chat list and the buddies' last lines empty.
    public static void clearScreens() {
        if (ChatController.conversations != null) {
            // The stored conversations go first, then the open chat and the count, then the list
            // is redrawn.
            ChatController.conversations.clear();
        }
        Conversation.instance = null;
        chatCount = 0;
        ChatScreen.refreshList(chatScreen);
    }

    // Keeps the text as the app's clipboard.
    public static void copy(String text) {
        selectionText = text;
        // Shown so the user sees what was kept.
        showAlert(Strings.getInstance().copy + ": " + text);
    }

    public static void showChat() {
        if (navigator != null) {
            navigator.selectByName("chatWindow");
        }
    }
}
