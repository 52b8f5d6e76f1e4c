package app.chat;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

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
    public static int[] colors;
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
    public static int[] images;
    public static int keyForwardMode;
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
    public static boolean smoothScroll;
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
    public static ContactList itemList;
    public static BrowserPanel browser;
    public static boolean optionsPending;
    public static StatusBar statusBar;

    public static void applyName(String text, byte kind) {
    }

    public static void beginSession() {
    }

    public static AppCanvas canvas() {
        return null;
    }

    public static void clearStatus() {
    }

    public static void closeMenus() {
    }

    public static Screen currentScreen() {
        return null;
    }

    public static void disconnect() {
    }

    public static void drawBarEdge(Graphics g, int value, int value2, int value3) {
    }

    public static void drawBorder(Graphics g, int value, int value2, int value3, int value4, int value5, int value6) {
    }

    public static void drawFrame(Graphics g, int value, int value2, int value3, int value4) {
    }

    public static void drawFrame(Graphics g, int value, int value2, int value3, int value4, int value5, int value6) {
    }

    public static void drawIcon(Graphics g, int value, int value2, int value3, int value4, int value5, int value6) {
    }

    public static void drawPressedFrame(Graphics g, int value, int value2, int value3, int value4, int value5) {
    }

    public static void drawPreview(Graphics g) {
    }

    public static void fillBar(Graphics g, int value, int value2, int value3, int value4) {
    }

    public static void fillShade(Graphics g, int value, int value2, int value3, int value4, int value5, int value6) {
    }

    public static void hideDialog() {
    }

    public static void hideWaitBox() {
    }

    public static Image loadImage(Class owner, String text, int value) {
        return null;
    }

    public static Screen mainScreen() {
        return null;
    }

    public static void onBackKey() {
    }

    public static void openOption(Option option, AppCanvas appCanvas, boolean flag) {
    }

    public static void openUrl(String text) {
    }

    public static void paintBackground(Graphics g, int value, int value2) {
    }

    public static void paintFrame(Graphics g) {
    }

    public static void refresh() {
    }

    public static void refreshList() {
    }

    public static void removeLocal(String text, String text2) {
    }

    public static void resetAll() {
    }

    public static void resetKeys() {
    }

    public static void showAlert(String text) {
    }

    public static void showDialog(String text, String[] strings, Command[] commands, int value) {
    }

    public static void showOverlays(Overlay[] overlays) {
    }

    public static void showProgress(String text) {
    }

    public static void showScreen(Screen screen, boolean flag) {
    }

    public static void startYahooLogin() {
    }

    public static void updateLayout() {
    }

    public static void closeCurrent() {
    }

    public static void paintOverlay(Graphics g) {
    }

    public static void prepareChat() {
    }

    public static void sendItem(ReportItem reportItem, String text, boolean flag) {
    }

    public static void showDetails(String text) {
    }

    public static void showError() {
    }

    public static void showProgress() {
    }

    public static void clearInput() {
    }

    public static void clearScreens() {
    }

    public static void copy(String text) {
    }

    public static void showChat() {
    }

    public static void showMain() {
    }

    public static void showScreen(short code) {
    }
}
