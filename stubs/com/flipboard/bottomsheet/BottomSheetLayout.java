// Stand-in for Flipboard's bottomsheet library (com.flipboard:bottomsheet-core, not served by any
// registry): a FrameLayout holding the screen's content that can show one sheet view docked at
// its bottom over a dimmed backdrop; a tap on the backdrop dismisses the sheet.
package com.flipboard.bottomsheet;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BottomSheetLayout extends FrameLayout {

    private View dimView;
    private View sheetView;

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the given view as the sheet, replacing a sheet already shown.
     */
    public void showWithSheetView(View sheet) {
        if (isSheetShowing()) {
            dismissSheet();
        }
        dimView = new View(getContext());
        dimView.setBackgroundColor(Color.argb(0x80, 0, 0, 0));
        dimView.setClickable(true);
        dimView.setOnClickListener(v -> dismissSheet());
        addView(dimView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (sheet.getParent() instanceof ViewGroup) {
            ((ViewGroup) sheet.getParent()).removeView(sheet);
        }
        sheetView = sheet;
        addView(sheet, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public boolean isSheetShowing() {
        return sheetView != null;
    }

    public void dismissSheet() {
        if (sheetView != null) {
            removeView(sheetView);
            sheetView = null;
        }
        if (dimView != null) {
            removeView(dimView);
            dimView = null;
        }
    }
}
