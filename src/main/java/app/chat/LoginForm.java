package app.chat;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Login screen. _type 0 takes its stored values from AccountStore.gValues 0 to 3; _type 1 takes
 * them from 4 to 6 and 9, and uses 4 to 6 only when the current account equals gValues[7].
 */
public final class LoginForm extends Screen {

    public byte mode = 0;
    private int topPad = 0;
    public ChatItem firstField;
    public ChatItem secondField;
    private Image yahooIcon;
    public static MenuItem cmdPrimary;
    public static MenuItem cmdSecondary;
    private MenuItem cmdBack;
    private MenuItem cmdOpen;
    private MenuItem cmdOk;
    private MenuItem cmdSave;
    private MenuItem cmdRegister;
    private CheckBox checkboxTwo;
    private CheckBox checkboxOne;
    public static MenuItem cmdForgot;
    public static MenuItem cmdHelp;
    private MenuItem cmdRemember;

    static {
        Static.regClass(48);
        cinitclone();
    }

    public LoginForm(byte _type) {
        int w, itemY, itemX;

        title = Strings.getInstance().loginTitle;
        if (Game.screenType == 1) {
            topPad = 18;
        } else if (Game.screenType == 0) {
            topPad = 32;
        }

        // Centres the block, which is six font lines plus 27 pixels of spacing, then moves it down
        // by half of topPad.
        itemY = (Game.screenHeight - ((6 * Fonts.regular.getHeight()) + 27)) / 2 + (topPad / 2);
        softKeyY = 75;

        // Field width is 7/8 of unitSize, limited to 200.
        w = 7 * (Game.unitSize) / 8;
        if (w > 200) {
            w = 200;
        }
        itemX = (this.width - w) / 2;
        if (_type == 0) {
            firstField = new ChatItem(Strings.getInstance().usernameLabel, AccountStore.gValues[1], itemX + Game.unitSize, itemY, w, 0);
            firstField.setTitle(Strings.getInstance().greeting + " " + "Ola");
        } else {
            // Stored credentials are filled in only for the account they were saved under.
            if (Game.currentAccount.equals(AccountStore.gValues[7])) {
                firstField = new ChatItem(Strings.getInstance().usernameLabel, AccountStore.gValues[4], itemX + Game.unitSize, itemY, w, 0);
            } else {
                firstField = new ChatItem(Strings.getInstance().usernameLabel, "", itemX + Game.unitSize, itemY, w, 0);
            }
            firstField.setTitle(Strings.getInstance().greeting + " " + "Yahoo");
        }
        firstField.setEditable(false);
        this.addItem(firstField);
        firstField.softKeyY = softKeyY;
        firstField.setActive(true);

        if (_type == 0) {
            secondField = new ChatItem(Strings.getInstance().passwordLabel, AccountStore.gValues[2], itemX + 2 * Game.unitSize, itemY + (2 * Fonts.regular.getHeight()) + 15, w, 2);
            secondField.setTitle(Strings.getInstance().greetingPassword + " " + "Ola");
        } else {
            if (Game.currentAccount.equals(AccountStore.gValues[7])) {
                secondField = new ChatItem(Strings.getInstance().passwordLabel, AccountStore.gValues[5], itemX + 2 * Game.unitSize, itemY + (2 * Fonts.regular.getHeight()) + 15, w, 2);
            } else {
                secondField = new ChatItem(Strings.getInstance().passwordLabel, "", itemX + 2 * Game.unitSize, itemY + (2 * Fonts.regular.getHeight()) + 15, w, 2);
            }
            secondField.setTitle(Strings.getInstance().greetingPassword + " " + "Yahoo");
        }

        secondField.softKeyY = softKeyY;
        this.addItem(secondField);

        checkboxOne = new CheckBox(Strings.getInstance().checkboxOneLabel);
        checkboxTwo = new CheckBox(Strings.getInstance().checkboxTwoLabel);
        checkboxOne.x = itemX + 3 * Game.unitSize;
        checkboxOne.y = itemY + (4 * Fonts.regular.getHeight()) + 20;

        if (_type == 0) {
            if (AccountStore.gValues[0].equals("0")) {
                checkboxOne.checked = false;
            } else {
                checkboxOne.checked = true;
            }
        } else {
            if (AccountStore.gValues[9].equals("0")) {
                checkboxOne.checked = false;
            } else {
                checkboxOne.checked = true;
            }
        }

        checkboxOne.softKeyY = softKeyY;
        checkboxTwo.x = itemX + 4 * Game.unitSize;
        checkboxTwo.y = itemY + (5 * Fonts.regular.getHeight()) + 27;

        if (_type == 0) {
            if (AccountStore.gValues[3].equals("1")) {
                checkboxTwo.checked = true;
            } else {
                checkboxTwo.checked = false;
            }
        } else {
            if (AccountStore.gValues[6].equals("1") && Game.currentAccount.equals(AccountStore.gValues[7])) {
                checkboxTwo.checked = true;
            } else {
                checkboxTwo.checked = false;
            }
        }
        checkboxTwo.softKeyY = softKeyY;

        this.addItem(checkboxOne);
        this.addItem(checkboxTwo);

        mode = _type;


        // yahooIcon is a new instance field and is always null here, so the check depends only on
        // _type.
        if (_type == 1 && yahooIcon == null) {
            firstField.setHint(Strings.getInstance().yahooLabel);
            try {
                yahooIcon = Game.loadImage(getClass(), "yahooicon", 828);
            } catch (Throwable t) {
            }
        } else {
            firstField.setHint(Strings.getInstance().usernameLabel);
        }
        cmdOk = new MenuItem(Strings.getInstance().okLabel, new SignInAction(this, _type));
        addLeftCommand(cmdOk);

        if (_type == 0) {
            cmdOpen = new MenuItem(Strings.getInstance().signUpLabel, new SignUpAction(this));
            addLeftCommand(cmdOpen);
        }
        if (_type == 0) {
            cmdForgot = new MenuItem(Strings.getInstance().forgotLabel, new ForgotPasswordAction(this));
            cmdHelp = new MenuItem(Strings.getInstance().helpLabel, new HelpAction(this));
            cmdRemember = new MenuItem(Strings.getInstance().rememberLabel, new RememberAction(this));
            cmdRemember.enabled = false;
            addLeftCommand(cmdRemember);
        }
        if (_type == 0) {
            cmdBack = new MenuItem(Strings.getInstance().backLabel, new BackAction(this));
        }

        cmdSecondary = new MenuItem(Strings.getInstance().settingsLabel, new SettingsAction(this));
        cmdPrimary = new MenuItem(Strings.getInstance().primaryLabel, new PrimaryAction(this));
        cmdSave = new MenuItem(Strings.getInstance().openAccountLabel, new OpenAccountAction(this));

        if (_type == 0) {
            cmdRegister = new MenuItem(Strings.getInstance().registerLabel, new RegisterAction(this));
            cmdRegister.enabled = false;
            addLeftCommand(cmdRegister);
        }

        addLeftCommand(new MenuItem(Strings.getInstance().submitLabel, new SubmitAction(this, _type)));
        // The entries created above are offered through More, as the item screen offers its own.
        addLeftCommand(new MenuItem(Strings.getInstance().more, new Command() {
            public void execute() {
                clearRightCommands();
                if (mode == 0) {
                    addRightCommand(cmdForgot);
                    addRightCommand(cmdHelp);
                    addRightCommand(cmdBack);
                }
                addRightCommand(cmdSecondary);
                addRightCommand(cmdPrimary);
                addRightCommand(cmdSave);
                openRightMenu(13, -1);
            }
        }));

        // items start off to the side and slide into their target positions
        firstField.x = itemX + 2 * Game.unitSize;
        firstField.targetX = itemX;
        firstField.targetY = firstField.y;
        secondField.x = itemX - 2 * Game.unitSize;
        secondField.targetX = itemX;
        secondField.targetY = secondField.y;
        checkboxTwo.x = itemX + 2 * Game.unitSize;
        checkboxTwo.targetX = itemX + 4;
        checkboxTwo.targetY = checkboxTwo.y;
        checkboxOne.x = itemX - 2 * Game.unitSize;
        checkboxOne.targetX = itemX + 4;
        checkboxOne.targetY = checkboxOne.y;

        firstField.animating = true;
        secondField.animating = true;
        checkboxTwo.animating = true;
        checkboxOne.animating = true;

        // In mode 1 the items start at their targets, so the sliding has no visible effect.
        if (mode == 1) {
            firstField.x = itemX;
            secondField.x = itemX;
            checkboxTwo.x = itemX + 4;
            checkboxOne.x = itemX + 4;
        }
    }

