/*
 * Opens a notify dialog whose OK button runs a SettingsToggleCommand that reads back this
 * command's screen, and whose Cancel button runs Game.cancelCommand.
 */
package app.chat;

public final class OptionsDialogCommand implements Command {
   final ListScreen screen;

   OptionsDialogCommand(ListScreen screen) {
      this.screen = screen;
   }

   public final void execute() {
      String[] labels = new String[]{Strings.getInstance().okLabel, Strings.getInstance().cancelLabel};
      Command[] commands = new Command[]{new SettingsToggleCommand(this), Game.cancelCommand};
      Game.showDialog(Strings.getInstance().notifyTitle, labels, commands, 1);
   }
}
