/*
 * Rebuilds a list screen from Config.commandList: clears it, appends one menu item per command,
 * each bound to its index, then sets attribute 13 by entry count.
 */
package app.chat;

public final class ItemListCommand implements Command {
   private ListScreen screen;

   ItemListCommand(ListScreen screen) {
      this.screen = screen;
   }

   public final void execute() {
      this.screen.removeAll();
      int index = 0;

      while(true) {
         if(index >= Config.commandList.length) {
            // Up to five entries get a fixed height, more entries use the default
            if(Config.commandList.length <= 5) {
               // Example: screenHeight 320, barHeight 20, rowHeight 30 gives 320 - 20 - 180 = 120.
               this.screen.setAttribute(13, Game.screenHeight - Screen.barHeight - 6 * ListScreen.rowHeight);
            } else {
               this.screen.setAttribute(13, -1);
            }

            return;
         }

         MenuItem item = new MenuItem(Config.commandList[index].getName(), new OpenIndexedAction(this, index));
         this.screen.append(item);
         ++index;
      }
   }
}
