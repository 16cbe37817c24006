/*
 * Lists saved PC builds in a RecyclerView. Each row's view holder resolves its child views by id
 * into a binding, failing fast if any is missing. Binding fills the row's texts and attaches a
 * ResultClickListener to open the result screen and a DeleteClickListener to remove the build.
 * Both listeners work through this adapter's public context, pcBuilds and bounceAnimation fields,
 * so list indices must stay aligned with adapter positions.
 */
package app.favorites;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import databinding.FavoriteItemBinding;

import telnerio.com.pc_wattage_calculator.R;

import models.PcBuild;

import views.ViewFinder;

import java.util.ArrayList;
import java.util.List;

public final class FavoriteAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Shared with the listeners: the delete listener removes entries from this list directly.
     */
    public List<PcBuild> pcBuilds;
    public Animation bounceAnimation;

    /**
     * Keeps the caller's list reference, so later changes to it show up here after a notify call.
     */
    public FavoriteAdapter(Context c, ArrayList<PcBuild> p) {
        context = c;
        pcBuilds = p;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new FavoriteViewHolder(LayoutInflater.from(context).inflate(R.layout.favorite_item_raw, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        app.favorites.FavoriteAdapter.FavoriteViewHolder favoriteViewHolder = (app.favorites.FavoriteAdapter.FavoriteViewHolder) holder;
        // Reloaded on every bind, so it is null until a first row is bound; delete taps always
        // come from bound rows.
        this.bounceAnimation = AnimationUtils.loadAnimation(this.context, R.anim.bounce);

        ((app.favorites.FavoriteAdapter.FavoriteViewHolder) holder).binding.processorHint.setText(this.pcBuilds.get(position).processorBrand + " " + this.pcBuilds.get(position).processorModel + " PC");
        ((app.favorites.FavoriteAdapter.FavoriteViewHolder) holder).binding.totalWatt.setText(String.valueOf(this.pcBuilds.get(position).totalWatt));
        ((app.favorites.FavoriteAdapter.FavoriteViewHolder) holder).binding.recommendedWatt.setText(String.valueOf(this.pcBuilds.get(position).recommendedWatt));
        ((app.favorites.FavoriteAdapter.FavoriteViewHolder) holder).binding.date.setText("Date - " + this.pcBuilds.get(position).date);

        // Open Result Activity on click
        ((app.favorites.FavoriteAdapter.FavoriteViewHolder) holder).binding.cardView.setOnClickListener(new ResultClickListener(this, holder, position));

        // The captured position is passed along, but the listener uses the holder's live position
        // instead.
        favoriteViewHolder.binding.delete.setOnClickListener(new DeleteClickListener(this, favoriteViewHolder, position));

    }

    @Override
    public final int getItemCount() {
        // Falls as the delete listener removes entries from the shared list.
        return this.pcBuilds.size();
    }

    public final class FavoriteViewHolder extends RecyclerView.ViewHolder {

        public FavoriteItemBinding binding;

        public FavoriteViewHolder(View itemView) {
            super(itemView);
            // Holds the id currently being looked up, so the exception names the first missing
            // view; if processorHint is absent, the message reports R.id.processorHint.
            int i = R.id.date;
            TextView textView = (TextView) ViewFinder.findChildViewById(itemView, R.id.date);
            if (textView != null) {
                i = R.id.delete;
                ImageButton imageButton = (ImageButton) ViewFinder.findChildViewById(itemView, R.id.delete);
                if (imageButton != null) {
                    // The row's root view itself must be a MaterialCardView, or this cast throws.
                    MaterialCardView favoriteCardView = (MaterialCardView) itemView;
                    i = R.id.processorHint;
                    TextView textView2 = (TextView) ViewFinder.findChildViewById(itemView, R.id.processorHint);
                    if (textView2 != null) {
                        i = R.id.recommendedWatt;
                        TextView textView3 = (TextView) ViewFinder.findChildViewById(itemView, R.id.recommendedWatt);
                        if (textView3 != null) {
                            i = R.id.totalWatt;
                            TextView textView4 = (TextView) ViewFinder.findChildViewById(itemView, R.id.totalWatt);
                            if (textView4 != null) {
                                this.binding = new FavoriteItemBinding(textView, imageButton, favoriteCardView, textView2, textView3, textView4);
                                return;
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null.
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(i)));
        }
    }

}
