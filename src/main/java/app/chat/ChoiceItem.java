package app.chat;

/**
 * A choice of one of several labelled entries, each with its own value code; entry 0 is chosen at
 * the start.
 */
public class ChoiceItem {
    private String[] labels;
    private int[] values;
    /**
     * Starts at 0, so entry 0 is chosen until setSelected moves it.
     */
    private int selected;

    public ChoiceItem(String[] labels, int[] values) {
        this.labels = labels;
        this.values = values;
    }

    public String getLabel(int index) {
        return labels[index];
    }

    // Index of the chosen entry.
    public int getSelected() {
        return selected;
    }

    // Value code of the chosen entry.
    public int getValue() {
        // Needs values at least as long as labels, since setSelected bounds the index by labels
        // only.
        return values[selected];
    }

    public void setSelected(int index) {
        // An index out of range is ignored and the choice stays.
        if ((index >= 0) && (index < labels.length)) {
            selected = index;
        }
    }

    public int size() {
        return labels.length;
    }
}
