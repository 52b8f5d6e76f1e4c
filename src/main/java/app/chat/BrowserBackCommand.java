package app.chat;

public final class BrowserBackCommand implements Command {
   /**
    * The panel argument is not stored; run reads only static App state.
    */
   BrowserBackCommand(BrowserPanel panel) {
   }

   public final void run() {
      // With an open browser it returns to the browser screen; otherwise it closes the menu and
      // opens the chat with a null argument.
      if(App.browser != null) {
         App.screens.show("browserScreen");
      } else {
         App.closeMenu();
         ChatController.getInstance().showChat((String)null);
      }
   }
}
