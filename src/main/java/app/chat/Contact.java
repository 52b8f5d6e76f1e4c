/*
 * Holds one shared media entry and turns it into a list row. parseMediaId derives the media kind,
 * download URL, quality and category code from single characters of the id. updateDisplay copies
 * those values, together with the buddy, size and times, into the row's display fields. Callers
 * set the plain fields and call parseMediaId before updateDisplay, because the icon, colours and
 * offsets read the parsed values.
 */
package app.chat;

import java.util.Date;

/**
 * A media item shared by a buddy.
 */
public final class Contact extends ListItem {

    private String buddyName;
    private String mediaId;
    private String mediaUrl;
    private String categoryName;
    private Long categoryId;
    /**
     * time is the timestamp shown by updateDisplay and toString, while createdTime becomes the row
     * id.
     */
    private long time;
    private long createdTime;
    private int size;
    private short categoryCode;
    /**
     * Stays 'u' until parseMediaId sees an id longer than six characters; updateDisplay treats
     * only '0' and '2' specially.
     */
    private char quality = 'u';
    /**
     * 0 for an unknown kind, otherwise 1, 2 or 3 as set by parseMediaId; updateDisplay maps it to
     * the row's kind icon.
     */
    private short mediaKind;
    private byte[] data;
    /**
     * Can be set on its own, but setData overwrites it with the array length.
     */
    private int dataSize;
    private boolean flagged;

    public Contact() {
        this.flagged = false;
        this.createdTime = 0L;
    }

    public final int getDataSize() {
        return this.dataSize;
    }

    public final void setDataSize(final int dataSize) {
        this.dataSize = dataSize;
    }

    public final byte[] getData() {
        return this.data;
    }

    /**
     * A null array leaves dataSize at its last value rather than zeroing it.
     */
    public final void setData(final byte[] data) {
        this.data = data;
        if (data != null) {
            this.dataSize = data.length;
        }
    }

    public final String getBuddyName() {
        return this.buddyName;
    }

    public final void setBuddyName(final String buddyName) {
        this.buddyName = buddyName;
    }

    public final String getMediaId() {
        return this.mediaId;
    }

    public final void setMediaId(final String mediaId) {
        this.mediaId = mediaId;
    }

    /**
     * Nothing escapes: any exception, such as the one charAt throws on a null or too short id, is
     * swallowed, and the fields keep whatever was set before it.
     */
    public final void parseMediaId(String mediaId) {
        try {
            // For a null id the kind and category are zeroed here, then charAt throws, so mediaUrl
            // and quality keep their earlier values.
            if (mediaId == null) {
                this.mediaKind = 0;
                this.categoryCode = 0;
            }
            this.mediaId = mediaId;
            // The character at index 1 picks the kind; only the photo URL carries the screen size,
            // so it depends on Game's dimensions at parse time.
            switch (this.mediaId.charAt(1)) {
                case 80:
                    this.mediaKind = 1;
                    this.mediaUrl = "http://media.example"
                            + "/" + "v" + "=" + "3.13"
                            + "/" + "d" + "=" + "true"
                            + "/" + "c" + "=" + this.mediaId
                            + "/" + "w" + "=" + Game.screenWidth
                            + "/" + "h" + "=" + Game.screenHeight
                            + "/" + "q" + String.valueOf(10)
                            + "/" + "photo" + mediaId + "." + "jpg" + "/";
                    break;
                case 86:
                    this.mediaKind = 2;
                    this.mediaUrl = "http://media.example"
                            + "/" + "v" + "=" + "3.13"
                            + "/" + "d" + "=" + "true"
                            + "/" + "c" + "=" + this.mediaId
                            + "/" + "q" + String.valueOf(10)
                            + "/" + "video" + mediaId + "." + "3gp" + "/";
                    break;
                case 83:
                    this.mediaKind = 3;
                    this.mediaUrl = "http://media.example"
                            + "/" + "v" + "=" + "3.13"
                            + "/" + "d" + "=" + "true"
                            + "/" + "c" + "=" + this.mediaId
                            + "/" + "q" + String.valueOf(10)
                            + "/" + "sound" + mediaId + "." + "mp3" + '/';
                    break;
                default:
                    this.mediaKind = 0;
                    this.mediaUrl = "http://media.example"
                            + "/" + "v" + "=" + "3.13"
                            + "/" + "d" + "=" + "true"
                            + "/" + "c" + "=" + this.mediaId
                            + "/" + "unknown" + mediaId + "." + "txt" + "/";
                    break;
            }
            // Index 6 holds the quality; ids of six characters or fewer leave quality at its
            // previous value.
            if (this.mediaId.length() > 6) {
                this.quality = this.mediaId.charAt(6);
            }
            // The character at index 2 picks the category: codes 49 to 54 all map to 9 and any
            // unlisted character to 0. An id shorter than three characters throws here, after kind
            // and URL are set, so categoryCode keeps its old value.
            switch (this.mediaId.charAt(2)) {
                case 98:
                    this.categoryCode = 16;
                    break;
                case 110:
                    this.categoryCode = 11;
                    break;
                case 100:
                    this.categoryCode = 14;
                    break;
                case 112:
                    this.categoryCode = 12;
                    break;
                case 109:
                    this.categoryCode = 10;
                    break;
                case 97:
                    this.categoryCode = 13;
                    break;
                case 99:
                    this.categoryCode = 15;
                    break;
                case 49:
                case 50:
                case 51:
                case 52:
                case 53:
                case 54:
                    this.categoryCode = 9;
                    break;
                default:
                    this.categoryCode = 0;
                    break;
            }
        } catch (Throwable e) {
        }
    }

