/*
 * BaseAdapter that lists other apps from three parallel lists: names, package names and icon
 * resource ids. The name list sets the count, so the other two must be at least as long. Tapping a
 * row logs an analytics event with the chosen package, then opens that package's store page
 * through openAppStore.
 */
package app.workout.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldarex.pushupsworkout.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoreAppsAdapter extends BaseAdapter {

    public class MoreAppsViewHolder {
        TextView nameView;
        ImageView logoView;
        RelativeLayout itemLayout;
    }

    Context context;
    List<String> moreAppNames;
    List<String> moreAppPackages;
    List<Integer> moreAppIcons;


    public MoreAppsAdapter(Context c, List<String> names, List<String> packages, List<Integer> icons) {
        this.moreAppNames = new ArrayList<>();
        this.moreAppPackages = new ArrayList<>();
        this.moreAppIcons = new ArrayList<>();
        this.context = c;
        this.moreAppNames = names;
        this.moreAppPackages = packages;
        this.moreAppIcons = icons;
    }


    public void openAppStore(String packageUrl) {
        try {
            String event = context.getString(R.string.event_more_apps_install);
            Map<String, Object> params = new HashMap<>();
            params.put(context.getString(R.string.more_apps_choice), packageUrl);

            com.jaldarex.util.Analytics.logEventWithParams(event, params);
            // startActivity throws if no installed app handles market URIs. The catch below drops
            // that and any other exception from this block, so the tap then does nothing.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageUrl)));
        } catch (Exception e) {
        }

    }

    @Override
    public int getCount() {
        return moreAppNames.size();
    }

    @Override
    public Object getItem(int position) {
        return moreAppNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        MoreAppsAdapter.MoreAppsViewHolder holder = null;

        // Fresh rows are inflated with no parent, which drops the root's XML layout parameters,
        // and their views are cached in a holder in the tag. Reused rows take the holder back from
        // the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.view_moreapps, null);

            holder = new MoreAppsAdapter.MoreAppsViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_moreapps_name);
            holder.logoView = (ImageView) convertView.findViewById(R.id.img_moreapps_logo);
            holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.rl_moreapps);

            convertView.setTag(holder);
        } else {
            holder = (MoreAppsAdapter.MoreAppsViewHolder) convertView.getTag();
        }
        holder.nameView.setText(moreAppNames.get(position));
        // Each icons entry is used directly as a drawable resource id.
        holder.logoView.setImageResource(moreAppIcons.get(position));

        // The listener goes on the inner layout rather than on the row. It is set again on every
        // bind, so it opens the package at this row's position.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                openAppStore(moreAppPackages.get(position));
            }
        });


        return convertView;
    }

}
