/*
 * RecyclerView adapter that shows running processes as rows with an icon, an app label and a check
 * box. Each box writes its state back into its row's selected flag. setData fills the adapter's
 * row list, and removeItem, clearAll and isStopped all work on that list. Binding looks up the
 * label through PackageManager and falls back to the package name.
 */
package mbat;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.anti.security.entity.AppEntity;
import com.mu.mobile.antivirus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of running processes, each with a check box for its selected flag. The adapter keeps its
 * own copy of the rows: removing rows leaves the caller's list as it was.
 */
public class ProcessListAdapter extends RecyclerView.Adapter<ProcessListAdapter.Holder> {
    private final Context context;
    private final List<AppEntity.ProcessInfoWrapper> rows = new ArrayList<>();

    public ProcessListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<AppEntity.ProcessInfoWrapper> data) {
        // Clearing first makes setData replace the rows rather than append to them.
        rows.clear();
        rows.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * True once no rows are left.
     */
    public boolean isStopped() {
        return rows.isEmpty();
    }

    public void clearAll() {
        rows.clear();
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // Positions at or past the end are ignored, so a stale index after clearAll does nothing.
        if (position < rows.size()) {
            rows.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_process, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final AppEntity.ProcessInfoWrapper row = rows.get(position);
        String pkg = row.processInfo.getPackageName();
        PackageManager pm = context.getPackageManager();
        CharSequence label = pkg;
        try {
            // The label is looked up again on every bind, not stored in the row.
            label = pm.getApplicationLabel(pm.getApplicationInfo(pkg, 0));
        } catch (PackageManager.NameNotFoundException e) {
            // not installed: show the package name
        }
        holder.name.setText(label);
        holder.icon.setImageDrawable(row.appIcon);
        // Detaches the listener before setChecked, so a recycled holder's old listener does not
        // write this row's state into the row it showed before.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setChecked(row.selected);
        holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes to the row object itself, so the selection survives scrolling and
                // rebinding.
                row.selected = isChecked;
            }
        });
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final CheckBox check;

        Holder(View itemView) {
            super(itemView);
            // The views are found once per holder and reused on every bind.
            icon = (ImageView) itemView.findViewById(R.id.iv_process_icon);
            name = (TextView) itemView.findViewById(R.id.tv_process_name);
            check = (CheckBox) itemView.findViewById(R.id.cb_process_selected);
        }
    }
}
