package app.chat;

public final class MenuSetupAction implements Action {
    private ItemScreen itemScreen;

    MenuSetupAction(ItemScreen screen) {
        this.itemScreen = screen;
    }

    public final void execute() {
        this.itemScreen.clearMenuItems();
        this.itemScreen.addMenuItem(ItemScreen.menuMain);
        this.itemScreen.addMenuItem(ItemScreen.getMenuShare());
        // The focused-item entry follows main and share, only when ItemScreen.selectedIndex is
        // negative.
        if (ItemScreen.selectedIndex < 0) {
            this.itemScreen.addMenuItem(ItemScreen.getFocusedItem());
        }
        this.itemScreen.showMenu(13, -1);
    }
}
