/*
 * Command whose execute only hides the current dialog through Game; the controller argument is not
 * used.
 */
package app.chat;

public final class ClearAction implements Command
{
	public void execute()
	{
		Game.hideDialog();
	}

	ClearAction(Controller controller)
	{
	}
}
