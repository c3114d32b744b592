/*
 * Shows a goods detail page in a WebView. initView loads the H5 detail address with the "id"
 * argument appended as a query parameter, and setDetailDatas can replace that page with an HTML
 * string.
 */
package com.garteno.card.ui.mine.fragment.shop;

import com.garteno.card.http.Http;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.garteno.card.R;
import com.qinq.library.base.BaseFragment;

public class ShopDetailFragment extends BaseFragment {
    @BindView(R.id.webView)
    WebView webView;

    @Override
    public int onSetLayoutId() {
        return R.layout.fg_shop_detail;
    }

    @Override
    public void initView() {
        String id = getArguments().getString("id");
        // JavaScript is turned on, and the page is laid out on a wide viewport zoomed out to fit
        // the screen, with zoom allowed.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // The id is appended as it stands; for example id 42 gives the detail address followed by
        // "?id=42".
        webView.loadUrl(Http.H5GoodsDetail + "?id=" + id);
    }

    @Override
    public void bindEvent() {

    }

    /**
     * Replaces whatever page initView loaded with the given HTML, read as UTF-8.
     */
    public void setDetailDatas(String detail) {
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.loadData(detail, "text/html; charset=UTF-8", null);
    }
}
