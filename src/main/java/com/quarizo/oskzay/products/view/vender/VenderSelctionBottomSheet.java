/*
 * Shows a bottom sheet with two choices and reports the tap to a
 * ProductListFragment.VenderSelection callback. The one-stop option passes false and the vendor
 * option passes true.
 */
package com.quarizo.oskzay.products.view.vender;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.quarizo.oskzay.R;
import com.quarizo.oskzay.products.view.ProductListFragment;
import com.quarizo.oskzay.utils.CustomTextView;

public class VenderSelctionBottomSheet extends BottomSheetDialogFragment {
    /**
     * Set only through the one-argument constructor, and read by both click handlers.
     */
    private ProductListFragment.VenderSelection venderSelection;

    /** The one the system re-creates; it has no callback, so onCreate closes it. */
    public VenderSelctionBottomSheet() {
    }

    public VenderSelctionBottomSheet(ProductListFragment.VenderSelection venderSelection) {
        this.venderSelection = venderSelection;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-created by the system: the restored ProductListFragment asks again with a sheet of
        // its own (onViewCreated), so this one, without a callback, goes.
        if (venderSelection == null) {
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.list_vender_selection, container, false);
        CustomTextView txt_one_stop = view.findViewById(R.id.txt_one_stop);
        CustomTextView txt_vender = view.findViewById(R.id.txt_vender);
        // Neither tap dismisses the sheet in this class; the sheet stays open after the callback
        // runs.
        txt_one_stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                venderSelection.venderSelect(false);
            }
        });
        txt_vender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                venderSelection.venderSelect(true);
            }
        });
        return view;
    }
}
