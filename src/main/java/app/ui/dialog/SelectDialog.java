/*
 * Shows a bottom-sheet dialog with a titled grid of choices, marks the entry at selectedIndex, and
 * reports a tap on any other entry through the onItemSelected callback. The constructor inflates
 * the layout, sets the sheet's peek height, builds a 4-column grid whose cell widths follow each
 * label's measured text width, and submits the list to a diffing adapter. Subclasses supply the
 * label for each item through getItemText, which both span sizing and binding call. Every tap
 * dismisses the dialog, and dismiss also drops the stored context reference.
 */
package app.ui.dialog;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.selrevik.video.ifun.R;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.binding.ItemSelectBinding;
import app.binding.SelectListBinding;

import app.diff.DiffItemCallback;
import app.adapter.BaseDiffAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class SelectDialog<Data> extends BottomSheetDialog {
  public SelectListBinding binding;
  public WeakReference<Context> contextRef;
  public BottomSheetBehavior behavior;
  public GridLayoutManager layoutManager;
  public List<Data> items;
  public String title;
  /**
   * Compared by position, not by item, so it must index into items; a value outside the list range
   * marks no cell.
   */
  public int selectedIndex;
  public TextPaint textPaint;
  /**
   * When null, taps on cells neither report nor dismiss.
   */
  public Function2<Data, Integer, Unit> onItemSelected;

  public SelectDialog(@NonNull Context context, String title, List<Data> items, int selectedIndex, Function2<Data, Integer, Unit> onItemSelected) {
    super(context);
    this.onItemSelected = onItemSelected;
    this.items = items;
    this.title = title;
    this.selectedIndex = selectedIndex;

    // Inflated before the context check, so binding is set even when the constructor returns early
    // below.
    binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_select_list, null, false);
    contextRef = new WeakReference<>(context);
    Context dContext = contextRef.get();
    // Returning here skips content, sheet behavior and adapter setup, leaving behavior null.
    if (dContext == null) {
      return;
    }
    // Any exception from the window calls is printed and swallowed so setup continues.
    try {
      if (getWindow() != null) {
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        getWindow().setWindowAnimations(R.style.BottomSheetDialogAnimations);
      }
    } catch (Exception ignored) {
      ignored.printStackTrace();
    }
    setContentView(binding.getRoot());
    textPaint = new TextPaint();
    // The paint only measures labels for span sizing and is never drawn with.
    textPaint.setTextSize(com.selrevik.video.util.DisplayUtils.spToPx(dContext, 14));
    // The sheet behavior belongs to the parent container, which exists only after setContentView
    // has run.
    behavior = BottomSheetBehavior.from((View) binding.getRoot().getParent());
    context = contextRef.get();
    int height = context == null ? 0 : context.getResources().getDisplayMetrics().heightPixels;
    // Peek is two thirds of the screen height: for 1800 px, 1800 - 600 = 1200 px; with no context
    // it is 0.
    int peekHeight = height - height / 3;
    behavior.setPeekHeight(peekHeight);
    behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
      @Override
      public void onStateChanged(@NonNull View bottomSheet, int newState) {
        // Dragging the sheet down to the half-expanded state closes the dialog instead of resting
        // there.
        if (newState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
          dismiss();
        }
      }

      @Override
      public void onSlide(@NonNull View bottomSheet, float slideOffset) {
      }
    });
    layoutManager = new GridLayoutManager(dContext, 4);
    layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        //取得文字長度判斷要佔多寬
        Data item = items.get(position);
        int count = 1;
        String text = getItemText(item, position);

        if (!TextUtils.isEmpty(text)) {
          StaticLayout sl = new StaticLayout(text, textPaint, 1000, Layout.Alignment.ALIGN_CENTER, 0f, 0f, true);
          float length = sl.getLineRight(0) - sl.getLineLeft(0);
          // Width is bucketed by 10 px: a 25 px label gives ceil(2.5) = 3, so span 2; anything
          // over 60 px takes the full row of 4, and empty text keeps span 1.
          switch ((int) Math.ceil(length / 10f)) {
            case 1:
            case 2:
              count = 1;
              break;
            case 3:
            case 4:
              count = 2;
              break;
            case 5:
            case 6:
              count = 3;
              break;
            default:
              count = 4;
              break;
          }
        }
        return count;
      }
    });
    final Adapter adapter = new Adapter(new DiffCallback<>());
    binding.recyclerView.setLayoutManager(layoutManager);
    binding.recyclerView.setAdapter(adapter);
    // Span sizing reads items while the adapter binds from its submitted list, so both must hold
    // the same entries in the same order.
    adapter.submitList(items);
    // 通知資料已變更
    adapter.notifyDataSetChanged();

    binding.titleText.setText(title);
  }

  /**
   * Content equality is delegated to a shared helper; item identity comes from the base callback.
   */
  public static class DiffCallback<Data> extends DiffItemCallback<Data> {
    @Override
    public boolean areContentsTheSame(@NonNull Data oldItem, @NonNull Data newItem) {
      return com.selrevik.video.util.CommonUtils.isEqual(oldItem, newItem);
    }
  }

  public class Adapter extends BaseDiffAdapter<Data, RecyclerView.ViewHolder> {

    public Adapter(DiffUtil.ItemCallback<Data> diffCallback) {
      super(diffCallback);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      ItemSelectBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_dialog_select, parent, false);
      return new ViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
      ViewHolder viewHolder = (ViewHolder) holder;
      // 從差異列表取得目前項目
      final Data data = getCurrentList().get(position);
      viewHolder.binding.label.setText(getItemText(data, position));
      viewHolder.binding.setSelected(isSelected(data, position));
      viewHolder.binding.getRoot().setOnClickListener((v) -> viewHolder.onItemClick(data, position, v));
    }
  }

  /**
   * Subclasses may override to select by item value instead of position.
   */
  public boolean isSelected(Data item, int position) {
    return selectedIndex == position;
  }

  /**
   * Must return the same text for a given item each time, since span sizing and binding call it
   * separately.
   */
  public abstract String getItemText(Data item, int index);

  public class ViewHolder extends RecyclerView.ViewHolder {
    public ItemSelectBinding binding;

    public ViewHolder(View itemView) {
      super(itemView);
      binding = DataBindingUtil.bind(itemView);
    }

    public void onItemClick(Data item, int position, View view) {
      if (onItemSelected != null) {
        // Tapping the already selected entry only closes the dialog, so the callback fires only on
        // a change.
        if (isSelected(item, position)) {
          dismiss();
        } else {
          onItemSelected.invoke(item, position);
          dismiss();
        }
      }
    }
  }

  @Override
  public void show() {
    super.show();
    // The sheet container exists only after super.show, so its height can be forced to fill the
    // parent only here.
    FrameLayout bottomSheet = findViewById(R.id.design_bottom_sheet);
    ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
    bottomSheet.setLayoutParams(layoutParams);

    // Applied after the container is resized, so the sheet settles at its new height.
    behavior.setState(BottomSheetBehavior.STATE_SETTLING);
    try {
      if (getWindow() != null) {
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        getWindow().setWindowAnimations(R.style.BottomSheetDialogAnimations);
      }
    } catch (Exception ignored) {
    }
  }

  /**
   * Clearing the weak reference here means the dialog keeps no hold on the context once closed.
   */
  @Override
  public void dismiss() {
    super.dismiss();
    if (contextRef != null) {
      contextRef.clear();
      contextRef = null;
    }
  }
}
