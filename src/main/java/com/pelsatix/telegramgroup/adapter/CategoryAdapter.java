/*
 * Gives a RecyclerView one item view per category string, each a TextView showing that string, and
 * passes taps to a single registered listener as adapter positions.
 */
package com.pelsatix.telegramgroup.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelsatix.telegramgroup.R;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    String categories[];
    Context context;
    CategoryClickListener listener;

    public interface CategoryClickListener {
        void onCategoryClick(int position);
    }

    public CategoryAdapter(String categories[], Context context) {
        this.categories = categories;
        this.context = context;
    }

    /**
     * Must be called before any item is tapped, because the click handler calls the listener
     * without a null check.
     */
    public void setListener(CategoryClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_category, parent, false);
        // An empty anonymous subclass is enough because the item view itself is the TextView, so
        // the holder needs no extra fields.
        final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {};
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time rather than captured here, because one holder
                // is reused for different rows.
                listener.onCategoryClick(holder.getAdapterPosition());
            }
        });
        return holder;
    }

    /**
     * Assumes the item_category layout's root is a TextView; any other root makes this cast throw.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(categories[position]);
    }

    @Override
    public int getItemCount() {
        return categories.length;
    }
}
