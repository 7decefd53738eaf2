/*
 * Opens the document URL passed as the "bpURL" extra. If a specific office app package has a
 * launch intent, the URL is handed to that app and this screen closes. Otherwise a WebView shows
 * the document through an online viewer, and a toast explains the fallback. The btn button offers
 * any browser that can view the URL. The class also receives PDF download callbacks: it builds a
 * pager adapter on success and closes that adapter in onDestroy.
 */
package app.garberen.qd.com.newindustry.Property;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.util.ToastUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import es.voghdev.pdfviewpager.library.PDFViewPager;
import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

public class BpWebview extends BaseActivity implements DownloadFile.Listener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.pdfViewPager)
    PDFViewPager pdfViewPager;
    @BindView(R.id.web)
    WebView web;
    private PDFPagerAdapter adapter;
    /**
     * Document URL from the starting intent; getStringExtra gives null if the extra is absent.
     */
    public String bp;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.share)
    RelativeLayout share;
    @BindView(R.id.remote_pdf_root)
    RelativeLayout remotePdfRoot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bp_webview);
        ButterKnife.bind(this);
        bp = getIntent().getStringExtra("bpURL");
        setWpsView();
    }

    private void setWpsView() {


        PackageManager packageManager = getPackageManager();
        // WPS包名“cn.wps.moffice_eng”
        Intent intent = packageManager.getLaunchIntentForPackage("cn.wps.moffice_eng");
        if (intent == null) {
            //没有wps
            setView();
            ToastUtil.show(getApplicationContext(), "没有第三方软件支持，跳转至在线预览。如失败，请下载WPS后查看");
        } else {
            //有wps
            Bundle bundle = new Bundle();
            // The launch intent carries the document URL as its data; the attached bundle is
            // empty.
            intent.setData(Uri.parse(bp));
            intent.putExtras(bundle);
            startActivity(intent);
            // Closes this activity so it does not stay behind the external app.
            finish();
        }



    }

    private void setView() {
        // On the fallback path only the WebView is shown; the PDF pager is hidden.
        pdfViewPager.setVisibility(View.GONE);
        web.setVisibility(View.VISIBLE);

        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {  //设置不用系统浏览器打开,直接显示在当前Webview
                webView.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);

            }
        });
        WebSettings settings = web.getSettings();
        settings.setJavaScriptEnabled(true);   //设置WebView属性，能够执行Javascript脚本
        settings.setUseWideViewPort(true);    //将图片调整到适合webview的大小
        // bp is percent-encoded before it is appended as the src query value.
        web.loadUrl("https://view.officeapps.live.com/op/view.aspx?src="+Uri.encode(bp));
    }

    @OnClick({R.id.back,R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn:
                Uri uri = Uri.parse(bp);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // resolveActivity returns null when no installed activity handles the view intent,
                // for example with a malformed URL, so a toast is shown instead of the chooser.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    Intent chooser = Intent.createChooser(intent, "请选择浏览器");
                    startActivity(chooser);
                }else{
                    ToastUtil.show(getApplicationContext(),"链接错误或无浏览器");
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onSuccess(String url, String destinationPath) {

        // Builds the adapter from the file name taken from the downloaded URL, then clears the
        // root layout and adds remotePDFViewPager at full width with wrapped height.
        adapter = new PDFPagerAdapter(this, FileUtil.extractFileNameFromURL(url));
        remotePDFViewPager.setAdapter(adapter);
        remotePdfRoot.removeAllViewsInLayout();

        remotePdfRoot.addView(remotePDFViewPager,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onFailure(Exception e) {

    }

    @Override
    public void onProgressUpdate(int progress, int total) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // adapter exists only after onSuccess has run, so it is closed only in that case.
        if (adapter != null) {
            adapter.close();
        }
    }

    private RemotePDFViewPager remotePDFViewPager;


}
