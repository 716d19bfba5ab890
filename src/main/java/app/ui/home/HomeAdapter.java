/*
 * Feeds home-screen sections to a RecyclerView, one section kind per adapter chosen by the type
 * code: 0 full-width banners, 1 books, 2 ebooks, 3 and 4 priced magazines, anything else plain
 * image URLs. onCreateViewHolder and onBindViewHolder switch on that fixed code, so the holder
 * built is the one bind casts to; codes 0, 1 and the fallback look up child views here, while 2 to
 * 4 leave that to the holder. The context field drives inflating, banner sizing and, through
 * ItemClickListener, starting the detail or PDF screens. For codes 1 to 4, bind attaches a fresh
 * ItemClickListener that carries the item and a kind code.
 */
package app.ui.home;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

import app.model.BannerItem;
import app.model.BookItem;
import app.model.EbookItem;
import app.model.MagazineItem;

import store.pelnelia.dotmacroanwesha.R;

public final class HomeAdapter extends RecyclerView.Adapter {
    /**
     * Fixed per adapter; the RecyclerView's per-position view type is never consulted.
     */
    public final int viewType;
    /**
     * Left null by the one-argument constructor until a type 0 holder is created, which copies the
     * parent's context in.
     */
    public Context context;
    /**
     * Element type must fit the code: BannerItem for 0, BookItem for 1, EbookItem for 2,
     * MagazineItem for 3 and 4, String otherwise; it must be set before the RecyclerView asks for
     * a count, or getItemCount throws.
     */
    public ArrayList items;

    /**
     * Leaves context and items unset, so callers assign both public fields before the adapter is
     * attached.
     */
    public HomeAdapter(int type) {
        this.viewType = type;
    }

    public HomeAdapter(Context ctx, ArrayList list, int type) {
        this.viewType = type;
        this.context = ctx;
        this.items = list;
    }

    @Override
    public final int getItemCount() {
        // Every branch returns the list size; the switch does not change the count.
        switch (viewType) {
            case 0: {
                return this.items.size();
            }
            case 1: {
                return this.items.size();
            }
            case 2: {
                return items.size();
            }
            case 3: {
                return items.size();
            }
            case 4: {
                return items.size();
            }
        }
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0: {
                BookViewHolder bookHolder = (BookViewHolder) holder;
                Context ctx = this.context;
                // Card spans the screen width minus 3dp and is 200dp high
                DisplayMetrics metrics = new DisplayMetrics();
                ((WindowManager) ctx.getSystemService("window")).getDefaultDisplay().getMetrics(metrics);
                float density = ctx.getResources().getDisplayMetrics().density;
                // Pixel width becomes whole dp by truncation, then 3 dp is removed: 1080 px at
                // density 2.75 gives 392.7, cast to 392, minus 3 is 389 dp.
                float screenDpWidth = (int) (metrics.widthPixels / density) - 3;
                View itemView = bookHolder.itemView;
                // Back to pixels with the item's density: 389 × 2.75 = 1069.75, cast to 1069 px
                // wide, and 200 × 2.75 = 550 px high.
                float cardWidth = screenDpWidth * itemView.getContext().getResources().getDisplayMetrics().density;
                float cardHeight = itemView.getContext().getResources().getDisplayMetrics().density * 200.0f;
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) cardWidth, (int) cardHeight);
                // Setting the params on each bind keeps recycled cards sized to the current screen
                // rather than to the XML width.
                bookHolder.cardLayout.setLayoutParams(layoutParams);

