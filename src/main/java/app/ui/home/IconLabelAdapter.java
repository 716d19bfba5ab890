/*
 * Shows icon-and-label rows by pairing the icon resource id and the label at the same index of two
 * parallel lists. The item count follows the icon list alone, so the label list must be at least
 * as long, or binding throws IndexOutOfBoundsException.
 */
package app.ui.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

import store.pelnelia.dotmacroanwesha.activity.MainActivity;

public final class IconLabelAdapter extends RecyclerView.Adapter {
    public MainActivity activity;
    public ArrayList icons;
    public ArrayList labels;

    public IconLabelAdapter(ArrayList icons, ArrayList labels, MainActivity activity) {
        this.icons = icons;
        this.labels = labels;
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        return this.icons.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IconLabelAdapter iconLabelAdapter = this;
        IconLabelHolder iconLabelHolder = (IconLabelHolder) holder;
        ArrayList iconList = iconLabelAdapter.icons;
        // Icons are stored as boxed resource ids; a null entry throws when unboxed on the next
        // line.
        Integer iconResId = (Integer) iconList.get(position);
        int resId = iconResId;
        iconLabelHolder.icon.setImageResource(resId);

        ArrayList labelList = iconLabelAdapter.labels;
        CharSequence labelText = (CharSequence) labelList.get(position);
        iconLabelHolder.label.setText(labelText);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the activity's context against the parent without attaching, so the row's
        // layout params come from its XML.
        View view = LayoutInflater.from(this.activity).inflate(2131558534, parent, false);
        IconLabelHolder holder = new IconLabelHolder(view);
        holder.icon = (ImageView) view.findViewById(2131362296);
        holder.label = (TextView) view.findViewById(2131362298);
        return holder;
    }
}
