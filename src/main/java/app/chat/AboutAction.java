/*
 * Closes any open menus, then shows an alert of the version label followed by Game.appVersion.
 */
package app.chat;

/**
 * "About": the program's version.
 */
public class AboutAction implements Command {
    public AboutAction(ItemScreen itemScreen) {
    }

    public void execute() {
        Game.closeMenus();
        Game.showAlert(Strings.getInstance().olaVersion + " " + Game.appVersion);
    }
}
