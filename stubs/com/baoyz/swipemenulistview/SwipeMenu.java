// Stand-in for the swipe-menu list library, which no registry serves: only the members that
// LeituraActivity.initControls calls, and that code is never started.
package com.baoyz.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {
    private final List<SwipeMenuItem> itens = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        itens.add(item);
    }
}
