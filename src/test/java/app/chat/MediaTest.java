package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Form;
import javax.microedition.media.control.VolumeControl;

import org.junit.BeforeClass;
import org.junit.Test;

import app.Emulator;
import app.chat.com.mg.ola.me.main.OlaMEMIDlet;

/**
 * The camera stand-in, pictures, media files and sound of the chat MIDlet, against the chat server
 * stand-in; bob is a plain socket client.
 */
public class MediaTest {
    @BeforeClass
    public static void start() throws Exception {
        ChatSessionTest.startServerAndMidlet();
    }

    @Test
    public void photoIsShownTurnedToTheScreenPannedWithinTheEdgesSavedAndSentWithItsCaption() throws Exception {
        ChatSessionTest.signIn("alice");
        ChatSessionTest.Peer bob = new ChatSessionTest.Peer("bob");
        // Puts the chat screen on the first buddy of the first contact group before the camera is
        // opened.
        Game.chatScreen.show(ChatController.contacts[0].getChildren()[0], true);
        Config.snapshotMode = 0;
        ImageCapture capture = takePhoto();
        // The 640x480 snapshot is landscape on a portrait screen: it is scaled turned.
        assertTrue((Boolean) field(capture, "rotated"));
        // The turned picture's width is the screen's height and its height is three quarters of
        // that, so a 4:3 snapshot on a screen 320 high becomes 320 by 240.
        assertEquals(capture.height, ImageCapture.capturedImage.getWidth());
        assertEquals(capture.height * 3 / 4, ImageCapture.capturedImage.getHeight());

        // Turned back it is wider than the screen: keys stop where an edge comes in.
        new RotateHandler(capture).execute();
        // The picture is now shown unturned; half its width is the distance from its centre to its
        // right edge.
        int half = ImageCapture.capturedImage.getWidth() / 2;
        // Forty presses are more than it takes to reach an edge, so later presses must be held
        // back by the pan limit.
        for (int i = 0; i < 40; i++) {
            capture.handleKey(54);
        }
        int right = (Integer) field(capture, "centerX") + half;
        // The right edge has to stop at the margin of 5 or less than 10 past it: on a screen 240
        // wide, right must lie in 235 to 244.
        assertTrue(right >= capture.width - 5 && right - 10 < capture.width - 5);

        new SaveHandler(capture).execute();
        // The saved file's name comes from the captured bytes, so the alert and the list entry can
        // be checked against it.
        String name = Settings.nameOf(ImageCapture.imageData);
        ChatSessionTest.assertAlert("This photo was saved: " + name);
        MediaList files = new MediaList("media");
        MediaList.refresh(files);
        assertEquals(name, MediaList.getMedia(files)[1].name);

        new SendHandler(capture).execute();
        Game.fieldInput.setText("sunset");
        // The caption is copied into pendingCaption before the submit action runs, and that action
        // is what sends the MEDIA line.
        ImageCapture.pendingCaption = Game.fieldInput.getText();
        new CaptionSubmitAction().execute();
        // Bob's line is tab-separated: the sender is at 1, the file name at 4 and the caption at
        // 5.
        String[] got = bob.expect("MEDIA\t").split("\t");
        assertEquals("alice", got[1]);
        assertEquals(name, got[4]);
        assertEquals("sunset", got[5]);
        bob.close();
    }

