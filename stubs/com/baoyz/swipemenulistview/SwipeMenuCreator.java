// Stand-in for the swipe-menu list library, which no registry serves: only the members that
// LeituraActivity.initControls calls, and that code is never started.
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
