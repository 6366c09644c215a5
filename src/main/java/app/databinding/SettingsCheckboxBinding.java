/*
 * Holds typed references to eight views of a checkbox-and-list layout (two buttons, a checkbox,
 * two text views, a progress bar, an EmptyRecyclerView and a ConstraintLayout) for callers and
 * SettingsCheckboxBindingImpl; it sets no values.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import in.valletor.torrent.ui.customviews.EmptyRecyclerView;

public abstract class SettingsCheckboxBinding extends ViewDataBinding {
    public final MaterialButton btnPrimary;
    public final MaterialCheckBox checkList;
    public final TextView checklistTxt;
    public final TextView descTxt;
    public final ProgressBar pbScan;
    public final EmptyRecyclerView recyclerPaths;
    public final ConstraintLayout root;
    public final MaterialButton smallBtnwithRight;

    /**
     * The binding's root view goes to the superclass and root2 becomes the root field. Arguments
     * are positional, so swapping two same-typed ones, such as the two MaterialButtons or the two
     * TextViews, compiles but stores the wrong views.
     */
    protected SettingsCheckboxBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton btnPrimary, MaterialCheckBox checkList, TextView checklistTxt, TextView descTxt, ProgressBar pbScan, EmptyRecyclerView recyclerPaths, ConstraintLayout root2, MaterialButton smallBtnwithRight) {
        super(bindingComponent, root, localFieldCount);
        this.btnPrimary = btnPrimary;
        this.checkList = checkList;
        this.checklistTxt = checklistTxt;
        this.descTxt = descTxt;
        this.pbScan = pbScan;
        this.recyclerPaths = recyclerPaths;
        this.root = root2;
        this.smallBtnwithRight = smallBtnwithRight;
    }
}
