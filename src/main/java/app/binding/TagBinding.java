/*
 * Colors a label according to a nullable selected Boolean: colorAccent when true, textPrimary when
 * false or null. setSelected stores the value, sets bit 0x1 and schedules a rebind.
 * executeBindings reads and clears the flags under the lock before resolving the color from the
 * label's resources.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class TagBinding extends PlayItemBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    
    /**
     * 0x1 marks a new selected value and 0x2 a full rebind; the constructor's invalidateAll sets
     * the field to 2.
     */
    public long mDirtyFlags = -1L;

    
    public TagBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots, the root and the label, both found through layout tags, so there is no id
        // map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private TagBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, 
                (android.widget.TextView)bindings[1]
                );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clearing the tag on the label and the root removes the layout markers used to find them.
        this.label.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean selected = this.selected;
        boolean selectedBoolean = false;
        int labelAndroidColorColorAccentLabelAndroidColorColorPrimary = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                        // Null unboxes to false, so an unset value takes the textPrimary branch.
                        selectedBoolean = safeUnbox(selected);
            if((dirtyFlags & 0x3L) != 0) {
                if(selectedBoolean) {
                        // These bits record which color branch was taken; only bits 0x1 and 0x2
                        // are tested after this.
                        dirtyFlags |= 0x8L;
                } else {
                        dirtyFlags |= 0x4L;
                }
            }
                        // The color is read through the label's own resources each time, so a
                        // theme or configuration change is picked up on the next rebind.
                        labelAndroidColorColorAccentLabelAndroidColorColorPrimary = selectedBoolean ? getColorFromResource(label, com.selrevik.video.ifun.R.color.colorAccent) : getColorFromResource(label, com.selrevik.video.ifun.R.color.textPrimary);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.label.setTextColor(labelAndroidColorColorAccentLabelAndroidColorColorPrimary);
        }
    }

    @Override
        public void setSelected(Boolean Selected) {
            this.selected = Selected;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Listeners are notified before the rebind is requested.
            notifyPropertyChanged(4);
            super.requestRebind();
        }
}
