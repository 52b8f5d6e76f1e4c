/*
 * Stand-in for MicroEmulator's javax.microedition.media.Manager, found before the emulator's on
 * the class path. A stream goes to the emulator's own players as before (sampled audio or MIDI);
 * where the machine has no audio output and that player cannot open, a SilentPlayer stands in for
 * the speaker, so the tune still runs through its states with a working VolumeControl.
 * capture://image and capture://video open the camera stand-in (CapturePlayer), or fail with a
 * MediaException when the system property camera.absent is true (a phone without a camera); every
 * other locator gets null, as from the emulator's own Manager.
 */
package javax.microedition.media;

import java.io.IOException;
import java.io.InputStream;

import org.microemu.MIDletBridge;
import org.microemu.midp.media.audio.PCTone;

public final class Manager {
    public static final String TONE_DEVICE_LOCATOR = "device://tone";

    private static final PCTone tone = new PCTone();

    public static String[] getSupportedContentTypes(String protocol) {
        return new String[0];
    }

    public static String[] getSupportedProtocols(String contentType) {
        return new String[0];
    }

    public static Player createPlayer(String locator) throws IOException, MediaException {
        if (locator == null) {
            throw new IllegalArgumentException("no locator");
        }
        if (!locator.startsWith("capture://")) {
            // Other locators give null here; JSR-135's Manager never returns null and throws
            // MediaException instead.
            return null;
        }
        if (Boolean.getBoolean("camera.absent") || !(locator.equals("capture://image") || locator.equals("capture://video"))) {
            throw new MediaException("no camera for " + locator);
        }
        Player player = new CapturePlayer();
        MIDletBridge.addMediaPlayer(player);
        return player;
    }

    public static Player createPlayer(InputStream stream, String type) throws IOException, MediaException {
        Player player;
        if ("audio/x-wav".equals(type) || "audio/basic".equals(type) || "audio/mpeg".equals(type)) {
            SampledAudioPlayer sampled = new SampledAudioPlayer();
            player = sampled.open(stream, type) ? (Player) sampled : new SilentPlayer(type);
        } else if ("audio/midi".equals(type)) {
            MidiAudioPlayer midi = new MidiAudioPlayer();
            player = midi.open(stream, type) ? (Player) midi : new SilentPlayer(type);
        } else {
            return null;
        }
        MIDletBridge.addMediaPlayer(player);
        return player;
    }

    public static synchronized void playTone(int note, int duration, int volume) throws MediaException {
        tone.play(note, duration, volume);
    }
}
