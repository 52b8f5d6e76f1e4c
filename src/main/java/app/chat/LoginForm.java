/*
 * Builds the sign-in form for one of two networks: a username field, a password field and two
 * checkboxes, prefilled from AccountStore, placed as a vertically centred block and wired to menu
 * commands. The network byte is kept in mode, which the More command, onPaint and pause read later
 * to choose what to show. Items get a start x and a target x so they slide horizontally into
 * place; in mode 1 they start at their targets. The icon image loaded for network 1 is dropped in
 * dispose.
 */
package app.chat;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Login screen. network 0 takes its stored values from AccountStore.gValues 0 to 3; network 1 takes
 * them from 4 to 6 and 9, and uses 4 to 6 only when the current account equals gValues[7].
 */
public final class LoginForm extends Screen {

    /**
     * Set from the constructor's network byte; the branches in this class treat 0 and 1 as the two
     * networks.
     */
    public byte mode = 0;
    /**
     * Extra padding chosen by screen type; half of it is added to the block's y.
     */
    private int topPad = 0;
    public ChatItem nickField;
    public ChatItem passwordField;
    private Image yahooIcon;
    /**
     * cmdPrimary, cmdSettings, cmdForgot and cmdHelp are static, so each new form replaces what an
     * earlier form left here; only network-0 forms replace cmdForgot and cmdHelp.
     */
    public static MenuItem cmdPrimary;
    public static MenuItem cmdSettings;
    private MenuItem cmdBack;
    private MenuItem cmdSignUp;
    private MenuItem cmdOk;
    private MenuItem cmdOpenAccount;
    private MenuItem cmdRegister;
    private CheckBox rememberBox;
    private CheckBox invisibleBox;
    public static MenuItem cmdForgot;
    public static MenuItem cmdHelp;
    private MenuItem cmdRemember;

    static {
        Static.regClass(48);
        cinitclone();
    }

