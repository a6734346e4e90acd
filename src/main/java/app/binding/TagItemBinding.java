/*
 * Sets a selectable label's text color from a nullable selected flag. True picks colorAccent, and
 * false or null picks textPrimary. setSelected stores the flag and marks it dirty under the
 * object's lock. executeBindings takes the flags atomically and applies the color only when the
 * flag changed or a full rebind was requested.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class TagItemBinding extends ItemSelectBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    
    /**
     * Bit 0x1 means selected changed and 0x2 means rebind everything; invalidateAll replaces the
     * initial -1 with 2.
     */
    public long mDirtyFlags = -1L;

    
    public TagItemBinding(DataBindingComponent bindingComponent, View root) {
        // The root and label are the only slots and both are found by tag, so no id map is given.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private TagItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, 
                (android.widget.TextView)bindings[1]
                );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.label.setTag(null);
        // Stores the binding on the root for later lookup from the view.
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
        int labelAndroidColorColorAccentLabelAndroidColorColorPrimary = 0;
        boolean selectedBoolean = false;

        if ((dirtyFlags & 0x3L) != 0) {

                        // safeUnbox maps null to false. Example: a cleared selection, with flags
                        // 0x1 and selected null, gives textPrimary.
                        selectedBoolean = safeUnbox(selected);
            if((dirtyFlags & 0x3L) != 0) {
                if(selectedBoolean) {
                        // Branch markers for the chosen color; nothing later reads 0x4 or 0x8.
                        dirtyFlags |= 0x8L;
                } else {
                        dirtyFlags |= 0x4L;
                }
            }
                        labelAndroidColorColorAccentLabelAndroidColorColorPrimary = selectedBoolean ? getColorFromResource(label, com.selrevik.video.ifun.R.color.colorAccent) : getColorFromResource(label, com.selrevik.video.ifun.R.color.textPrimary);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after invalidateAll the flags are 2, 2 & 3 is nonzero, so the color is set
            // even if setSelected was never called.
            this.label.setTextColor(labelAndroidColorColorAccentLabelAndroidColorColorPrimary);
        }
    }

    @Override
        public void setSelected(Boolean Selected) {
            this.selected = Selected;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Listeners hear of the change before the rebind is queued.
            notifyPropertyChanged(4);
            super.requestRebind();
        }
}
