/*
 * Command that passes the stored user id, token and flags to ChatController's answerPrompt, then
 * hides the current dialog.
 */
package app.chat;

public final class SendAction implements Command
{
	private final long userId;

	private final java.lang.String token;

	private final short flags;

	public void execute()
	{
		ChatController.getInstance().answerPrompt(userId, token, flags);
		Game.hideDialog();
	}

	SendAction(Controller controller, long userId, java.lang.String token, short flags)
	{
		this.userId = userId;
		this.token = token;
		this.flags = flags;
	}
}
