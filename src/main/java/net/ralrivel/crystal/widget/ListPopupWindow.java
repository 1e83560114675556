/*
 * Shows a ListView as the content of a popup window, filled from whatever ListAdapter the caller
 * sets, and opens it below an anchor through the standard drop-down call.
 */
package net.ralrivel.crystal.widget;

import android.content.Context;
import android.support.v4.widget.PopupWindowCompat;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

public class ListPopupWindow extends PopupWindow {
    private ListView mListView;
    public ListPopupWindow(Context context) {
        mListView = new ListView(context);
        setContentView(mListView);
        // The sub-panel type attaches the popup as a panel of the application window that holds
        // its anchor.
        PopupWindowCompat.setWindowLayoutType(this, WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL);
    }

    public void setAdapter(ListAdapter adapter) {
        mListView.setAdapter(adapter);
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
    }
}
