/*
 * Shows the browsing-history entries that ScanManager reports in a list, and lets the user ignore
 * or clear them before returning to the caller. onCreate fetches the list before it inflates the
 * layout. It then sets up the toolbar, the RecyclerView and the two buttons in that order, because
 * bindClickListeners uses the button fields that setupRecyclerView fills in. The inner adapter
 * reads the activity's historyItems field directly. Tapping a row hands its URL to whatever app
 * handles ACTION_VIEW.
 */
package com.mu.mobile.antivirus.at.act;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.anti.security.mgr.ScanManager;
import com.mu.mobile.antivirus.R;

import java.util.ArrayList;
import java.util.List;

import mbat.BaseActivity;
import mbat.BrowsingHistoryItem;

public class BrowsingHistoryActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Passed to setResult after either button is handled, so the launching screen can tell that
     * this page ended through a button.
     */
    private final int resultCode = 33;
    private RecyclerView recyclerView;
    /**
     * loadHistory replaces this empty default with ScanManager's list, and the adapter reads the
     * field on every count and bind.
     */
    private List<BrowsingHistoryItem> historyItems = new ArrayList<>();
    private HistoryAdapter adapter;
    private Button ignoreButton;
    private Button clearButton;
    private ScanManager scanManager;
    /**
     * Time of the last row tap that was accepted. It is shared by all rows, so a tap on any row
     * blocks taps on the others for 1000 ms.
     */
    private long lastClickTime;

    /**
     * Must run before setupRecyclerView, because the adapter sizes itself from historyItems as
     * soon as it is attached.
     */
    private void loadHistory() {
        scanManager = ScanManager.getInstance();
        historyItems = scanManager.getBrowsingHistory();
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.browsing_history));
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
    }

    private void setupRecyclerView() {
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new HistoryAdapter();
        recyclerView.setAdapter(adapter);

        ignoreButton = findViewById(R.id.btn_igonre);
        clearButton = findViewById(R.id.btn_clear);
    }

    private void bindClickListeners() {
        ignoreButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
    }

    @Override
    protected boolean hasCustomToolbar() {
        return true;
    }

    @Override
    public void onClick(View v) {
        // Any other view id matches neither case but still reaches setResult and finish below.
        switch (v.getId()) {
            case R.id.btn_igonre:
                ScanManager.getInstance().ignoreBrowsingHistory();
                break;
            case R.id.btn_clear:
                ScanManager.getInstance().clearBrowsingHistory();
                break;
        }
        // The result is set before finish so that it is delivered to the caller together with the
        // close.
        setResult(resultCode, new Intent());
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadHistory();
        setContentView(R.layout.activity_browsing_history);
        setupToolbar();
        setupRecyclerView();
        bindClickListeners();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the home-as-up arrow, closes the page without setting a
        // result on this path.
        finish();
        return super.onOptionsItemSelected(item);
    }

    public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {

        @Override
        public int getItemCount() {
            return historyItems.size();
        }

        @Override
        public void onBindViewHolder(HistoryViewHolder holder, int position) {
            bindItem(holder, position);
        }

        @Override
        public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateHolder(parent, viewType);
        }

        public HistoryViewHolder inflateHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(BrowsingHistoryActivity.this);
            View view = inflater.inflate(R.layout.item_browsing_history, parent, false);
            return new HistoryViewHolder(view);
        }

        public void bindItem(HistoryViewHolder holder, int position) {
            // The URL is captured as a final local for the click listener. Each bind installs a
            // new listener, which replaces the old one on a recycled row.
            final String url = historyItems.get(position).getUrl();
            holder.icon.setImageResource(R.drawable.browsing_history_icon);
            holder.content.setText(url);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Debounce example: a tap at t=5000 is accepted, one at 5600 is dropped (600 <
                    // 1000), and one at 6100 is accepted.
                    if (System.currentTimeMillis() - lastClickTime < 1000) {
                        return;
                    }
                    lastClickTime = System.currentTimeMillis();

                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    // 设置intent的data属性。
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // no installed app can view this URI
                    }
                }
            });
        }

        /**
         * Looks up the icon and text views once per inflated row, so that binding does not search
         * the view tree again.
         */
        class HistoryViewHolder extends RecyclerView.ViewHolder {
            ImageView icon;
            TextView content;

            public HistoryViewHolder(View view) {
                super(view);
                icon = view.findViewById(R.id.iv_icon);
                content = view.findViewById(R.id.tv_content);
            }
        }
    }
}
