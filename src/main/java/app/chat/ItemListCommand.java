package app.chat;

public final class ItemListCommand implements Command {
   private ListScreen screen;

   ItemListCommand(ListScreen screen) {
      this.screen = screen;
   }

   public final void execute() {
      // The list is rebuilt from scratch each time, so entries never show up twice.
      this.screen.removeAll();
      int index = 0;

      while(true) {
         // A copy of the loop index as it was before the increment, used to read the entry.
         int current = index;
         if(index >= Config.commandList.length) {
            // Up to five entries get a fixed height, more entries use the default
            if(Config.commandList.length <= 5) {
               ListScreen target = this.screen;
               // Attribute 13 sets a height. The height is what remains after the bar and six
               // rows, for example 320 - 20 - 6*30 = 120.
               byte attribute = 13;
               int screenHeight = Game.screenHeight;
               int barHeight = Screen.barHeight;
               int rowsHeight = 6 * ListScreen.rowHeight;
               target.setAttribute(attribute, screenHeight - barHeight - rowsHeight);
            } else {
               ListScreen target = this.screen;
               // -1 leaves the height to the list's default.
               target.setAttribute(13, -1);
            }

            return;
         }

         // Each item gets its own position, because the int index is passed by value at creation.
         MenuItem item = new MenuItem(Config.commandList[current].getName(), new OpenIndexedAction(this, index));
         this.screen.append(item);
         ++index;
      }
   }
}