                BannerItem banner = (BannerItem) this.items.get(position);
                // Banner and book images are stored as file names and joined to the covers base
                // URL, while ebook and magazine images are loaded as full URLs.
                RequestCreator requestBuilder = Picasso.get().load("https://covers.example/files/" + banner.image);
                requestBuilder.placeholder(R.drawable.placeholder);
                requestBuilder.fit();
                requestBuilder.into(bookHolder.coverImage);
                bookHolder.titleText.setText(banner.title);
                bookHolder.subtitleText.setText(banner.subtitle);
                break;
            }
            case 1: {
                TitleImageHolder titleHolder = (TitleImageHolder) holder;
                BookItem book = (BookItem) this.items.get(position);
                titleHolder.title.setText(book.title);
                titleHolder.subtitle.setText(book.subtitle);

                String imgUrl = "https://covers.example/files/" + book.image;
                RequestCreator requestBuilder = Picasso.get().load(imgUrl);
                requestBuilder.placeholder(R.drawable.placeholder);
                requestBuilder.fit();
                requestBuilder.into(titleHolder.image);

                // A new listener per bind ties the tap to this position's item, so a recycled
                // holder never opens the item it showed before.
                View.OnClickListener clickListener = new ItemClickListener(this, book, 0);
                titleHolder.itemView.setOnClickListener(clickListener);
                break;
            }
            case 2: {
                ItemHolder itemHolder = (ItemHolder) holder;
                EbookItem ebook = (EbookItem) this.items.get(position);
                itemHolder.title.setText(ebook.title);
                itemHolder.subtitle.setText(ebook.subtitle);

                String imgUrl = ebook.image;
                RequestCreator requestBuilder = Picasso.get().load(imgUrl);
                requestBuilder.placeholder(R.drawable.placeholder);
                requestBuilder.fit();
                requestBuilder.into(itemHolder.image);

                itemHolder.title.setSelected(true);

                View.OnClickListener clickListener = new ItemClickListener(this, ebook, 1);
                itemHolder.itemView.setOnClickListener(clickListener);
                break;
            }
            case 3: {
                ProductHolder productHolder = (ProductHolder) holder;
                MagazineItem product = (MagazineItem) this.items.get(position);
                productHolder.title.setText(product.title);
                productHolder.author.setText(product.author);
                // "%.0f" rounds half up to a whole number, e.g. 149.5 shows "₹150", and uses the
                // default locale's digits.
                String priceText = "₹".concat(String.format("%.0f", product.price));
                TextView priceView = productHolder.price;
                priceView.setText(priceText);
                // Style 1 is Typeface.BOLD; the null typeface keeps the view's default family.
                priceView.setTypeface(null, 1);

                String imgUrl = product.image;
                RequestCreator requestBuilder = Picasso.get().load(imgUrl);
                requestBuilder.placeholder(R.drawable.placeholder);
                requestBuilder.fit();
                requestBuilder.into(productHolder.cover);

                productHolder.title.setSelected(true);

                View.OnClickListener clickListener = new ItemClickListener(this, product, 2);
                // Only the action button carries this item listener; a tap elsewhere on the row
                // goes to the holder's own handler.
                productHolder.actionButton.setOnClickListener(clickListener);
                break;
            }
            case 4: {
                ProductCardHolder cardHolder = (ProductCardHolder) holder;
                MagazineItem product = (MagazineItem) this.items.get(position);
                cardHolder.title.setText(product.title);
                String priceText = "₹".concat(String.format("%.0f", product.price));
                TextView priceView = cardHolder.price;
                priceView.setText(priceText);
                priceView.setTypeface(null, 1);

                // Concatenating with "" turns a null author into the text "null" instead of
                // passing null to setText.
                String authorText = "" + product.author;
                cardHolder.author.setText(authorText);

                String imgUrl = product.image;
                RequestCreator requestBuilder = Picasso.get().load(imgUrl);
                requestBuilder.placeholder(R.drawable.placeholder);
                requestBuilder.fit();
                requestBuilder.into(cardHolder.cover);

                // Kind 3 falls through to the listener's default branch, which opens the PDF
                // screen the same way as kind 2.
                View.OnClickListener clickListener = new ItemClickListener(this, product, 3);
                cardHolder.actionButton.setOnClickListener(clickListener);

                cardHolder.title.setSelected(true);
                break;
            }
            default: {
                ImageHolder imageHolder = (ImageHolder) holder;
                // Fallback items are plain image URL strings, loaded as given with no base URL
                // prefix.
                String imgUrl = (String) this.items.get(position);
                RequestCreator requestBuilder = Picasso.get().load(imgUrl);
                requestBuilder.placeholder(R.drawable.placeholder);
                requestBuilder.fit();
                requestBuilder.into(imageHolder.image);
                break;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Switches on the field, not the argument, because getItemViewType is not overridden.
        switch (this.viewType) {
            case 0: {
                // Inflated against the parent without attaching, so the layout's root params
                // apply; the parent's context is then stored for sizing and for click handling.
                View view = LayoutInflater.from(parent.getContext()).inflate(2131558445, parent, false);
                this.context = parent.getContext();
                BookViewHolder holder = new BookViewHolder(view);
                holder.coverImage = (ImageView) view.findViewById(2131361886);
                holder.titleText = (TextView) view.findViewById(2131361887);
                holder.subtitleText = (TextView) view.findViewById(2131361885);
                holder.cardLayout = (LinearLayout) view.findViewById(2131362386);
                return holder;
            }
            case 1: {
                // Inflates with the stored context, which must already come from the
                // three-argument constructor or an earlier type 0 creation.
                View view = LayoutInflater.from(this.context).inflate(2131558466, parent, false);
                TitleImageHolder titleHolder = new TitleImageHolder(view);
                titleHolder.title = (TextView) view.findViewById(2131361897);
                titleHolder.subtitle = (TextView) view.findViewById(2131361895);
                titleHolder.image = (ImageView) view.findViewById(2131361896);
                return titleHolder;
            }
            case 2: {
                // A null root drops the layout's root params; the holder finds its own child views
                // and registers itself as the row's click listener.
                View view = LayoutInflater.from(parent.getContext()).inflate(2131558468, null);
                return new ItemHolder(this, view);
            }
            case 3: {
                View view = LayoutInflater.from(parent.getContext()).inflate(2131558469, null);
                return new ProductHolder(this, view);
            }
            case 4: {
                View view = LayoutInflater.from(parent.getContext()).inflate(2131558470, null);
                return new ProductCardHolder(this, view);
            }
            default: {
                // Like type 1, this relies on the stored context being set before the first holder
                // is created.
                View view = LayoutInflater.from(this.context).inflate(2131558533, parent, false);
                ImageHolder holder = new ImageHolder(view);
                holder.image = (ImageView) view.findViewById(2131362289);
                return holder;
            }
        }
    }
}
