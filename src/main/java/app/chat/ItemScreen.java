/*
 * Shows an entry from Stats.items with its wrapped description, a price line and an image from
 * Artwork.image that keys and drags move around. selectedIndex, a static shared by all instances,
 * picks the row. setMessage wraps column 3 into lines, and onPaint draws column 2 with a dollar
 * sign. The left menu is rebuilt each time it opens, so the enabled state of Send, Cancel and
 * Close follows Config.pending and Game.giftReceivers at that moment. dispose drops the shared
 * image.
 */
package app.chat;

import javax.microedition.lcdui.Graphics;

/**
 * Screen that shows a selected item's description, its price line from Stats.items and an optional
 * centered image that can be scrolled or dragged.
 */
final public class ItemScreen extends Screen {
    /**
     * Static items shared by every ItemScreen; cinitclone builds seven of them, and createMenus
     * replaces main, send, cancel, close and about on each call.
     */
    public static MenuItem menuSearch, menuLogin, menuExit, menuMain,
    menuHelp, menuOptions, menuSettings,  menuShare, menuSend, menuClose, menuAbout, menuCancel;
    private String message;
    protected int lineSpace = Fonts.font.getHeight()+5;
    public static String title2;
    /**
     * -1 means no row is chosen; the text and price are then not drawn, and createMenus may add
     * Exit.
     */
    public static int selectedIndex;
    private String[] lines;

    private int imageX = 0, imageY = 0;
    private MenuItem menuBack;
	
    static {    	
    	// Runs once when the class loads, registering it with Static under 31 and building the
    	// shared menu items.
    	Static.regClass(31);
    	cinitclone();
    }
    
    public static void cinitclone(){
        selectedIndex = -1;
        menuHelp = new MenuItem(Strings.getInstance().labelHelp, new HelpAction());

        menuOptions = new MenuItem(Strings.getInstance().labelOptions, new OptionsAction());
        menuSettings = new MenuItem(Strings.getInstance().labelSettings, new SettingsAction());
        menuSearch = new MenuItem(Strings.getInstance().labelSearch, new SearchAction());
        menuLogin = new MenuItem(Strings.getInstance().labelLogin, new LoginAction());
        menuExit = new MenuItem(Strings.getInstance().labelExit, new ExitAction());
        menuShare = new MenuItem(Strings.getInstance().labelShare, new ShareAction());
    }
    
    public ItemScreen(String message) {
        // setMessage runs before the image is centred; width and height come from Screen.
        setMessage(message);

        // Centers the image: a 100-wide image on a 240-wide screen gives imageX = 70.
        if (Artwork.image != null) {
            imageX = (width - Artwork.image
                    .getWidth()) / 2;
            imageY = (height - Artwork.image
                    .getHeight()) / 2;
        }

        createMenus();
    }

    /**
     * Called from the constructor and again from openLeftMenu after clearing, so each opening gets
     * fresh enabled flags and a new back item bound to this screen.
     */
    private void createMenus() {
       menuBack = new MenuItem(Strings.getInstance().labelBack, new BackAction(this));
       menuMain = new MenuItem(Strings.getInstance().labelMain, new MainAction(this));
       menuAbout = new MenuItem(Strings.getInstance().labelAbout, new AboutAction(this));
       menuSend = new MenuItem(Strings.getInstance().labelSend, new SendGiftAction());
       // Send, Cancel and Close are usable only while an item waits to be given (Config.pending);
       // Send also needs the buddy chosen for it.
       menuSend.enabled = Config.pending && Game.giftReceivers != null;
       addLeftCommand(menuSend);
       menuCancel = new MenuItem(Strings.getInstance().labelCancel, new CancelAction(this));
       menuCancel.enabled = Config.pending;
       addLeftCommand(menuCancel);
       menuClose = new MenuItem(Strings.getInstance().labelClose, new CloseMenuAction(this));
       menuClose.enabled = Config.pending;
       addLeftCommand(menuClose);
       addLeftCommand(menuHelp);
       addLeftCommand(menuOptions);
       addLeftCommand(menuSettings);
       addLeftCommand(menuSearch);
       addLeftCommand(menuLogin);
       // main menu, share and about, in the options menu
       addLeftCommand(new MenuItem(Strings.getInstance().more, new MenuSetupAction(this)));

       // Exit is added only when Config.showExit is set and no item is selected.
       if(Config.showExit && selectedIndex < 0) {
           addLeftCommand(menuExit);
       }

       addLeftCommand(menuBack);
    }