    public LoginForm(byte network) {
        int w, itemY, itemX;

        title = Strings.getInstance().loginTitle;
        // Screen types other than 0 and 1 keep topPad at 0.
        if (Game.screenType == 1) {
            topPad = 18;
        } else if (Game.screenType == 0) {
            topPad = 32;
        }

        // Centres a block six regular lines plus 27 pixels tall, then shifts it down by half of
        // topPad. With screenHeight 320, font height 16 and screenType 0: (320 - 123) / 2 + 16 =
        // 114. The password field then sits at 161, the invisible box at 198 and the remember box
        // at 221.
        itemY = (Game.screenHeight - ((6 * Fonts.regular.getHeight()) + 27)) / 2 + (topPad / 2);
        // This value is copied into each item below.
        softKeyY = 75;

        // Seven eighths of unitSize, capped at 200: unitSize 240 gives 210, which is cut to 200,
        // and with a form width of 240 itemX is then 20.
        w = 7 * (Game.unitSize) / 8;
        if (w > 200) {
            w = 200;
        }
        itemX = (this.width - w) / 2;
        if (network == 0) {
            // The x passed here is overwritten near the end by the slide-in start position.
            nickField = new ChatItem(Strings.getInstance().usernameLabel, AccountStore.gValues[1], itemX + Game.unitSize, itemY, w, 0);
            nickField.setTitle(Strings.getInstance().greeting + " " + "Ola");
        } else {
            // On a non-matching account the username starts empty here and the password starts
            // empty below.
            if (Game.currentAccount.equals(AccountStore.gValues[7])) {
                nickField = new ChatItem(Strings.getInstance().usernameLabel, AccountStore.gValues[4], itemX + Game.unitSize, itemY, w, 0);
            } else {
                nickField = new ChatItem(Strings.getInstance().usernameLabel, "", itemX + Game.unitSize, itemY, w, 0);
            }
            nickField.setTitle(Strings.getInstance().greeting + " " + "Yahoo");
        }
        nickField.setEditable(false);
        this.addItem(nickField);
        nickField.softKeyY = softKeyY;
        nickField.setActive(true);

        if (network == 0) {
            // Placed two text lines plus 15 pixels below the username field.
            passwordField = new ChatItem(Strings.getInstance().passwordLabel, AccountStore.gValues[2], itemX + 2 * Game.unitSize, itemY + (2 * Fonts.regular.getHeight()) + 15, w, 2);
            passwordField.setTitle(Strings.getInstance().greetingPassword + " " + "Ola");
        } else {
            if (Game.currentAccount.equals(AccountStore.gValues[7])) {
                passwordField = new ChatItem(Strings.getInstance().passwordLabel, AccountStore.gValues[5], itemX + 2 * Game.unitSize, itemY + (2 * Fonts.regular.getHeight()) + 15, w, 2);
            } else {
                passwordField = new ChatItem(Strings.getInstance().passwordLabel, "", itemX + 2 * Game.unitSize, itemY + (2 * Fonts.regular.getHeight()) + 15, w, 2);
            }
            passwordField.setTitle(Strings.getInstance().greetingPassword + " " + "Yahoo");
        }

        passwordField.softKeyY = softKeyY;
        this.addItem(passwordField);

        invisibleBox = new CheckBox(Strings.getInstance().signInInvisibleLabel);
        rememberBox = new CheckBox(Strings.getInstance().rememberPasswordLabel);
        invisibleBox.x = itemX + 3 * Game.unitSize;
        invisibleBox.y = itemY + (4 * Fonts.regular.getHeight()) + 20;

        if (network == 0) {
            // Any value other than "0" checks the invisible box, whereas the remember box below is
            // checked only by exactly "1".
            if (AccountStore.gValues[0].equals("0")) {
                invisibleBox.checked = false;
            } else {
                invisibleBox.checked = true;
            }
        } else {
            if (AccountStore.gValues[9].equals("0")) {
                invisibleBox.checked = false;
            } else {
                invisibleBox.checked = true;
            }
        }

        invisibleBox.softKeyY = softKeyY;
        rememberBox.x = itemX + 4 * Game.unitSize;
        rememberBox.y = itemY + (5 * Fonts.regular.getHeight()) + 27;

        if (network == 0) {
            if (AccountStore.gValues[3].equals("1")) {
                rememberBox.checked = true;
            } else {
                rememberBox.checked = false;
            }
        } else {
            if (AccountStore.gValues[6].equals("1") && Game.currentAccount.equals(AccountStore.gValues[7])) {
                rememberBox.checked = true;
            } else {
                rememberBox.checked = false;
            }
        }
        rememberBox.softKeyY = softKeyY;

        this.addItem(invisibleBox);
        this.addItem(rememberBox);

        mode = network;


        // yahooIcon is a new instance field and is always null here, so the check depends only on
        // network.
        if (network == 1 && yahooIcon == null) {
            nickField.setHint(Strings.getInstance().yahooLabel);
            try {
                yahooIcon = Game.loadImage(getClass(), "yahooicon", 828);
            } catch (Throwable t) {
            }
        } else {
            nickField.setHint(Strings.getInstance().usernameLabel);
        }
        // Ok and Submit both receive the network byte.
        cmdOk = new MenuItem(Strings.getInstance().okLabel, new SignInAction(this, network));
        addLeftCommand(cmdOk);

        // Sign-up, forgot-password, help, remember, back and register entries are built only for
        // network 0, and remember and register are added disabled.
        if (network == 0) {
            cmdSignUp = new MenuItem(Strings.getInstance().signUpLabel, new SignUpAction(this));
            addLeftCommand(cmdSignUp);
        }
        if (network == 0) {
            cmdForgot = new MenuItem(Strings.getInstance().forgotLabel, new ForgotPasswordAction(this));
            cmdHelp = new MenuItem(Strings.getInstance().helpLabel, new HelpAction(this));
            cmdRemember = new MenuItem(Strings.getInstance().rememberLabel, new RememberAction(this));
            cmdRemember.enabled = false;
            addLeftCommand(cmdRemember);
        }
        if (network == 0) {
            cmdBack = new MenuItem(Strings.getInstance().backLabel, new BackAction(this));
        }

        // Settings, primary and open-account entries are built for both networks and reach the
        // user only through More.
        cmdSettings = new MenuItem(Strings.getInstance().settingsLabel, new SettingsAction(this));
        cmdPrimary = new MenuItem(Strings.getInstance().primaryLabel, new PrimaryAction(this));
        cmdOpenAccount = new MenuItem(Strings.getInstance().openAccountLabel, new OpenAccountAction(this));

        if (network == 0) {
            cmdRegister = new MenuItem(Strings.getInstance().registerLabel, new RegisterAction(this));
            cmdRegister.enabled = false;
            addLeftCommand(cmdRegister);
        }

        addLeftCommand(new MenuItem(Strings.getInstance().submitLabel, new SubmitAction(this, network)));
        // The entries created above are offered through More, as the item screen offers its own.
        addLeftCommand(new MenuItem(Strings.getInstance().more, new Command() {
            public void execute() {
                clearRightCommands();
                // mode is read when More is chosen. The network-0 entries are added only in mode
                // 0, the only mode in which this constructor creates them.
                if (mode == 0) {
                    addRightCommand(cmdForgot);
                    addRightCommand(cmdHelp);
                    addRightCommand(cmdBack);
                }
                addRightCommand(cmdSettings);
                addRightCommand(cmdPrimary);
                addRightCommand(cmdOpenAccount);
                openRightMenu(13, -1);
            }
        }));

        // items start off to the side and slide into their target positions
        nickField.x = itemX + 2 * Game.unitSize;
        // Target y equals the current y, so the slide is horizontal only: the username field and
        // remember box start right of their targets, and the password field and invisible box
        // start left of them.
        nickField.targetX = itemX;
        nickField.targetY = nickField.y;
        passwordField.x = itemX - 2 * Game.unitSize;
        passwordField.targetX = itemX;
        passwordField.targetY = passwordField.y;
        rememberBox.x = itemX + 2 * Game.unitSize;
        rememberBox.targetX = itemX + 4;
        rememberBox.targetY = rememberBox.y;
        invisibleBox.x = itemX - 2 * Game.unitSize;
        invisibleBox.targetX = itemX + 4;
        invisibleBox.targetY = invisibleBox.y;

        nickField.animating = true;
        passwordField.animating = true;
        rememberBox.animating = true;
        invisibleBox.animating = true;

        // Mode 1 puts every item straight at its target x, so nothing slides even though animating
        // is set.
        if (mode == 1) {
            nickField.x = itemX;
            passwordField.x = itemX;
            rememberBox.x = itemX + 4;
            invisibleBox.x = itemX + 4;
        }
    }

