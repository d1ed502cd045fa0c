package com.quarizo.oskzay.mvp.ui.cashin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.quarizo.oskzay.R;

/**
 * The filter panel in the end drawer of fragment_cash_in: 24 hours, open now and closing soon.
 * Apply and reset go to the list screen published in NearByOk$ServiceFragment.Instance.listener
 * (set once a list has loaded); reset also clears the boxes and asks for the unfiltered list.
 */
public class AgentFilterView extends LinearLayout {

    private CheckBox chkFullDay;
    private CheckBox chkOpenNow;
    private CheckBox chkClosingSoon;

    public AgentFilterView(Context context) {
        super(context);
    }

    public AgentFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AgentFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        chkFullDay = findViewById(R.id.chk_filter_full_day);
        chkOpenNow = findViewById(R.id.chk_filter_open_now);
        chkClosingSoon = findViewById(R.id.chk_filter_closing_soon);
        findViewById(R.id.btn_filter_apply).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                send(false);
            }
        });
        findViewById(R.id.btn_filter_reset).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                chkFullDay.setChecked(false);
                chkOpenNow.setChecked(false);
                chkClosingSoon.setChecked(false);
                send(true);
            }
        });
    }

    private void send(boolean clearFilter) {
        FragmentListener listener = NearByOk$ServiceFragment.Instance.listener;
        if (listener != null) {
            listener.apiCall(chkFullDay.isChecked(), chkOpenNow.isChecked(), chkClosingSoon.isChecked(), clearFilter);
        }
    }
}
