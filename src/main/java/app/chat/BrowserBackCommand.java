package app.chat;

public final class BrowserBackCommand implements Command {
   /**
    * The panel argument is not stored; execute reads only static Game state.
    */
   BrowserBackCommand(BrowserPanel panel) {
   }

   public final void execute() {
      // With an open browser it returns to the browser screen; otherwise it closes the menu and
      // opens the chat with a null argument.
      if(Game.browser != null) {
         Game.navigator.selectByName("browserScreen");
      } else {
         Game.closeMenus();
         ChatController.getInstance().showChat(null);
      }
   }
}
