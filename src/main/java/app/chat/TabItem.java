package app.chat;

/**
 * One tab of a TabPanel: the screen it opens, the name it is selected by, the title shown under the
 * strip, the sprite frames of its active and inactive icon, and its sort order.
 */
public class TabItem {
    public int activeFrame;
    public int frame;
    public String name;
    /**
     * Only copied here; the constructor does not compare it with other tabs, so two tabs may share
     * an order.
     */
    public int order;
    public Screen screen;
    public String title;

    // The panel itself is not kept: TabPanel.addTab links the screen to it with setHost.
    public TabItem(TabPanel tabPanel, Screen screen, String name, String title, int activeFrame, int frame, int order) {
        this.screen = screen;
        this.name = name;
        this.title = title;
        this.activeFrame = activeFrame;
        this.frame = frame;
        this.order = order;
    }
}
