/*
 * Keeps a static registry of class indices and maps each index to one class, either running that
 * class's cinitclone or resetting its static fields to zero, false or null. regClass appends an
 * index to the shared Vector that every instance passes to its lib.Stack superclass constructor.
 * cinitclones and clears are parallel switches over the same numbering, cinitclones covering 0 to
 * 53 and clears 0 to 52, so adding or renumbering a class means changing both. Neither method
 * consults the registry; each acts only on the index it is given.
 */
package app.chat;

import app.chat.com.mg.ola.me.main.OlaMEMIDlet;

import java.util.Calendar;
import java.util.Date;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;
import javax.microedition.media.control.VideoControl;
import javax.microedition.rms.RecordStore;

import lib.Stack;

/**
 * The simple name Stack here is lib.Stack, from the import; the shown code gives the superclass
 * nothing but the class registry.
 */
public final class Static extends Stack {
   /**
    * Created when Static is initialised, so regClass can append to it before any instance exists.
    * Being static, this one Vector object is shared by every instance and every regClass call; it
    * keeps Integer entries in registration order, and a repeated index is stored again.
    */
   private static Vector classRegistry = new Vector();
   private int state;
   private ImageCache imageCache;
   private Random random;
   private int width;
   private int height;
   private int offsetX;
   private int offsetY;
   private int selectedIndex;
   private int[] colors;
   private int[] colorTable;
   private int[] keyCodes;
   private Class midletClass;
   private Class canvasClass;
   private Integer boxedValue;
   private int keyState;
   private Texts texts;
   private int frameCount;
   private int tickCount;
   private String[] labels;
   private String[] titles;
   private String[] messages;
   private String[] names;
   private String[] values;
   private MenuItem okItem;
   private MenuItem backItem;
   private int itemCount;
   private int pageCount;
   private Class screenClass;
   private MenuItem exitItem;
   private MenuItem menuItem;
   private MenuItem selectItem;
   private Resources resources;
   private int page;
   private ChatController chatController;
   private Object lock;
   private Class formClass;
   private IconSet iconSet;
   private Class listClass;
   private int lineHeight;
   private int lineCount;
   private String[] lines;
   private RecordStore recordStore;
   private SettingsStore settingsStore;
   private boolean visible;
   private boolean loaded;
   private Class dialogClass;
   private boolean running;
   private boolean paused;
   private String title;
   private boolean changed;
   private boolean enabled;
   private String text;
   private String[][] table;
   private int[] widths;
   private Class imageClass;
   private Class soundClass;
   private int scrollY;
   private Log log;
   private int scrollMax;
   private SoundPlayer soundPlayer;
   private boolean focused;
   private Class fontClass;
   private Class settingsClass;
   private Display display;
   /**
    * OlaMEMIDlet is the only type here taken from another package by a single-type import; index
    * 30 in both switches refers to it.
    */
   private OlaMEMIDlet midlet;
   private String status;
   private boolean touched;
   private MenuItem sendItem;
   private MenuItem cancelItem;
   private MenuItem clearItem;
   private MenuItem addItem;
   private MenuItem removeItem;
   private MenuItem openItem;
   private MenuItem closeItem;
   private MenuItem saveItem;
   private MenuItem helpItem;
   private MenuItem aboutItem;
   private MenuItem optionsItem;
   private MenuItem loginItem;
   private String message;
   private int messageCount;
   private String caption;
   private byte[] data;
   private Class controllerClass;
   private Class textsClass;
   private int cursor;
   private AudioLoader audioLoader;
   private FontSet fontSet;
   private Animation animation;
   private Animation loadingAnimation;
   private Animation typingAnimation;
   private int animationFrame;
   private int animationDelay;
   private String[] keys;
   private char separator;
   private char quote;
   private char openBracket;
   private char closeBracket;
   private char escape;
   private char newline;
   private char space;
   private char tab;
   private Class loginClass;
   private String label;
   private long startTime;
   private Image image;
   private String contentType;
   private byte[] audioData;
   private Player player;
   private VideoControl videoControl;
   private boolean playing;
   private boolean muted;
   private boolean looping;
   private boolean prefetched;
   private boolean realized;
   private boolean stopped;
   private boolean closed;
   private Class playerClass;
   private Class chatClass;
   private MenuItem playItem;
   private Class menuClass;
   private Class alertClass;
   private ImageStrip iconStrip;
   private Skin[] skins;
   private ImageStrip smileyStrip;
   private String server;
   private String[] servers;
   private String[] ports;
   private String login;
   private String nick;
   private String statusText;
   private String language;
   private String[] languages;
   private String theme;
   private String lastError;
   private String lastCommand;
   private String lastMessage;
   private long lastPing;
   private long lastActivity;
   private int retryCount;
   private int timeout;
   private int port;
   private int mode;
   private int volume;
   private int fontSize;
   private int themeIndex;
   private int languageIndex;
   private int serverIndex;
   private int statusIndex;
   private int tabIndex;
   private boolean connected;
   private boolean connecting;
   private boolean loggedIn;
   private boolean autoLogin;
   private boolean savePassword;
   private boolean soundOn;
   private boolean vibrationOn;
   private boolean lightOn;
   private boolean fullScreen;
   private boolean showOffline;
   private boolean showTime;
   private boolean showAvatars;
   private boolean showSmileys;
   private boolean away;
   private boolean invisible;
   private boolean busy;
   private boolean exiting;
   private byte[] inputBuffer;
   private byte[] outputBuffer;
   private byte[] packet;
   private MenuItem acceptItem;
   private MenuItem rejectItem;
   private boolean accepted;
   private boolean rejected;
   private String request;
   private boolean pending;
   private boolean waiting;
   private String response;
   private boolean done;
   private Class connectionClass;
   private byte[] imageData;
   private int[] pixels;
   private int imageWidth;
   private int imageHeight;
   private int imageX;
   private int imageY;
   private int clipX;
   private int clipY;
   private int clipWidth;
   private int clipHeight;
   private int anchor;
   private int transform;
   private int alpha;
   private Image buffer;
   private Graphics graphics;
   private Image background;
   private Image logo;
   private Image arrowUp;
   private Image arrowDown;
   private Image arrowLeft;
   private Image arrowRight;
   private Image checked;
   private Image unchecked;
   private Image radioOn;
   private Image radioOff;
   private Image onlineIcon;
   private Image offlineIcon;
   private Image awayIcon;
   private Image busyIcon;
   private LoginForm loginForm;
   private Panel panel;
   private MessageRenderer messageRenderer;
   private TextBox nameBox;
   private TextBox passwordBox;
   private TextBox messageBox;
   private TabPanel tabPanel;
   private ScrollState scrollState;
   private MessageView messageView;
   private ErrorHandler errorHandler;
   private Palette palette;
   private Connection connection;
   private PictureView pictureView;
   private FeedView feedView;
   private Notifier notifier;
   private ItemScreen itemScreen;
   private EmoticonPicker emoticonPicker;
   private KeyRepeater keyRepeater;
   private DialogForm dialogForm;
   private Preferences preferences;
   private EventBus eventBus;
   private Ticker ticker;
   private Stats stats;
   private Conversation conversation;
   /**
    * Written as java.util.Stack because the simple name Stack already means lib.Stack through the
    * import; without the prefix this field would have the superclass's type.
    */
   private java.util.Stack screenStack;
   private App app;
   private boolean stackChanged;
   private Screen screen;
   private int screenIndex;
   private int previousIndex;
   private boolean transition;
   private boolean keyPressed;
   private int lastKey;
   private String input;
   private int inputMode;
   private int caretPosition;
   private int maxLength;
   private Queue queue;
   private int queueSize;
   private int[] queueIds;
   private int nextId;
   private Controller controller;
   private ImageStrip tabStrip;
   private ImageStrip buttonStrip;
   private int buttonWidth;
   private int buttonHeight;
   private int buttonCount;
   private boolean buttonPressed;
   private int pressedButton;
   private String hint;
   private ChatSession chatSession;
   private ChatItem chatItem;
   private ChatItem selectedChatItem;
   private CheckBox checkBox;
   private ChatItem lastChatItem;
   private String sender;
   private String recipient;
   private boolean outgoing;
   private int chatCount;
   private GroupView[] groupViews;
   private int groupCount;
   private int[] groupSizes;
   private int groupIndex;
   private int contactIndex;
   private boolean expanded;
   private Screen previousScreen;
   private String searchText;
   private boolean searching;
   private Filter filter;
   private String filterText;
   private short messageType;
   private short messageFlags;
   private int messageId;
   private boolean read;
   private boolean delivered;
   private int unreadCount;
   private boolean notified;
   private boolean blinking;
   private boolean vibrating;
   private boolean ringing;
   private String dateText;
   private String timeText;
   private Calendar calendar;
   private Date date;
   private int day;
   private int month;
   private int year;
   private String timeZone;
   private boolean use24Hours;
   private long timestamp;
   private int hour;
   private String minuteText;
   private int minute;
   private int second;
   private Scheduler scheduler;
   private String taskName;
   private int taskDelay;
   private int taskPeriod;
   private int taskCount;
   private int taskIndex;
   private Command okCommand;
   private Command cancelCommand;
   private Class commandClass;
   private int[] smileyX;
   private int[] smileyY;
   private int[] smileyWidths;
   private int[] smileyHeights;
   private int[] smileyIds;
   private String[] smileyCodes;
   private int[] spriteX;
   private int[] spriteY;
   private Emoticons emoticons;
   private Image smileyImage;
   private Image iconImage;
   private MenuItem primaryItem;
   private MenuItem secondaryItem;
   private MenuItem forgotItem;
   private MenuItem loginHelpItem;
   private int focusIndex;
   private Settings settings;
   private Random idRandom;
   private int randomSeed;
   private int randomMax;
   private int historySize;
   private int[] historyIds;
   private int historyIndex;
   private int historyCount;
   private CheckBox soundCheckBox;
   private CheckBox vibrationCheckBox;
   private CheckBox lightCheckBox;
   private CheckBox autoLoginCheckBox;
   private String statusLine;
   private int statusColor;
   private boolean statusVisible;
   private Class staticClass;