    /**
     * Drops the icon reference before the base class disposes the screen.
     */
    public void dispose() {
        yahooIcon = null;
        super.dispose();

    }

    /**
     * Clears the whole form to white before the frame and the icon are drawn over it.
     */
    protected void onPaint(Graphics g) {
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, width, height);

        Game.paintFrame(g);

        // Example: with nickField.y 114, heading height 18 and regular height 16, the icon's top
        // is 114 - 18 - 16 - 14 = 66.
        if (mode == 1 && Game.screenType != 2 && yahooIcon != null) {
            // Drawn above the first field, clear of the heading and one regular text line. The
            // icon is not drawn when screenType is 2, nor when loading failed and left it null.
            g.drawImage(yahooIcon, (this.offsetX + this.width / 2), (nickField.y - Fonts.heading.getHeight() - Fonts.regular.getHeight() - 14), Graphics.HCENTER | Graphics.TOP);
        }
    }

    /**
     * When the form is left in mode 1 with a username already entered, focus moves to rememberBox.
     */
    public void pause() {
        super.pause();
        if (mode == 1) {
            if (nickField.getText().length() > 0) {
                deselectItems();
                rememberBox.setActive(true);
            }
        }
    }

    /**
     * Package-level accessors for private checkboxes and menu entries; getCmdBack returns null for
     * a network-1 form, since only network 0 assigns cmdBack.
     */
    static CheckBox getRememberBox(LoginForm form) {
        return form.rememberBox;
    }

    static CheckBox getInvisibleBox(LoginForm form) {
        return form.invisibleBox;
    }

    static MenuItem getCmdBack(LoginForm form) {
        return form.cmdBack;
    }

    static MenuItem getCmdOpenAccount(LoginForm form) {
        return form.cmdOpenAccount;
    }

    public static void cinitclone() {
    }
}
