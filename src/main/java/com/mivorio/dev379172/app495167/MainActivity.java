/*
 * The launcher screen. It builds a grid from two parallel string arrays, titles and class names,
 * which must match in length and order. Each cell asks an IconLoader for the icon at its position.
 * A tap passes that position's class name and title to ActivityLauncher. The loader lives as long
 * as the activity, and its icons are recycled in onDestroy.
 */
package com.mivorio.dev379172.app495167;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;

/**
 * The launcher: lists the web-page screens with their icons and opens the one tapped.
 */
public final class MainActivity extends SherlockActivity {

    IconLoader iconLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_000);

        // Created before the adapter is set, since getView uses it for every cell.
        iconLoader = new IconLoader(new LruIconCache(this), this);
        final String[] titles = getResources().getStringArray(R.array.activity_000_titles);
        final String[] classNames = getResources().getStringArray(R.array.activity_000_classes);

        GridView grid = (GridView) findViewById(R.id.grid);
        grid.setAdapter(new ArrayAdapter<String>(this, R.layout.activity_000_item, titles) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View item = convertView != null ? convertView
                        : getLayoutInflater().inflate(R.layout.activity_000_item, parent, false);
                ((TextView) item.findViewById(R.id.title)).setText(titles[position]);
                ImageView icon = (ImageView) item.findViewById(R.id.icon);
                // Cleared first so a reused cell does not keep the previous position's icon while
                // the new one loads; the view is then tagged with its current position.
                icon.setImageDrawable(null);
                icon.setTag(Integer.valueOf(position));
                iconLoader.loadIcon(position, new SoftImageTarget(icon, position));
                return item;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ActivityLauncher.launchByName(MainActivity.this, classNames[position],
                        titles[position]);
            }
        });
    }

    @Override
    protected void onDestroy() {
        iconLoader.recycleIcons();
        super.onDestroy();
    }
}
