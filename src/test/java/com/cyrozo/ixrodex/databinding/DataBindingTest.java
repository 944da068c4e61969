/*
 * Exercises the data-binding runtime against the app's generated code. It checks three things:
 * every layout the generated mapper knows inflates to a generated implementation class, a bound
 * item shows its variable and follows later changes, and an included layout's binding sits inside
 * its parent's view tree. Views are inflated with the inflater of a Host activity built by
 * Robolectric.
 */
package com.cyrozo.ixrodex.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyrozo.ixrodex.DataBinderMapperImpl;
import com.cyrozo.ixrodex.R;
import com.v6.data.response.NewsFiltersVo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The data-binding runtime as the app's generated bindings use it. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    private LayoutInflater inflater;

    /** Some of the app's views only live in its activities: they are inflated in one. */
    public static class Host extends com.v6.BaseActivity {
    }

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume before its inflater is
        // taken, so inflation sees a fully started activity as its context.
        inflater = LayoutInflater.from(org.robolectric.Robolectric.buildActivity(Host.class).setup().get());
    }

    @Test
    public void everyDataBindingLayoutInflatesToItsGeneratedBinding() throws Exception {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        List<String> failed = new ArrayList<>();
        int layouts = 0;
        for (Field f : R.layout.class.getFields()) {
            // The mapper returns 0 for a tag it does not know, so layouts without a
            // "layout/<name>_0" entry are not data-binding layouts and are skipped without being
            // counted.
            if (mapper.getLayoutId("layout/" + f.getName() + "_0") == 0) continue;
            layouts++;
            try {
                ViewDataBinding binding;
                try {
                    // The layout is first inflated without attaching to the throwaway parent; an
                    // InflateException leads to a second try that attaches.
                    binding = DataBindingUtil.inflate(inflater, f.getInt(null), new FrameLayout(inflater.getContext()), false);
                } catch (InflateException merge) {
                    // <merge> layouts bind their roots once they are in the parent
                    binding = DataBindingUtil.inflate(inflater, f.getInt(null), new FrameLayout(inflater.getContext()), true);
                }
                // A null binding or a class whose name does not end in "BindingImpl" is recorded
                // rather than asserted at once, so a single run lists every broken layout.
                if (binding == null || !binding.getClass().getSimpleName().endsWith("BindingImpl")) failed.add(f.getName());
            } catch (Exception | Error e) {
                // Errors are caught as well as exceptions, so one layout failing with an Error is
                // recorded and the loop goes on to the rest.
                failed.add(f.getName() + ": " + e);
            }
        }
        // Pins the number of data-binding layouts at 136, so adding or removing one means updating
        // this count.
        assertEquals(136, layouts);
        assertTrue(failed.toString(), failed.isEmpty());
    }

    @Test
    public void boundViewShowsTheVariableAndFollowsItsChanges() {
        // Inflated with no parent, so the item's root is its own top view.
        NewsSearchFiltersItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.news_search_filters_item, null, false);
        NewsFiltersVo.FiltersVo vo = new NewsFiltersVo.FiltersVo();
        vo.setName("Cloud");
        binding.setVo(vo);
        binding.executePendingBindings();
        CompoundButton box = find(binding.getRoot(), CompoundButton.class);
        assertTrue(texts(binding.getRoot()).contains("Cloud"));
        assertFalse(box.isChecked());

        // The binding applies the change on the main looper, so the looper is idled before the
        // checkbox is checked again.
        vo.setMLocalSelected(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(box.isChecked());
    }

    @Test
    public void includedLayoutIsBoundThroughItsParent() {
        V6ActivityChatBinding binding = DataBindingUtil.inflate(inflater, R.layout.v6_activity_chat, null, false);
        View included = binding.toolbar.getRoot();
        View v = included;
        while (v.getParent() instanceof View && v != binding.getRoot()) v = (View) v.getParent();
        assertSame(binding.getRoot(), v);
        // Looking the binding up from the included view returns the very object held in the parent
        // binding's toolbar field.
        assertSame(binding.toolbar, DataBindingUtil.getBinding(included));
    }

    /**
     * A depth-first, pre-order search that returns the first view of the type, or null when the
     * tree has none.
     */
    private static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Collects the text of every TextView depth-first; String.valueOf turns a null text into
     * "null" instead of failing.
     */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) out.add(String.valueOf(((TextView) v).getText()));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }
}
