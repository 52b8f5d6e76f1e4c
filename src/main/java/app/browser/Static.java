/*
 * Keeps a list of numeric class ids and, for a given id, either runs that class's static setup
 * hook or resets that class's static fields to Java defaults. regClass appends an id to a
 * class-wide Vector, and every instance hands that same Vector to the lib.Stack superclass;
 * Browser registers id 1 from its own static initializer. cinitclones and clears switch on one
 * shared mapping: 0 Settings, 1 Browser, 2 GameEngine, 3 Globals, 4 Storage, 5 Core. Both do
 * nothing for any other id. Neither method reads or writes the instance fields declared at the end
 * of this class.
 */
package app.browser;

import java.util.Hashtable;
import java.util.Random;
import java.util.Vector;

import javax.microedition.io.ContentConnection;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.game.Sprite;

import lib.Stack;

public final class Static extends Stack
{

    /**
     * Each instance passes the one static classRegistry Vector object to the Stack constructor, so
     * all instances receive the same registry reference.
     */
    public Static()
    {
        super(classRegistry);
    }

    /**
     * Appends the boxed id in call order with no duplicate check, so registering id 1 twice stores
     * it twice. The first call, from Browser's static block, triggers this class's static
     * initialization, so classRegistry already exists when addElement runs.
     */
    public static void regClass(int id)
    {
        classRegistry.addElement(new Integer(id));
    }

    /**
     * Runs exactly one static hook for the given id, since every case ends in break. Ids outside 0
     * to 5 do nothing. For id 1 the hook is Browser.cinitclone, which is empty, so that case has
     * no effect.
     */
    public final void cinitclones(int id)
    {
        switch(id)
        {
        // The position of default does not matter: a switch matches by value, so only ids without
        // a case land here.
        default:
            break;

        case 5:
            Core.cinitclone();
            break;

        case 1:
            app.browser.Browser.cinitclone();
            break;

        case 2:
            GameEngine.cinitclone();
            break;

        case 0:
            app.browser.Settings.cinitclone();
            break;

        case 3:
            app.browser.Globals.cinitclone();
            break;

        case 4:
            Storage.cinitclone();
            break;
        }
    }