    protected final void openLeftMenu(int x, int y) {
        clearLeftCommands();
        createMenus();
        super.openLeftMenu(x, y);
    }

    final public void dispose() {
        // Artwork.image is static, so clearing it here removes the image for every other screen as
        // well; gc is then asked to reclaim it.
        Artwork.image = null;
        System.gc();
        super.dispose();
    }
    
    final protected void onPaint(Graphics g) {
        g.setColor(16777215);
        g.fillRect(offsetX, offsetY, width, height);

        // The preview is drawn only for an index inside Stats.items; an out-of-range index paints
        // just the background and image.
        if (selectedIndex >= 0 && selectedIndex < Stats.items.length ) {

            Game.drawPreview(g);
        } 

        // The price line defaults to 30 pixels above the bottom; with an image it goes 5 pixels
        // below the centred image but never lower than that default. With offsetY 0, height 300
        // and a 100-high image: (300 + 100) / 2 + 5 = 205.
        int yStart = offsetY + height - 30;
        if (Artwork.image != null) {
            g.drawImage(Artwork.image, imageX, imageY, 0);
            yStart = offsetY + (height + Artwork.image.getHeight()) / 2 + 5;
            if (yStart > offsetY + height - 30) {
                yStart = offsetY + height - 30;
            }
        }

        if (selectedIndex >= 0 && selectedIndex < Stats.items.length ) {

            Fonts.font.setColor(0);
            int drawY = offsetY + 20;


            if (lines != null && lines.length > 0) {
               for (int i=0; i < lines.length; i++) {
                   Fonts.font.drawString(g, lines[i], width/2, drawY + i*Fonts.font.getHeight(), Graphics.HCENTER);
               }
            }

            Fonts.font.drawString(g, Stats.items[selectedIndex][2] + "$", width/2, yStart, Graphics.HCENTER);
        }
    }

    final public void handleKey(int key) {

        // In screen state 0 keys -1 and -2 scroll; in any other state every key goes to the
        // parent.
        if (screenState == 0) {
            // keys -1 and -2 scroll the image vertically
            if (key == -1){
                // Scrolling up stops once imageY is above 5, so the image top moves down at most
                // to 10.
                if (imageY <= 5)
                    imageY += 5;
            }
            else if (key == -2) {

                if (Artwork.image == null) return;
                // Moves the image up by 5 only while its bottom still reaches within 5 pixels of
                // the bar, so scrolling stops once the bottom rises above that line.
                if (imageY + Artwork.image
                        .getHeight() >= Game.screenHeight - Screen.barHeight - 5)
                    imageY -= 5;
            }else {

                // Key -5 is passed on to the parent as -6.
                if (key == -5) {
                    key = -6;
                }

                super.handleKey(key);
            }
            invalidate();
        } else {

            super.handleKey(key);
        }
    }

    final public void handleKeyUp(int key) {

        if ((screenState == 0)) {
            // Releasing -1 or -2 calls handleKey again, so each release scrolls one more step of
            // 5.
            if (key == -1 || key == -2) {

                handleKey(key);
                return;
            }else {

                super.handleKey(key);
            }
        } else {
            super.handleKeyUp(key);
        }
    }

    /**
     * Drags move the image freely, without the limits the arrow keys keep.
     */
    protected final void handleDragY(int distance) {
        imageY += distance;
        invalidate();
    }
    protected final void handleDragX(int distance) {
        imageX += distance;
        invalidate();
    }

    /**
     * Same centring as the constructor; with no image nothing changes.
     */
    public final void centerImage() {
        if (Artwork.image != null) {
            imageX = (width - Artwork.image
                    .getWidth()) / 2;
            imageY = (height - Artwork.image
                    .getHeight()) / 2;
        }
       
    }

    final public void setMessage(String message) {
        this.message = message;

        try {
            // With no row chosen the previous lines are kept; an exception while wrapping is
            // swallowed the same way. Text wraps at 10 pixels narrower than the screen.
            if(selectedIndex < 0) return;
        
            int text_width =  width - 10;
            this.lines = Fonts.wrap(Stats.items[selectedIndex][3], text_width, Fonts.font);
        } catch(Exception ee) {
        }
    }

    /**
     * Static access to a screen's message, for callers that hold the screen.
     */
    static String getMessage(ItemScreen screen) {
        return screen.message;
    }

    static MenuItem getShareItem() {
        return menuShare;
    }

    static MenuItem getAboutItem() {
        return menuAbout;
    }
}
