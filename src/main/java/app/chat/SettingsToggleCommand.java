/*
 * Handles OK in the options dialog: hides the dialog and menus, records the chosen option, sets
 * chat status 1, clears Game.optionsPending, updates the status bar and refreshes twice.
 */
package app.chat;

public final class SettingsToggleCommand implements Command {
   private final OptionsDialogCommand optionsCommand;

   SettingsToggleCommand(OptionsDialogCommand optionsCommand) {
      this.optionsCommand = optionsCommand;
   }

   public final void execute() {
      Game.hideDialog();
      Game.closeMenus();
      // Store the option's state in settings slot 19, saving only when it changes
      if(this.optionsCommand.screen.optionChoice.getSelected() == 1) {
         if(!SettingsStore.values[19].equals("1")) {
            SettingsStore.values[19] = "1";
            SettingsStore.getInstance().saveSettings();
         }
      } else {
         if(SettingsStore.values[19].equals("1")) {
            SettingsStore.values[19] = "0";
            SettingsStore.getInstance().saveSettings();
         }
      }

      ChatController.getInstance().setStatus((byte)1);
      Game.optionsPending = false;
      Game.statusBar.update((short)1);
      Game.refresh();
      Game.refresh();
   }
}
