package app.chat;

public class Overlay {

}