   /**
    * No instance field has an initialiser and the constructor sets none, so each starts at its
    * Java default: 0, false or null.
    */
   public Static() {
      // Every instance hands over the same static Vector, so all of them share one registry
      // object.
      super(classRegistry);
   }

   /**
    * No range check is made: an index that neither switch handles, such as 54 or -1, is still
    * stored, and a repeated call stores the index twice.
    */
   public static void regClass(int classIndex) {
      // Vector holds objects, so the int is wrapped in an Integer before it is appended at the
      // end.
      classRegistry.addElement(new Integer(classIndex));
   }

   // Runs the static initialisation of the registered class with the given index.
   public final void cinitclones(int classIndex) {
      // Each index must name the same class here and in clears, or the wrong class is reset. An
      // index outside 0 to 53 falls through and does nothing.
      switch(classIndex) {
      case 0:
         // Each case makes one call and breaks, so a single call of cinitclones calls exactly one
         // class's cinitclone.
         ChatSession.cinitclone();
         break;
      case 1:
         ImageCache.cinitclone();
         break;
      case 2:
         ByteUtil.cinitclone();
         break;
      case 3:
         CheckBox.cinitclone();
         break;
      case 4:
         ScrollState.cinitclone();
         break;
      case 5:
         Screen.cinitclone();
         break;
      case 6:
         MessageView.cinitclone();
         break;
      case 7:
         ContactList.cinitclone();
         break;
      case 8:
         Texts.cinitclone();
         break;
      case 9:
         ChatItem.cinitclone();
         break;
      case 10:
         BrowserPanel.cinitclone();
         break;
      case 11:
         MenuEntry.cinitclone();
         break;
      case 12:
         PopupMenu.cinitclone();
         break;
      case 13:
         TextBox.cinitclone();
         break;
      case 14:
         Resources.cinitclone();
         break;
      case 15:
         KeyState.cinitclone();
         break;
      case 16:
         ChatController.cinitclone();
         break;
      case 17:
         IconSet.cinitclone();
         break;
      case 18:
         PictureView.cinitclone();
         break;
      case 19:
         Layout.cinitclone();
         break;
      case 20:
         // Index 20 is SettingsStore, whose values array SettingsToggleCommand reads and writes at
         // slot 19; clears sets that array to null at the same index.
         SettingsStore.cinitclone();
         break;
      case 21:
         Notifier.cinitclone();
         break;
      case 22:
         Stats.cinitclone();
         break;
      case 23:
         Controller.cinitclone();
         break;
      case 24:
         StringUtils.cinitclone();
         break;
      case 25:
         Log.cinitclone();
         break;
      case 26:
         SoundPlayer.cinitclone();
         break;
      case 27:
         PauseState.cinitclone();
         break;
      case 28:
         TextWrapper.cinitclone();
         break;
      case 29:
         Vibrator.cinitclone();
         break;
      case 30:
         // Every class name in these cases except OlaMEMIDlet is unqualified and not imported, so
         // it resolves to a class in app.chat; Form at index 49 and Connector at index 38 are
         // therefore not the javax.microedition classes of those names.
         OlaMEMIDlet.cinitclone();
         break;
      case 31:
         ItemScreen.cinitclone();
         break;
      case 32:
         AlertBox.cinitclone();
         break;
      case 33:
         SplashCanvas.cinitclone();
         break;
      case 34:
         ButtonBar.cinitclone();
         break;
      case 35:
         TabPanel.cinitclone();
         break;
      case 36:
         AudioLoader.cinitclone();
         break;
      case 37:
         FontSet.cinitclone();
         break;
      case 38:
         Connector.cinitclone();
         break;
      case 39:
         Connection.cinitclone();
         break;
      case 40:
         EditField.cinitclone();
         break;
      case 41:
         EmoticonPicker.cinitclone();
         break;
      case 42:
         ErrorHandler.cinitclone();
         break;
      case 43:
         WaitScreen.cinitclone();
         break;
      case 44:
         Options.cinitclone();
         break;
      case 45:
         FeedView.cinitclone();
         break;
      case 46:
         App.cinitclone();
         break;
      case 47:
         Emoticons.cinitclone();
         break;
      case 48:
         LoginForm.cinitclone();
         break;
      case 49:
         Form.cinitclone();
         break;
      case 50:
         Settings.cinitclone();
         break;
      case 51:
         History.cinitclone();
         break;
      case 52:
         Conversation.cinitclone();
         break;
      case 53:
         // As the last case it needs no break; control leaves the switch after the call either
         // way.
         ImageCapture.cinitclone();
      }

   }

