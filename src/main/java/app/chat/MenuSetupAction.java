/*
 * Rebuilds an ItemScreen's right menu with the main and share items, adding the about item only
 * while ItemScreen.selectedIndex is negative, then opens that menu.
 */
package app.chat;

public final class MenuSetupAction implements Command {
    private ItemScreen itemScreen;

    MenuSetupAction(ItemScreen screen) {
        this.itemScreen = screen;
    }

    public final void execute() {
        this.itemScreen.clearRightCommands();
        this.itemScreen.addRightCommand(ItemScreen.menuMain);
        this.itemScreen.addRightCommand(ItemScreen.getShareItem());
        if (ItemScreen.selectedIndex < 0) {
            this.itemScreen.addRightCommand(ItemScreen.getAboutItem());
        }
        this.itemScreen.openRightMenu(13, -1);
    }
}
