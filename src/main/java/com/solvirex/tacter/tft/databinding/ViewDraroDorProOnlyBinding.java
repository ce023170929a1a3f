/*
 * Binds the Pro-only section of composition details, a title and a BlurView content area, on the
 * parent the layout is inflated into; getRoot is that parent.
 */
package com.solvirex.tacter.tft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.solvirex.tacter.tft.R;
import eightbitlab.com.blurview.BlurView;

/** View binding of res/layout/view_composition_detail_pro_only.xml (written by hand in the generated form); a <merge> layout inflated into its parent. */
public final class ViewDraroDorProOnlyBinding implements ViewBinding {
    private final ViewGroup rootView;
    public final TextView sectionTitle;
    public final BlurView sectionContent;

    private ViewDraroDorProOnlyBinding(ViewGroup rootView, TextView sectionTitle, BlurView sectionContent) {
        this.rootView = rootView;
        this.sectionTitle = sectionTitle;
        this.sectionContent = sectionContent;
    }

    @Override
    public ViewGroup getRoot() {
        return rootView;
    }

    public static ViewDraroDorProOnlyBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Attach first, then bind on the same parent, since the views exist in the parent only
        // after this inflate.
        inflater.inflate(R.layout.view_composition_detail_pro_only, parent);
        return bind(parent);
    }

    /**
     * Neither lookup is checked, so a field is null when the parent has no view with its id.
     */
    public static ViewDraroDorProOnlyBinding bind(ViewGroup rootView) {
        return new ViewDraroDorProOnlyBinding(rootView,
                rootView.findViewById(R.id.section_title),
                rootView.findViewById(R.id.section_content));
    }
}
