/*
 * Holds a menu label, the command it runs, and an enabled flag that starts true.
 */
package app.chat;

public final class MenuItem
{
  public String label;
  public Command action;
  public boolean enabled;

  public MenuItem(final String label, final Command action) {
    this.label = "";
    this.action = null;
    this.enabled = true;
    this.label = label;
    this.action = action;
  }
}
