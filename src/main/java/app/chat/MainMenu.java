package app.chat;

public class MainMenu {

}
