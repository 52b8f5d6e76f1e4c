package app.chat;

public class StringPairList {
    public StringPairList() {
    }

    public String[] getNames() {
        return null;
    }

    public String[] getUrls() {
        return null;
    }

    public String serialize() {
        return null;
    }

    public void setNames(String[] strings) {
    }

    public void setUrls(String[] strings) {
    }
}
