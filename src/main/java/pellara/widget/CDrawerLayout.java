/*
 * Extends DrawerLayout with the three standard view constructors, each passing its arguments to
 * the matching DrawerLayout constructor and then calling init with the context. It also holds an
 * interception flag that starts true and a Point field.
 */
package pellara.widget;

import android.content.Context;
import android.graphics.Point;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;

public class CDrawerLayout extends DrawerLayout {
    private boolean isIntercept=true;
    private Point mSreenSize;

    public CDrawerLayout(Context context) {
        super(context);
        init(context);
    }

    public CDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context){
    }
}
