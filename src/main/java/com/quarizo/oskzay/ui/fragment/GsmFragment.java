package com.quarizo.oskzay.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.utils.AppUtils;

/**
 * Shows a product's review page in the app. Arguments: "pageurl", the page to load, and "title",
 * the screen title. Links on the page open in the same view; the spinner shows until a page has
 * loaded.
 */
public class GsmFragment extends BaseFragment {

    private WebView webView;
    private ProgressBar progressBar;

    public GsmFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gsm, container, false);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView = view.findViewById(R.id.web_gsm);
        progressBar = view.findViewById(R.id.progress_gsm);
        Bundle args = getArguments();
        String pageUrl = args != null ? AppUtils.cutNull(args.getString("pageurl")) : "";
        String title = args != null ? AppUtils.cutNull(args.getString("title")) : "";
        if (!title.isEmpty()) {
            requireActivity().setTitle(title);
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        if (pageUrl.isEmpty()) {
            progressBar.setVisibility(View.GONE);
        } else {
            webView.loadUrl(pageUrl);
        }
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
        }
        webView = null;
        progressBar = null;
        super.onDestroyView();
    }
}
