package com.quarizo.oskzay.mvp.ui.filteroption.filterselection;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.model.filter.filternew.DataItemFilterMain;
import com.quarizo.oskzay.model.filter.filternew.FilterOptionItemNew;
import com.quarizo.oskzay.mvp.ui.filteroption.FilterMainActivity;
import com.quarizo.oskzay.mvp.ui.filteroption.FragmentListener;
import com.quarizo.oskzay.utils.AppUtils;
import com.quarizo.oskzay.utils.CustomTextView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * The second step of the older filter screen: the options of one specification attribute (the
 * "item" argument) with a tick each. Done stores the ticked option names on the item, hands it to
 * FilterMainActivity and returns to FilterFragment, which shows them on the attribute's row.
 */
public class FilterSelectionFragment extends Fragment {

    @BindView(R.id.rv_filter_selection)
    RecyclerView rvFilterSelection;
    @BindView(R.id.btn_selection)
    Button btnSelection;
    Unbinder unbinder;

    private FragmentListener mListener;
    private DataItemFilterMain item;
    private final List<String> optionNames = new ArrayList<>();
    private final LinkedHashSet<String> picked = new LinkedHashSet<>();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof FragmentListener) {
            mListener = (FragmentListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement FragmentListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            item = (DataItemFilterMain) getArguments().getSerializable("item");
        }
        if (item != null) {
            // An option is listed once per product that has it; the screen lists each name once.
            LinkedHashSet<String> names = new LinkedHashSet<>();
            if (item.getFilterOption() != null) {
                for (FilterOptionItemNew option : item.getFilterOption()) {
                    names.add(AppUtils.cutNull(option.getItemSubName()));
                }
            }
            optionNames.addAll(names);
            if (item.getSelectedName() != null) {
                picked.addAll(item.getSelectedName());
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter_selection, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvFilterSelection.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFilterSelection.setAdapter(new OptionAdapter());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mListener != null && item != null) {
            mListener.setTitle(AppUtils.cutNull(item.getItemName()));
        }
    }

    @OnClick(R.id.btn_selection)
    public void onViewClicked(View view) {
        if (item == null || getActivity() == null) {
            return;
        }
        item.setSelectedName(new ArrayList<>(picked));
        if (getActivity() instanceof FilterMainActivity) {
            ((FilterMainActivity) getActivity()).setCureentItem(item);
        }
        getActivity().onBackPressed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.lite_item_categery_list, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            String name = optionNames.get(position);
            holder.title.setText(name);
            boolean isPicked = picked.contains(name);
            holder.tick.setImageResource(isPicked ? R.drawable.ic_round_check_blue : R.drawable.ic_round_check_gray);
            holder.title.setTextColor(getResources().getColor(isPicked ? R.color.accent : R.color.defaultColor));
            holder.itemView.setOnClickListener(v -> {
                if (!picked.remove(name)) {
                    picked.add(name);
                }
                notifyItemChanged(holder.getAdapterPosition());
            });
        }

        @Override
        public int getItemCount() {
            return optionNames.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final ImageView tick;
            final CustomTextView title;

            Holder(View itemView) {
                super(itemView);
                tick = itemView.findViewById(R.id.img_tick);
                title = itemView.findViewById(R.id.txt_sub_title);
            }
        }
    }
}
