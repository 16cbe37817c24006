/*
 * Holds one saved row's views, passed in by whoever builds the row; it looks nothing up itself.
 */
package databinding;

import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/**
 * The views of favorite_item_raw; cardView is the row's root.
 */
public final class FavoriteItemBinding {
    public final TextView date;
    public final ImageButton delete;
    public final MaterialCardView cardView;
    public final TextView processorHint;
    public final TextView recommendedWatt;
    public final TextView totalWatt;

    /**
     * Three of the TextView arguments come one after another at the end, so swapping them compiles
     * but puts each value in the wrong view.
     */
    public FavoriteItemBinding(TextView date, ImageButton delete, MaterialCardView cardView, TextView processorHint,
            TextView recommendedWatt, TextView totalWatt) {
        this.date = date;
        this.delete = delete;
        this.cardView = cardView;
        this.processorHint = processorHint;
        this.recommendedWatt = recommendedWatt;
        this.totalWatt = totalWatt;
    }
}