    @Test
    public void pictureSentToYouIsFetchedByIdShownAndKeptInTheDownloadFolderThenDeleted() throws Exception {
        ChatSessionTest.signIn("alice");
        ChatSessionTest.Peer bob = new ChatSessionTest.Peer("bob");
        // a red and a blue pixel
        bob.send("MEDIAPUT\tgift.png\tiVBORw0KGgoAAAANSUhEUgAAAAIAAAABCAIAAAB7QOjdAAAADUlEQVR4nGP4zwAE/wEHAAH/4iOeWQAAAABJRU5ErkJggg==\tfor you\talice");
        Emulator.await("the view prompt", new Emulator.Condition() {
            public boolean holds() {
                return Game.dialogShown() && ChatSessionTest.dialogText().startsWith("bob ");
            }
        });
        // mediaId was set by the incoming offer, and the fetch below asks for the picture by this
        // id.
        final long id = ImageCapture.mediaId;
        // Clearing the picture keeps awaitPicture from passing on one left over from an earlier
        // test.
        ImageCapture.capturedImage = null;
        new MediaSendAction(null).execute();
        awaitPicture();
        assertTrue(Game.history.contains(String.valueOf(id)));
        // The picture on show is the two-pixel one bob sent.
        assertEquals(2, ImageCapture.capturedImage.getWidth());

        Settings settings = Settings.getInstance();
        MediaList files = new MediaList("media");
        MediaList.refresh(files);
        // The download lands at the end of the refreshed list, under the settings' download
        // folder.
        MediaFile kept = MediaList.getMedia(files)[MediaList.getMedia(files).length - 1];
        assertEquals(settings.downloadPath + "gift.png", kept.path);
        // The delete action reads the chosen path from PendingTarget and the name from the input
        // field, so both are set first.
        PendingTarget.chosenName = kept.path;
        Game.fieldInput.setText("gift.png");
        new DeleteAction(files).execute();
        ChatSessionTest.assertAlert("Deleted!");
        // Once the file is gone, no bytes can be read for it.
        assertNull(Settings.toBytes(kept));
        bob.close();
    }

    @Test
    public void mediaFilesListOpensOnceTheServersAnswerCameWhateverWasOnScreen() throws Exception {
        // carol holds no media on the server, so the list the other tests read gets no server row
        ChatSessionTest.signIn("carol");
        // Row 3 of the media menu asks the server for the list, and the MediaList is shown only
        // after the answer arrives.
        Game.openOptionOf(MediaMenu.class);
        ((ListScreen) Game.currentScreen()).onSelect(3);
        Emulator.await("the media files", new Emulator.Condition() {
            public boolean holds() {
                Object shown = ChatTest.display.getCurrent();
                return shown instanceof MediaList && ((MediaList) shown).getTitle().equals(Strings.getInstance().media);
            }
        });
        // Puts the canvas back on the display, which the next tests' screens need.
        OlaMEMIDlet.display.setCurrent(Game.canvas());
    }

    @Test
    public void largePictureIsUploadedInsteadOfShownAndAFailedResolutionStepsDown() throws Exception {
        ChatSessionTest.signIn("alice");
        // With the id reset to 0, the await below only passes once the upload returns a new id.
        ImageCapture.mediaId = 0;
        // An array exactly maxImageSize long counts as large: it is uploaded at once, and no
        // picture is made for the canvas.
        byte[] large = new byte[Game.maxImageSize];
        large[0] = 1;
        ImageCapture capture = new ImageCapture(large, true);
        assertTrue(capture.photoSent);
        assertNull(ImageCapture.capturedImage);
        Emulator.await("the media id", new Emulator.Condition() {
            public boolean holds() {
                return ImageCapture.mediaId > 0;
            }
        });

        // The very large size is beyond the camera: the next capture is asked one size down.
        Config.snapshotMode = 3;
        takePhotoAndFail();
        // The failed capture moves snapshotMode down by one and stores the new value in slot 37 of
        // the settings.
        assertEquals(2, Config.snapshotMode);
        assertEquals("2", SettingsStore.values[37]);
        assertTrue(ChatSessionTest.dialogText().startsWith("Resolution not supported: "));
        Game.hideDialog();

        // With this property set, opening the camera fails and raises an alert; it is cleared in
        // finally so later captures work.
        System.setProperty("camera.absent", "true");
        try {
            new ImageCapture(null, true);
            ChatSessionTest.assertAlert("Cannot open the camera!");
        } finally {
            System.clearProperty("camera.absent");
        }
    }

