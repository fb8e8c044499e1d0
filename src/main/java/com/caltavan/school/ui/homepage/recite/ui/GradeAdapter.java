/*
 * Lists the fragment's grades in the popup grid, reading the shared gradeList directly so that the
 * cells follow its select flags. Each bind styles a cell by its flag and attaches a new
 * GradeItemClickListener for that position. The listener changes the flags and calls
 * notifyDataSetChanged, so every cell is bound and styled again.
 */
package com.caltavan.school.ui.homepage.recite.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caltavan.school.R;

class GradeAdapter extends RecyclerView.Adapter {
    final ReciteSyncFragment fragment;
    GradeAdapter(ReciteSyncFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_select_grade, parent, false);
        return new GradeViewHolder(this,view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.tv_item)).setText(fragment.gradeList.get(position).getValueData());
        // Both branches set the background and the text colour, so a recycled cell never keeps the
        // style of the grade it showed before.
        if (fragment.gradeList.get(position).isSelect()) {
            holder.itemView.findViewById(R.id.tv_item).setBackground(fragment.getContext().getResources().getDrawable(R.drawable.shape_4e76ff_4));
            ((TextView) holder.itemView.findViewById(R.id.tv_item)).setTextColor(fragment.getContext().getResources().getColor(R.color.white));
        } else {
            holder.itemView.findViewById(R.id.tv_item).setBackground(fragment.getContext().getResources().getDrawable(R.drawable.shape_bg_f1f1f1_4));
            ((TextView) holder.itemView.findViewById(R.id.tv_item)).setTextColor(fragment.getContext().getResources().getColor(R.color.black_666666));
        }
        holder.itemView.findViewById(R.id.tv_item).setOnClickListener(new GradeItemClickListener(this,position));
    }

    @Override
    public int getItemCount() {
        // The count comes from the fragment's list, which is six once getAllGradeList has run.
        return fragment.gradeList.size();
    }
}
