package app.chat;

public class MediaMenu {

}
