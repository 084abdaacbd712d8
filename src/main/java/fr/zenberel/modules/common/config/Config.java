package fr.zenberel.modules.common.config;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Builds the screens that modules open for one another, and opens them.
 */
public final class Config {

    private Config() {
    }

    /**
     * The screen that shows the PDF at url, titled name. extras, when given, are added to it.
     */
    public static Intent getPdf(String name, String url, Bundle extras) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "application/pdf");
        intent.putExtra(Intent.EXTRA_TITLE, name);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return intent;
    }

    public static void showUi(Context context, Intent ui) {
        context.startActivity(ui);
    }
}
