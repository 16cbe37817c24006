/*
 * Opens ResultActivity for a chosen build. It resolves the build's index in the adapter's list and
 * passes every component field of that PcBuild as an intent extra keyed by the field's name,
 * started from the adapter's context.
 */
package app.favorites;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import telnerio.com.pc_wattage_calculator.Activitys.ResultActivity;

public final class ResultClickListener implements View.OnClickListener {

    public final app.favorites.FavoriteAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final int position;

    /**
     * holder may be null; the stored position is then the only index used.
     */
    public ResultClickListener(app.favorites.FavoriteAdapter adapter, RecyclerView.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        final app.favorites.FavoriteAdapter favoriteAdapter = this.adapter;
        // A saved row gives its holder's current index, which it lacks until the list is rebound
        // after a deletion; the calculate button passes no holder and its fixed index.
        final int position = holder == null ? this.position : holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // With no holder, a fixed index at or past the list's size makes the get calls throw. Each
        // extra is read from the list at the resolved index, so the list must not change between
        // resolving and reading.
        favoriteAdapter.context.startActivity(new Intent(favoriteAdapter.context, ResultActivity.class)
                .putExtra("processorBrand", favoriteAdapter.pcBuilds.get(position).processorBrand)
                .putExtra("processorModel", favoriteAdapter.pcBuilds.get(position).processorModel)
                .putExtra("processorSocket", favoriteAdapter.pcBuilds.get(position).processorSocket)
                .putExtra("processorWatt", favoriteAdapter.pcBuilds.get(position).processorWatt)
                .putExtra("motherBoardFactor", favoriteAdapter.pcBuilds.get(position).motherBoardFactor)
                .putExtra("motherBoardWatt", favoriteAdapter.pcBuilds.get(position).motherBoardWatt)
                .putExtra("gpuBrand", favoriteAdapter.pcBuilds.get(position).gpuBrand)
                .putExtra("gpuModel", favoriteAdapter.pcBuilds.get(position).gpuModel)
                .putExtra("gpuQuantity", favoriteAdapter.pcBuilds.get(position).gpuQuantity)
                .putExtra("gpuWatt", favoriteAdapter.pcBuilds.get(position).gpuWatt)
                .putExtra("ramModule", favoriteAdapter.pcBuilds.get(position).ramModule)
                .putExtra("ramQuantity", favoriteAdapter.pcBuilds.get(position).ramQuantity)
                .putExtra("ramWatt", favoriteAdapter.pcBuilds.get(position).ramWatt)
                .putExtra("ssdSizeModule", favoriteAdapter.pcBuilds.get(position).ssdSizeModule)
                .putExtra("ssdQuantity", favoriteAdapter.pcBuilds.get(position).ssdQuantity)
                .putExtra("ssdWatt", favoriteAdapter.pcBuilds.get(position).ssdWatt)
                .putExtra("hddSizeModule", favoriteAdapter.pcBuilds.get(position).hddSizeModule)
                .putExtra("hddQuantity", favoriteAdapter.pcBuilds.get(position).hddQuantity)
                .putExtra("hddWatt", favoriteAdapter.pcBuilds.get(position).hddWatt)
                .putExtra("opticalDriveName", favoriteAdapter.pcBuilds.get(position).opticalDriveName)
                .putExtra("opticalDriveWatt", favoriteAdapter.pcBuilds.get(position).opticalDriveWatt));
    }
}
