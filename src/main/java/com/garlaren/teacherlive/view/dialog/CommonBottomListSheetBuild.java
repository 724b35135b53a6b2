/*
 * Builds a list-style bottom sheet on top of the QMUI bottom sheet dialog. Chained setters collect
 * item text/tag pairs, optional header views, a title and a cancel label. build() then creates the
 * dialog, inflates the content and wires the list. The title and the cancel row show only when
 * their text is non-empty, and the list height is capped at half the screen when the estimated
 * content is taller. A private adapter draws each item and passes taps to the item click listener
 * with the dialog, the item position and the tag. Everything must be set before build();
 * notifyDataSetChanged() refreshes the list afterwards.
 */
package com.garlaren.teacherlive.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.garlaren.teacherlive.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUILangHelper;
import com.qmuiteam.qmui.util.QMUIResHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.util.ArrayList;
import java.util.List;

public class CommonBottomListSheetBuild {
    private Context mContext;
    private ListView mContainerView;
    private BaseAdapter mAdapter;
    /**
     * Items in display order; the adapter reads this list live, so items added after build()
     * appear once notifyDataSetChanged() is called.
     */
    private List<MyBottomSheetListItemData> mItems;
    private List<View> mHeaderViews;
    private OnSheetItemClickListener mOnSheetItemClickListener;
    private DialogInterface.OnDismissListener mOnBottomDialogDismissListener;
    /**
     * Assigned by build(); the cancel handler and item clicks read it at click time, so before
     * build() they see null.
     */
    private QMUIBottomSheet mDialog;
    private String mTitle;
    private String mCancelText;
    private TextView mTitleTv;
    private TextView mCancelTv;

    public CommonBottomListSheetBuild(Context context) {
        mContext = context;
        mItems = new ArrayList<>();
        mHeaderViews = new ArrayList<>();
    }

    /**
     * 添加一个 item
     */
    public CommonBottomListSheetBuild addItem(String text) {
        // The text doubles as the tag, so the click listener receives the shown text.
        mItems.add(new MyBottomSheetListItemData(text,text));
        return this;
    }

    public CommonBottomListSheetBuild addItem(String text,String tag) {
        mItems.add(new MyBottomSheetListItemData(text,tag));
        return this;
    }

    /**
     * 设置 item 的点击监听器
     */
    public CommonBottomListSheetBuild setOnSheetItemClickListener(OnSheetItemClickListener listener) {
        mOnSheetItemClickListener = listener;
        return this;
    }

    public CommonBottomListSheetBuild setOnBottomDialogDismissListener(DialogInterface.OnDismissListener listener) {
        mOnBottomDialogDismissListener = listener;
        return this;
    }

    /**
     * 添加头部布局
     */
    public CommonBottomListSheetBuild addHeaderView(View headerView) {
        // Null headers are dropped here, so neither the list nor the height estimate ever sees
        // them.
        if (headerView != null)
            mHeaderViews.add(headerView);
        return this;
    }

    public CommonBottomListSheetBuild setTitle(String title) {
        mTitle = title;
        return this;
    }

    public CommonBottomListSheetBuild setCancelText(String cancelText) {
        mCancelText = cancelText;
        return this;
    }

    public CommonBottomListSheetBuild setTitle(@StringRes int resId) {
        // The string is resolved at call time with the context given to the constructor.
        mTitle = mContext.getResources().getString(resId);
        return this;
    }

    public CommonBottomListSheetBuild setCancelText(@StringRes int resId) {
        mCancelText = mContext.getResources().getString(resId);
        return this;
    }

    /**
     * Each call creates a new dialog and content view and overwrites mDialog; the dismiss listener
     * is attached only if it was set beforehand.
     */
    public QMUIBottomSheet build() {
        mDialog = new QMUIBottomSheet(mContext);
        View contentView = buildViews();
        mDialog.addContentView(contentView);
        if (mOnBottomDialogDismissListener != null)
            mDialog.setOnDismissListener(mOnBottomDialogDismissListener);
        return mDialog;
    }

