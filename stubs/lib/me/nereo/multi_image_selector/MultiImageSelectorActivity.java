// Stand-in for MultiImageSelector (me.nereo.multi_image_selector.MultiImageSelectorActivity): the image picker host screen.
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Answers RESULT_OK with "select_result" (an ArrayList of file paths) or RESULT_CANCELED. The paths
 * come from {@link #setNextSelection} when a run has set them (used once), else the user picks up to
 * "max_select_count" images from the device's Pictures directory. No images: cancelled.
 */
public class MultiImageSelectorActivity extends Activity {
    private static final String EXTRA_RESULT = "select_result";
    private static final String EXTRA_SELECT_COUNT = "max_select_count";
    private static final String EXTRA_SELECT_MODE = "select_count_mode";
    private static final int MODE_SINGLE = 0;

    private static ArrayList<String> nextSelection;

    private final List<File> images = new ArrayList<>();
    private ListView list;
    private int maxCount;

    /** The paths the next picker run answers with, without showing anything; null clears. */
    public static synchronized void setNextSelection(List<String> paths) {
        nextSelection = paths == null ? null : new ArrayList<>(paths);
    }

    private static synchronized ArrayList<String> takeNextSelection() {
        ArrayList<String> paths = nextSelection;
        nextSelection = null;
        return paths;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        maxCount = Math.max(1, intent.getIntExtra(EXTRA_SELECT_COUNT, 9));
        if (intent.getIntExtra(EXTRA_SELECT_MODE, 1) == MODE_SINGLE) {
            maxCount = 1;
        }
        ArrayList<String> preset = takeNextSelection();
        if (preset != null) {
            finishWith(preset.size() > maxCount ? new ArrayList<>(preset.subList(0, maxCount)) : preset);
            return;
        }
        // Only the public Pictures folder, two levels deep, is scanned here; the real picker
        // queries MediaStore for every image on the device.
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), 2);
        // An empty scan cancels at once here, where the real picker opens on an empty grid.
        if (images.isEmpty()) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Collections.sort(images, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        List<String> names = new ArrayList<>();
        for (File f : images) {
            names.add(f.getName());
        }
        list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (list.getCheckedItemCount() > maxCount) {
                    list.setItemChecked(position, false);
                } else if (list.getCheckedItemCount() == maxCount) {
                    finishWith(checkedPaths());
                }
            }
        });
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> paths = checkedPaths();
                if (paths.isEmpty()) {
                    setResult(RESULT_CANCELED);
                    finish();
                } else {
                    finishWith(paths);
                }
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(done, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private void collect(File dir, int depth) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            String name = f.getName().toLowerCase(Locale.US);
            if (f.isDirectory()) {
                if (depth > 0) {
                    collect(f, depth - 1);
                }
            } else if (f.length() > 0 && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".webp") || name.endsWith(".gif") || name.endsWith(".bmp"))) {
                images.add(f);
            }
        }
    }

    private ArrayList<String> checkedPaths() {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            if (list.isItemChecked(i)) {
                paths.add(images.get(i).getAbsolutePath());
            }
        }
        return paths;
    }

    private void finishWith(ArrayList<String> paths) {
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_RESULT, paths);
        setResult(paths.isEmpty() ? RESULT_CANCELED : RESULT_OK, data);
        finish();
    }
}
