/*
 * Handles a tap on a saved build's delete button. It removes that PcBuild from the database, then
 * from the adapter's shared list, and then has the adapter rebind.
 */
package app.favorites;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import telnerio.com.pc_wattage_calculator.RoomDB.WattDatabase;

public final class DeleteClickListener implements View.OnClickListener {

    public final app.favorites.FavoriteAdapter adapter;
    public final app.favorites.FavoriteAdapter.FavoriteViewHolder holder;
    public final int position;

    public DeleteClickListener(app.favorites.FavoriteAdapter adapter, app.favorites.FavoriteAdapter.FavoriteViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        final app.favorites.FavoriteAdapter favoriteAdapter = this.adapter;
        final app.favorites.FavoriteAdapter.FavoriteViewHolder holder = this.holder;
        // The holder's current index, not the one captured at bind time: until the list is rebound
        // after a deletion it has none, and the tap does nothing.
        final int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        holder.binding.delete.startAnimation(favoriteAdapter.bounceAnimation);
        // The database row is fetched by index before the list removal, since both use the same
        // index.
        WattDatabase.getInstance(favoriteAdapter.context).getDao().delete(favoriteAdapter.pcBuilds.get(position));
        favoriteAdapter.pcBuilds.remove(position);
        final Integer num = favoriteAdapter.pcBuilds.size();
        // The full data-set refresh after the range update rebinds every row, which restores a
        // valid position for each remaining holder.
        favoriteAdapter.notifyItemRangeChanged(position, num);
        favoriteAdapter.notifyDataSetChanged();
    }
}
