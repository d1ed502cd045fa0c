/*
 * Lists stored notifications from the local database: loadDataFromDb reads all rows and shows
 * either the list with a clear-all action or an empty-state message. Deleting a single row through
 * the adapter's callback, or clearing all, removes rows from the database and then reloads, so the
 * list is rebuilt from the database after every change.
 */
package com.quarizo.oskzay.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.data.sqldb.DBHelper;
import com.quarizo.oskzay.model.NotificationMessage;
import com.quarizo.oskzay.ui.adapter.NotificationAdapter;
import com.quarizo.oskzay.utils.CustomTextView;

import java.util.ArrayList;
import java.util.Objects;

public class InboxActivity extends BaseActivity implements NotificationAdapter.OnDeleteIconListener {


    @BindView(R.id.app_toolbar)
    Toolbar app_toolbar;

    @BindView(R.id.txt_clear_all)
    CustomTextView txt_clear_all;
    @BindView(R.id.txt_no_notification)
    CustomTextView txt_no_notification;
    @BindView(R.id.rvInboxNotfy)
    ListView rvInboxNotfy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_inbox);
        ButterKnife.bind(this);
        // Sets the activity title; the toolbar's own title is set again in initView.
        Objects.requireNonNull(this).setTitle(getString(R.string.inbox));

        initView();

    }

    private void initView() {
        app_toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_action_nav_arrow_back));
        app_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        app_toolbar.setTitle(getString(R.string.inbox));

        loadDataFromDb();
    }

    public void loadDataFromDb() {
        ArrayList<NotificationMessage> rowList = DBHelper.getDataHelper(this).getNotificationMessageList();
        // An empty result hides the list and the clear-all action and shows the empty message.
        if (rowList.size() <= 0) {
            rvInboxNotfy.setVisibility(View.GONE);
            txt_no_notification.setVisibility(View.VISIBLE);
            txt_clear_all.setVisibility(View.GONE);
        } else {
            rvInboxNotfy.setVisibility(View.VISIBLE);
            txt_no_notification.setVisibility(View.GONE);
            txt_clear_all.setVisibility(View.VISIBLE);
            // A new adapter is built on every load rather than updating the old one.
            NotificationAdapter adapter = new NotificationAdapter(this, rowList, this);
            rvInboxNotfy.setAdapter(adapter);

            // The listener is attached again on each non-empty load; after clearing, the reload
            // takes the empty branch and hides this button.
            txt_clear_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DBHelper.getDataHelper(InboxActivity.this).deleteAllNotifications();
                    loadDataFromDb();
                }
            });
        }
    }

    @Override
    public void onDeleteClick(NotificationMessage model, String type, int position) {
        // Deletes by the model's serial number rather than by list position, then rebuilds the
        // list from the database.
        DBHelper.getDataHelper(this).deleteNotification(model.getSno());
        loadDataFromDb();
    }
}
