/*
 * Stand-in for a speaker on a machine without audio output (see Manager): a player that goes
 * through the MIDP player states and keeps its volume level and mute, but makes no sound. The
 * camera stand-in (CapturePlayer) goes through the same states.
 */
package javax.microedition.media;

import java.util.Vector;

import javax.microedition.media.control.VolumeControl;

/**
 * Keeps the player state and a clamped volume and mute, and sends STARTED, STOPPED, CLOSED and
 * VOLUME_CHANGED to listeners, but never END_OF_MEDIA, so a started player stays started until
 * stopped or closed.
 */
class SilentPlayer implements Player, VolumeControl {
    private final String type;
    private final Vector listeners = new Vector();
    private int state = UNREALIZED;
    private int level = 100;
    private boolean muted;

    SilentPlayer(String type) {
        this.type = type;
    }

    public void realize() throws MediaException {
        check();
        if (state < REALIZED) {
            state = REALIZED;
        }
    }

    public void prefetch() throws MediaException {
        realize();
        if (state < PREFETCHED) {
            state = PREFETCHED;
        }
    }

    public void start() throws MediaException {
        prefetch();
        if (state != STARTED) {
            state = STARTED;
            fire(PlayerListener.STARTED, new Long(0));
        }
    }

    public void stop() throws MediaException {
        check();
        if (state == STARTED) {
            state = PREFETCHED;
            fire(PlayerListener.STOPPED, new Long(0));
        }
    }

    public void deallocate() {
        if (state == PREFETCHED || state == STARTED) {
            state = REALIZED;
        }
    }

    public void close() {
        if (state != CLOSED) {
            state = CLOSED;
            fire(PlayerListener.CLOSED, null);
        }
    }

    public long setMediaTime(long now) throws MediaException {
        check();
        return 0;
    }

    public long getMediaTime() {
        return 0;
    }

    public int getState() {
        return state;
    }

    public long getDuration() {
        return TIME_UNKNOWN;
    }

    public String getContentType() {
        return type;
    }

    /**
     * The count is ignored in this stub, while JSR-135 throws IllegalArgumentException for 0 and
     * IllegalStateException once started or closed.
     */
    public void setLoopCount(int count) {
    }

    public void addPlayerListener(PlayerListener listener) {
        listeners.addElement(listener);
    }

    public void removePlayerListener(PlayerListener listener) {
        listeners.removeElement(listener);
    }

    public Control[] getControls() {
        return new Control[] { this };
    }

    public Control getControl(String name) {
        return "VolumeControl".equals(name) || "javax.microedition.media.control.VolumeControl".equals(name) ? this : null;
    }

    public void setMute(boolean mute) {
        if (muted != mute) {
            muted = mute;
            fire(PlayerListener.VOLUME_CHANGED, this);
        }
    }

    public boolean isMuted() {
        return muted;
    }

    public int setLevel(int level) {
        int clamped = level < 0 ? 0 : (level > 100 ? 100 : level);
        if (this.level != clamped) {
            this.level = clamped;
            fire(PlayerListener.VOLUME_CHANGED, this);
        }
        return clamped;
    }

    public int getLevel() {
        return level;
    }

    private void check() {
        if (state == CLOSED) {
            throw new IllegalStateException("Player is closed");
        }
    }

    private void fire(String event, Object data) {
        for (int i = 0; i < listeners.size(); i++) {
            ((PlayerListener) listeners.elementAt(i)).playerUpdate(this, event, data);
        }
    }
}
