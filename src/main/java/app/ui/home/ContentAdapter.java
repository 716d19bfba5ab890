/*
 * Binds one list of categories or products to a RecyclerView, with a single layout and holder kind
 * fixed per adapter by the constructor's type code: 0 categories, 1 featured, 2 recent, 3 priced,
 * anything else latest. onCreateViewHolder and onBindViewHolder both switch on that same fixed
 * code, so the holder built is always the one bind casts to. Cover images load through Picasso
 * with a placeholder, fit and center crop. The holders reach back through the public host field
 * and cast it to the main activity when a row is tapped.
 */
package app.ui.home;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

import app.model.CategoryItem;
import app.model.ProductItem;

import store.pelnelia.dotmacroanwesha.R;

public final class ContentAdapter extends RecyclerView.Adapter {
    /**
     * Assigned from outside after construction; while it is null, every row tap returns without
     * doing anything.
     */
    public Object host;
    /**
     * Chosen once per adapter; the RecyclerView's per-position view type is never consulted, so
     * all rows of one adapter share one layout.
     */
    public final int viewType;
    /**
     * Raw list whose element type must match viewType: CategoryItem for 0 and ProductItem for
     * every other code, or binding throws ClassCastException.
     */
    public final ArrayList items;

    public ContentAdapter(ArrayList items, int viewType) {
        this.viewType = viewType;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        // Each branch returns the list size, so the switch changes nothing; a null list throws
        // here.
        switch (viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            case 3:
                return this.items.size();
        }
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0: {
                CategoryHolder categoryHolder = (CategoryHolder) holder;
                CategoryItem cat = (CategoryItem) this.items.get(position);
                categoryHolder.titleText.setText(cat.name);

                String imgUrl = cat.image;
                // Picasso shows the placeholder until the download finishes, and fit() waits for
                // the image view's measured size before scaling, so the crop matches the view.
                RequestCreator requestBuilder = Picasso.get().load(imgUrl);
                requestBuilder.placeholder(R.drawable.placeholder);
                requestBuilder.fit();
                requestBuilder.centerCrop(Gravity.CENTER);
                requestBuilder.into(categoryHolder.imageView);

                // A marquee-ellipsized TextView scrolls only while selected, so this enables
                // scrolling for long titles if the layout uses marquee.
                categoryHolder.titleText.setSelected(true);
                break;
            }
            case 1: {
                FeaturedPdfHolder featuredHolder = (FeaturedPdfHolder) holder;
                ProductItem item = (ProductItem) this.items.get(position);
                featuredHolder.titleText.setText(item.title);

                String imgUrl = item.image;
                RequestCreator requestBuilder = Picasso.get().load(imgUrl);
                requestBuilder.placeholder(R.drawable.placeholder);
                requestBuilder.fit();
                requestBuilder.centerCrop(Gravity.CENTER);
                requestBuilder.into(featuredHolder.coverImage);

                featuredHolder.titleText.setSelected(true);
                break;
            }
            case 2: {
                RecentPdfHolder recentHolder = (RecentPdfHolder) holder;
                ProductItem item = (ProductItem) this.items.get(position);
                recentHolder.title.setText(item.title);

                String imgUrl = item.image;
                RequestCreator requestBuilder = Picasso.get().load(imgUrl);
                requestBuilder.placeholder(R.drawable.placeholder);
                requestBuilder.fit();
                requestBuilder.centerCrop(Gravity.CENTER);
                requestBuilder.into(recentHolder.cover);

                recentHolder.title.setSelected(true);
                break;
            }
            case 3: {
                PricedPdfHolder pricedHolder = (PricedPdfHolder) holder;
                ProductItem item = (ProductItem) this.items.get(position);
                pricedHolder.title.setText(item.title);

                // The price is appended in its default string form with no number formatting, so
                // its look depends on the field's type.
                String priceText = "Price: ₹" + item.price;
                pricedHolder.price.setText(priceText);

                String imgUrl = item.image;
                RequestCreator requestBuilder = Picasso.get().load(imgUrl);
                requestBuilder.placeholder(R.drawable.placeholder);
                requestBuilder.fit();
                requestBuilder.centerCrop(Gravity.CENTER);
                requestBuilder.into(pricedHolder.cover);

                pricedHolder.title.setSelected(true);
                break;
            }
            // Any code other than 0 to 3 binds as the latest list, matching the fallback in
            // onCreateViewHolder.
            default: {
                LatestPdfHolder latestHolder = (LatestPdfHolder) holder;
                ProductItem item = (ProductItem) this.items.get(position);
                latestHolder.title.setText(item.title);

                String imgUrl = item.image;
                RequestCreator requestBuilder = Picasso.get().load(imgUrl);
                requestBuilder.placeholder(R.drawable.placeholder);
                requestBuilder.fit();
                requestBuilder.centerCrop(Gravity.CENTER);
                requestBuilder.into(latestHolder.cover);

                latestHolder.title.setSelected(true);
                break;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Switches on the field rather than the viewType argument, since getItemViewType is not
        // overridden and every row shares the adapter's one layout.
        switch (this.viewType) {
            case 0: {
                // A null root means the layout's root layout_ attributes are ignored and the
                // RecyclerView's layout manager supplies default params.
                View view = LayoutInflater.from(parent.getContext()).inflate(2131558467, (ViewGroup) null);
                return new CategoryHolder(this, view);
            }
            case 1: {
                // Codes 1 to 3 and the fallback inflate the same product layout and differ only in
                // holder class, which decides which activity list a tap reads from.
                View view = LayoutInflater.from(parent.getContext()).inflate(2131558471, (ViewGroup) null);
                return new FeaturedPdfHolder(this, view);
            }
            case 2: {
                View view = LayoutInflater.from(parent.getContext()).inflate(2131558471, (ViewGroup) null);
                return new RecentPdfHolder(this, view);
            }
            case 3: {
                View view = LayoutInflater.from(parent.getContext()).inflate(2131558471, (ViewGroup) null);
                return new PricedPdfHolder(this, view);
            }
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(2131558471, (ViewGroup) null);
        return new LatestPdfHolder(this, view);
    }
}
