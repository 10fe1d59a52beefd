/*
 * A touch listener that hands every event to a GestureDetector and turns flings into four
 * direction callbacks that subclasses override. A fling counts only when it moves more than 100
 * pixels along its dominant axis and is faster than 100 pixels per second on that axis.
 */
package torrovel.mundocristao.com.br.bblianvt;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class OnSwipeTouchListener implements View.OnTouchListener {

    private final GestureDetector gestureDetector;

    public OnSwipeTouchListener(Context context) {
        gestureDetector = new GestureDetector(context, new GestureListener());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {return gestureDetector.onTouchEvent(event);}

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        private static final int SWIPE_THRESHOLD = 100;
        private static final int SWIPE_VELOCITY_THRESHOLD = 100;

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true claims the gesture; without it the detector would never report the
            // fling.
            return true;}

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean result = false;
            try {
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                // The larger displacement picks the axis; a tie goes to the vertical branch. A
                // fling with dx 150, dy -40 and velocityX 300 passes both limits and calls
                // onSwipeRight.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {

                        //esquerda para a direita
                        if (diffX > 0) {onSwipeRight();}
                        //direita para a esquerda
                        else {onSwipeLeft();}
                        result = true;
                    }
                }
                else if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffY > 0) {
                        //de cima para baixo
                        onSwipeBottom();}
                    else {
                        //de baixo para cima
                        onSwipeTop();}
                    result = true;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;}
    }

    /**
     * Empty hooks; override only the directions you need.
     */
    public void onSwipeRight() { }
    public void onSwipeLeft() { }
    public void onSwipeTop() { }
    public void onSwipeBottom() { }
}