   // Resets the static fields of the registered class with the given index.
   public final void clears(int classIndex) {
      // Every case assigns the zero value of each field's type (0, 0L, false or null), the same
      // values a static field holds before any initialiser runs. Each case breaks after its last
      // assignment, so one call clears one class, and an index with no case leaves every field
      // unchanged.
      switch(classIndex) {
      case 0:
         ChatSession.count = 0;
         break;
      case 1:
         // Here and in many later cases a static field named instance is set to null; code reading
         // that field directly after clears gets null until it is assigned again.
         ImageCache.instance = null;
         break;
      case 2:
         ByteUtil.buffer = null;
         break;
      case 3:
         CheckBox.boxSize = 0;
         break;
      case 4:
         // Both fields are zeroed together, so after the reset the offset and the target are equal
         // and their difference is 0.
         ScrollState.offset = 0;
         ScrollState.target = 0;
         break;
      case 5:
         // Screen.barHeight feeds ItemListCommand's fixed list height; read after this reset and
         // before a new assignment, that height becomes screenHeight - 0 - 6 * rowHeight, e.g. 320
         // - 0 - 180 = 140 rather than 120 with a bar of 20.
         Screen.barHeight = 0;
         Screen.frameCount = 0;
         Screen.spinIndex = null;
         Screen.spinOffsetX = null;
         Screen.spinOffsetY = null;
         break;
      case 6:
         MessageView.lines = null;
         MessageView.lineWidths = null;
         break;
      case 7:
         ContactList.contacts = null;
         break;
      case 8:
         Texts.language = 0;
         Texts.instance = null;
         break;
      case 9:
         // ChatItem's two sizes go to 0 and its three fonts, status icons and bubble image to
         // null, so lineHeight and iconSize read as 0 until set again.
         ChatItem.lineHeight = 0;
         ChatItem.iconSize = 0;
         ChatItem.nameFont = null;
         ChatItem.textFont = null;
         ChatItem.timeFont = null;
         ChatItem.statusIcons = null;
         ChatItem.bubbleImage = null;
         break;
      case 10:
         BrowserPanel.instance = null;
         BrowserPanel.pages = null;
         break;
      case 11:
         MenuEntry.itemHeight = 0;
         break;
      case 12:
         // selected returns to 0 while items becomes null, so index 0 has no array behind it until
         // items is assigned again.
         PopupMenu.selected = 0;
         PopupMenu.items = null;
         break;
      case 13:
         TextBox.charTable = null;
         TextBox.keyMap = null;
         TextBox.buffer = null;
         break;
      case 14:
         Resources.instance = null;
         break;
      case 15:
         KeyState.pressed = 0;
         break;
      case 16:
         // The commands in this package reach ChatController through getInstance; this case nulls
         // the instance field together with the class's contacts and conversations fields.
         ChatController.instance = null;
         ChatController.contacts = null;
         ChatController.conversations = null;
         break;
      case 17:
         IconSet.instance = null;
         break;
      case 18:
         PictureView.image = null;
         break;
      case 19:
         Layout.width = 0;
         Layout.height = 0;
         break;
      case 20:
         // With values null, SettingsToggleCommand's read of SettingsStore.values[19] throws
         // NullPointerException until values is assigned again. storeOpen and storeExists both go
         // false and ownerClass becomes null, so the store reads as neither open nor existing.
         SettingsStore.values = null;
         SettingsStore.boolVals = null;
         SettingsStore.intVals = null;
         SettingsStore.storeOpen = false;
         SettingsStore.storeExists = false;
         SettingsStore.ownerClass = null;
         break;
      case 21:
         // Notifier and FeedView at index 45 clear the same six fields: active, visible, message,
         // sound, vibrate and listener.
         Notifier.active = false;
         Notifier.visible = false;
         Notifier.message = null;
         Notifier.sound = false;
         Notifier.vibrate = false;
         Notifier.listener = null;
         break;
      case 22:
         Stats.counters = null;
         Stats.instance = null;
         break;
      case 23:
         Controller.instance = null;
         break;
      case 24:
         StringUtils.buffer = null;
         break;
      case 25:
         // count is zeroed along with entries, so the two agree on an empty log.
         Log.level = 0;
         Log.entries = null;
         Log.count = 0;
         break;
      case 26:
         SoundPlayer.instance = null;
         break;
      case 27:
         PauseState.paused = false;
         break;
      case 28:
         TextWrapper.lines = null;
         break;
      case 29:
         Vibrator.instance = null;
         break;
      case 30:
         // started returns to false along with the instance, display and canvas references.
         OlaMEMIDlet.instance = null;
         OlaMEMIDlet.display = null;
         OlaMEMIDlet.canvas = null;
         OlaMEMIDlet.started = false;
         break;
      case 31:
         // Twelve menu fields, from menuSearch to menuCancel, plus title2 are nulled and
         // selectedIndex returns to 0.
         ItemScreen.menuSearch = null;
         ItemScreen.menuLogin = null;
         ItemScreen.menuExit = null;
         ItemScreen.menuMain = null;
         ItemScreen.menuHelp = null;
         ItemScreen.menuOptions = null;
         ItemScreen.menuSettings = null;
         ItemScreen.menuShare = null;
         ItemScreen.menuSend = null;
         ItemScreen.menuClose = null;
         ItemScreen.menuAbout = null;
         ItemScreen.menuCancel = null;
         ItemScreen.title2 = null;
         ItemScreen.selectedIndex = 0;
         break;
      case 32:
         AlertBox.title = null;
         AlertBox.message = null;
         break;
      case 33:
         SplashCanvas.gameClass = null;
         break;
      case 34:
         ButtonBar.buttons = null;
         break;
      case 35:
         TabPanel.scrollHoldTicks = 0;
         break;
      case 36:
         AudioLoader.instance = null;
         break;
      case 37:
         // Besides the instance, the three fonts and the glyph table, lineHeight, charWidth and
         // eight marker and character fields are set to 0.
         FontSet.instance = null;
         FontSet.smallFont = null;
         FontSet.mediumFont = null;
         FontSet.largeFont = null;
         FontSet.lineHeight = 0;
         FontSet.charWidth = 0;
         FontSet.glyphs = null;
         FontSet.boldMarker = 0;
         FontSet.italicMarker = 0;
         FontSet.underlineMarker = 0;
         FontSet.colorMarker = 0;
         FontSet.smileyMarker = 0;
         FontSet.linkMarker = 0;
         FontSet.newlineChar = 0;
         FontSet.spaceChar = 0;
         break;
      case 38:
         Connector.queue = null;
         break;
      case 39:
         // lastActivity is a long and takes 0L. The socket, streams, host, session id and listener
         // are nulled and all seven flags go false, so the class reads as neither connected,
         // connecting nor closed.
         Connection.instance = null;
         Connection.lastActivity = 0L;
         Connection.socket = null;
         Connection.input = null;
         Connection.output = null;
         Connection.host = null;
         Connection.sessionId = null;
         Connection.connected = false;
         Connection.connecting = false;
         Connection.closed = false;
         Connection.secure = false;
         Connection.compressed = false;
         Connection.waiting = false;
         Connection.reconnect = false;
         Connection.listener = null;
         break;
      case 40:
         EditField.instance = null;
         break;
      case 41:
         EmoticonPicker.instance = null;
         break;
      case 42:
         ErrorHandler.instance = null;
         break;
      case 43:
         WaitScreen.instance = null;
         break;
      case 44:
         // Only startTime and lastSaveTime are written with 0L; every other numeric field here
         // takes 0, every flag false and every object reference null.
         Options.instance = null;
         Options.entries = null;
         Options.labels = null;
         Options.values = null;
         Options.keys = null;
         Options.defaults = null;
         Options.titles = null;
         Options.descriptions = null;
         Options.icons = null;
         Options.choices = null;
         Options.groups = null;
         Options.listeners = null;
         Options.selection = null;
         Options.history = null;
         Options.cache = null;
         Options.startTime = 0L;
         Options.lastSaveTime = 0L;
         Options.count = 0;
         Options.index = 0;
         Options.offset = 0;
         Options.width = 0;
         Options.height = 0;
         Options.x = 0;
         Options.y = 0;
         Options.page = 0;
         Options.pageCount = 0;
         Options.mode = 0;
         Options.state = 0;
         Options.loaded = false;
         Options.changed = false;
         Options.visible = false;
         Options.enabled = false;
         Options.sound = false;
         Options.vibration = false;
         Options.autoLogin = false;
         Options.savePassword = false;
         Options.showOffline = false;
         Options.showAvatars = false;
         Options.showTime = false;
         Options.invisible = false;
         Options.away = false;
         Options.busy = false;
         Options.fullScreen = false;
         Options.nightMode = false;
         Options.compact = false;
         Options.language = null;
         Options.theme = null;
         Options.status = null;
         Options.statusText = null;
         Options.profile = null;
         break;
      case 45:
         // FeedView clears Notifier's six fields plus blinking and icon.
         FeedView.active = false;
         FeedView.visible = false;
         FeedView.message = null;
         FeedView.sound = false;
         FeedView.vibrate = false;
         FeedView.listener = null;
         FeedView.blinking = false;
         FeedView.icon = null;
         break;
      case 46:
         // The App case covers screens, widgets, fonts, images, contact data, connection state,
         // sound, input and browser fields; a static field added to App is reset only if a
         // matching line is added here.
         App.instance = null;
         App.midlet = null;
         App.canvasWidth = 0;
         App.canvasHeight = 0;
         App.keyCode = 0;
         App.gameAction = 0;
         App.pointerX = 0;
         App.pointerY = 0;
         App.dragStartX = 0;
         App.dragStartY = 0;
         App.scrollOffset = 0;
         App.scrollSpeed = 0;
         App.frame = 0;
         App.canvas = null;
         App.graphics = null;
         App.backBuffer = null;
         App.currentScreen = null;
         App.previousScreen = null;
         App.nextScreen = null;
         App.mainScreen = null;
         App.loginScreen = null;
         App.contactScreen = null;
         App.chatScreen = null;
         App.optionsScreen = null;
         App.helpScreen = null;
         App.aboutScreen = null;
         App.searchScreen = null;
         App.profileScreen = null;
         App.historyScreen = null;
         App.inputScreen = null;
         App.menuScreen = null;
         App.popup = null;
         App.menu = null;
         App.tabs = null;
         App.titleBar = null;
         App.screens = null;
         App.softKeys = null;
         App.statusBar = null;
         App.ticker = null;
         App.alert = null;
         App.dialog = null;
         App.progress = null;
         App.keyboard = null;
         App.textInput = null;
         App.fontSet = null;
         App.smallFont = null;
         App.mediumFont = null;
         App.largeFont = null;
         App.boldFont = null;
         App.icons = null;
         App.smileys = null;
         App.background = null;
         App.logo = null;
         App.waitImage = null;
         App.arrowImage = null;
         App.paused = false;
         App.timer = null;
         App.screenWidth = 0;
         App.screenHeight = 0;
         App.fullScreen = false;
         App.touchEnabled = false;
         App.softKeyHeight = 0;
         App.statusText = null;
         App.leftKey = 0;
         App.rightKey = 0;
         App.clearKey = 0;
         App.leftLabel = null;
         App.leftCommandId = 0;
         App.rightLabel = null;
         App.rightCommandId = 0;
         App.centerLabel = null;
         App.leftCommand = null;
         App.rightCommand = null;
         App.selectedTab = 0;
         App.tabCount = 0;
         App.animationStep = 0;
         App.animating = false;
         App.repaintCount = 0;
         App.userId = null;
         App.nickname = null;
         App.statusMessage = null;
         App.avatar = null;
         App.contacts = null;
         App.groups = null;
         App.conversations = null;
         App.messages = null;
         App.loggedIn = false;
         App.unreadCount = 0;
         App.activeChat = null;
         App.activeChatIndex = 0;
         App.lastMessage = null;
         App.onlineCount = 0;
         App.contactCount = 0;
         App.connecting = false;
         App.connection = null;
         App.pendingRequests = null;
         App.reconnecting = false;
         App.serverAddress = null;
         App.lastError = null;
         App.retryCount = 0;
         App.pingInterval = 0;
         App.idleTime = 0;
         App.soundOn = false;
         App.vibrationOn = false;
         App.volume = 0;
         App.notificationsOn = false;
         App.optionsPending = false;
         App.exiting = false;
         App.minimized = false;
         App.notification = null;
         App.notificationImage = null;
         App.soundPlayer = null;
         App.ringtone = null;
         App.soundType = 0;
         App.blinkCounter = 0;
         App.blinkState = 0;
         App.clipboard = null;
         App.hasClipboard = false;
         // lastKeyTime is the one long in App's reset and takes 0L.
         App.lastKeyTime = 0L;
         App.lastKey = 0;
         App.keyBuffer = null;
         App.cursor = 0;
         App.inputMode = 0;
         App.browser = null;
         App.browserHistory = null;
         App.browserScroll = 0;
         App.browserPage = 0;
         App.browserPageCount = 0;
         App.browserState = 0;
         // The three command references are cleared last, so after this case App holds no cancel,
         // back or exit command until they are assigned again.
         App.cancelCommand = null;
         App.backCommand = null;
         App.exitCommand = null;
         break;
      case 47:
         // The icon tables, spriteX and spriteY, smileyIds and iconNames are cleared along with
         // the images; cinitclone fills the tables again.
         Emoticons.iconX = null;
         Emoticons.iconY = null;
         Emoticons.iconWidth = null;
         Emoticons.iconHeight = null;
         Emoticons.smileyIds = null;
         Emoticons.iconNames = null;
         Emoticons.spriteX = null;
         Emoticons.spriteY = null;
         // The instance and both shared images are nulled with the tables, so no part of the
         // emoticon set survives the reset.
         Emoticons.instance = null;
         Emoticons.smileyImage = null;
         Emoticons.iconImage = null;
         break;
      case 48:
         // All four login commands are nulled; LoginForm has no other field in this reset.
         LoginForm.cmdPrimary = null;
         LoginForm.cmdSettings = null;
         LoginForm.cmdForgot = null;
         LoginForm.cmdHelp = null;
         break;
      case 49:
         Form.focusIndex = 0;
         break;
      case 50:
         Settings.instance = null;
         break;
      case 51:
         History.instance = null;
         break;
      // Index 52 is the highest case here; 53, which cinitclones accepts, and any other unlisted
      // index match no case and change nothing.
      case 52:
         // Conversation's scroll, line, selection, input height and unread values go to 0 and
         // typing to false, while its lines, messages, participants, title, draft, listener and
         // instance are nulled.
         Conversation.scrollY = 0;
         Conversation.scrollMax = 0;
         Conversation.lineCount = 0;
         Conversation.lines = null;
         Conversation.selected = 0;
         Conversation.inputHeight = 0;
         Conversation.messages = null;
         Conversation.participants = null;
         Conversation.title = null;
         Conversation.draft = null;
         Conversation.listener = null;
         Conversation.unread = 0;
         Conversation.typing = false;
         Conversation.instance = null;
      }

   }
}
