/*
 * Shows a list of PaymentModel rows, each with a name and a radio button, in a RecyclerView.
 * Tapping a row checks its button, and a check reports that row's method name to the
 * OnPaymentViewClicked callback given to the constructor. Data arrives only through loadData,
 * which swaps the whole list and redraws every row; until then the list is empty and the count is
 * 0.
 */
package com.quarizo.oskzay.ui.fragment.paymenttypes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.utils.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class PaymentTypesAdapter extends RecyclerView.Adapter<PaymentTypesAdapter.ViewHolder> {

    private RelativeLayout relativeLayout;
    private List<PaymentModel> paymentMethodName;
    private boolean state = false;
   private OnPaymentViewClicked onPaymentViewClicked;

    public PaymentTypesAdapter(OnPaymentViewClicked onPaymentViewClicked) {
        this.onPaymentViewClicked = onPaymentViewClicked;
        paymentMethodName = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_payment_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final PaymentModel paymentModel=paymentMethodName.get(position);
        // Holders are reused, so both branches are needed; setting only VISIBLE would leave the
        // layout showing on a recycled row whose model is not flagged by isIs2c2p.
        if (paymentModel.isIs2c2p()){
            holder.linPaymentMethod.setVisibility(View.VISIBLE);
        } else {
            holder.linPaymentMethod.setVisibility(View.GONE);
        }
        // This runs before the new listener is set, so on a reused holder the old listener sees
        // false and reports nothing.
        holder.radioBtn.setChecked(false);
        // Keeps only the root of the row bound most recently.
        relativeLayout = holder.relRoot;
        holder.subName.setText(paymentModel.getPaymentType());

        holder.relRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checking the button fires the listener below; if it is already checked,
                // setChecked(true) changes nothing and no second report is made.
                holder.radioBtn.setChecked(true);
            }
        });
        // Only a change to checked reports, so unchecking in onBindViewHolder or elsewhere never
        // calls the callback.
        holder.radioBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    onPaymentViewClicked.onPaymentClicked(paymentModel.getMethodName());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // loadData can store null, which counts as an empty list rather than failing.
        return (paymentMethodName == null) ? 0 : paymentMethodName.size();
    }

    /**
     * The given list is kept by reference, not copied; later edits by the caller show only after
     * another notifyDataSetChanged.
     */
    public void loadData(List<PaymentModel> paymentMethodName) {
        this.paymentMethodName = paymentMethodName;
        notifyDataSetChanged();
    }

    public void disablesClick(boolean state) {
    }

    /**
     * Gets the method name of the row whose radio button became checked.
     */
    public interface OnPaymentViewClicked {
        void onPaymentClicked(String methodName);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_types)
        CustomTextView subName;
        @BindView(R.id.radio_btn)
        RadioButton radioBtn;
        @BindView(R.id.lin_payment_method)
        LinearLayout linPaymentMethod;
        @BindView(R.id.rel_root)
        RelativeLayout relRoot;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
