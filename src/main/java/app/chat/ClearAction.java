package app.chat;

/**
 * Command that only closes the current dialog. The controller passed in is not kept.
 */
public final class ClearAction implements Command
{
	// method public run()V
	public void run()
	{
		Game.closeDialog();
	}

	// constructor ClearAction(Lapp.chat.Controller;)V
	ClearAction(Controller controller)
	{
	}
}