    public void dispose() {
        yahooIcon = null;
        super.dispose();

    }

    protected void onPaint(Graphics g) {
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, width, height);

        Game.paintFrame(g);

        if (mode == 1 && Game.screenType != 2 && yahooIcon != null) {
            // Drawn above the first field, clear of the heading and one regular text line. The
            // icon is not drawn when screenType is 2, nor when loading failed and left it null.
            g.drawImage(yahooIcon, (this.offsetX + this.width / 2), (firstField.y - Fonts.heading.getHeight() - Fonts.regular.getHeight() - 14), Graphics.HCENTER | Graphics.TOP);
        }
    }

    /**
     * When resuming in mode 1 with a username already entered, focus moves to checkboxTwo.
     */
    public void pause() {
        super.pause();
        if (mode == 1) {
            if (firstField.getText().length() > 0) {
                deselectItems();
                checkboxTwo.setActive(true);
            }
        }
    }

    static CheckBox getCheckboxTwo(LoginForm form) {
        return form.checkboxTwo;
    }

    static CheckBox getCheckboxOne(LoginForm form) {
        return form.checkboxOne;
    }

    static MenuItem getCmdBack(LoginForm form) {
        return form.cmdBack;
    }

    static MenuItem getCmdSave(LoginForm form) {
        return form.cmdSave;
    }

    public static void cinitclone() {
    }
}
