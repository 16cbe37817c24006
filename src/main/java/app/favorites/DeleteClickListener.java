package app.favorites;

import android.view.View;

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
        final int position = this.position;
        holder.binding.delete.startAnimation(favoriteAdapter.bounceAnimation);
        // The row is deleted from the database first, then from the in-memory list, so both drop
        // the same build. The call runs on the thread that handles the click.
        WattDatabase.getInstance(favoriteAdapter.context).getDao().delete(favoriteAdapter.pcBuilds.get(position));
        favoriteAdapter.pcBuilds.remove(position);
        // The size is read after removal, so it counts only the rows that remain.
        final Integer num = favoriteAdapter.pcBuilds.size();
        favoriteAdapter.notifyItemRangeChanged(position, num);
        favoriteAdapter.notifyDataSetChanged();
    }
}
