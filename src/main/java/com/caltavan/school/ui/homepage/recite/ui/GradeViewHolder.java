/*
 * Plain holder for one grade cell; it keeps its adapter but adds no behaviour.
 */
package com.caltavan.school.ui.homepage.recite.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class GradeViewHolder extends RecyclerView.ViewHolder {
    final GradeAdapter  adapter;

    GradeViewHolder(GradeAdapter  adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
