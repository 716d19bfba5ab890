package app.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import m0.b0_2;

public final class ItemHolder extends b0_2 implements View.OnClickListener {
    public final HomeAdapter adapter;
    public final ImageView image;
    public final TextView subtitle;
    public final TextView title;

    public ItemHolder(HomeAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.title = (TextView) itemView.findViewById(2131361897);
        this.subtitle = (TextView) itemView.findViewById(2131361895);
        this.image = (ImageView) itemView.findViewById(2131361896);
        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        this.adapter.getClass();
    }
}
