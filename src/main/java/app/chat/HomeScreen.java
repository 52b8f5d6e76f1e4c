package app.chat;

public class HomeScreen {

}
