package app.chat;

public final class BroadcastAction
        implements Command {
    private BroadcastScreen host;

    BroadcastAction(BroadcastScreen host) {
        this.host = host;
    }

    /**
     * Sends the input text to every member of every group. The input is cleared afterwards whether
     * or not anything was sent.
     */
    public final void execute() {
        BroadcastScreen host1;
        BroadcastScreen host2;
        if ((Game.fieldInput.getText() != null) && (Game.fieldInput.getText().length() > 0)) {
            BroadcastScreen host3;
            if (((host1 = this.host).screen.list.items != null) && ((host2 = this.host).screen.list.items.length > 0)) {
                ItemList names = new ItemList();
                for (int i = 0; i < (host3 = this.host).screen.list.items.length; i++) {
                    BroadcastScreen host4;
                    // Every list item is cast to GroupItem, so the list must hold only groups.
                    TreeNode node = (GroupItem) (host4 = this.host).screen.list.items[i];
                    if ((node.getChildren() != null) && (node.getChildren().length > 0)) {
                        for (int j = 0; j < node.getChildren().length; j++) {
                            // Only names longer than 3 characters are collected.
                            if (node.getChildren()[j].getName().length() > 3) {
                                names.add(node.getChildren()[j].getName());
                            }
                        }
                    }
                }
                // The names are copied into a String array because broadcast takes one.
                String[] strings = new String[names.size()];
                for (int i = 0; i < strings.length; i++) {
                    strings[i] = ((String) names.get(i));
                }
                BroadcastScreen host5;
                ChatController.getInstance().broadcast(strings, Game.fieldInput.getText(), (host5 = this.host).screen.recipients);
            }
        }
        Game.clearInput();
    }
}
