package app.chat;

/**
 * Shows the contact a buddy-list entry came from: its title, the buddy who shared it and its link.
 */
public class ViewContactAction implements Command {
    private Contact contact;

    public ViewContactAction(BuddyListScreen buddyListScreen, Contact contact) {
        this.contact = contact;
    }

    public void execute() {
        StringBuffer text = new StringBuffer();
        // Each part is skipped when null; with all three null the alert text is empty.
        if (contact.getTitle() != null) {
            text.append(contact.getTitle());
        }
        if (contact.getBuddyName() != null) {
            // Without a title the text starts with a newline.
            text.append('\n').append(contact.getBuddyName());
        }
        // The media URL is used over the link when both are set.
        String link = (contact.getMediaUrl() != null) ? contact.getMediaUrl() : contact.getLink();
        if (link != null) {
            text.append('\n').append(link);
        }
        Game.showAlert(text.toString());
    }
}
