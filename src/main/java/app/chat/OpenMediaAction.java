/*
 * Opens the option at the stored index through Game.openOption, passing false as the third
 * argument. An option named openphoto, openvideo or openaudio then sets the matching Config flag.
 * Any other name sets no flag.
 */
package app.chat;

public final class OpenMediaAction implements Command
{
  private final Option[] options;
  private final int index;

  OpenMediaAction(final MediaMenu mediaMenu, final Option[] options, final int index) {
    this.options = options;
    this.index = index;
  }

  @Override
  public final void execute() {
    Game.openOption(this.options[this.index], Game.canvas(), false);
    if (this.options[this.index].getName().equals("openphoto")) {
      Config.openPhoto = true;
      return;
    }
    if (this.options[this.index].getName().equals("openvideo")) {
      Config.openVideo = true;
      return;
    }
    if (this.options[this.index].getName().equals("openaudio")) {
      Config.openAudio = true;
    }
  }
}
