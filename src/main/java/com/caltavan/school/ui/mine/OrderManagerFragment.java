package com.caltavan.school.ui.mine;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.caltavan.school.R;

/**
 * The orders of one kind (argument "type": 0 all, 1 to pay, 5 done, 7 cancelled). The project has
 * no order API, so the page shows the empty state of its kind.
 */
public class OrderManagerFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView empty = new TextView(getContext());
        empty.setGravity(Gravity.CENTER);
        int type = getArguments() == null ? 0 : getArguments().getInt("type");
        empty.setText(type == 1 ? R.string.order_empty_to_pay : type == 5 ? R.string.order_empty_done
                : type == 7 ? R.string.order_empty_cancelled : R.string.order_empty_all);
        return empty;
    }
}