    /**
     * Resets the static fields of the class mapped to the id, using the same mapping as
     * cinitclones. Each int becomes 0, each long 0L, each boolean false and each reference null,
     * so the class's statics hold the values they have before any initializer runs. An id without
     * a case changes nothing.
     */
    public final void clears(int id)
    {
        switch(id)
        {
        default:
            break;

        // Id 5 resets Core. Several of these fields steer code shown elsewhere: keepTimer,
        // statusFlag and statusIndex are read by Browser.destroyApp and
        // NetworkInputStream.statusFlags.
        case 5:
            Core.num1 = 0;
            Core.obj1 = null;
            Core.obj2 = null;
            Core.obj3 = null;
            Core.obj4 = null;
            Core.num2 = 0;
            Core.obj5 = null;
            Core.flag1 = false;
            Core.obj6 = null;
            Core.num3 = 0;
            Core.num4 = 0;
            Core.num5 = 0;
            Core.num6 = 0;
            Core.num7 = 0;
            Core.obj7 = null;
            Core.num8 = 0;
            Core.num9 = 0;
            Core.num10 = 0;
            Core.obj8 = null;
            Core.obj9 = null;
            Core.obj10 = null;
            Core.num11 = 0;
            Core.obj11 = null;
            Core.obj12 = null;
            Core.flag2 = false;
            Core.obj13 = null;
            Core.obj14 = null;
            Core.num12 = 0;
            Core.num13 = 0;
            Core.num14 = 0;
            Core.flag3 = false;
            Core.num15 = 0;
            Core.num16 = 0;
            Core.obj15 = null;
            Core.flag4 = false;
            Core.flag5 = false;
            Core.flag6 = false;
            Core.flag7 = false;
            Core.obj16 = null;
            Core.obj17 = null;
            Core.flag8 = false;
            Core.obj18 = null;
            Core.flag9 = false;
            Core.num17 = 0;
            Core.num18 = 0;
            Core.num19 = 0;
            Core.num20 = 0;
            Core.num21 = 0;
            Core.obj19 = null;
            Core.obj20 = null;
            Core.obj21 = null;
            Core.obj22 = null;
            Core.obj23 = null;
            Core.num22 = 0;
            Core.obj24 = null;
            Core.obj25 = null;
            Core.obj26 = null;
            Core.long1 = 0L;
            Core.flag10 = false;
            Core.long2 = 0L;
            Core.num23 = 0;
            Core.num24 = 0;
            Core.num25 = 0;
            Core.num26 = 0;
            Core.flag11 = false;
            Core.flag12 = false;
            Core.flag13 = false;
            Core.flag14 = false;
            Core.flag15 = false;
            Core.flag16 = false;
            Core.obj27 = null;
            Core.flag17 = false;
            Core.flag18 = false;
            Core.flag19 = false;
            Core.flag20 = false;
            Core.flag21 = false;
            Core.flag22 = false;
            Core.flag23 = false;
            Core.flag24 = false;
            Core.flag25 = false;
            Core.flag26 = false;
            Core.flag27 = false;
            Core.obj28 = null;
            Core.obj29 = null;
            Core.obj30 = null;
            Core.long3 = 0L;
            Core.flag28 = false;
            Core.long4 = 0L;
            Core.long5 = 0L;
            Core.flag29 = false;
            Core.flag30 = false;
            Core.flag31 = false;
            Core.flag32 = false;
            Core.flag33 = false;
            Core.flag34 = false;
            Core.flag35 = false;
            Core.flag36 = false;
            Core.flag37 = false;
            Core.flag38 = false;
            Core.flag39 = false;
            Core.flag40 = false;
            Core.flag41 = false;
            Core.flag42 = false;
            Core.flag43 = false;
            Core.flag44 = false;
            Core.flag45 = false;
            Core.flag46 = false;
            Core.flag47 = false;
            Core.flag48 = false;
            Core.flag49 = false;
            Core.flag50 = false;
            Core.flag51 = false;
            Core.flag52 = false;
            Core.flag53 = false;
            Core.flag54 = false;
            Core.flag55 = false;
            Core.num27 = 0;
            Core.flag56 = false;
            Core.num28 = 0;
            Core.flag57 = false;
            Core.flag58 = false;
            Core.flag59 = false;
            Core.flag60 = false;
            Core.flag61 = false;
            Core.obj31 = null;
            Core.num29 = 0;
            Core.num30 = 0;
            Core.flag62 = false;
            Core.flag63 = false;
            Core.flag64 = false;
            Core.flag65 = false;
            Core.flag66 = false;
            Core.flag67 = false;
            Core.flag68 = false;
            Core.flag69 = false;
            Core.flag70 = false;
            Core.obj32 = null;
            // With keepTimer false, a later Browser.destroyApp cancels engine.timer whenever
            // Browser.engine is not null.
            Core.keepTimer = false;
            Core.flag71 = false;
            Core.flag72 = false;
            Core.flag73 = false;
            Core.num31 = 0;
            Core.num32 = 0;
            Core.num33 = 0;
            Core.flag74 = false;
            Core.flag75 = false;
            // With statusFlag false, NetworkInputStream.statusFlags stops adding 0x10, so status
            // 32 reports 32 rather than 48. Browser.destroyApp also no longer sets statusIndex to
            // -1.
            Core.statusFlag = false;
            Core.flag76 = false;
            Core.flag77 = false;
            Core.flag78 = false;
            Core.flag79 = false;
            Core.num34 = 0;
            Core.num35 = 0;
            Core.obj33 = null;
            Core.flag80 = false;
            Core.flag81 = false;
            Core.flag82 = false;
            Core.flag83 = false;
            Core.num36 = 0;
            Core.flag84 = false;
            Core.num37 = 0;
            Core.flag85 = false;
            Core.flag86 = false;
            Core.flag87 = false;
            Core.flag88 = false;
            Core.flag89 = false;
            Core.flag90 = false;
            Core.flag91 = false;
            Core.flag92 = false;
            Core.flag93 = false;
            Core.flag94 = false;
            Core.flag95 = false;
            Core.num38 = 0;
            Core.num39 = 0;
            Core.flag96 = false;
            Core.obj34 = null;
            Core.obj35 = null;
            Core.obj36 = null;
            Core.obj37 = null;
            Core.obj38 = null;
            Core.obj39 = null;
            Core.obj40 = null;
            Core.obj41 = null;
            Core.obj42 = null;
            Core.obj43 = null;
            Core.obj44 = null;
            Core.obj45 = null;
            Core.obj46 = null;
            Core.obj47 = null;
            Core.num40 = 0;
            Core.num41 = 0;
            Core.obj48 = null;
            Core.obj49 = null;
            Core.num42 = 0;
            Core.num43 = 0;
            Core.num44 = 0;
            Core.num45 = 0;
            Core.num46 = 0;
            Core.obj50 = null;
            Core.obj51 = null;
            Core.flag97 = false;
            Core.num47 = 0;
            Core.obj52 = null;
            Core.obj53 = null;
            Core.obj54 = null;
            Core.obj55 = null;
            Core.obj56 = null;
            Core.num48 = 0;
            Core.num49 = 0;
            Core.num50 = 0;
            Core.num51 = 0;
            Core.num52 = 0;
            Core.obj57 = null;
            Core.obj58 = null;
            Core.obj59 = null;
            Core.obj60 = null;
            Core.obj61 = null;
            Core.obj62 = null;
            Core.obj63 = null;
            Core.obj64 = null;
            Core.obj65 = null;
            Core.obj66 = null;
            Core.num53 = 0;
            // statusIndex returns to 0 here, not to the -1 that destroyApp writes while statusFlag
            // is set.
            Core.statusIndex = 0;
            Core.num54 = 0;
            Core.flag98 = false;
            Core.obj67 = null;
            Core.obj68 = null;
            Core.long6 = 0L;
            Core.obj69 = null;
            Core.obj70 = null;
            Core.obj71 = null;
            Core.obj72 = null;
            Core.obj73 = null;
            break;

        // Id 0 resets Settings: four booleans to false and three references to null.
        case 0:
            app.browser.Settings.flag1 = false;
            app.browser.Settings.flag2 = false;
            app.browser.Settings.obj1 = null;
            app.browser.Settings.flag3 = false;
            app.browser.Settings.flag4 = false;
            app.browser.Settings.obj2 = null;
            app.browser.Settings.obj3 = null;
            break;

        // Id 3 resets Globals: ten references to null and four ints to 0.
        case 3:
            app.browser.Globals.obj1 = null;
            app.browser.Globals.obj2 = null;
            app.browser.Globals.obj3 = null;
            app.browser.Globals.obj4 = null;
            app.browser.Globals.obj5 = null;
            app.browser.Globals.num1 = 0;
            app.browser.Globals.obj6 = null;
            app.browser.Globals.obj7 = null;
            app.browser.Globals.num2 = 0;
            app.browser.Globals.obj8 = null;
            app.browser.Globals.obj9 = null;
            app.browser.Globals.obj10 = null;
            app.browser.Globals.num3 = 0;
            app.browser.Globals.num4 = 0;
            break;

        // Id 1 resets every static field declared in Browser.
        case 1:
            // With instance null, Browser.exit cannot run until startApp sets instance again.
            app.browser.Browser.instance = null;
            // started false lets the next startApp build a new GameEngine instead of skipping
            // construction.
            app.browser.Browser.started = false;
            app.browser.Browser.destroyed = false;
            // With engine null, Browser.destroyApp skips its whole Core stop, save and timer
            // block.
            app.browser.Browser.engine = null;
            // display stays null until startApp calls Display.getDisplay again.
            app.browser.Browser.display = null;
            break;

        // Id 2 resets GameEngine's static fields, including savedState.
        case 2:
            GameEngine.obj1 = null;
            GameEngine.obj2 = null;
            GameEngine.num1 = 0;
            GameEngine.flag1 = false;
            GameEngine.flag2 = false;
            GameEngine.flag3 = false;
            GameEngine.num2 = 0;
            GameEngine.obj3 = null;
            GameEngine.obj4 = null;
            GameEngine.long1 = 0L;
            GameEngine.long2 = 0L;
            GameEngine.obj5 = null;
            GameEngine.obj6 = null;
            GameEngine.obj7 = null;
            GameEngine.obj8 = null;
            // savedState is the value Browser.destroyApp passes to Core.save under key "h1", so
            // after this reset that call would receive null.
            GameEngine.savedState = null;
            GameEngine.obj9 = null;
            GameEngine.num3 = 0;
            GameEngine.obj10 = null;
            GameEngine.flag4 = false;
            GameEngine.flag5 = false;
            GameEngine.num4 = 0;
            GameEngine.flag6 = false;
            GameEngine.num5 = 0;
            GameEngine.num6 = 0;
            GameEngine.num7 = 0;
            GameEngine.flag7 = false;
            GameEngine.num8 = 0;
            GameEngine.num9 = 0;
            GameEngine.num10 = 0;
            GameEngine.flag8 = false;
            GameEngine.obj11 = null;
            GameEngine.long3 = 0L;
            GameEngine.flag9 = false;
            GameEngine.num11 = 0;
            GameEngine.num12 = 0;
            GameEngine.num13 = 0;
            GameEngine.num14 = 0;
            GameEngine.num15 = 0;
            GameEngine.num16 = 0;
            GameEngine.num17 = 0;
            GameEngine.num18 = 0;
            GameEngine.obj12 = null;
            GameEngine.obj13 = null;
            GameEngine.obj14 = null;
            GameEngine.num19 = 0;
            GameEngine.obj15 = null;
            GameEngine.obj16 = null;
            GameEngine.obj17 = null;
            GameEngine.flag10 = false;
            GameEngine.flag11 = false;
            GameEngine.num20 = 0;
            GameEngine.obj18 = null;
            GameEngine.obj19 = null;
            GameEngine.obj20 = null;
            GameEngine.obj21 = null;
            break;

        // Id 4 resets Storage: six references to null and one boolean to false.
        case 4:
            Storage.obj1 = null;
            Storage.obj2 = null;
            Storage.obj3 = null;
            Storage.obj4 = null;
            Storage.obj5 = null;
            Storage.obj6 = null;
            Storage.flag1 = false;
            break;
        }
    }

