/*
 * An AppCompatTextView that swaps its typeface for one of five faces loaded from the app's assets
 * under "fonts/". The faces are cached in static fields of this class, kept apart from
 * CEditText's, and its extra face comes from a different file. Each constructor calls init after
 * the superclass has applied XML and theme attributes. init maps an attribute, or the current
 * typeface style, to a cached face. setTextOrGone hides the view for empty text.
 */
package pellara.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.cyrozo.ixrodex.R;

public class CTextView extends AppCompatTextView {

    public CTextView(Context context) {
        super(context);
        init(context,null);
    }

    public CTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * File names under the assets "fonts/" folder, read only when the matching cache below is
     * still null.
     */
    public static String light = "Light.ttf";
    public static String normal = "Regular.ttf";
    public static String italic = "Italic.ttf";
    public static String bold = "Semibold.ttf";
    public static String other = "OpenSans-ExtraBold.ttf";

    /**
     * Static caches shared by every CTextView, loaded lazily by the first init and reused
     * afterwards.
     */
    public static Typeface typeface_light;
    public static Typeface typeface_normal;
    public static Typeface typeface_italic;
    public static Typeface typeface_bold;
    public static Typeface typeface_other;


    private void init(Context context, AttributeSet attrs) {
        if (typeface_light == null) {
            typeface_light = Typeface.createFromAsset(context.getAssets(), "fonts/" + light);
        }
        if (typeface_normal == null) {
            typeface_normal = Typeface.createFromAsset(context.getAssets(), "fonts/" + normal);
        }
        if (typeface_italic == null) {
            typeface_italic = Typeface.createFromAsset(context.getAssets(), "fonts/" + italic);
        }
        if (typeface_bold == null) {
            typeface_bold = Typeface.createFromAsset(context.getAssets(), "fonts/" + bold);
        }
        if (typeface_other == null) {
            typeface_other = Typeface.createFromAsset(context.getAssets(), "fonts/" + other);
        }

        int type = 0;

        // With the one-argument constructor attrs is null, so the array holds no values and the
        // read below falls back to -1.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CText);


        // Attribute 0 of CText selects the face. When it is unset (-1), the current typeface style
        // is used. For example, Typeface.ITALIC (2) maps to the italic face.
        type = attributes.getInt(0, -1);
        if(type==-1){
            if(getTypeface()!=null)
                type = getTypeface().getStyle() == Typeface.ITALIC ? 5 : getTypeface().getStyle();
        }

        // Recycled before the switch because only the int already read is needed.
        attributes.recycle();

        // 0 gives normal, 1 to 3 give bold, 4 light, 5 italic and 7 the extra face. Anything else,
        // such as 6 or a -1 left when there is no current typeface, falls to normal.
        switch (type) {
            case 0:
                setTypeface(typeface_normal);
                break;
            case 1:
                setTypeface(typeface_bold);
                break;
            case 2:
            case 3:
                setTypeface(typeface_bold);
                break;
            case 4:
                setTypeface(typeface_light);
                break;
            case 5:
                setTypeface(typeface_italic);
                break;
            case 7:
                setTypeface(typeface_other);
                break;
            default:
                setTypeface(typeface_normal);
                break;
        }
    }

    public void setTextOrGone(String text){
        // Both null and "" hide the view with GONE, so it takes no layout space. Non-empty text
        // makes the view visible again before setting the text.
        if(TextUtils.isEmpty(text)){
            setVisibility(GONE);
        }else {
            setVisibility(VISIBLE);
            setText(text);
        }
    }
}