    public final void setTime(final long time) {
        this.time = time;
    }

    public final int getSize() {
        return this.size;
    }

    public final void setSize(final int size) {
        this.size = size;
    }

    public final String getMediaUrl() {
        return this.mediaUrl;
    }

    public final void updateDisplay() {
        // The creation time, not the media id, becomes the row id, so two entries with the same
        // createdTime share an id.
        setId(String.valueOf(this.createdTime));
        itemId = this.mediaId;
        highlighted = false;
        timeText = StringUtils.formatTime(this.time);
        // Integer division truncates: a size of 1500 bytes shows as 1KB and 900 bytes as 0KB.
        setText(this.buddyName + " - " + this.size / 1024 + "KB");

        setStyle((short) 2);
        switch (this.mediaKind) {
            case 1:
                kindIcon = -14;
                break;
            case 2:
                kindIcon = -15;
                break;
            case 3:
                kindIcon = -16;
                break;
            default:
                kindIcon = -17;
                break;
        }
        // A flagged entry leaves sublineColor as it was rather than resetting it.
        if (!this.flagged) {
            sublineColor = 888;
        }
        // Qualities '0' and '2' both set colour 15 and offset -2 and differ only in icon; any
        // other quality sets colour and offset to 0 and leaves iconId unchanged.
        if (this.quality == '0') {
            iconId = 0;
            textColor = 15;
            textOffset = -2;
        } else if (this.quality == '2') {
            iconId = -18;
            textColor = 15;
            textOffset = -2;
        } else {
            textColor = 0;
            textOffset = 0;
        }
    }

    public final short getCategoryCode() {
        return this.categoryCode;
    }

    public final String getCategoryName() {
        return this.categoryName;
    }

    public final void setCategoryName(final String categoryName) {
        this.categoryName = categoryName;
    }

    public final boolean isFlagged() {
        return this.flagged;
    }

    public final void setFlagged(final boolean flagged) {
        this.flagged = flagged;
    }

    public final String toString() {
        // The time is rendered with java.util.Date's default string form.
        return "[Buddy Id]: " + this.buddyName +
                " [Media Id]: " + this.mediaId +
                " [Size]: " + this.size +
                " [Media Name]: " + null +
                " [Media URL]: " + this.mediaUrl +
                " [Category Id]: " + this.categoryId +
                " [Category Name]: " + this.categoryName +
                " [Time]: " + new Date(this.time).toString();
    }

    public final short getMediaKind() {
        return this.mediaKind;
    }

    public final Long getCategoryId() {
        return this.categoryId;
    }

    public final void setCategoryId(final Long categoryId) {
        this.categoryId = categoryId;
    }

    public final int getType() {
        return 4;
    }

    public final long getCreatedTime() {
        return this.createdTime;
    }

    public final void setCreatedTime(final long createdTime) {
        this.createdTime = createdTime;
    }

    public final char getQuality() {
        return this.quality;
    }
}
