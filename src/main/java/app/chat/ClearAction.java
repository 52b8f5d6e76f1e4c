package app.chat;

/**
 * Command that only closes the current dialog. The controller passed in is not kept.
 */
public final class ClearAction implements Command
{
	// method public execute()V
	public void execute()
	{
		Game.hideDialog();
	}

	// constructor ClearAction(Lapp.chat.Controller;)V
	ClearAction(Controller controller)
	{
	}
}