    /**
     * A single static Vector created when this class is first initialized. regClass writes to it
     * and the constructor passes it on. No code in this class removes entries, so it only grows.
     */
    private static Vector classRegistry = new Vector();
    /**
     * The instance fields from here down start at their Java defaults (false, 0, 0L or null).
     * clears and cinitclones act only on other classes' statics and never change them.
     */
    private boolean flag1;
    private boolean flag2;
    private Settings settings3;
    private boolean flag4;
    private boolean flag5;
    private Settings settings6;
    private Object obj7;
    private Browser browser8;
    private boolean flag9;
    private boolean flag10;
    private GameEngine engine11;
    private Display display12;
    private Settings settings13;
    private Vector list14;
    private int num15;
    private boolean flag16;
    private boolean flag17;
    private boolean flag18;
    private int num19;
    private Settings settings20;
    private Sprite sprite21;
    private long long22;
    private long long23;
    private String text24;
    private String text25;
    private Vector list26;
    private String text27;
    private Vector list28;
    private String text29;
    private int num30;
    private String text31;
    private boolean flag32;
    private boolean flag33;
    private int num34;
    private boolean flag35;
    private int num36;
    private int num37;
    private int num38;
    private boolean flag39;
    private int num40;
    private int num41;
    private int num42;
    private boolean flag43;
    private int ints44[];
    private long long45;
    private boolean flag46;
    private int num47;
    private int num48;
    private int num49;
    private int num50;
    private int num51;
    private int num52;
    private int num53;
    private int num54;
    private Image image55;
    private byte bytes[];
    private Image image57;
    private int num58;
    private Image image59;
    private Image image60;
    private Image image61;
    private boolean flag62;
    private boolean flag63;
    private int num64;
    private Image image65;
    private Graphics graphics1;
    private Graphics graphics2;
    private TextBox textbox3;
    private byte bytes69[];
    private char chars70[];
    private String text71;
    private Image images72[];
    private Vector list73;
    private int num74;
    private Image images75[];
    private Object objects76[];
    private int num77;
    private int ints78[];
    private int ints79[];
    private int ints80[];
    private int num81;
    private int num82;
    private Vector list1;
    private String text84;
    private String text85;
    private String text86;
    private String text87;
    private ContentConnection connection88;
    private boolean flag89;
    private int num90;
    private Integer integer1;
    private int ints92[];
    private int ints93[];
    private int ints94[];
    private int num95;
    private Options options1;
    private boolean flag97;
    private Vector list2;
    private int num99;
    private int num100;
    private int num101;
    private int num102;
    private int num103;
    private Core core;
    private int num105;
    private int num106;
    private int num107;
    private Hashtable hashtable;
    private Font fonts109[];
    private Hashtable hashtable1;
    private int num111;
    private Object objects112[];
    private Object objectTable113[][];
    private boolean flag114;
    private byte bytes115[];
    private Object objects116[];
    private int num117;
    private int num118;
    private int num119;
    private boolean flag120;
    private int num121;
    private int num122;
    private String text123;
    private boolean flag124;
    private boolean flag125;
    private boolean flag126;
    private boolean flag127;
    private String text128;
    private Core core1;
    private boolean flag130;
    private char charTable131[][];
    private boolean flag132;
    private int num133;
    private int num134;
    private int num135;
    private int num136;
    private int num137;
    private String text;
    private byte bytes139[];
    private int ints140[];
    private byte bytes141[];
    private byte bytes142[];
    private int num143;
    private Image image144;
    private int ints145[];
    private String text146;
    private long long147;
    private boolean flag148;
    private long long25;
    private int num150;
    private int num151;
    private int num152;
    private int num153;
    private boolean flag154;
    private boolean flag155;
    private boolean flag156;
    private boolean flag157;
    private boolean flag158;
    private boolean flag159;
    private String text160;
    private boolean flag161;
    private boolean flag162;
    private boolean flag163;
    private boolean flag164;
    private boolean flag165;
    private boolean flag166;
    private boolean flag167;
    private boolean flag168;
    private boolean flag169;
    private boolean flag170;
    private boolean flag171;
    private int ints172[];
    private Image image173;
    private Image image174;
    private long long26;
    private boolean flag173;
    private long long27;
    private long long28;
    private boolean flag175;
    private boolean flag176;
    private boolean flag177;
    private boolean flag178;
    private boolean flag179;
    private boolean flag180;
    private boolean flag181;
    private boolean flag182;
    private boolean flag183;
    private boolean flag184;
    private boolean flag185;
    private boolean flag186;
    private boolean flag187;
    private boolean flag188;
    private boolean flag189;
    private boolean flag190;
    private boolean flag191;
    private boolean flag192;
    private boolean flag193;
    private boolean flag194;
    private boolean flag195;
    private boolean flag196;
    private boolean flag197;
    private boolean flag198;
    private boolean flag199;
    private boolean flag200;
    private boolean flag201;
    private int num203;
    private boolean flag204;
    private int num205;
    private boolean flag206;
    private boolean flag207;
    private boolean flag208;
    private boolean flag209;
    private boolean flag210;
    private byte byteTable211[][];
    private int num212;
    private int num213;
    private boolean flag214;
    private boolean flag215;
    private boolean flag216;
    private boolean flag217;
    private boolean flag218;
    private boolean flag219;
    private boolean flag220;
    private boolean flag221;
    private boolean flag222;
    private byte bytes222[];
    private boolean flag223;
    private boolean flag224;
    private boolean flag225;
    private boolean flag226;
    private int num228;
    private int num229;
    private int num230;
    private boolean flag231;
    private boolean flag232;
    private boolean flag233;
    private boolean flag234;
    private boolean flag235;
    private boolean flag236;
    private boolean flag237;
    private int num238;
    private int num239;
    private Random random1;
    private boolean flag241;
    private boolean flag242;
    private boolean flag243;
    private boolean flag244;
    private int num245;
    private boolean flag246;
    private int num247;
    private boolean flag248;
    private boolean flag249;
    private boolean flag250;
    private boolean flag251;
    private boolean flag252;
    private boolean flag253;
    private boolean flag254;
    private boolean flag255;
    private boolean flag256;
    private boolean flag257;
    private boolean flag258;
    private int num259;
    private int num260;
    private boolean flag261;
    private String text262;
    private String texts263[];
    private String text264;
    private int ints265[];
    private Vector list4;
    private Vector list3;
    private int ints266[];
    private Vector list5;
    private Vector list6;
    private String text268;
    private String texts269[];
    private String texts270[];
    private byte bytes271[];
    private byte bytes272[];
    private int num276;
    private int num277;
    private Core core2;
    private Core core3;
    private int num279;
    private int num280;
    private int num281;
    private int num282;
    private int num283;
    private Object objects284[];
    /**
     * Written fully qualified because the simple name Stack in this file refers to the imported
     * lib.Stack superclass.
     */
    private java.util.Stack stack1;
    private boolean flag285;
    private int num286;
    private int ints287[];
    private int ints288[];
    private int ints289[];
    private int ints290[];
    private int ints291[];
    private int num292;
    private int num293;
    private int num294;
    private int num295;
    private int num296;
    private String text301;
    private int ints302[];
    private String text303;
    private String text304;
    private String text305;
    private String text306;
    private String text307;
    private String text308;
    private String text309;
    private String text310;
    private int num311;
    private int num312;
    private int num313;
    private boolean flag314;
    private String text315;
    private Vector list7;
    private long long29;
    private int ints316[];
    private byte bytes317[];
    private byte bytes318[];
    private byte bytes319[];
    private byte bytes320[];
}
