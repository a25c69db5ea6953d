/*
 * Data-binding holder for a layout with a web view, exposing its button, two linear layouts,
 * progress bar, toolbar and web view as final fields that are set once in the constructor.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.cydevex.designsystem.library.components.CompassMaterialButton;
import com.cydevex.designsystem.library.components.CompassToolbar;

public abstract class WebViewActivityBinding extends ViewDataBinding {
    public final CompassMaterialButton button;
    public final LinearLayout contentLayout;
    public final LinearLayout footerLayout;
    public final ProgressBar progressBar;
    public final CompassToolbar toolbar;
    public final WebView webView;

    /**
     * The first three arguments go unchanged to ViewDataBinding; the remaining views are stored in
     * their matching fields.
     */
    public WebViewActivityBinding(Object obj, View view, int i, CompassMaterialButton compassMaterialButton, LinearLayout linearLayout, LinearLayout linearLayout2, ProgressBar progressBar, CompassToolbar compassToolbar, WebView webView) {
        super(obj, view, i);
        this.button = compassMaterialButton;
        this.contentLayout = linearLayout;
        this.footerLayout = linearLayout2;
        this.progressBar = progressBar;
        this.toolbar = compassToolbar;
        this.webView = webView;
    }
}
