/*
 * A FrameLayout that inflates minha_web into itself from both constructors. It therefore works
 * when built in code and when declared in XML.
 */
package teste.claudio.com.biblioteca;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class minhaWeb extends FrameLayout {
    public minhaWeb(Context context) {
        super(context);
        initialize(context);
    }

    public minhaWeb(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    private void initialize(Context context) {
        inflate(context, R.layout.minha_web, this);
    }
}