    private View buildViews() {
        // Inflated without a parent; a subclass may swap the layout through
        // getContentViewLayoutId(), but it must keep the title, tv_cancel, ll_cancel and listview
        // ids or the lookups below return null.
        View contentViews = View.inflate(mContext, getContentViewLayoutId(), null);
        mTitleTv = contentViews.findViewById(R.id.title);
        mCancelTv = contentViews.findViewById(R.id.tv_cancel);
        LinearLayout llCancel = contentViews.findViewById(R.id.ll_cancel);
        mContainerView = contentViews.findViewById(R.id.listview);
        // A null or empty title hides the title view, so setTitle("") gives View.GONE.
        if (!TextUtils.isEmpty(mTitle)) {
            // 显示
            mTitleTv.setVisibility(View.VISIBLE);
            mTitleTv.setText(mTitle);
        } else {
            mTitleTv.setVisibility(View.GONE);
        }
        // The whole cancel row is hidden when no cancel text was set, so by default the sheet has
        // no cancel button.
        if (!TextUtils.isEmpty(mCancelText)) {
            llCancel.setVisibility(View.VISIBLE);
            mCancelTv.setText(mCancelText);
        } else {
            llCancel.setVisibility(View.GONE);
        }
        // Dismisses only while the sheet is showing, so a tap during the closing animation does
        // nothing.
        mCancelTv.setOnClickListener(v -> {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        });

        if (mHeaderViews.size() > 0) {
            for (View header :
                    mHeaderViews) {
                // Headers are added before the adapter is attached further down.
                mContainerView.addHeaderView(header);
            }
        }
        // Runs after mTitleTv was found above, so a shown title counts toward the estimated
        // height.
        if (needToScroll()) {
            // Fixes the list at the cap so the remaining rows scroll inside it; when the content
            // fits, the height from the layout is kept.
            mContainerView.getLayoutParams().height = getListMaxHeight();
            mDialog.setOnBottomSheetShowListener(() -> {

            });
        }
        mAdapter = new ListAdapter();
        mContainerView.setAdapter(mAdapter);
        return contentViews;
    }

    /**
     * Estimates content height as one item height per entry, plus each header's measured height,
     * plus one more item height when a title is shown. Example: item height 56px and 12 items with
     * no header or title give 672; with a 1280px screen the cap is 640, so it returns true.
     */
    private boolean needToScroll() {
        int contentNeedHeight = 0;
        int bottomSheetListItemHeight = QMUIResHelper.getAttrDimen(mContext, R.attr.qmui_bottom_sheet_list_item_height);
        contentNeedHeight += bottomSheetListItemHeight * mItems.size();
        if (mHeaderViews.size() > 0) {
            for (View header :
                    mHeaderViews) {
                if (header.getMeasuredHeight() == 0) {
                    // A header not yet laid out is measured with zero (unspecified) specs so that
                    // its natural height is counted.
                    header.measure(0, 0);
                }
                contentNeedHeight += header.getMeasuredHeight();
            }
        }
        // mTitleTv is null before build(), so in that case the title is not counted.
        if (mTitleTv != null && !QMUILangHelper.isNullOrEmpty(mTitle)) {
            contentNeedHeight += QMUIResHelper.getAttrDimen(mContext, R.attr.qmui_bottom_sheet_list_item_height);
        }
        if (contentNeedHeight > getListMaxHeight()) {
            return true;
        }
        return false;
    }

    /**
     * Half the screen height, truncated to int; subclasses can override this to change the cap.
     */
    protected int getListMaxHeight() {
        return (int) (QMUIDisplayHelper.getScreenHeight(mContext) * 0.5);
    }

    /**
     * For use after build(), once the list view exists; the height is set only when scrolling is
     * needed, so a cap applied earlier stays in place.
     */
    public void notifyDataSetChanged() {
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
        if (needToScroll()) {
            mContainerView.getLayoutParams().height = getListMaxHeight();
        }
    }

    protected int getContentViewLayoutId() {
        return R.layout.dialog_common_bottom_sheet;
    }

    /**
     * Receives the dialog from build(), the tapped row view, the item's position counted without
     * headers, and the item's tag.
     */
    public interface OnSheetItemClickListener {
        void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag);
    }

    private static class MyBottomSheetListItemData {
        String text;
        /**
         * The constructor always overwrites this default, so a null tag passed to addItem stays
         * null.
         */
        String tag = "";

        public MyBottomSheetListItemData(String text, String tag) {
            this.text = text;
            this.tag = tag;
        }
    }

    private static class ViewHolder {
        TextView textView;
    }

    private class ListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public MyBottomSheetListItemData getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final MyBottomSheetListItemData itemData = getItem(position);
            ViewHolder viewHolder = null;
            // Only a brand-new row is inflated and has its text view cached in a ViewHolder tag; a
            // recycled row reuses the cached view.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_commom_bottom_sheet, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.textView = convertView.findViewById(R.id.bottom_dialog_list_item_title);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.textView.setText(itemData.text);
            // Rebound on every getView so a recycled row reports its current position and tag; the
            // listener field is read at click time, so one set after build() still takes effect.
            convertView.setOnClickListener(v -> {
                if (mOnSheetItemClickListener != null)
                    mOnSheetItemClickListener.onClick(mDialog, v, position, itemData.tag);
            });
            return convertView;
        }
    }
}
