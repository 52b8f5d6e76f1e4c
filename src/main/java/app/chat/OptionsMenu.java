package app.chat;

public class OptionsMenu {

}
