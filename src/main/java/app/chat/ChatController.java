package app.chat;

public class ChatController {
    public static Object contacts;
    public static ChatController instance;
    public static Object pendingMessages;

    static {
        Static.regClass(16);
        cinitclone();
    }

    public static ChatController getInstance() {
        return null;
    }

    public void broadcast(String[] strings, String text, String[] strings2) {
    }

    public void changeServer(String text) {
    }

    public void deleteRemote(String text, String text2) {
    }

    public void dropItem(String text) {
    }

    public void loadMessages(long id, int value) {
    }

    public void openChat(String text) {
    }

    public void openChat(String text, int value, boolean flag) {
    }

    public void openChat(byte[] data, boolean flag) {
    }

    public void openItem(String text, int value) {
    }

    public void openItem(String text) {
    }

    public void openSection(String text, int value, boolean flag) {
    }

    public void openThread(byte[] data, boolean flag) {
    }

    public void openUrl(String text) {
    }

    public void requestMedia(long id) {
    }

    public void send(long id, String text, short code) {
    }

    public void sendCaption(String text, short code) {
    }

    public void sendImage(byte[] data, boolean flag) {
    }

    public void setStatus(byte kind) {
    }

    public void showChat(String text) {
    }

    public void showHome() {
    }

    public void startChat(String text) {
    }

    public void updateName(String text, byte kind) {
    }

    // Static initialisation hook called through the Static registry; this class has nothing to set up.
    public static void cinitclone() {
    }
}
