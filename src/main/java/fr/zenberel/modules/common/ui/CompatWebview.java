package fr.zenberel.modules.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view that layouts and screens of the app inflate or create.
 */
public class CompatWebview extends WebView {

    public CompatWebview(Context context) {
        super(context);
    }

    public CompatWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
