/*
 * Describes a browsable file or folder: it works out a display name when none is given and, for
 * non-local files, a media type from the extension.
 */
package app.chat;

public final class MediaFile {

    String path;
    String name;
    MediaFile[] subItems;
    short mediaType = 0;
    boolean local;

    public MediaFile(String path, String name, boolean local) {
        this.path = path;
        this.name = name;
        this.local = local;
        // With no name given, a local path equal to the settings' root or download path takes that
        // configured name, and the download name wins if both match. Otherwise the last '/'
        // segment is used, or the whole path if splitting yields nothing.
        if (name == null && path != null) {
            String[] segments;
            if (Settings.getInstance().rootPath != null && local && path.equals(Settings.getInstance().rootPath) == true) {
                this.name = Settings.getInstance().rootName;
            }
            if (Settings.getInstance().downloadPath != null && local && path.equals(Settings.getInstance().downloadPath) == true) {
                this.name = Settings.getInstance().downloadName;
            }
            if (this.name == null) {
                if ((segments = StringUtils.split(path, "/")) != null && segments.length > 0) {
                    this.name = segments[segments.length - 1];
                } else {
                    this.name = path;
                }
            }
        }
        String[] nameParts;
        // Only non-local names are typed, by their last extension in any case: 1 for images, 2 for
        // video, 3 for audio, 0 otherwise; "clip.MP4" gives 2.
        if (!local && (nameParts = StringUtils.split(this.name, ".")) != null && nameParts.length > 1) {
            if (nameParts[nameParts.length - 1].toLowerCase().equals("jpg") || nameParts[nameParts.length - 1].toLowerCase().equals("jpeg") || nameParts[nameParts.length - 1].toLowerCase().equals("png") || nameParts[nameParts.length - 1].toLowerCase().equals("gif") || nameParts[nameParts.length - 1].toLowerCase().equals("bmp")) {
                mediaType = 1;
            } else if (nameParts[nameParts.length - 1].toLowerCase().equals("amr") || nameParts[nameParts.length - 1].toLowerCase().equals("wav") || nameParts[nameParts.length - 1].toLowerCase().equals("mp3")) {
                mediaType = 3;
            } else if (nameParts[nameParts.length - 1].toLowerCase().equals("3gp") || nameParts[nameParts.length - 1].toLowerCase().equals("mp4") || nameParts[nameParts.length - 1].toLowerCase().equals("avi")) {
                mediaType = 2;
            }
        }
    }

    public boolean isFileRoot() {
        try {
            if (path.toLowerCase().equals("file:///")) {
                return true;
            }
        } catch (Throwable t) {
        }
        return false;
    }
}
