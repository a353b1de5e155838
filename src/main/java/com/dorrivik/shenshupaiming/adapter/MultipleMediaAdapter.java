/*
 * Shows a list of MultiMediaItem titles as radio buttons and keeps at most one of them checked.
 * The adapter holds the selected position itself. Checking a button stores its position and
 * rebinds every row, so each bind sets the checked state from selectedPos alone.
 */
package com.dorrivik.shenshupaiming.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.bean.MultiMediaItem;

import java.util.List;

public class MultipleMediaAdapter extends RecyclerView.Adapter<MultipleMediaAdapter.MediaTypeViewHolder> {

    private final Context context;
    private final List<MultiMediaItem> datalist;
    /**
     * Starts at 0, so the first row shows as checked until the user picks another. For example,
     * tapping row 2 sets it to 2, and the rebind then unchecks row 0.
     */
    private int selectedPos;

    public MultipleMediaAdapter(Context context, List<MultiMediaItem> list) {
        this.context = context;
        this.datalist = list;
    }

    @NonNull
    @Override
    public MediaTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_multi_media_type, parent, false);
        return new MediaTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MediaTypeViewHolder holder, int position) {
        holder.btn_title.setText(this.datalist.get(position).title);
        // Drop the listener of a recycled view so setChecked does not trigger it
        holder.btn_title.setOnCheckedChangeListener(null);
        holder.btn_title.setChecked(this.selectedPos == position);
        holder.btn_title.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                this.selectedPos = position;
                // Rebinding all rows is what clears the previously checked button. Events with
                // isChecked false are ignored, because the newly checked row drives the change.
                this.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (this.datalist == null) ? 0 : this.datalist.size();
    }

    static final class MediaTypeViewHolder extends RecyclerView.ViewHolder {

        RadioButton btn_title;

        public MediaTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            btn_title = itemView.findViewById(R.id.btn_title);
        }
    }
}