    @Test
    public void snapshotEncodingsComeFromThePlatformElseJpegThenPng() {
        // With no platform property the built-in list is used, with JPEG sizes before PNG.
        String[] fallback = StringUtils.getEncodings();
        assertEquals("encoding=jpeg&width=160&height=120", fallback[0]);
        assertEquals("encoding=png&width=640&height=480", fallback[3]);
        System.setProperty("video.snapshot.encodings", "encoding=png&width=320 encoding=png encoding=bmp");
        try {
            String[] listed = StringUtils.getEncodings();
            // The property gave width 320, yet png and bmp both come back at 1280x960, so the
            // sizes come from the code's own list and only the encoding names from the property.
            assertEquals("encoding=png&width=1280&height=960", listed[4]);
            assertEquals("encoding=bmp&width=1280&height=960", listed[5]);
        } finally {
            System.clearProperty("video.snapshot.encodings");
        }
    }

    @Test
    public void mediaTypeFollowsTheExtensionOfAServerEntryAndScalingAverages() {
        // Server entries are typed by extension, ignoring case and using only the last dot, so
        // a.b.JPG is 1.
        assertEquals(1, new MediaFile("7", "a.b.JPG", false).mediaType);
        assertEquals(3, new MediaFile("8", "song.mp3", false).mediaType);
        assertEquals(2, new MediaFile("9", "clip.3gp", false).mediaType);
        // Entries given as a path with no name come out as type 0, even a png.
        assertEquals(0, new MediaFile("file:///notes.txt", null, false).mediaType);
        assertEquals(0, new MediaFile("file:///a.png", null, true).mediaType);

        // Four pixels scaled to two are averaged in pairs: black and 0xFE blue give 0x7F blue, and
        // two whites stay white.
        int[] scaled = ImageScaler.scale(new int[] { 0xFF000000, 0xFF0000FE, 0xFFFFFFFF, 0xFFFFFFFF }, 4, 1, 2, 1);
        assertEquals(0xFF00007F, scaled[0]);
        assertEquals(0xFFFFFFFF, scaled[1]);
        // Scaling one pixel up to 2x2 still returns a full array of four.
        assertEquals(4, ImageScaler.scale(new int[] { 5 }, 1, 1, 2, 2).length);
    }

    @Test
    public void tuneOfTheMediaMenuPlaysAtFullVolume() {
        VolumeControl volume = AudioLoader.getInstance().createVolumeControl("endlesslove", ".mid", "audio/midi");
        assertNotNull(volume);
        assertEquals(100, volume.getLevel());
        assertFalse(volume.isMuted());
    }

    // Opens the camera's preview and presses Capture; the picture shows on the canvas.
    private static ImageCapture takePhoto() throws Exception {
        ImageCapture capture = capture();
        awaitPicture();
        return capture;
    }

    // The picture is on show, scaled, once the wait box has ended.
    private static void awaitPicture() throws Exception {
        Emulator.await("the picture", new Emulator.Condition() {
            public boolean holds() {
                return ImageCapture.capturedImage != null && Game.currentScreen() instanceof ImageCapture
                        && !Game.currentScreen().isWaiting();
            }
        });
    }

    /**
     * Fires Capture but waits only for a dialog, since a capture the camera rejects ends in an
     * alert and not in a picture.
     */
    private static void takePhotoAndFail() throws Exception {
        capture();
        Emulator.await("the alert", new Emulator.Condition() {
            public boolean holds() {
                return Game.dialogShown();
            }
        });
    }

    /**
     * Hides any left-over dialog and clears the picture, so that the waits which follow can only
     * pass on this capture's results.
     */
    private static ImageCapture capture() throws Exception {
        Game.hideDialog();
        ImageCapture.capturedImage = null;
        ImageCapture capture = new ImageCapture(null, true);
        // The camera's preview is a Form; Capture is fired only once it shows.
        Emulator.await("the preview", new Emulator.Condition() {
            public boolean holds() {
                return ChatTest.display.getCurrent() instanceof Form;
            }
        });
        capture.commandAction(new javax.microedition.lcdui.Command("Capture", javax.microedition.lcdui.Command.OK, 1), null);
        return capture;
    }

    /**
     * Reads a private field of ImageCapture by reflection, so the owner must be an ImageCapture.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = ImageCapture.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
